/*
 * Runs an animated live wallpaper in which each engine loads a fixed-size background, places the
 * sunce, oblak, ptica, leptir, riba and two voda sprites relative to the screen size, and repaints
 * them in a fixed back-to-front order. Seven checkbox flags in a private preferences file decide
 * which optional sprites are drawn, and they are re-read whenever that file changes. Drawing runs
 * as a self-rescheduling loop on a Handler that continues only while the engine is visible.
 * Creating an engine may first trigger a one-time interstitial call when a Wi-Fi or mobile network
 * is connected.
 */
package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.canvas.objekti.Leptir;
import com.prirorel.helper.interstitial.InterstitialHelper;
import com.prirorel.main.R;
import com.flurry.android.FlurryAgent;

public class StanishteWallpaperService extends WallpaperService {
	public static final String SHARED_PREFS_NAME = "livewallpapersettings";

	public boolean velikaPticaChekirana = true;
	private boolean postavioWallpaper = false;
	private int vodaPom = 0;

	private Renderable oblak1, oblak2, pticaVelika, pticaMala, ribaVelika,
			ribaMala, sunce, leptir, vodaPozadi, vodaIspred;

	private Bitmap backgroundImage;
	private Bitmap pozadina;
	private int width;
	private int hight;

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public Engine onCreateEngine() {
		// The interstitial check runs only with a connection. The flag is written to the default
		// preferences before ZoviReklame is called, so once it is set, later engines skip the call
		// even if this one failed.
		if (isOnline()) {
			final SharedPreferences settingsPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			if (!settingsPrefs.getBoolean(
					"KEY_INTERSTITIAL_ACTIVITY_STARTED",
					false)) {
				settingsPrefs
						.edit()
						.putBoolean(
								"KEY_INTERSTITIAL_ACTIVITY_STARTED",
								true).apply();
				InterstitialHelper
						.ZoviReklame(
								this,
								"INTERSTITIAL_ON_ENGINE_START");
			}
		}
		return new WallpaperEngine();
	}

	/**
	 * Returns true as soon as any network whose type name is WIFI or MOBILE (case ignored) is both
	 * connected and available. Other network types are ignored, and a missing ConnectivityManager
	 * yields false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected() && ni.isAvailable())
						return true;
				if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected() && ni.isAvailable())
						return true;
			}
		}
		return false;
	}

	class WallpaperEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		/**
		 * mDrawPattern is posted to this Handler to drive the repaint loop.
		 */
		private final Handler mHandler = new Handler();
		/**
		 * Set by onVisibilityChanged and cleared when the surface is destroyed; drawFrame reposts
		 * itself only while this is true.
		 */
		private boolean mVisible;

		private SharedPreferences mPreferences;

		/**
		 * Each checkbox flag lets drawFrame render its matching sprite, and each defaults to true
		 * when its key is absent.
		 */
		private boolean bigCloudChkBox = true;

		private boolean smallCloudChkBox = true;

		private boolean bigBirdChkBox = true;

		private boolean smallBirdChkBox = true;

		private boolean butterflyChkBox = true;

		private boolean bigFishChkBox = true;

		private boolean smallFishChkBox = true;

