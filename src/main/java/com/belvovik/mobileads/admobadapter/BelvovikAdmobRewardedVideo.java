/*
 * Adapts a Belvovik rewarded video to AdMob's mediation rewarded-video adapter interface. AdMob
 * calls initialize first, which requires an Activity and a zone ID from the extras bundle, builds
 * the video with an EventForwarder and keeps the Activity weakly. loadAd and showVideo then act on
 * that Activity while it still exists. The inner EventForwarder relays Belvovik callbacks to AdMob
 * with this adapter as the source, turning errors into AdRequest codes and rewards into
 * RewardItems. onDestroy clears this state, after which isInitialized reports false.
 */
package com.belvovik.mobileads.admobadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikReward;
import com.belvovik.mobileads.ui.BelvovikRewardedVideo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import java.lang.ref.WeakReference;

/**
 * Create a mediation entry on your AdMob with type CustomEvent and insert
 * com.belvovik.mobileads.admobadapter.BelvovikAdmobRewardedVideo on the Class Name
 * field.
 */

public class BelvovikAdmobRewardedVideo implements MediationRewardedVideoAdAdapter {

	private static final String TAG = BelvovikAdmobRewardedVideo.class.getSimpleName();

	private BelvovikRewardedVideo rewardedVideo;
	private WeakReference<Activity> contextRef;
	private EventForwarder eventForwarder;
	/**
	 * Set true only at the end of a successful initialize and reset by onDestroy.
	 */
	private boolean mIsInitialized = false;


	@Override
	public void initialize(final Context context, final MediationAdRequest request, String serverParameter,
	                       final MediationRewardedVideoAdListener listener, Bundle extras, Bundle mediationExtras) {
		if (!(context instanceof Activity)) {
			Log.e("[Belvovik_SDK]", "Activity context is required to initialize");
			listener.onInitializationFailed(this, AdRequest.ERROR_CODE_INVALID_REQUEST);
			return;
		}

		// The zone ID is read from the extras bundle under "parameter"; the serverParameter
		// argument is not used.
		String zoneId = extras.getString("parameter");

		// An empty or missing zone ID fails initialization, and the adapter remains uninitialized.
		if (TextUtils.isEmpty(zoneId)) {
			listener.onInitializationFailed(this, AdRequest.ERROR_CODE_INVALID_REQUEST);
			return;
		}

		// The forwarder and video are set up before success is reported, so a loadAd that follows
		// finds both in place.
		this.eventForwarder = new EventForwarder(listener);
		this.rewardedVideo = new BelvovikRewardedVideo();
		this.rewardedVideo.setZoneId(zoneId);
		this.rewardedVideo.setAdListener(eventForwarder);

		this.contextRef = new WeakReference<>((Activity) context);
		mIsInitialized = true;
		listener.onInitializationSucceeded(this);
	}

	@Override
	public void loadAd(MediationAdRequest request, Bundle serverParameter, Bundle mediationExtras) {

		// If the Activity was collected, the failure goes through the forwarder: REQUEST_FAILED
		// reaches AdMob as ERROR_CODE_INVALID_REQUEST.
		Activity activity = contextRef.get();
		if (activity == null) {
			eventForwarder.onAdFailedToLoad(BelvovikError.REQUEST_FAILED);
		} else {
			rewardedVideo.loadAd(activity);

		}
	}

	@Override
	public void showVideo() {
		Activity activity = contextRef.get();
		if (activity == null) {
			return;
		}
		// When the video is not ready, or the Activity is gone, the call does nothing and AdMob
		// gets no callback.
		if (rewardedVideo.isReady()) {
			rewardedVideo.showAd(activity);
		}
	}

	@Override
	public boolean isInitialized() {
		// Initialization also lapses once the weakly held Activity has been collected.
		return mIsInitialized && contextRef.get() != null;
	}

	@Override
	public void onDestroy() {
		// Each field is checked before clearing, so this can run before initialize or more than
		// once.
		mIsInitialized = false;
		if (eventForwarder != null) {
			eventForwarder = null;
		}
		if (rewardedVideo != null) {
			rewardedVideo.destroy();
			rewardedVideo = null;
		}
		if (contextRef != null) {
			contextRef = null;
		}
	}

	@Override
	public void onPause() {
		// nothing
	}

	@Override
	public void onResume() {
		// nothing
	}

	/**
	 * Copies the reward's name and amount when constructed, so later changes to the BelvovikReward
	 * do not affect it.
	 */
	static class AdMobReward implements RewardItem {

		private String mRewardType;
		private int mRewardAmount;

		public AdMobReward(BelvovikReward reward) {
			this.mRewardType = reward.name;
			this.mRewardAmount = reward.amount;
		}

		@Override
		public String getType() {
			return this.mRewardType;
		}

		@Override
		public int getAmount() {
			return this.mRewardAmount;
		}

	}

	/**
	 * An inner class, so every callback can pass the enclosing adapter to AdMob's listener.
	 */
	final class EventForwarder implements BelvovikRewardedVideo.Listener {

		private MediationRewardedVideoAdListener listener;

		public EventForwarder(MediationRewardedVideoAdListener listener) {
			this.listener = listener;
		}

		@Override
		public final void onAdLoaded(BelvovikReward reward) {
			// The reward offered at load time is not passed on; AdMob is told only that this
			// adapter loaded.
			this.listener.onAdLoaded(BelvovikAdmobRewardedVideo.this);
		}

		@Override
		public final void onAdFailedToLoad(BelvovikError error) {
			Log.d("[Belvovik_SDK]", error.getErrorMessage());
			// Errors without a case here, such as NOT_READY or ALREADY_DISPLAYED, keep AdMob's
			// internal error code.
			int errorCode = AdRequest.ERROR_CODE_INTERNAL_ERROR;
			// For example, REQUEST_FAILED becomes ERROR_CODE_INVALID_REQUEST, and NO_AD becomes
			// ERROR_CODE_NO_FILL.
			switch (error) {
				case NO_NETWORK:
				case NETWORK_FAILURE:
					errorCode = AdRequest.ERROR_CODE_NETWORK_ERROR;
					break;
				case NO_AD:
					errorCode = AdRequest.ERROR_CODE_NO_FILL;
					break;
				case REQUEST_FAILED:
				case INVALID_ZONE:
					errorCode = AdRequest.ERROR_CODE_INVALID_REQUEST;
					break;
			}
			this.listener.onAdFailedToLoad(BelvovikAdmobRewardedVideo.this, errorCode);

		}

		@Override
		public final void onAdOpened() {
			this.listener.onAdOpened(BelvovikAdmobRewardedVideo.this);
			// Belvovik has no separate start event, so opening the ad also counts as the video
			// starting.
			this.listener.onVideoStarted(BelvovikAdmobRewardedVideo.this);
		}

		@Override
		public final void onAdReward(BelvovikReward reward) {
			// The Belvovik reward name and amount are copied into an AdMob RewardItem.
			this.listener.onRewarded(BelvovikAdmobRewardedVideo.this, new AdMobReward(reward));
		}

		@Override
		public final void onAdClosed() {
			this.listener.onAdClosed(BelvovikAdmobRewardedVideo.this);
		}

		@Override
		public final void onAdLeftApplication() {
			// The single Belvovik leave event is reported as a click first and then as leaving the
			// application.
			this.listener.onAdClicked(BelvovikAdmobRewardedVideo.this);
			this.listener.onAdLeftApplication(BelvovikAdmobRewardedVideo.this);
		}

	}
}
