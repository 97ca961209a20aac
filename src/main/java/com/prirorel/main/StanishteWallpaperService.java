/*
 * Runs a layered animated live wallpaper: each engine loads a scaled background, builds sprite
 * objects placed relative to the screen size, and redraws them on a handler loop while visible.
 * Shared preferences decide which optional sprites are drawn, and the registered listener picks up
 * each change and redraws at once. Engine creation also requests an interstitial once, when a
 * Wi-Fi or mobile network is connected, with the once-only flag kept in default preferences. The
 * engine writes screen size, sprites and bitmaps into fields of the outer service, so every engine
 * the service creates shares them.
 */
package com.prirorel.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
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
import android.util.Log;
import android.view.SurfaceHolder;

import com.canvas.objekti.Leptir;
import com.prirorel.helper.interstitial.InterstitialHelper;
import com.prirorel.main.canvas.objekti.Mala_ptica;
import com.prirorel.main.canvas.objekti.Mala_riba;
import com.prirorel.main.canvas.objekti.Oblak1;
import com.prirorel.main.canvas.objekti.Oblak2;
import com.prirorel.main.canvas.objekti.Renderable;
import com.prirorel.main.canvas.objekti.Sunce;
import com.prirorel.main.canvas.objekti.Velika_ptica;
import com.prirorel.main.canvas.objekti.Velika_riba;
import com.prirorel.main.canvas.objekti.Voda_ispred;
import com.prirorel.main.canvas.objekti.Voda_pozadi;
import com.flurry.android.FlurryAgent;

public class StanishteWallpaperService extends WallpaperService {
	
	private Renderable vodaIspred;
	private Renderable vodaPozadi;
	private Renderable oblak1;
	private Renderable oblak2;
	private Renderable leptir;
	private Renderable ribaVelika;
	private Renderable ribaMala;
	private Renderable pticaVelika;
	private Renderable pticaMala;
	private Renderable sunce;
	private int hight;
	private int width;
	public boolean velikaPticaChekirana = true;
	private Bitmap pozadina;
	private boolean postavioWallpaper = false;
	private int vodaPom = 0;
	/**
	 * Name of the preference file from which each engine reads its sprite toggles.
	 */
	public final static String SHARED_PREFS_NAME = "livewallpapersettings";
	/**
	 * Screen size, rewritten on each onCreateEngine, in static fields readable from other classes.
	 */
	public static int widthS;
	public static int hightS;

	private Bitmap backgroundImage;

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		// The flag is written before the ad is requested and is not cleared in this class, so the
		// interstitial is requested at most once while that preference persists, and only if the
		// device is online at that moment.
		if (isOnline()){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			boolean interstitialRequested = sp.getBoolean("KEY_INTERSTITIAL_ACTIVITY_STARTED", false);
			if (!interstitialRequested){
				sp.edit().putBoolean("KEY_INTERSTITIAL_ACTIVITY_STARTED", true).apply();
				InterstitialHelper.ZoviReklame(this, "INTERSTITIAL_ON_ENGINE_START");
			}
		}

		DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();

		widthS = dm.widthPixels;
		hightS = dm.heightPixels;

