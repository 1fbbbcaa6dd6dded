package com.belvovik.mobileads.ui;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;
import com.belvovik.mobileads.BelvovikReward;

/**
 * Stand-in for the Belvovik ad SDK, which cannot be had here: a rewarded video that shows a
 * placeholder ad and grants a fixed reward when it is closed.
 */
public class BelvovikRewardedVideo extends PlaceholderAd {
	private static final BelvovikReward REWARD = new BelvovikReward("coins", 10);

	public interface Listener {
		void onAdLoaded(BelvovikReward reward);

		void onAdFailedToLoad(BelvovikError error);

		void onAdOpened();

		void onAdReward(BelvovikReward reward);

		void onAdClosed();

		void onAdLeftApplication();
	}

	public void setAdListener(final Listener rewardListener) {
		this.listener = new BelvovikListener() {
			@Override
			public void onAdLoaded() {
				rewardListener.onAdLoaded(REWARD);
			}

			@Override
			public void onAdFailedToLoad(BelvovikError error) {
				rewardListener.onAdFailedToLoad(error);
			}

			@Override
			public void onAdOpened() {
				rewardListener.onAdOpened();
			}

			@Override
			public void onAdClosed() {
				rewardListener.onAdReward(REWARD);
				rewardListener.onAdClosed();
			}

			@Override
			public void onAdLeftApplication() {
				rewardListener.onAdLeftApplication();
			}
		};
	}
}
