/*
 * Prepares the back water layer in the same way as Voda_ispred but from voda_pozadi: six screen
 * widths wide, original height, one frame at 1 fps, drawn by ObjekatVoda. The service gives it the
 * same start point as the front layer and paints it first, so it lies behind the big fish.
 */
package com.prirorel.main.canvas.objekti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.prirorel.main.R;

	public class Voda_pozadi extends ObjekatVoda {
	    private static final int SPRITE_FPS = 1;
	    private static final int TOTAL_FRAMES_IN_SPRITE = 1;
        private Bitmap scale_ovana = null;

	    public Voda_pozadi(Context context, Point startPoint, int speed){
		    super(context);

		    DisplayMetrics dm = context.getResources ().getDisplayMetrics ();
		    int width = dm.widthPixels;

		    if(scale_ovana == null) {
			    Bitmap Bitmapa;
			    BitmapFactory.Options options1 = new BitmapFactory.Options();
			    options1.inPurgeable = true;
			    Bitmapa = BitmapFactory.decodeResource(getContext().getResources(), R.raw.voda_pozadi, options1);
			    // The height comes from voda_pozadi itself, while the start point was computed
			    // from the voda_spreda height. The two strips therefore share a top edge, and this
			    // one extends down by its own height.
			    scale_ovana = Bitmap.createScaledBitmap(Bitmapa, width * 6, Bitmapa.getHeight(), false);
			    Bitmapa.recycle();
			    initialize(scale_ovana, TOTAL_FRAMES_IN_SPRITE, SPRITE_FPS, startPoint, speed);
		    }
	    }

	    public void render(Canvas canvas) {
          super.render(canvas);
         }

    }