		Log.i("initialisation", "onCreateEngine");
		return new WallpaperEngine();
	}

	/**
	 * Returns true if any network whose type name is WIFI or MOBILE, ignoring case, is both
	 * connected and available. It returns false when none is, or when the connectivity service is
	 * missing.
	 */
	public boolean isOnline() {
		boolean connected = false;

		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if(cm != null){
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();

			for(NetworkInfo ni : netInfo){
				if(ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if(ni.isConnected() && ni.isAvailable())
						connected = true;
			}
		}
		return connected;
	}


	/**
	 * As an inner class the engine reads and writes the outer service's sprite, bitmap and size
	 * fields, so creating a second engine replaces objects the first one draws.
	 */
	class WallpaperEngine extends Engine implements OnSharedPreferenceChangeListener {
		
		private final Handler mHandler = new Handler();
		private SharedPreferences mPreferences;

		/**
		 * Sprite toggles, all shown by default, reread from preferences on each change.
		 */
		private boolean bigCloudChkBox = true;
		private boolean smallCloudChkBox = true;
		private boolean bigBirdChkBox = true;
		private boolean smallBirdChkBox = true;
		private boolean butterflyChkBox = true;
		private boolean bigFishChkBox = true;
		private boolean smallFishChkBox = true;

		WallpaperEngine() {
			// Size comes from display metrics, not from the surface, and feeds the sprite start
			// points in onCreate.
			final DisplayMetrics dm = StanishteWallpaperService.this.getBaseContext().getResources().getDisplayMetrics();
			width = dm.widthPixels;
			hight = dm.heightPixels;


			mPreferences = StanishteWallpaperService.this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE );
			mPreferences.registerOnSharedPreferenceChangeListener( this );

			// A null key loads every toggle once at start-up, since the listener fires only on
			// later changes.
			onSharedPreferenceChanged(mPreferences, null);

			Bitmap Bitmapa;
			// This bitmap is decoded only to learn the front water height, which places the water
			// layers; it is recycled right away.
			final BitmapFactory.Options vodaOptions = new BitmapFactory.Options();
			vodaOptions.inPurgeable = true;
			Bitmapa = BitmapFactory.decodeResource(StanishteWallpaperService.this.getBaseContext().getResources(),
					R.raw.voda_spreda, vodaOptions);
			vodaPom = Bitmapa.getHeight();
			Bitmapa.recycle();


			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			backgroundImage = BitmapFactory.decodeResource(StanishteWallpaperService.this.getBaseContext().getResources(), R.raw.pozadina, options);
			// The background is scaled to a fixed 2500 by 2500 pixels whatever the screen size and
			// drawn from the top-left corner; the unscaled source is recycled to free its memory.
			pozadina = Bitmap.createScaledBitmap(backgroundImage, 2500, 2500, false);
			backgroundImage.recycle();
		}
		
		private boolean mVisible;
		
		private final Runnable mDrawPattern = new Runnable() {
			public void run() {
				drawFrame();
			}
		};
		
		/**
		 * Rereads all seven toggles whatever key changed, then redraws so the change shows at
		 * once.
		 */
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

			bigCloudChkBox =prefs.getBoolean("big_cloud", true);
			smallCloudChkBox =prefs.getBoolean("small_cloud", true);
			bigBirdChkBox =prefs.getBoolean("big_bird", true);
			smallBirdChkBox =prefs.getBoolean("small_bird", true);
			butterflyChkBox =prefs.getBoolean("butterfly", true);
			bigFishChkBox =prefs.getBoolean("big_fish", true);
			smallFishChkBox =prefs.getBoolean("small_fish", true);

			drawFrame();
		}
		
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			// Start points use integer division of the display size; on a 1080 by 1920 screen the
			// big bird starts at (0, 840), the big fish at (0, 1680) and the small fish at (1080,
			// 1800).
			final Point pticaVelikaStartPoint = new Point(0, (hight/16)*7);
			final Point pticaMalaStartPoint = new Point(width, hight/3+5);
			// Both water layers share this point, which sits one front-water height above the
			// bottom edge so that layer ends at the screen bottom.
			final Point vodaStartPoint = new Point(0, hight-vodaPom);
			final Point ribaVelikaStartPoint = new Point(0, hight-hight/8);
			final Point ribaMalaStartPoint = new Point(width, hight-hight/16);
			final Point sunceStartPoint = new Point(0, 0);
			final Point oblak1StartPoint = new Point(width/9, hight/7);
			final Point oblak2StartPoint = new Point(width, 0);
			final Point leptirStartPoint = new Point(width/2, (hight/8)*5);


			oblak1 = new Oblak1(getBaseContext(), oblak1StartPoint, 10);
			oblak2 = new Oblak2(getBaseContext(), oblak2StartPoint, 10);
			pticaVelika = new Velika_ptica(getBaseContext(), pticaVelikaStartPoint, 40);
			pticaMala = new Mala_ptica(getBaseContext(), pticaMalaStartPoint, 20);
			ribaVelika = new Velika_riba(getBaseContext(), ribaVelikaStartPoint, 90);
			ribaMala = new Mala_riba(getBaseContext(), ribaMalaStartPoint, 70);
			sunce = new Sunce(getBaseContext(), sunceStartPoint, 10);
			leptir = new Leptir(getBaseContext(), leptirStartPoint, 80);
			vodaPozadi = new Voda_pozadi(getBaseContext(), vodaStartPoint, 10);
			vodaIspred = new Voda_ispred(getBaseContext(), vodaStartPoint, 15);
		}


		@Override
		public void onDestroy() {
			super.onDestroy();
			// Unregistering stops preference changes from redrawing a destroyed engine.
			mPreferences.unregisterOnSharedPreferenceChangeListener(this);
			FlurryAgent.onEndSession(getBaseContext());
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Becoming visible restarts the draw loop; becoming hidden removes the queued frame so
			// drawing stops.
			mVisible = visible;
			if (visible) {
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawPattern);
			}
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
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
			// Clearing the visible flag stops drawFrame from scheduling further frames once the
			// surface is gone.
			mVisible = false;
			mHandler.removeCallbacks(mDrawPattern);
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xStep, float yStep, int xPixels, int yPixels) {
			drawFrame();
		}
		
		/**
		* Draw one frame of the animation. This method gets called repeatedly
		* by posting a delayed Runnable.
		*/
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			
			Canvas c = null;
			try {
				// lockCanvas can return null when the surface is not ready; nothing is drawn then,
				// and unlocking is skipped.
				c = holder.lockCanvas();
				if (c != null) {

					// Draw order sets the layering: background, clouds, sun, birds, butterfly,
					// back water, big fish, front water, then small fish, so the big fish sits
					// between the water layers and the small fish above both.
					c.drawBitmap(pozadina, 0, 0, null);
					if(bigCloudChkBox){
						oblak1.render(c);
					}
					if(smallCloudChkBox){
						oblak2.render(c);
					}
					sunce.render(c);
					if(smallBirdChkBox){
						pticaMala.render(c);
					}
					if(bigBirdChkBox){
						pticaVelika.render(c);
					}
					if(butterflyChkBox){
						leptir.render(c);
					}
					vodaPozadi.render(c);
					if(bigFishChkBox){
						ribaVelika.render(c);
					}
					vodaIspred.render(c);
					if(smallFishChkBox){
						ribaMala.render(c);
					}
				}
			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}
			
			// Removing first keeps a single pending frame even when preference, offset or surface
			// events call drawFrame while one is queued; frames repeat every 12 ms only while
			// visible.
			mHandler.removeCallbacks(mDrawPattern);
			if (mVisible) {
				mHandler.postDelayed(mDrawPattern, 12);
			}
		}
	}
}
