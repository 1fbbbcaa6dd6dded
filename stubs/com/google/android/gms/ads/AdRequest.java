package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the adapters use. */
public final class AdRequest {
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;
}
