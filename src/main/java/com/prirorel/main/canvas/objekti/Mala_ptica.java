/*
 * ObjekatPtice flies this object across the screen with a two-frame strip at 6 fps; it heads left
 * only when it starts at or past the right edge.
 */
package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Point;

import com.prirorel.main.R;

public class Mala_ptica extends ObjekatPtice {
	private static final int SPRITE_FPS = 6;
	private static final int TOTAL_FRAMES_IN_SPRITE = 2;

	public Mala_ptica(Context context, Point startPoint, int speed) {
		super(context);
		// On a 1080 px screen the strip is 405 px wide and each frame is 202 px, since 405 / 2
		// truncates.
		int width = getScreenWidth();
		// The big bird's images at 3/8 of screen width, keeping their aspect.
		initialize(scaleToWidth(R.raw.ptica_sprite_suprotno, (width / 8f) * 3f),
				scaleToWidth(R.raw.ptica_sprite, (width / 8f) * 3f),
				SPRITE_FPS, TOTAL_FRAMES_IN_SPRITE, startPoint, speed);
	}
}
