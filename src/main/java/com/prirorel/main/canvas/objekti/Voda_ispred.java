/*
 * Prepares the front water layer: it decodes voda_spreda, stretches it to six times the screen
 * width while keeping its original height, and initializes the ObjekatVoda base with that single
 * frame. The service reads this unchanged height as vodaPom and uses it to anchor the water at the
 * screen bottom.
 */
package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.prirorel.main.R;

    public class Voda_ispred extends ObjekatVoda {
	    private static final int SPRITE_FPS = 1;
	    private static final int TOTAL_FRAMES_IN_SPRITE = 1;
        private Bitmap scale_ovana = null;

	    public Voda_ispred(Context context, Point startPoint, int speed){
		    super(context);

		    DisplayMetrics dm = context.getResources().getDisplayMetrics ();
		    int width = dm.widthPixels;

		    if(scale_ovana == null) {
			    Bitmap Bitmapa;
			    BitmapFactory.Options options1 = new BitmapFactory.Options();
			    options1.inPurgeable = true;
			    Bitmapa = BitmapFactory.decodeResource(getContext().getResources(), R.raw.voda_spreda, options1);
			    // Only the width is stretched, e.g. a 1080 px screen gives a 6480 px strip. The
			    // height stays that of the decoded image, so the strip ends at the screen bottom
			    // when placed at hight - vodaPom.
			    scale_ovana = Bitmap.createScaledBitmap(Bitmapa, width * 6, Bitmapa.getHeight(), false);
			    Bitmapa.recycle();
			    initialize(scale_ovana, TOTAL_FRAMES_IN_SPRITE, SPRITE_FPS, startPoint, speed);
		    }
	    }

        public void render(Canvas canvas) {
          super.render(canvas);
         }

    }
