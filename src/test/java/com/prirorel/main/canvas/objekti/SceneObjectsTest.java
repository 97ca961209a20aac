package com.prirorel.main.canvas.objekti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SceneObjectsTest {
	private static final int BIRD = Color.rgb(0x26, 0x32, 0x38);
	private final Context context = RuntimeEnvironment.getApplication();
	private final Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);

	/** Lets time pass, then renders the object alone on a cleared screen. */
	private void renderAfter(long millis, Renderable object) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		screen.eraseColor(Color.TRANSPARENT);
		object.render(new Canvas(screen));
	}

	/** The big bird's 405 px frame at x: its right image is broad behind (left), its left image ahead. */
	private void assertBirdHeads(boolean right, int x) {
		assertEquals(right, screen.getPixel(x + 60, 550) == BIRD);
		assertEquals(right, screen.getPixel(x + 345, 550) != BIRD);
	}

	@Test
	public void birdCrossesAndTurnsOnceOffScreenShowingItsHeading() {
		Velika_ptica bird = new Velika_ptica(context, new Point(0, 500), 40);
		renderAfter(0, bird);
		assertBirdHeads(true, 0);
		renderAfter(27000, bird); // x = 1080: past the right edge, it turns
		renderAfter(10000, bird);
		assertBirdHeads(false, 680);
		renderAfter(27200, bird); // x = -408: wholly past the left edge, it turns back
		renderAfter(10000, bird);
		assertBirdHeads(true, -8);
	}

	@Test
	public void twoFrameSpriteAt6FpsShowsItsSecondFrameAfterASixthOfASecond() {
		int[] pixels = new int[20 * 10];
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = i % 20 < 10 ? Color.RED : Color.BLUE;
		}
		ObjekatPtice sprite = new ObjekatPtice(context) {};
		Bitmap strip = Bitmap.createBitmap(pixels, 20, 10, Bitmap.Config.ARGB_8888);
		sprite.initialize(strip, strip, 6, 2, new Point(0, 0), 0);
		renderAfter(0, sprite);
		assertEquals(Color.RED, screen.getPixel(5, 5));
		renderAfter(167, sprite);
		assertEquals(Color.BLUE, screen.getPixel(5, 5));
	}

	@Test
	public void waterKeepsTheScreenWidthCoveredAsItWraps() {
		// 6480 px wide at 15 px/s: it wraps every 432 s.
		Voda_ispred water = new Voda_ispred(context, new Point(0, 1320), 15);
		for (int seconds = 50; seconds <= 900; seconds += 50) {
			renderAfter(50000, water);
			assertNotEquals(Color.TRANSPARENT, screen.getPixel(0, 1900));
			assertNotEquals(Color.TRANSPARENT, screen.getPixel(1079, 1900));
		}
	}

	@Test
	public void cloudGonePastTheLeftEdgeComesBackAtTheRight() {
		Oblak1 cloud = new Oblak1(context, new Point(100, 0), 10);
		renderAfter(46000, cloud); // 360 px wide, at x = -360 it re-enters at x = 1080
		renderAfter(10000, cloud);
		assertEquals(Color.WHITE, screen.getPixel(1040, 90));
	}
}
