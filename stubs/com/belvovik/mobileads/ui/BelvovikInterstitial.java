package com.belvovik.mobileads.ui;

import com.belvovik.mobileads.BelvovikListener;

/**
 * Stand-in for the Belvovik ad SDK, which cannot be had here: an interstitial that shows a
 * placeholder ad.
 */
public class BelvovikInterstitial extends PlaceholderAd {
	public void setAdListener(BelvovikListener listener) {
		this.listener = listener;
	}
}
