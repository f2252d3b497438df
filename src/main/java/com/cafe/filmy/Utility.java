/*
 * Static helpers for loading remote images and sizing grids to the screen width.
 */
package com.cafe.filmy;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Utility {

    public static void loadImage(String url, ImageView imageView) {
        // A null or empty URL leaves the ImageView unchanged. Otherwise Picasso loads it with the
        // logo as placeholder and error image.
        if (url != null && url.length() > 0) {
            Picasso.get().load(url).placeholder(R.drawable.logo).error(R.drawable.logo).into(imageView);
        }
    }

    public static int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 3.0 gives 360 dp. With 120 dp columns that is 3.0 + 0.5 =
        // 3.5, truncated to 3. With 100 dp columns it is 3.6 + 0.5 = 4.1, giving 4.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) ((screenWidthDp / columnWidthDp) + 0.5); // +0.5 for correct rounding to int.
    }
}
