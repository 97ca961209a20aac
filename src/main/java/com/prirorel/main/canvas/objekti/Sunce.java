/*
 * Builds the single-frame sunce sprite: it decodes the raw image, scales it to a square sized from
 * the screen width, and hands it to the ObjekatSunce base, which positions and draws it.
 */
package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.prirorel.main.R;

public class Sunce extends ObjekatSunce {
	private static final int SPRITE_FPS = 1;
	private static final int TOTAL_FRAMES_IN_SPRITE = 1;
	private Bitmap scale_ovana = null;

	public Sunce(Context context, Point startPoint, int speed) {
		super(context);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = dm.widthPixels;

		if (scale_ovana == null) {
			Bitmap Bitmapa;
			BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inPurgeable = true;
			Bitmapa = BitmapFactory.decodeResource(getContext().getResources(),
					R.raw.sunce, options1);
			// The side is width/7 * 2.5, about 36% of the screen width. For example, 1080 px gives
			// 154.29 * 2.5 = 385.7, truncated to 385. The source bitmap is recycled once the
			// scaled copy exists.
			scale_ovana = Bitmap.createScaledBitmap(Bitmapa,
					(int) ((width / 7f) * 2.5), (int) ((width / 7f) * 2.5),
					false);
			Bitmapa.recycle();
			// Passes a single frame at 1 fps, with the frame count before the fps.
			initialize(scale_ovana, TOTAL_FRAMES_IN_SPRITE, SPRITE_FPS,
					startPoint, speed);
		}

	}

	public void render(Canvas canvas) {
		super.render(canvas);
	}
}
