/*
 * Adapts a Belvovik interstitial to AdMob's custom-event interstitial interface.
 * requestInterstitialAd builds the interstitial, attaches a forwarder that relays Belvovik
 * callbacks to AdMob's listener, starts loading on the Activity and then keeps that Activity
 * weakly. showInterstitial later shows the ad on that same Activity if it still exists. onDestroy
 * destroys the interstitial and drops both references.
 */
package com.belvovik.mobileads.admobadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;
import com.belvovik.mobileads.ui.BelvovikInterstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import java.lang.ref.WeakReference;

public class BelvovikAdmobInterstitial implements CustomEventInterstitial {
	private static final String TAG = BelvovikAdmobInterstitial.class.getSimpleName();
	private BelvovikInterstitial belvovikInterstitial;
	/**
	 * Weak, so the adapter does not keep the Activity alive; it is set only by a request that
	 * passed the Activity check.
	 */
	private WeakReference<Context> contextRef;

	@Override
	public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
		// The interstitial is loaded and shown on an Activity, so other contexts fail the request.
		if (!(context instanceof Activity)) {
			customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			return;
		}
		this.belvovikInterstitial = new BelvovikInterstitial();
		this.belvovikInterstitial.setZoneId(serverParameter);
		this.belvovikInterstitial.setAdListener(new BelvovikEventForwarder(customEventInterstitialListener));
		this.belvovikInterstitial.loadAd((Activity) context);
		// Only Activity contexts get here, so the cast back to Activity in showInterstitial holds.
		this.contextRef = new WeakReference<>(context);
	}

	@Override
	public void showInterstitial() {
		Context context = this.contextRef.get();
		// If the Activity has been collected, nothing is shown and AdMob gets no callback.
		if (context != null) {
			this.belvovikInterstitial.showAd((Activity) context);
		}
	}

	@Override
	public void onDestroy() {
		if (this.belvovikInterstitial != null) {
			this.belvovikInterstitial.destroy();
		}

		this.belvovikInterstitial = null;
		this.contextRef = null;
	}

	@Override
	public void onPause() {
		// no-op

	}

	@Override
	public void onResume() {
		// no-op
	}

	/**
	 * Holds AdMob's listener strongly and forwards each Belvovik event to it.
	 */
	public static class BelvovikEventForwarder implements BelvovikListener {
		private CustomEventInterstitialListener admobListener;

		public BelvovikEventForwarder(CustomEventInterstitialListener admobListener) {
			this.admobListener = admobListener;
		}

		@Override
		public void onAdLoaded() {
			admobListener.onAdLoaded();
		}

		@Override
		public void onAdFailedToLoad(BelvovikError error) {
			Log.d("[Belvovik_SDK]", error.getErrorMessage());
			// Every BelvovikError constant has a case, so AdMob gets exactly one failure call; for
			// example, INVALID_ZONE becomes ERROR_CODE_INVALID_REQUEST.
			switch (error) {
				case NOT_READY:
				case ALREADY_DISPLAYED:
					admobListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
					break;
				case REQUEST_FAILED:
				case INVALID_ZONE:
					admobListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
					break;
				case NO_NETWORK:
				case NETWORK_FAILURE:
					admobListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
					break;
				case NO_AD:
					admobListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
					break;
			}
		}

		@Override
		public void onAdOpened() {
			admobListener.onAdOpened();
		}

		@Override
		public void onAdClosed() {
			admobListener.onAdClosed();
		}

		@Override
		public void onAdLeftApplication() {
			// A single Belvovik callback is reported to AdMob as a click followed by a
			// leave-application event.
			admobListener.onAdClicked();
			admobListener.onAdLeftApplication();
		}

	}
}
