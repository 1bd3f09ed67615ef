/*
 * Ignores the context and keeps no orientation, unlike androidx.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx's LinearLayoutManager (androidx isn't served here): the stand-in
 * RecyclerView always lays its rows out vertically, so this only names that layout.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
