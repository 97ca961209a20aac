/*
 * Lets tests run the wallpaper without a real surface. Each lockCanvas call returns a Canvas over
 * screen, so every frame the engine draws lands in that bitmap, where tests read its pixels, and
 * framesDrawn counts those frames.
 */
package com.prirorel.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;

/** The host's part: the wallpaper's engine, created and attached to a surface backed by a screen-sized Bitmap. */
class BitmapSurfaceEngine extends StanishteWallpaperService.WallpaperEngine {
	final Bitmap screen;
	/**
	 * Goes up by one on each lockCanvas call; tests compare it before and after idling.
	 */
	int framesDrawn;
	private final SurfaceHolder holder = new SurfaceHolder() {
		public Canvas lockCanvas() {
			framesDrawn++;
			return new Canvas(screen);
		}
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}
		// There is nothing to post, because the drawing already went straight into screen.
		public void unlockCanvasAndPost(Canvas canvas) {}
		public void addCallback(Callback callback) {}
		public void removeCallback(Callback callback) {}
		public boolean isCreating() {
			return false;
		}
		public void setType(int type) {}
		public void setFixedSize(int width, int height) {}
		public void setSizeFromLayout() {}
		public void setFormat(int format) {}
		public void setKeepScreenOn(boolean screenOn) {}
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, screen.getWidth(), screen.getHeight());
		}
		public Surface getSurface() {
			return null;
		}
	};

	BitmapSurfaceEngine(StanishteWallpaperService service) {
		// An inner class of the service needs this qualified super call to tie the engine to that
		// service instance.
		service.super();
		DisplayMetrics dm = service.getResources().getDisplayMetrics();
		screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		onCreate(holder);
	}

	@Override
	public SurfaceHolder getSurfaceHolder() {
		// The engine's constructor already draws, before this class's fields are set.
		return holder != null ? holder : super.getSurfaceHolder();
	}
}
