package com.belvovik.mobileads.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;

/**
 * Stand-in for the Belvovik ad SDK, which cannot be had here: the banner view is itself the
 * placeholder ad, one solid colour with a word on it, and a click on it leaves for the ad.
 */
public class BelvovikBannerView extends TextView {
	private String zoneId;
	private BelvovikListener listener;

	public BelvovikBannerView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
		setOnClickListener(v -> {
			if (listener != null) {
				listener.onAdLeftApplication();
			}
		});
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setAdListener(BelvovikListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener == null) {
			return;
		}
		if (TextUtils.isEmpty(zoneId)) {
			listener.onAdFailedToLoad(BelvovikError.REQUEST_FAILED);
		} else {
			listener.onAdLoaded();
		}
	}

	public void destroy() {
		listener = null;
	}
}
