package com.belvovik.mobileads;

/**
 * Receives the events of a Belvovik banner or interstitial ad.
 */
public interface BelvovikListener {
	void onAdLoaded();

	void onAdFailedToLoad(BelvovikError error);

	void onAdOpened();

	void onAdClosed();

	void onAdLeftApplication();
}
