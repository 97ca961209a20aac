/*
 * Toggles the big-fish checkbox in the settings activity and reads a pixel the fish covers. This
 * shows that the running engine redraws from the preference change at once.
 */
package com.prirorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StanishteWallpaperSettingsTest {

	@Test
	public void uncheckingABoxHidesItsObjectFromTheNextFrameAndCheckingBringsItBack() {
		// The engine is created first, so its preference listener exists before the box is
		// clicked.
		BitmapSurfaceEngine engine = new BitmapSurfaceEngine(Robolectric.setupService(StanishteWallpaperService.class));
		ListView boxes = Robolectric.setupActivity(StanishteWallpaperSettings.class).getListView();
		assertEquals(7, boxes.getCount());
		for (int i = 0; i < 7; i++) {
			assertTrue(((CheckBoxPreference) boxes.getItemAtPosition(i)).isChecked());
		}
		int bigFish = 5;
		assertEquals("big_fish", ((CheckBoxPreference) boxes.getItemAtPosition(bigFish)).getKey());

		// A click toggles the CheckBoxPreference and writes it to the shared preferences; the
		// pixel is then read with no idling.
		boxes.performItemClick(null, bigFish, bigFish);
		assertEquals(Color.rgb(0x0D, 0x47, 0xA1), engine.screen.getPixel(100, 1740)); // back water
		boxes.performItemClick(null, bigFish, bigFish);
		assertEquals(Color.rgb(0xFF, 0x6D, 0x00), engine.screen.getPixel(100, 1740)); // big fish
	}
}
