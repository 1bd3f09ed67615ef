/*
 * A plain Button subclass that gives the floating action button its own type for layouts; it adds
 * no behavior of its own.
 */
package ru.prideren.englishwords.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The screen's main action button, floating over its content.
 */
public class ActionFAB extends Button {

	public ActionFAB(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
