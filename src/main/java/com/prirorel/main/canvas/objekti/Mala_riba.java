/*
 * Moves as ObjekatPtice moves the birds, with one still frame; the riba_ide_levo image is shown
 * while it heads left.
 */
package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Point;

import com.prirorel.main.R;

public class Mala_riba extends ObjekatRibe {
	private static final int SPRITE_FPS = 1;
	private static final int TOTAL_FRAMES_IN_SPRITE = 1;

	public Mala_riba(Context context, Point startPoint, int speed) {
		super(context);
		// On a 1080 px screen 3/16 is 202.5, and scaleToWidth truncates the width to 202 px.
		int width = getScreenWidth();
		// The big fish's images at 3/16 of screen width, keeping their aspect.
		initialize(scaleToWidth(R.raw.riba_ide_levo, (width / 16f) * 3f),
				scaleToWidth(R.raw.riba_ide_desno, (width / 16f) * 3f),
				SPRITE_FPS, TOTAL_FRAMES_IN_SPRITE, startPoint, speed);
	}
}
