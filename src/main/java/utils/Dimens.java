/*
 * Converts dp to pixels with the system density: 3dp at 1.5 gives 4.5, which rounds to 5.
 */
package utils;

import android.content.res.Resources;

public final class Dimens {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
