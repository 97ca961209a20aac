package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;

/**
 * One object of the scene: a strip of equal sprite frames side by side, drawn at its own position
 * and moved by speed pixels per second of SystemClock.uptimeMillis() at each render.
 */
public abstract class Renderable {
	private final Context context;
	private Bitmap bitmap;
	private int frames;
	private int fps;
	private long startTime;
	private long lastRender;
	private float y;
	private int speed;
	private final Rect source = new Rect();
	private final Rect destination = new Rect();
	protected float x;

	public Renderable(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	/** The start Point is only read; the object keeps its own coordinates. */
	protected void initialize(Bitmap bitmap, int frames, int fps, Point startPoint, int speed) {
		this.bitmap = bitmap;
		this.frames = frames;
		this.fps = fps;
		this.x = startPoint.x;
		this.y = startPoint.y;
		this.speed = speed;
		startTime = lastRender = SystemClock.uptimeMillis();
	}

	protected void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	protected int getFrameWidth() {
		return bitmap.getWidth() / frames;
	}

	protected int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** Decodes a raw image and scales it to the given width, keeping its aspect. */
	protected Bitmap scaleToWidth(int resId, float width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		Bitmap Bitmapa = BitmapFactory.decodeResource(context.getResources(), resId, options);
		Bitmap scaled = Bitmap.createScaledBitmap(Bitmapa, (int) width,
				(int) (Bitmapa.getHeight() / (Bitmapa.getWidth() / width)), false);
		if (scaled != Bitmapa) {
			Bitmapa.recycle();
		}
		return scaled;
	}

	/** Moves the object by the given distance in pixels. */
	protected abstract void move(float distance);

	public void render(Canvas canvas) {
		long now = SystemClock.uptimeMillis();
		move(speed * (now - lastRender) / 1000f);
		lastRender = now;
		draw(canvas, x);
	}

	/** Draws the current frame with its left edge at left. */
	protected void draw(Canvas canvas, float left) {
		int frameWidth = getFrameWidth();
		int frame = (int) ((SystemClock.uptimeMillis() - startTime) / (1000 / fps) % frames);
		source.set(frame * frameWidth, 0, (frame + 1) * frameWidth, bitmap.getHeight());
		destination.set((int) left, (int) y, (int) left + frameWidth, (int) y + bitmap.getHeight());
		canvas.drawBitmap(bitmap, source, destination, null);
	}
}
