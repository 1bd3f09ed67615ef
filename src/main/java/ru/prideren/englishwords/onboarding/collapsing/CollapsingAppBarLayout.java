/*
 * Header bar that reports how far it has been pushed up. Each layout turns its upward translation
 * into an offset from 0 to 1, sets the shadow's alpha to that offset and hands it to the Context
 * when that Context implements OffsetHost.
 */
package ru.prideren.englishwords.onboarding.collapsing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A screen's header bar. It collapses by moving up out of sight; at each layout it tells the
 * screen how far, from 0 (open) to 1 (closed), and shows its shadow as far.
 */
public class CollapsingAppBarLayout extends LinearLayout {

	private View shadowView;

	public CollapsingAppBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShadowView(View shadowView) {
		this.shadowView = shadowView;
	}

	public void setTopPadding(int topPadding) {
		// Only the top padding changes; the other three sides keep their current values.
		setPadding(getPaddingLeft(), topPadding, getPaddingRight(), getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The offset is the share of the height moved up, clamped: height 200 with translationY
		// -50 gives 0.25, -300 gives 1, and a downward shift gives 0. A zero height gives 0
		// instead of dividing by it.
		float offset = getHeight() > 0 ? Math.min(1f, Math.max(0f, -getTranslationY() / getHeight())) : 0f;
		if (shadowView != null) {
			shadowView.setAlpha(offset);
		}
		// A Context that doesn't implement OffsetHost never hears the offset, which then only
		// drives the shadow.
		if (getContext() instanceof OffsetHost) {
			((OffsetHost) getContext()).onHeaderOffsetChanged(offset);
		}
	}

	public interface OffsetHost {
		void onHeaderOffsetChanged(float offset);
	}
}
