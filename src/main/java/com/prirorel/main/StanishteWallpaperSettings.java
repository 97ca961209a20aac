package com.prirorel.main;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Lets the user switch the scene's objects on and off. The checkboxes are kept in
 * SHARED_PREFS_NAME, where the engine's listener applies a change at once.
 */
public class StanishteWallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(StanishteWallpaperService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
