/*
 * Collects the callbacks the adapters under test send to AdMob, so a test can compare events
 * against one expected list. The rewarded-video overloads drop their adapter argument and call the
 * plain overloads, so a rewarded load logs the same "onAdLoaded" as an interstitial. press stands
 * in for the user on the placeholder dialog, then runs the main looper so the callbacks that the
 * press queues are recorded before the test reads events.
 */
package com.belvovik.mobileads.admobadapter;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

/**
 * AdMob's side of the adapters: records each callback it receives as one line, e.g.
 * "onAdFailedToLoad(1)", and keeps the banner view it is handed.
 */
class AdMobEvents implements CustomEventBannerListener, CustomEventInterstitialListener,
		MediationRewardedVideoAdListener {
	/**
	 * Kept in arrival order and compared with List equality, so both the order and any repeated
	 * callback matter.
	 */
	final List<String> events = new ArrayList<>();
	/**
	 * Null until a banner loads, which lets MediationExample skip the click when the load failed.
	 */
	View view;

	/**
	 * A user's press on a button of the placeholder ad on screen, such as
	 * DialogInterface.BUTTON_NEGATIVE to close it.
	 */
	static void press(int button) {
		// Needs a dialog already shown: with none, getLatestAlertDialog gives null and this line
		// throws.
		getLatestAlertDialog().getButton(button).performClick();
		// Runs what the press queued on the main looper, such as a dialog's dismiss callback,
		// which would otherwise not reach events yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	public void onAdLoaded(View view) {
		this.view = view;
		// Logs the class of the view, e.g. "onAdLoaded(BelvovikBannerView)", so a test can check
		// which view the adapter handed over.
		events.add("onAdLoaded(" + view.getClass().getSimpleName() + ")");
	}

	@Override
	public void onAdLoaded() {
		events.add("onAdLoaded");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		events.add("onAdFailedToLoad(" + errorCode + ")");
	}

	@Override
	public void onAdOpened() {
		events.add("onAdOpened");
	}

	@Override
	public void onAdClicked() {
		events.add("onAdClicked");
	}

	@Override
	public void onAdLeftApplication() {
		events.add("onAdLeftApplication");
	}

	@Override
	public void onAdClosed() {
		events.add("onAdClosed");
	}

	@Override
	public void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter) {
		events.add("onInitializationSucceeded");
	}

	@Override
	public void onInitializationFailed(MediationRewardedVideoAdAdapter adapter, int errorCode) {
		events.add("onInitializationFailed(" + errorCode + ")");
	}

	@Override
	public void onAdLoaded(MediationRewardedVideoAdAdapter adapter) {
		// The adapter argument is not recorded, so the three ad kinds share one set of strings.
		onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode) {
		onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdOpened(MediationRewardedVideoAdAdapter adapter) {
		onAdOpened();
	}

	@Override
	public void onVideoStarted(MediationRewardedVideoAdAdapter adapter) {
		events.add("onVideoStarted");
	}

	@Override
	public void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem reward) {
		// A reward of type "coins" and amount 10 logs as "onRewarded(coins, 10)".
		events.add("onRewarded(" + reward.getType() + ", " + reward.getAmount() + ")");
	}

	@Override
	public void onAdClicked(MediationRewardedVideoAdAdapter adapter) {
		onAdClicked();
	}

	@Override
	public void onAdLeftApplication(MediationRewardedVideoAdAdapter adapter) {
		onAdLeftApplication();
	}

	@Override
	public void onAdClosed(MediationRewardedVideoAdAdapter adapter) {
		onAdClosed();
	}
}
