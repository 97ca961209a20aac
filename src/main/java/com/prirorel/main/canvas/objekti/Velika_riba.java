/*
 * Prepares the left-moving and right-moving images of Velika_riba (riba_ide_levo and
 * riba_ide_desno) and scales each to three eighths of the screen width with its aspect ratio kept.
 * It recycles the decoded sources and initializes the ObjekatRibe base with one frame at 1 fps.
 * Drawing is delegated to the base class.
 */
package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

import com.prirorel.main.R;

public class Velika_riba extends ObjekatRibe {
	private static final int SPRITE_FPS = 1;
	private static final int TOTAL_FRAMES_IN_SPRITE = 1;
	private Bitmap scale_ovana_leva, scale_ovana_desna;

	public Velika_riba(Context context, Point startPoint, int speed) {
		super(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int hight = dm.heightPixels;
		Log.i("trtrtrt", "width klasa ptica: " + Integer.toString(width));
		Log.i("trtrtrt", "height klasa ptica: " + Integer.toString(hight));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		Bitmap Bitmapa;
		if (scale_ovana_leva == null) {
			Bitmapa = BitmapFactory.decodeResource(getContext().getResources(),
					R.raw.riba_ide_levo, options);
			// Width is width/16*6, e.g. 1080 px gives 405. Height shrinks by the same factor, so a
			// 600x240 image becomes 240 / (600 / 405) = 162.
			scale_ovana_leva = Bitmap.createScaledBitmap(Bitmapa,
					(int) (((width / 16f) * 6f)), (int) ((Bitmapa.getHeight() / (Bitmapa
							.getWidth() / ((width / 16f) * 6f)))), false);
			Bitmapa.recycle();
		}
		if (scale_ovana_desna == null) {
			BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inPurgeable = true;
			Bitmapa = BitmapFactory.decodeResource(getContext().getResources(),
					R.raw.riba_ide_desno, options1);
			scale_ovana_desna = Bitmap.createScaledBitmap(Bitmapa,
					(int) (((width / 16f) * 6f)), (int) ((Bitmapa.getHeight() / (Bitmapa
							.getWidth() / ((width / 16f) * 6f)))), false);
			Bitmapa.recycle();
		}
		// Both bitmaps must exist before the base is initialized, with the same fps-then-frames
		// order as Velika_ptica.
		if (scale_ovana_leva != null && scale_ovana_desna != null) {
			initialize(scale_ovana_leva, scale_ovana_desna, SPRITE_FPS,
					TOTAL_FRAMES_IN_SPRITE, startPoint, speed);
		}

	}

	public void render(Canvas canvas) {
		super.render(canvas);
	}

}
