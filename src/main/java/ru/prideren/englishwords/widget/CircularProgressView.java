/*
 * Draws a ring in the background color and, over it, an accent arc whose sweep follows the
 * progress set from outside. Each setter invalidates the view so that onDraw repaints with the new
 * value.
 */
package ru.prideren.englishwords.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import res.R;

/**
 * Determinate progress as an arc that grows clockwise from the top over a full ring.
 */
public class CircularProgressView extends View {

	private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float progress;

	public CircularProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both strokes are 4dp wide, for example 8px at density 2.
		float stroke = 4 * getResources().getDisplayMetrics().density;
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(stroke);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(stroke);
		progressPaint.setColor(context.getColor(R.color.accent));
	}

	/**
	 * Expects a value from 0 to 1; 0.25 sweeps 90 degrees.
	 */
	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public void setDeterminateBackgroundColor(int colorRes) {
		backgroundPaint.setColor(getContext().getColor(colorRes));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Insets the oval by half the stroke so the line isn't clipped at the view's edges; an 8px
		// stroke gives a 4px inset.
		float inset = progressPaint.getStrokeWidth() / 2;
		bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawOval(bounds, backgroundPaint);
		// -90 degrees starts the arc at the top, and a positive sweep runs clockwise.
		canvas.drawArc(bounds, -90, 360 * progress, false, progressPaint);
	}
}
