package com.belvovik.mobileads.admobadapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.BelvovikListener;
import com.belvovik.mobileads.ui.BelvovikBannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.lang.ref.WeakReference;

/**
 * This class is an adapter class for AdMob's with Mediation banner ads.
 *
 * Create a mediation entry on your AdMob with type CustomEvent and insert
 * com.belvovik.mobileads.admobadapter.BelvovikAdmobBanner on the Class Name
 * field.
 */
public class BelvovikAdmobBanner implements CustomEventBanner {
	private static final String TAG = BelvovikAdmobBanner.class.getSimpleName();
	private BelvovikEventForwarder belvovikEventForwarder;
	private BelvovikBannerView bannerView;

	@Override
	public void onDestroy() {
		if (bannerView != null) {
			bannerView.destroy();
		}

		bannerView = null;
		belvovikEventForwarder = null;
	}

	@Override
	public void onPause() {
		// no-op
	}

	@Override
	public void onResume() {
		// no-op
	}

	@Override
	public void requestBannerAd(
			final Context context,
			final CustomEventBannerListener customEventBannerListener,
			final String serverParameter,
			AdSize adSize,
			final MediationAdRequest mediationAdRequest,
			final Bundle customEventExtras) {
		// A new view is built for every request, so a previous bannerView is replaced without
		// being destroyed here.
		bannerView = new BelvovikBannerView(context);
		bannerView.setZoneId(serverParameter);

		// In this case, we are using BelvovikEventForwarder as a BelvovikListener and
		// making this class to forward Belvovik events to AdMob
		// SDK.
		belvovikEventForwarder = new BelvovikEventForwarder(customEventBannerListener, bannerView);
		// The listener is set before loadAd so that no load result is missed.
		bannerView.setAdListener(belvovikEventForwarder);
		bannerView.loadAd();
	}

	/**
	 * Translates Belvovik callbacks into AdMob custom event calls. It holds the view weakly so the
	 * forwarder does not keep the banner alive after the adapter drops it.
	 */
	public static class BelvovikEventForwarder implements BelvovikListener {
		private WeakReference<BelvovikBannerView> belvovikViewRef;
		private CustomEventBannerListener admobListener;

		public BelvovikEventForwarder(CustomEventBannerListener listener, BelvovikBannerView belvovikBannerView) {
			admobListener = listener;
			belvovikViewRef = new WeakReference<>(belvovikBannerView);
		}

		@Override
		public void onAdLoaded() {
			// If the view has already been collected, the load success is silently dropped and
			// AdMob is never told.
			BelvovikBannerView v = this.belvovikViewRef.get();
			if (v != null) {
				admobListener.onAdLoaded(v);
			}
		}

		@Override
		public void onAdFailedToLoad(BelvovikError error) {
			Log.d("[Belvovik_SDK]", error.getErrorMessage());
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
			// AdMob is told of a click before the leave-application event, since Belvovik reports
			// only the latter.
			admobListener.onAdClicked();
			admobListener.onAdLeftApplication();
		}
	}
}
