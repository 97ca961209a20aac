package com.prirorel.main.canvas.objekti;

import android.content.Context;

/** Swims as the birds fly. */
public abstract class ObjekatRibe extends ObjekatPtice {

	public ObjekatRibe(Context context) {
		super(context);
	}
}
