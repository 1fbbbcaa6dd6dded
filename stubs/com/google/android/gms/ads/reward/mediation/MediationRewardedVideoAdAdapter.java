package com.google.android.gms.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the adapters use. */
public interface MediationRewardedVideoAdAdapter {
	void initialize(Context context, MediationAdRequest request, String userId,
			MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle networkExtras);

	void loadAd(MediationAdRequest request, Bundle serverParameters, Bundle networkExtras);

	void showVideo();

	boolean isInitialized();

	void onDestroy();

	void onPause();

	void onResume();
}
