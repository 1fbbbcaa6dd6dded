package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the adapters use. */
public interface CustomEventBannerListener {
	void onAdLoaded(View view);

	void onAdFailedToLoad(int errorCode);

	void onAdOpened();

	void onAdClicked();

	void onAdLeftApplication();

	void onAdClosed();
}
