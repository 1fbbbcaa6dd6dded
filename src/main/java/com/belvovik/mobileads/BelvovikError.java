package com.belvovik.mobileads;

/**
 * Each constant pairs a fixed numeric code with a readable message; the codes run 1 to 7 in
 * declaration order and are what getErrorCode reports.
 */
public enum BelvovikError {
	/**
	 * Internet connection is not available
	 */
	NO_NETWORK(1, "No network connection"),
	/**
	 * Ad was not returned by the server
	 */
	NO_AD(2, "No ads available"),
	/**
	 * Invalid request
	 */
	REQUEST_FAILED(3, "Request error"),
	/**
	 * Network failure, connection to the server was lost
	 */
	NETWORK_FAILURE(4, "Network lost"),
	/**
	 * Ad was not loaded, so there is nothing to display
	 */
	NOT_READY(5, "Ad was not loaded, nothing to display"),
	/**
	 * Interstitial is already displayed
	 */
	ALREADY_DISPLAYED(6, "Interstitial is already displayed"),

	/**
	 * Zone ID is not valid
	 */
	INVALID_ZONE(7, "Is not a valid zone ID");

	private int code;
	private String message;

	public final int getErrorCode() {
		return this.code;
	}

	public final String getErrorMessage() {
		return this.message;
	}

	BelvovikError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public static final class LoadFailure extends Exception {
	}

	public static final class DisplayFailure extends Exception {
	}

}
