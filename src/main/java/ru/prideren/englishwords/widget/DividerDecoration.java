/*
 * Paints a one-pixel, divider-colored line beneath every row the list currently holds, during the
 * list's own draw pass.
 */
package ru.prideren.englishwords.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import res.R;

/**
 * Draws a line under each row, in the room that utils.DividerItemDecoration leaves there.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

	private final Paint paint = new Paint();

	public DividerDecoration(Context context) {
		paint.setColor(context.getColor(R.color.divider));
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View row = parent.getChildAt(i);
			// Covers the pixel from the row's bottom edge to one below it, the strip that
			// utils.DividerItemDecoration reserves with its one-pixel bottom offset.
			canvas.drawRect(row.getLeft(), row.getBottom(), row.getRight(), row.getBottom() + 1, paint);
		}
	}
}
