/*
 * ObjekatPtice moves this object across the screen and picks the image for its heading, cycling
 * its two-frame strip at 6 fps.
 */
package com.canvas.objekti;

import android.content.Context;
import android.graphics.Point;

import com.prirorel.main.R;
import com.prirorel.main.canvas.objekti.ObjekatPtice;

public class Leptir extends ObjekatPtice {
	private static final int SPRITE_FPS = 6;
	private static final int TOTAL_FRAMES_IN_SPRITE = 2;

	public Leptir(Context context, Point startPoint, int speed) {
		super(context);
		// On a 1080 px screen each strip is 270 px wide, so each of its two frames is 135 px.
		int width = getScreenWidth();
		// A quarter of screen width, keeping the aspect.
		initialize(scaleToWidth(R.raw.leptir_sprite_suprotno, width / 4f),
				scaleToWidth(R.raw.leptir_sprite, width / 4f),
				SPRITE_FPS, TOTAL_FRAMES_IN_SPRITE, startPoint, speed);
	}
}
