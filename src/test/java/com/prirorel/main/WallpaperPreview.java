/*
 * Saves the running scene as PNG files. After each 3 s of idling the main looper, the engine's
 * screen bitmap is written out as frame1 to frame4.
 */
package com.prirorel.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the wallpaper with Robolectric as its host and writes a few of its frames to target/preview/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperPreview {

	@Test
	public void start() throws Exception {
		StanishteWallpaperService service = Robolectric.setupService(StanishteWallpaperService.class);
		BitmapSurfaceEngine engine = new BitmapSurfaceEngine(service);
		engine.onVisibilityChanged(true);
		File folder = new File("target/preview");
		// mkdirs returns false when the folder already exists; files from an earlier run are
		// overwritten.
		folder.mkdirs();
		for (int i = 1; i <= 4; i++) {
			// Moving the clock forward lets the engine's scheduled redraws run, about 250 of them
			// at 12 ms each.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			try (FileOutputStream out = new FileOutputStream(new File(folder, "frame" + i + ".png"))) {
				// PNG is lossless, so the quality of 100 is ignored.
				engine.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println("Frames written to " + folder.getAbsolutePath());
	}
}
