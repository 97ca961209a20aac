/*
 * Checks the wallpaper service under Robolectric on a 1080 by 1920 screen: the size it records,
 * the layered scene its engine paints, the frame rate, when drawing stops, the Flurry call on
 * destroy, and when an interstitial is requested and shown. Network state comes from the shadow
 * ConnectivityManager, and posted work runs only when a test idles the main looper.
 */
package com.prirorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StanishteWallpaperServiceTest {
	private StanishteWallpaperService service;
	private ConnectivityManager cm;

	@Before
	public void setUp() {
		service = Robolectric.setupService(StanishteWallpaperService.class);
		cm = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric's networks, MOBILE connected and WIFI not, lack the type names that isOnline() reads.
		for (NetworkInfo network : cm.getAllNetworkInfo()) {
			ReflectionHelpers.setField(network, "mTypeName",
					network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		}
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void hostStartsAnEngineOnTheScreenSize() {
		assertNotNull(service.onCreateEngine());
		// 360 dp at xxhdpi, three pixels per dp, gives 1080 px; 640 dp gives 1920 px.
		assertEquals(1080, StanishteWallpaperService.widthS);
		assertEquals(1920, StanishteWallpaperService.hightS);
	}

	@Test
	public void visibleEnginePaintsTheSceneInLayersEvery12msUntilHiddenOrSurfaceGone() {
		BitmapSurfaceEngine engine = new BitmapSurfaceEngine(service);
		engine.onVisibilityChanged(true);
		assertEquals(Color.rgb(0x87, 0xCE, 0xEB), engine.screen.getPixel(1000, 1000)); // background
		assertEquals(Color.rgb(0xFF, 0x6D, 0x00), engine.screen.getPixel(100, 1740)); // big fish over back water
		assertEquals(Color.rgb(0x26, 0xA6, 0x9A), engine.screen.getPixel(100, 1840)); // front water over big fish

		int drawn = engine.framesDrawn;
		// 120 ms at one frame every 12 ms makes 10 frames.
		idle(120);
		assertEquals(drawn + 10, engine.framesDrawn);

		// Once hidden, the engine draws no more frames.
		engine.onVisibilityChanged(false);
		drawn = engine.framesDrawn;
		idle(120);
		assertEquals(drawn, engine.framesDrawn);

		engine.onVisibilityChanged(true);
		// The engine is visible again, but with its surface gone nothing more is drawn.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		drawn = engine.framesDrawn;
		idle(120);
		assertEquals(drawn, engine.framesDrawn);
	}

	@Test
	public void engineEndsTheAnalyticsSessionThroughFlurry() throws Exception {
		// Flurry's log level, a field of its obfuscated logger in 13.1.0, can be set only once Flurry
		// is started; nothing here starts it, and the real SDK says so.
		ReflectionHelpers.setStaticField(FlurryAgent.class.getClassLoader().loadClass("com.flurry.sdk.cx"), "b",
				Log.VERBOSE);
		// The assertion only shows that onDestroy reached Flurry, which logs that it is not
		// initialized.
		new BitmapSurfaceEngine(service).onDestroy();
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream()
				.anyMatch(log -> log.msg.contains("Flurry is not initialized")));
	}

	/**
	 * Runs the posted ad answer, then looks for the line InterstitialHelper logs from onAdOpened
	 * for the engine-start placement.
	 */
	private boolean interstitialShown() {
		idle(0);
		return ShadowLog.getLogsForTag("INTERSTITIAL_LOG_TAG").stream()
				.anyMatch(log -> log.msg.equals("interstitial shown INTERSTITIAL_ON_ENGINE_START"));
	}

	/**
	 * Reads the flag that the service stores in the default preferences when it asks for an
	 * interstitial.
	 */
	private boolean interstitialAsked() {
		return PreferenceManager.getDefaultSharedPreferences(service)
				.getBoolean("KEY_INTERSTITIAL_ACTIVITY_STARTED", false);
	}

	@Test
	public void firstEngineOnlineShowsOneInterstitial() {
		service.onCreateEngine();
		assertTrue(interstitialAsked());
		assertTrue(interstitialShown());

		// Clears the log so that only lines caused by the second engine count.
		ShadowLog.clear();
		service.onCreateEngine();
		assertFalse(interstitialShown());
	}

	@Test
	public void noInterstitialWithoutAWifiOrMobileNetwork() {
		// With the active network disconnected, the service does not ask for an ad.
		shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(false);
		service.onCreateEngine();
		assertFalse(interstitialAsked());

		// A connected network whose type name is neither WIFI nor MOBILE still gets no
		// interstitial.
		NetworkInfo ethernet = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(ethernet, "mTypeName", "ETHERNET");
		shadowOf(cm).setActiveNetworkInfo(ethernet);
		service.onCreateEngine();
		assertFalse(interstitialAsked());
		assertFalse(interstitialShown());
	}
}
