/*
 * Robolectric tests of the .reword exporter and importer. A category with user pictures and
 * recordings is exported and imported back with every field intact, a file made for another flavor
 * is refused with that flavor named, and exporting an unknown category fails. Every call is an Rx
 * source run with blockingGet or blockingAwait, so each one finishes before the next assertion.
 */
package ru.prideren.data.importing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.data.DatabaseSession;
import model.Audio;
import model.Picture;
import ru.prideren.data.entities.db.Word;
import ru.prideren.data.preferences.AppPreferences;
import ru.prideren.data.repository.WordRepository;
import transfer.ImportedCategory;
import transfer.WordWithMedia;

@RunWith(RobolectricTestRunner.class)
public class RewordCategoryExporterImporterTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The exporter works through this repository, so it sees the words the test adds.
	 */
	private final WordRepository repository = new WordRepository(new DatabaseSession(context));
	private final RewordCategoryExporterImporter exporterImporter =
			new RewordCategoryExporterImporter(repository, new AppPreferences(context), context);

	@Test
	public void categoryWithCustomMediaSurvivesExportAndImport() {
		Word pictured = new Word();
		pictured.setWord("primo");
		pictured.setTranscriptionPt("ˈpɾimu");
		pictured.setEng("cousin");
		pictured.setUkr("двоюрідний брат");
		pictured.setExamplesRawFra("O meu primo — Mon cousin");
		pictured.setPartsOfSpeech(33);
		pictured.setRegion(1L);
		pictured.setExtSource("user");
		// A custom picture with source id p1 and three bytes, which are checked byte for byte
		// after the round trip.
		Picture picture = new Picture(null, "user", "p1", null, true);
		picture.setBytes(new byte[]{1, 2, 3});
		Word voiced = new Word();
		voiced.setWord("tia");
		// A custom recording with variant 2 and two bytes.
		List<Audio> audios = List.of(new Audio("rec1", true, new byte[]{9, 8}, 2L));
		// The two words go after the family category's existing words, so after import they sit at
		// positions 8 and 9.
		repository.addWords("family", List.of(
				new WordWithMedia(pictured, picture, null, new ArrayList<>()),
				new WordWithMedia(voiced, null, null, audios))).blockingAwait();

		List<Float> exportProgress = new ArrayList<>();
		// Progress values are collected to check that each run ends at 1.
		Uri exported = exporterImporter.exportCategory("family", exportProgress::add).blockingGet();
		// Export writes into an export folder named after the category; that folder is one of
		// those removed by cleanup below.
		assertTrue(exported.getPath().endsWith("/export/family.reword"));
		List<Float> importProgress = new ArrayList<>();
		// Imports the file just written through a file Uri, as a picked file would arrive.
		ImportedCategory imported = exporterImporter.importCategory(
				Uri.fromFile(new File(exported.getPath())), importProgress::add).blockingGet();

		assertEquals(1f, exportProgress.get(exportProgress.size() - 1), 0f);
		assertEquals(1f, importProgress.get(importProgress.size() - 1), 0f);
		assertEquals("family", imported.getCategory().getName());
		assertEquals("family", imported.getCategory().getIcon());
		// The imported category carries the source's name and icon and is flagged as imported.
		assertTrue(imported.getCategory().isImported());
		List<WordWithMedia> words = imported.getWords();
		// Ten words: the eight already in family plus the two added here, in stored order.
		assertEquals(10, words.size());
		assertEquals("mãe", words.get(0).getWord().getWord());
		assertEquals("мать, мама", words.get(0).getWord().getRus());
		// A bundled word without a picture comes back with a null picture.
		assertNull(words.get(0).getPicture());

		WordWithMedia first = words.get(8);
		Word word = first.getWord();
		assertEquals(List.of("primo", "ˈpɾimu", "cousin", "двоюрідний брат", "O meu primo — Mon cousin", 33, 1L, "user"),
				List.of(word.getWord(), word.getTranscriptionPt(), word.getEng(), word.getUkr(),
						word.getExamplesRawFra(), word.getPartsOfSpeech(), word.getRegion(), word.getExtSource()));
		// The imported word has no id, so saving it creates a new row rather than pointing at the
		// source row.
		assertNull(word.getId());
		assertEquals("p1", first.getPicture().getSourceId());
		assertTrue(first.getPicture().isCustom());
		assertArrayEquals(new byte[]{1, 2, 3}, first.getPicture().getBytes());
		// The empty audio list stays empty after the round trip.
		assertTrue(first.getAudios().isEmpty());

		Audio audio = words.get(9).getAudios().get(0);
		assertEquals("rec1", audio.getId());
		assertEquals(Long.valueOf(2), audio.getVariant());
		assertTrue(audio.isCustom());
		assertArrayEquals(new byte[]{9, 8}, audio.getBytes());

		// Cleanup must remove all three work folders, the export folder and both temporary ones.
		exporterImporter.cleanupTempDirs().blockingAwait();
		for (String dir : new String[]{"export", "export_tmp", "import_extract_tmp"}) {
			assertFalse(dir, new File(context.getCacheDir(), dir).exists());
		}
	}

	@Test
	public void fileOfAnotherFlavorIsRefusedWithItsFlavor() throws Exception {
		File file = new File(context.getCacheDir(), "other.reword");
		// A minimal archive: one data entry whose JSON names flavor de and has no words.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			zip.putNextEntry(new ZipEntry("data"));
			zip.write("{\"type\":\"category\",\"flavor\":\"de\",\"words\":[]}".getBytes());
		}
		try {
			exporterImporter.importCategory(Uri.fromFile(file), p -> {}).blockingGet();
			// Reaching fail means the import accepted a foreign file.
			fail();
		} catch (RewordCategoryExporterImporter.WrongFlavorException e) {
			// The exception carries the flavor read from the file, here de. WrongFlavorException
			// is unchecked, since the try block can only throw it through blockingGet.
			assertEquals("de", e.flavor);
		}
	}

	@Test
	public void missingCategoryIsNotExported() {
		// An unknown category name ends the export with NoSuchElementException.
		assertThrows(NoSuchElementException.class,
				() -> exporterImporter.exportCategory("nothing", p -> {}).blockingGet());
	}
}
