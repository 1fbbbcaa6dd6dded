/*
 * Robolectric tests that drive each of the three AdMob adapters with an AdMobEvents as AdMob's
 * listener, and assert the exact callback sequence it records. The banner and interstitial get the
 * zone as their server parameter string, and the rewarded video gets it in a Bundle. A further
 * group passes every BelvovikError value through each adapter's event forwarder and checks the
 * AdMob error code that comes out.
 */
package com.belvovik.mobileads.admobadapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belvovik.mobileads.BelvovikError;
import com.belvovik.mobileads.ui.BelvovikBannerView;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BelvovikAdmobAdaptersTest {
	private Activity activity;
	/**
	 * JUnit makes a new test instance for each test method, so every test starts with an empty
	 * events list.
	 */
	private final AdMobEvents admob = new AdMobEvents();

	@Before
	public void setUp() {
		// setup() moves the Activity to resumed and visible, so the full-screen ads can show their
		// dialog over it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void bannerLoadsTheBelvovikViewAndForwardsAClickThenTheLeave() {
		CustomEventBanner banner = new BelvovikAdmobBanner();
		banner.requestBannerAd(activity, admob, "42", null, null, null);
		assertTrue(admob.view instanceof BelvovikBannerView);
		// The placeholder banner reports a click as leaving the app, and the test expects the
		// adapter to pass that on as onAdClicked followed by onAdLeftApplication.
		admob.view.performClick();
		assertEquals(List.of("onAdLoaded(BelvovikBannerView)", "onAdClicked", "onAdLeftApplication"), admob.events);
	}

	@Test
	public void interstitialLoadsOpensAndCloses() {
		CustomEventInterstitial interstitial = new BelvovikAdmobInterstitial();
		interstitial.requestInterstitialAd(activity, admob, "42", null, null);
		interstitial.showInterstitial();
		// The negative button closes the placeholder, and its dismissal is what produces
		// onAdClosed.
		AdMobEvents.press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), admob.events);
	}

	@Test
	public void interstitialRequestFailsOnAContextOtherThanAnActivityAndShowFailsWithoutALoad() {
		CustomEventInterstitial interstitial = new BelvovikAdmobInterstitial();
		// An Application rather than an Activity context, so this request is expected to fail.
		interstitial.requestInterstitialAd(activity.getApplication(), admob, "42", null, null);
		interstitial.requestInterstitialAd(activity, admob, "", null, null);
		interstitial.showInterstitial();
		// Codes 1 and 0 are AdRequest.ERROR_CODE_INVALID_REQUEST, once for each bad request, and
		// ERROR_CODE_INTERNAL_ERROR for the show with nothing loaded.
		assertEquals(failures(1, 1, 0), admob.events);
	}

	@Test
	public void rewardedVideoInitializesLoadsShowsAndRewardsOnClose() {
		MediationRewardedVideoAdAdapter video = new BelvovikAdmobRewardedVideo();
		// initialize must succeed before loadAd, and it reads the zone from the Bundle built by
		// zone().
		video.initialize(activity, null, null, admob, zone("42"), null);
		assertTrue(video.isInitialized());
		video.loadAd(null, zone("42"), null);
		video.showVideo();
		AdMobEvents.press(DialogInterface.BUTTON_NEGATIVE);
		// The placeholder rewarded video grants its reward of coins, 10 when it is closed, so
		// onRewarded comes just before onAdClosed.
		assertEquals(List.of("onInitializationSucceeded", "onAdLoaded", "onAdOpened", "onVideoStarted",
				"onRewarded(coins, 10)", "onAdClosed"), admob.events);
	}

	@Test
	public void rewardedVideoInitializeRejectsAContextOtherThanAnActivityAndAnEmptyZone() {
		MediationRewardedVideoAdAdapter video = new BelvovikAdmobRewardedVideo();
		video.initialize(activity.getApplication(), null, null, admob, zone("42"), null);
		video.initialize(activity, null, null, admob, zone(""), null);
		// After two failed initialize calls the adapter still reports that it is not initialized.
		assertFalse(video.isInitialized());
		assertEquals(List.of("onInitializationFailed(1)", "onInitializationFailed(1)"), admob.events);
	}

	@Test
	public void rewardedVideoShownBeforeALoadSendsNothing() {
		MediationRewardedVideoAdAdapter video = new BelvovikAdmobRewardedVideo();
		video.initialize(activity, null, null, admob, zone("42"), null);
		// Shown without loadAd, the rewarded adapter is expected to send no callback at all,
		// unlike the interstitial, which reports code 0.
		video.showVideo();
		assertEquals(List.of("onInitializationSucceeded"), admob.events);
	}

	/** Each forwarder maps BelvovikError's values, in declaration order, to AdMob's error codes. */
	@Test
	public void bannerForwarderMapsErrors() {
		// The expected list has one code per BelvovikError value, seven in all, so adding or
		// reordering enum values means updating all three lists.
		failWithEveryError(new BelvovikAdmobBanner.BelvovikEventForwarder(admob, null)::onAdFailedToLoad);
		assertEquals(failures(2, 3, 1, 2, 0, 0, 1), admob.events);
	}

	@Test
	public void interstitialForwarderMapsErrors() {
		failWithEveryError(new BelvovikAdmobInterstitial.BelvovikEventForwarder(admob)::onAdFailedToLoad);
		assertEquals(failures(2, 3, 1, 2, 0, 0, 1), admob.events);
	}

	@Test
	public void rewardedVideoForwarderMapsErrors() {
		// EventForwarder is an inner class, so it needs an enclosing BelvovikAdmobRewardedVideo
		// instance to be created.
		failWithEveryError(new BelvovikAdmobRewardedVideo().new EventForwarder(admob)::onAdFailedToLoad);
		assertEquals(failures(2, 3, 1, 2, 0, 0, 1), admob.events);
	}

	private static Bundle zone(String zoneId) {
		Bundle serverParameters = new Bundle();
		// "parameter" is the key the tests use to hand the rewarded adapter its zone.
		serverParameters.putString("parameter", zoneId);
		return serverParameters;
	}

	private static void failWithEveryError(Consumer<BelvovikError> forwarder) {
		for (BelvovikError error : BelvovikError.values()) {
			forwarder.accept(error);
		}
	}

	/**
	 * Builds the strings in AdMobEvents' format, e.g. failures(1, 0) gives ["onAdFailedToLoad(1)",
	 * "onAdFailedToLoad(0)"].
	 */
	private static List<String> failures(int... errorCodes) {
		List<String> events = new ArrayList<>();
		for (int errorCode : errorCodes) {
			events.add("onAdFailedToLoad(" + errorCode + ")");
		}
		return events;
	}
}
