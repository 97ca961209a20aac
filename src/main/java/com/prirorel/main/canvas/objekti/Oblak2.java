package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Point;

import com.prirorel.main.R;

public class Oblak2 extends ObjekatSunce {
	private static final int SPRITE_FPS = 1;
	private static final int TOTAL_FRAMES_IN_SPRITE = 1;

	public Oblak2(Context context, Point startPoint, int speed) {
		super(context);
		int width = getScreenWidth();
		// The small cloud is a fifth of the screen wide, keeping its aspect.
		initialize(scaleToWidth(R.raw.oblak2, width / 5f), TOTAL_FRAMES_IN_SPRITE,
				SPRITE_FPS, startPoint, speed);
	}
}
