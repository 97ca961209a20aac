package com.prirorel.main.canvas.objekti;

import android.content.Context;

/** Drifts left; once wholly past the left edge it re-enters at the right edge. */
public abstract class ObjekatSunce extends Renderable {

	public ObjekatSunce(Context context) {
		super(context);
	}

	@Override
	protected void move(float distance) {
		x -= distance;
		if (x + getFrameWidth() <= 0) {
			x = getScreenWidth();
		}
	}
}
