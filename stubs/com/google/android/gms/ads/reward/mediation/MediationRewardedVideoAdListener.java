package com.google.android.gms.ads.reward.mediation;

import com.google.android.gms.ads.reward.RewardItem;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the adapters use. */
public interface MediationRewardedVideoAdListener {
	void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter);

	void onInitializationFailed(MediationRewardedVideoAdAdapter adapter, int errorCode);

	void onAdLoaded(MediationRewardedVideoAdAdapter adapter);

	void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode);

	void onAdOpened(MediationRewardedVideoAdAdapter adapter);

	void onVideoStarted(MediationRewardedVideoAdAdapter adapter);

	void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem reward);

	void onAdClicked(MediationRewardedVideoAdAdapter adapter);

	void onAdLeftApplication(MediationRewardedVideoAdAdapter adapter);

	void onAdClosed(MediationRewardedVideoAdAdapter adapter);
}
