/*
 * Prepares the two sprite sheets of Velika_ptica, with ptica_sprite_suprotno as the left sheet and
 * ptica_sprite as the right. It scales both to the same screen-derived size and passes them to
 * ObjekatPtice.initialize as 2 frames at 6 fps. Rendering is left entirely to the base class.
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

public class Velika_ptica extends ObjekatPtice {
	private static final int SPRITE_FPS = 6;
	private static final int TOTAL_FRAMES_IN_SPRITE = 2;
	private Bitmap scale_ovana_leva = null;
	private Bitmap scale_ovana_desna = null;

	public Velika_ptica(Context context, Point startPoint, int speed) {
		super(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int hight = dm.heightPixels;
		Log.i("trtrtrt", "width klasa ptica: " + Integer.toString(width));
		Log.i("trtrtrt", "height klasa ptica: " + Integer.toString(hight));

		if (scale_ovana_leva == null) {
			Bitmap Bitmapa;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;

			Bitmapa = BitmapFactory.decodeResource(getContext().getResources(),
					R.raw.ptica_sprite_suprotno, options);

			int indeks = Bitmapa.getWidth() / (width / 3);
			Log.i("indexi", Integer.toString(indeks));

			// Width is three quarters of the screen, and height keeps the source aspect ratio by
			// dividing by the shrink factor. For example, a 1080 px screen gives 810, and a
			// 1200x300 sheet becomes 300 / (1200 / 810) = 202.5, truncated to 202.
			scale_ovana_leva = Bitmap.createScaledBitmap(Bitmapa,
					(int) ((width / 4f) * 3f),
					(int) ((Bitmapa.getHeight() / (Bitmapa.getWidth() / ((width / 4f) * 3f)))),
					false);
		}
		if (scale_ovana_desna == null) {
			Bitmap Bitmapa;
			BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inPurgeable = true;
			Bitmapa = BitmapFactory.decodeResource(getContext().getResources(),
					R.raw.ptica_sprite, options1);
			// Uses the same sizing as the left sheet, so both directions share identical
			// dimensions.
			scale_ovana_desna = Bitmap.createScaledBitmap(
					Bitmapa,
					(int) ((width / 4f) * 3f),
					(int) (Bitmapa.getHeight() / (Bitmapa.getWidth() / ((width / 4f) * 3f))),
					false);
		}
		// initialize runs only when both sheets were produced. This overload takes the fps before
		// the frame count, the reverse of the single-bitmap calls in Sunce and the voda classes.
		if (scale_ovana_leva != null && scale_ovana_desna != null) {
			initialize(scale_ovana_leva, scale_ovana_desna,
					SPRITE_FPS, TOTAL_FRAMES_IN_SPRITE, startPoint,
					speed);
		}

	}

	public void render(Canvas canvas) {
		super.render(canvas);
	}

}
