/*
 * Drives NativeAdsModel through loading, failing while offline, a click and destroy. Ad requests
 * are answered by a task posted to the main looper, so each step idles the looper before it checks
 * what the listener heard and the headline of the view the model returns for an adapter.
 */
package com.prirorel.helper.native_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prirorel.main.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsModelTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own activity, model and log
	 * of callbacks.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final NativeAdsModel model = new NativeAdsModel(activity, true);
	private final List<String> heard = new ArrayList<>();

	{
		// This runs after the field initializers, so model already exists here.
		model.setNativeAdsModelInterface(new NativeAdsModel.NativeAdsModelInterface() {
			public void NativeAdsLoaded() {
				heard.add("loaded");
			}
			public void NativeAdDestroyed() {
				heard.add("destroyed");
			}
		});
	}

	/**
	 * Advances the paused main looper by millis and runs whatever falls due; idle(0) runs only
	 * tasks that are already due, such as a posted ad answer.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String headline() {
		TextView headline = model.returnViewForInflatingInAdapter().findViewById(R.id.native_ad_headline);
		return headline.getText().toString();
	}

	@Test
	public void loadsAFilledViewAndEachLoadBringsTheOtherType() {
		model.LoadNativeAd();
		idle(0);
		assertEquals("loaded", heard.get(heard.size() - 1));
		assertFalse(headline().isEmpty());
		NativeAdsModel.NativeAdType first = model.getLoadedNativeAdType();

		model.LoadNativeAd();
		idle(0);
		// The AdLoader counter is static and shared by all tests, so the test only checks that the
		// type changes between two loads, not which type comes first.
		assertNotEquals(first, model.getLoadedNativeAdType());
		assertFalse(headline().isEmpty());
	}

	@Test
	public void offlineLoadFailsAndRetries15SecondsLater() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(false);
		model.LoadNativeAd();
		idle(0);
		assertNull(model.returnViewForInflatingInAdapter());

		shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(true);
		// 14999 ms after the failure no retry has run yet; one more ms reaches 15 s, and then the
		// reload succeeds.
		idle(14999);
		assertNull(model.returnViewForInflatingInAdapter());
		idle(1);
		assertFalse(headline().isEmpty());
	}

	@Test
	public void clickOnTheCallToActionReloadsAndOnDestroyLeavesNoView() {
		model.LoadNativeAd();
		idle(0);
		View shown = model.returnViewForInflatingInAdapter();
		shown.findViewById(R.id.native_ad_call_to_action).performClick();
		idle(0);
		assertNotSame(shown, model.returnViewForInflatingInAdapter());
		assertFalse(headline().isEmpty());

		heard.clear();
		model.onDestroy();
		assertEquals(List.of("destroyed"), heard);
		assertNull(model.returnViewForInflatingInAdapter());
	}
}
