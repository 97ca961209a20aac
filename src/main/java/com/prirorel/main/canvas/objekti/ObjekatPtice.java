package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Crosses the screen showing the image for its heading, and turns once wholly off-screen. Starting
 * at or past the right edge it heads left, else right.
 */
public abstract class ObjekatPtice extends Renderable {
	private Bitmap leva, desna;
	private boolean ideLevo;

	public ObjekatPtice(Context context) {
		super(context);
	}

	protected void initialize(Bitmap leva, Bitmap desna, int fps, int frames, Point startPoint, int speed) {
		this.leva = leva;
		this.desna = desna;
		ideLevo = startPoint.x >= getScreenWidth();
		initialize(ideLevo ? leva : desna, frames, fps, startPoint, speed);
	}

	@Override
	protected void move(float distance) {
		if (ideLevo) {
			x -= distance;
			if (x + getFrameWidth() <= 0) {
				ideLevo = false;
				setBitmap(desna);
			}
		} else {
			x += distance;
			if (x >= getScreenWidth()) {
				ideLevo = true;
				setBitmap(leva);
			}
		}
	}
}
