/*
 * Builds and shows an AlertDialog at once, with a title, a message and one positive button. The
 * dialog isn't returned, so the caller can't dismiss it later.
 */
package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class Dialogs {

    /**
     * A dialog with one button; the listener runs when that button is pressed.
     */
    public static void showAlertDialog(String title, String message, String buttonText,
            DialogInterface.OnClickListener listener, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .show();
    }
}
