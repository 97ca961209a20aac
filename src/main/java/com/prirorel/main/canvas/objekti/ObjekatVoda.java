package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Canvas;

/** Scrolls left, drawn twice side by side and wrapping by its width, so the screen stays covered. */
public abstract class ObjekatVoda extends Renderable {

	public ObjekatVoda(Context context) {
		super(context);
	}

	@Override
	protected void move(float distance) {
		x -= distance;
		if (x <= -getFrameWidth()) {
			x += getFrameWidth();
		}
	}

	@Override
	public void render(Canvas canvas) {
		super.render(canvas);
		draw(canvas, x + getFrameWidth());
	}
}