		private final Runnable mDrawPattern = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};

		WallpaperEngine() {

			DisplayMetrics dm = getBaseContext().getResources()
					.getDisplayMetrics();
			// The screen size is stored in the outer service fields, and onCreate(SurfaceHolder)
			// positions the sprites from those values.
			width = dm.widthPixels;
			hight = dm.heightPixels;

			mPreferences = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);

			mPreferences.registerOnSharedPreferenceChangeListener(this);
			// Calling the listener with a null key loads all seven flags once, before any change
			// event arrives.
			onSharedPreferenceChanged(mPreferences, null);

			Bitmap Bitmapa;
			BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inPurgeable = true;
			// voda_spreda is decoded here only to measure its height. Voda_ispred decodes it with
			// the same options and keeps that height, so vodaPom matches the drawn front water
			// strip.
			Bitmapa = BitmapFactory.decodeResource(getBaseContext()
					.getResources(), R.raw.voda_spreda, options1);
			vodaPom = Bitmapa.getHeight();
			Bitmapa.recycle();

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			backgroundImage = BitmapFactory.decodeResource(getBaseContext()
					.getResources(), R.raw.pozadina, options);
			// The background is scaled to a fixed 2500x2500 whatever the screen size and is drawn
			// at the origin, so only the part that fits the screen shows. The unscaled decode is
			// recycled straight after.
			pozadina = Bitmap.createScaledBitmap(backgroundImage, 2500, 2500,
					false);
			backgroundImage.recycle();

		}

		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			bigCloudChkBox = prefs.getBoolean("big_cloud", true);

			smallCloudChkBox = prefs.getBoolean("small_cloud", true);

			bigBirdChkBox = prefs.getBoolean("big_bird", true);

			smallBirdChkBox = prefs.getBoolean("small_bird", true);

			butterflyChkBox = prefs.getBoolean("butterfly", true);

			bigFishChkBox = prefs.getBoolean("big_fish", true);

			smallFishChkBox = prefs.getBoolean("small_fish", true);

			drawFrame();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			// Integer division happens before multiplying, so hight 1000 gives 1000/16 = 62, times
			// 7 = 434 rather than 437. Water starts at hight - vodaPom so that its bottom meets
			// the screen bottom, e.g. 1920 - 300 = 1620.
			Point pticaVelikaStartPoint = new Point(0, hight / 16 * 7);
			Point pticaMalaStartPoint = new Point(width, hight / 3 + 5);
			Point vodaStartPoint = new Point(0, hight - vodaPom);
			Point ribaVelikaStartPoint = new Point(0, hight - hight / 8);
			Point ribaMalaStartPoint = new Point(width, hight - hight / 16);
			Point sunceStartPoint = new Point(0, 0);
			Point oblak1StartPoint = new Point(width / 9, hight / 7);
			Point oblak2StartPoint = new Point(width, 0);
			Point leptirStartPoint = new Point(width / 2, hight / 8 * 5);

			// These rely on width, hight and vodaPom, which the engine constructor has already
			// set. The last argument is passed on as each sprite's speed.
			oblak1 = new Oblak1(getBaseContext(), oblak1StartPoint, 10);
			oblak2 = new Oblak2(getBaseContext(), oblak2StartPoint, 10);
			pticaVelika = new Velika_ptica(getBaseContext(),
					pticaVelikaStartPoint, 40);
			pticaMala = new Mala_ptica(getBaseContext(), pticaMalaStartPoint,
					20);
			ribaVelika = new Velika_riba(getBaseContext(),
					ribaVelikaStartPoint, 90);
			ribaMala = new Mala_riba(getBaseContext(), ribaMalaStartPoint, 70);
			sunce = new Sunce(getBaseContext(), sunceStartPoint, 10);
			leptir = new Leptir(getBaseContext(), leptirStartPoint, 80);
			vodaPozadi = new Voda_pozadi(getBaseContext(), vodaStartPoint, 10);
			vodaIspred = new Voda_ispred(getBaseContext(), vodaStartPoint, 15);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Stops preference callbacks to this engine and ends the Flurry session.
			mPreferences.unregisterOnSharedPreferenceChangeListener(this);
			FlurryAgent.onEndSession(getBaseContext());
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				drawFrame();
			} else {
				// Cancels the pending frame so the loop stops while hidden; becoming visible
				// restarts it with an immediate draw.
				mHandler.removeCallbacks(mDrawPattern);
			}

		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {

			super.onSurfaceChanged(holder, format, width, height);
			drawFrame();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing mVisible stops any drawFrame still running from reposting after the surface
			// is gone.
			mVisible = false;
			mHandler.removeCallbacks(mDrawPattern);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// The offset values are ignored and the scene is simply redrawn at once.
			drawFrame();
		}

		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				// lockCanvas can return null when the surface is not ready. Nothing is drawn then,
				// but the reschedule below still happens.
				c = holder.lockCanvas();
				if (c != null) {
					// Paint order sets the layering: background, clouds, sunce, birds, butterfly,
					// back water, big fish, front water, small fish. So ribaVelika sits between
					// the two water layers, while ribaMala is painted over the front one.
					c.drawBitmap(pozadina, 0, 0, null);
					if (bigCloudChkBox) {
						oblak1.render(c);
					}
					if (smallCloudChkBox) {
						oblak2.render(c);
					}
					sunce.render(c);
					if (smallBirdChkBox) {
						pticaMala.render(c);
					}
					if (bigBirdChkBox) {
						pticaVelika.render(c);
					}
					if (butterflyChkBox) {
						leptir.render(c);
					}
					vodaPozadi.render(c);
					if (bigFishChkBox) {
						ribaVelika.render(c);
					}
					vodaIspred.render(c);
					if (smallFishChkBox) {
						ribaMala.render(c);
					}
				}
			} finally {
				// Posting in finally releases the locked canvas even if a render call throws.
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}

			// Removing before posting leaves at most one pending frame, although several callbacks
			// call drawFrame. The 12 ms delay caps the loop near 83 frames per second.
			mHandler.removeCallbacks(mDrawPattern);
			if (mVisible) {
				mHandler.postDelayed(mDrawPattern, 12L);
			}
		}
	}
}
