package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Point;

import com.prirorel.main.R;

public class Oblak1 extends ObjekatSunce {
	private static final int SPRITE_FPS = 1;
	private static final int TOTAL_FRAMES_IN_SPRITE = 1;

	public Oblak1(Context context, Point startPoint, int speed) {
		super(context);
		int width = getScreenWidth();
		// The big cloud is a third of the screen wide, keeping its aspect.
		initialize(scaleToWidth(R.raw.oblak1, width / 3f), TOTAL_FRAMES_IN_SPRITE,
				SPRITE_FPS, startPoint, speed);
	}
}
