/*
 * Shows a string resource as a short toast in the given context.
 */
package ru.prideren.englishwords.widget;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

	public static void show(int textRes, Context context) {
		Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
	}
}
