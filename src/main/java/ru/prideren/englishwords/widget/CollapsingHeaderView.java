/*
 * Builds its back button and title in code, side by side and centered vertically; callers set the
 * title text and the back action.
 */
package ru.prideren.englishwords.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.R;

/**
 * A header row: a back button and the screen's title (id header_title).
 */
public class CollapsingHeaderView extends LinearLayout {

	private final Button backButton;
	private final TextView titleView;

	public CollapsingHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		backButton = new Button(context);
		backButton.setText(R.string.back);
		addView(backButton);
		titleView = new TextView(context);
		// The fixed id lets HeaderHelper find this title through the activity and fade it.
		titleView.setId(R.id.header_title);
		titleView.setTextSize(20);
		// A 16dp gap before the title, rounded to whole pixels.
		titleView.setPadding(Math.round(16 * getResources().getDisplayMetrics().density), 0, 0, 0);
		addView(titleView);
	}

	public void setBackButtonClickListener(OnClickListener listener) {
		backButton.setOnClickListener(listener);
	}

	public void setTitle(int titleRes) {
		titleView.setText(titleRes);
	}
}
