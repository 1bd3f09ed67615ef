/*
 * Builds callbacks that set the header title's alpha from the header's collapse offset.
 */
package utils;

import android.app.Activity;
import android.view.View;

import res.R;

/**
 * Fades a screen's header title (id header_title) as its header collapses.
 */
public class HeaderHelper {

    private final Activity activity;

    public HeaderHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * While loading, the title stays fully shown whatever the offset.
     */
    public OffsetListener createListener(boolean loading) {
        // The loading flag is fixed when the listener is made, so a change of that flag needs a
        // new listener.
        return offset -> {
            View title = activity.findViewById(R.id.header_title);
            if (title != null) {
                // Alpha is the inverse of the offset, so 0.25 gives 0.75. An activity without a
                // header_title view is skipped.
                title.setAlpha(loading ? 1f : 1f - offset);
            }
        };
    }

    public interface OffsetListener {
        void onOffsetChanged(float offset);
    }
}
