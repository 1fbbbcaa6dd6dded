package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the adapters use. */
public interface RewardItem {
	String getType();

	int getAmount();
}
