/*
 * Robolectric tests that drive CategoryImportActivity from a file Uri to its result. They cover
 * picking words and adding them to family, refusing a file of another flavor while staying open,
 * and error dialogs for an unreadable file and a failed import. Results arrive asynchronously, so
 * every check waits through waitFor, which keeps idling the main looper until the screen has
 * caught up.
 */
package ru.prideren.englishwords.importing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.data.DatabaseSession;
import res.R;
import ru.prideren.data.entities.db.Word;
import ru.prideren.data.repository.WordRepository;
import sorting.SortOrder;

@RunWith(RobolectricTestRunner.class)
public class CategoryImportActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void importsTheSelectedWordsIntoTheTargetCategory() throws Exception {
		// colors.reword from the test resources gives a list of nine rows once loaded.
		CategoryImportActivity activity = open(exportedColors());
		RecyclerView list = activity.findViewById(R.id.import_words_list);
		View addButton = activity.findViewById(R.id.import_words_add_btn);
		waitFor(() -> list.getChildCount() == 9);
		// Row 0 starts checked with every word selected, and the add button starts enabled.
		assertTrue(checked(list, 0));
		assertTrue(addButton.isEnabled());
		// Row 1 holds the first word, whose translation is red.
		assertEquals("red", ((TextView) list.getChildAt(1).findViewById(R.id.row_translation)).getText().toString());

		// Clicking row 0 while all words are selected clears every selection, so row 1 unchecks
		// and the button is disabled.
		list.getChildAt(0).performClick();
		assertFalse(checked(list, 1));
		assertFalse(addButton.isEnabled());
		list.getChildAt(1).performClick();
		// Both a click and a long click toggle a row.
		list.getChildAt(3).performLongClick();
		assertTrue(addButton.isEnabled());
		// With only two words picked, row 0 stays unchecked because not all words are selected.
		assertEquals(List.of(false, true, false, true, false), List.of(checked(list, 0), checked(list, 1),
				checked(list, 2), checked(list, 3), checked(list, 4)));

		addButton.performClick();
		// A successful import finishes the screen with RESULT_OK and a success toast.
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(context.getString(R.string.import_words_success), ShadowToast.getTextOfLatestToast());
		List<String> family = new ArrayList<>();
		for (Word word : new WordRepository(new DatabaseSession(context)).getWordsByCategory("family", SortOrder.DEFAULT).blockingGet()) {
			family.add(word.getWord());
		}
		// The picked words vermelho and verde follow avô, the last of family's eight existing
		// words, in list order.
		assertEquals(List.of("avô", "vermelho", "verde"), family.subList(7, family.size()));
	}

	@Test
	public void fileOfAnotherFlavorNamesItAndLeavesTheScreenOpen() throws Exception {
		// The archive names flavor en, so loading stops before any words are shown.
		Uri file = zipWithData("{\"flavor\":\"en\",\"words\":[]}");
		CategoryImportActivity[] activity = new CategoryImportActivity[1];
		// The array lets the lambda hand back the created activity for the check after the dialog;
		// the message names the flavor in words, English for en.
		AlertDialog dialog = dialogAfter(() -> activity[0] = open(file));
		assertEquals(context.getString(R.string.import_words_error_message_bad_flavor, "English"),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Dismissing a flavor error leaves the screen open.
		assertFalse(activity[0].isFinishing());
	}

	@Test
	public void unreadableFileGivesNoWordsAndFailedImportClosesAfterTheDialog() throws Exception {
		File notAnArchive = new File(context.getCacheDir(), "words.txt");
		// A plain text file isn't a zip archive and yields the no-words message.
		Files.writeString(notAnArchive.toPath(), "just some text");
		assertEquals(context.getString(R.string.import_words_error_message_no_words),
				shadowOf(dialogAfter(() -> open(Uri.fromFile(notAnArchive)))).getMessage().toString());

		CategoryImportActivity activity = open(exportedColors());
		RecyclerView list = activity.findViewById(R.id.import_words_list);
		waitFor(() -> list.getChildCount() == 9);
		// Dropping WORD_CATEGORY after the list has loaded makes the add step fail inside the
		// database.
		new DatabaseSession(context).getDatabase().execSQL("DROP TABLE WORD_CATEGORY");
		AlertDialog dialog = dialogAfter(activity.findViewById(R.id.import_words_add_btn)::performClick);
		// A failed import shows the same no-words message.
		assertEquals(context.getString(R.string.import_words_error_message_no_words), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After this dialog the screen closes, unlike after the flavor error.
		assertTrue(activity.isFinishing());
	}

	private CategoryImportActivity open(Uri file) {
		// The intent names family as the target category and carries the file as its data; setup
		// takes the activity through to resumed.
		return Robolectric.buildActivity(CategoryImportActivity.class,
				CategoryImportActivity.createIntent(context, "family").setData(file)).setup().get();
	}

	private Uri exportedColors() throws Exception {
		File file = new File(context.getCacheDir(), "colors.reword");
		// Copies the bundled test archive into the cache each time, replacing any earlier copy, so
		// the activity reads a real file Uri.
		try (InputStream in = getClass().getResourceAsStream("/colors.reword")) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return Uri.fromFile(file);
	}

	private Uri zipWithData(String json) throws Exception {
		// Writes the JSON as the archive's only entry, named data, over any earlier other.reword.
		File file = new File(context.getCacheDir(), "other.reword");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			zip.putNextEntry(new ZipEntry("data"));
			zip.write(json.getBytes());
		}
		return Uri.fromFile(file);
	}

	private static boolean checked(RecyclerView list, int row) {
		return ((CheckBox) list.getChildAt(row).findViewById(R.id.row_check)).isChecked();
	}

	private static AlertDialog dialogAfter(Runnable action) throws InterruptedException {
		// Clearing earlier dialogs first means the wait below only ends on a dialog that this
		// action opened.
		ShadowAlertDialog.reset();
		action.run();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 500 times with a 10 ms sleep, about five seconds, and idles the main looper
		// each round so posted results are delivered.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// A condition still false after the last round fails the test here.
		assertTrue(condition.getAsBoolean());
	}
}
