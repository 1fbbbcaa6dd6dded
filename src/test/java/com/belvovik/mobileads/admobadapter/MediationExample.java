/*
 * Runs the banner, interstitial and rewarded adapters in turn, each with a fresh AdMobEvents, so
 * the lines printed under a label come from that ad kind alone. Each adapter is clicked or shown
 * only after its load callback was recorded, so a zone that fails still runs through and prints
 * its failure codes. The adapters are loaded by class name and used only through AdMob's
 * interfaces.
 */
package com.belvovik.mobileads.admobadapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does AdMob's part for the three adapters: creates each from its class name on an Activity,
 * drives it as AdMob and a user would, and prints every AdMob callback it receives. Run alone with
 * mvn -q test -Dtest=MediationExample -Dzone=ZONE
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
	@Test
	public void run() throws Exception {
		// Taken from -Dzone and "42" when the property is unset.
		String zone = System.getProperty("zone", "42");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		AdMobEvents admob = new AdMobEvents();
		CustomEventBanner banner = (CustomEventBanner) create("BelvovikAdmobBanner");
		banner.requestBannerAd(activity, admob, zone, null, null, null);
		// view stays null when the banner did not load, so there is nothing to click.
		if (admob.view != null) {
			admob.view.performClick();
		}
		banner.onDestroy();
		print("banner", admob);

		admob = new AdMobEvents();
		CustomEventInterstitial interstitial = (CustomEventInterstitial) create("BelvovikAdmobInterstitial");
		interstitial.requestInterstitialAd(activity, admob, zone, null, null);
		if (admob.events.contains("onAdLoaded")) {
			interstitial.showInterstitial();
			// Opening the ad leaves the dialog on screen, so the Close press after it still finds
			// it as the latest dialog and ends the ad.
			AdMobEvents.press(DialogInterface.BUTTON_POSITIVE);
			AdMobEvents.press(DialogInterface.BUTTON_NEGATIVE);
		}
		interstitial.onDestroy();
		print("interstitial", admob);

		admob = new AdMobEvents();
		MediationRewardedVideoAdAdapter video = (MediationRewardedVideoAdAdapter) create("BelvovikAdmobRewardedVideo");
		Bundle serverParameters = new Bundle();
		serverParameters.putString("parameter", zone);
		video.initialize(activity, null, null, admob, serverParameters, null);
		// Loading is tried only after a successful initialize, which is what the adapter requires.
		if (video.isInitialized()) {
			video.loadAd(null, serverParameters, null);
			if (admob.events.contains("onAdLoaded")) {
				video.showVideo();
				AdMobEvents.press(DialogInterface.BUTTON_NEGATIVE);
			}
		}
		video.onDestroy();
		print("rewarded", admob);
	}

	private static Object create(String adapter) throws Exception {
		// Needs a public no-argument constructor on a class in this package, and it throws if the
		// name does not match one.
		return Class.forName("com.belvovik.mobileads.admobadapter." + adapter).getDeclaredConstructor().newInstance();
	}

	/**
	 * format is only a label prefixed to each line, e.g. "banner onAdClicked", not a format
	 * string.
	 */
	private static void print(String format, AdMobEvents admob) {
		for (String event : admob.events) {
			System.out.println(format + " " + event);
		}
	}
}
