/*
 * Builds the import activity from its own createIntent, attaches the file's URI as the intent data
 * and runs it through setup before touching any view. It then waits until the list has rows or an
 * alert dialog exists. Only after that does it read the row views, the add button's state and the
 * latest dialog, so the printout shows whichever of those outcomes loading produced.
 */
package ru.prideren.englishwords.importing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import res.R;

/**
 * The host's part, run only when named (README): Robolectric starts the Application, this opens
 * the import screen on -Dreword=FILE for -Dcategory=NAME and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportScreenHost {

	@Test
	public void run() throws Exception {
		// Without -Dreword this falls back to the bundled sample file; the path is made absolute
		// so Uri.fromFile and the printed header carry a full path.
		File file = new File(System.getProperty("reword", "src/test/resources/colors.reword")).getAbsoluteFile();
		CategoryImportActivity activity = Robolectric.buildActivity(CategoryImportActivity.class,
				CategoryImportActivity.createIntent(RuntimeEnvironment.getApplication(), System.getProperty("category", "family"))
						.setData(Uri.fromFile(file))).setup().get();
		RecyclerView list = activity.findViewById(R.id.import_words_list);
		// Rows and a dialog each end the wait, so a file that yields no rows still stops it.
		CategoryImportActivityTest.waitFor(() -> list.getChildCount() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null);

		System.out.println("Import screen for " + file);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView translation = row.findViewById(R.id.row_translation);
			// A row layout without row_translation prints only the check mark and the word.
			System.out.println((((CheckBox) row.findViewById(R.id.row_check)).isChecked() ? "[x] " : "[ ] ")
					+ ((TextView) row.findViewById(R.id.row_word)).getText()
					+ (translation != null ? " - " + translation.getText() : ""));
		}
		System.out.println("Add button: " + (activity.findViewById(R.id.import_words_add_btn).isEnabled() ? "enabled" : "disabled"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
		}
	}
}
