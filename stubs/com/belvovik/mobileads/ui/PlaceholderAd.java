package com.belvovik.mobileads.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;

import java.util.function.Consumer;

/**
 * Stand-in for the Belvovik ad SDK, which cannot be had here: the full-screen ad of
 * BelvovikInterstitial and BelvovikRewardedVideo, a placeholder shown over the Activity as a
 * dialog with a button that opens the ad and one that closes it.
 */
abstract class PlaceholderAd {
	BelvovikListener listener;
	private String zoneId;
	private boolean ready;
	private AlertDialog dialog;

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void loadAd(Activity activity) {
		if (TextUtils.isEmpty(zoneId)) {
			report(l -> l.onAdFailedToLoad(BelvovikError.REQUEST_FAILED));
		} else {
			ready = true;
			report(BelvovikListener::onAdLoaded);
		}
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd(Activity activity) {
		if (dialog != null && dialog.isShowing()) {
			report(l -> l.onAdFailedToLoad(BelvovikError.ALREADY_DISPLAYED));
		} else if (!ready) {
			report(l -> l.onAdFailedToLoad(BelvovikError.NOT_READY));
		} else {
			ready = false;
			dialog = new AlertDialog.Builder(activity)
					.setMessage("Ad")
					.setPositiveButton("Open ad", null)
					.setNegativeButton("Close", null)
					.setOnDismissListener(d -> report(BelvovikListener::onAdClosed))
					.show();
			// Opening the ad leaves the placeholder on screen, so it is closed only by the user.
			dialog.getButton(DialogInterface.BUTTON_POSITIVE)
					.setOnClickListener(v -> report(BelvovikListener::onAdLeftApplication));
			report(BelvovikListener::onAdOpened);
		}
	}

	public void destroy() {
		listener = null;
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	private void report(Consumer<BelvovikListener> event) {
		if (listener != null) {
			event.accept(listener);
		}
	}
}
