package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the adapters use. */
public interface CustomEventInterstitialListener {
	void onAdLoaded();

	void onAdFailedToLoad(int errorCode);

	void onAdOpened();

	void onAdClicked();

	void onAdLeftApplication();

	void onAdClosed();
}
