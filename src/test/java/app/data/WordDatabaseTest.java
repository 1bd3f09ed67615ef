/*
 * Robolectric tests of the word database. They check that the first open copies the bundled file
 * and migrates it once, that a file that isn't SQLite is flagged invalid, and that a failed copy
 * is retried on the next open. They also check that the word DAO keeps every column, that sample
 * words come back reset in memory, and that Portuguese regions map codes to resources.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ru.prideren.data.entities.db.Word;
import ru.prideren.data.entities.db.WordDao;

@RunWith(RobolectricTestRunner.class)
public class WordDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstOpenCopiesBundledFileAndMigratesOnce() {
        // Creating a session opens the database, which on this first run copies the bundled file
        // and runs the migrations.
        DatabaseSession session = new DatabaseSession(context);
        try (Cursor cursor = session.getDatabase().rawQuery("PRAGMA user_version", null)) {
            cursor.moveToFirst();
            // The migrated database must carry the helper's current version code in user_version.
            assertEquals(WordsDatabaseHelper.DB_VERSION_CODE, cursor.getInt(0));
        }
        // A marker row in AUDIO; if the second open copied the bundled file again, the count below
        // would not be 1.
        session.getDatabase().execSQL("INSERT INTO AUDIO (ID, WORD_ID, CUSTOM) VALUES ('a', 1, 1)");
        // A second open would fail on CREATE TABLE if the migration ran again.
        DatabaseSession reopened = new DatabaseSession(context);
        try (Cursor cursor = reopened.getDatabase().rawQuery("SELECT COUNT(*) FROM AUDIO", null)) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void fileWithoutSqliteHeaderIsInvalid() throws Exception {
        // Creates the databases folder first, since FileOutputStream fails when the parent
        // directory is missing.
        context.getDatabasePath("english-words-db").getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(context.getDatabasePath("english-words-db"))) {
            out.write("not a database at all".getBytes());
        }
        // Uses the same database name, so the helper opens the text file just written.
        WordsDatabaseHelper helper = new WordsDatabaseHelper(context, "english-words-db");
        // The encrypted branch needs SQLCipher, which isn't on the JVM.
        assertThrows(RuntimeException.class, helper::openDatabase);
        // The failed open must also leave the helper reporting the file as invalid.
        assertTrue(helper.isDbInvalid());
    }

    @Test
    public void failedCopyLeavesNoFileSoTheNextOpenCopiesAgain() {
        // Storage runs out after the first 4 KiB of the bundled file.
        Context fullStorage = new ContextWrapper(context) {
            // Every call builds new Resources on the same assets, metrics and configuration,
            // differing only in openRawResource.
            @Override
            public Resources getResources() {
                Resources res = super.getResources();
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        // Wraps the real raw stream, so bytes pass through unchanged until the
                        // limit is hit.
                        return new FilterInputStream(res.openRawResource(id)) {
                            private int copied;

                            @Override
                            public int read(byte[] b, int off, int len) throws IOException {
                                // The check runs before reading, so the read that brings copied to
                                // 4096 or past still succeeds and the next one throws; with
                                // 1024-byte reads, the fifth read fails.
                                if (copied >= 4096) {
                                    throw new IOException("No space left on device");
                                }
                                int count = super.read(b, off, len);
                                copied += count;
                                return count;
                            }
                        };
                    }
                };
            }
        };
        // The helper opens through the failing context, so its copy of the bundled file breaks
        // partway.
        WordsDatabaseHelper helper = new WordsDatabaseHelper(fullStorage, "english-words-db");
        // The write failure must surface from openDatabase as an SQLException.
        assertThrows(SQLException.class, helper::openDatabase);
        // A fresh session on the normal context loads all 12 sample words, which shows that the
        // half-written file didn't stay behind and that the copy ran again in full.
        assertEquals(12, WordSamples.loadSampleWords(new DatabaseSession(context)).size());
    }

    @Test
    public void wordDaoStoresAndReadsBackEveryField() {
        WordDao dao = new DatabaseSession(context).getWordDao();
        // The constructor arguments follow the order of the fields helper, after a null id so that
        // the insert assigns one.
        Word full = new Word(null, "gato", 2L, "ˈɡatu", "ˈɡatu", "ˈɡatu", 7L, "cat", "кот", "Katze",
                "gato", "gatto", "chat", "кіт", "e1", "e2", "e3", "e4", "e5", "e6", "e7", 33, 2, 100L,
                200L, 3, "src", "sid");
        // insert returns the new row id, which is used to load the word back.
        long id = dao.insert(full);
        Word sparse = new Word();
        sparse.setWord("cão");
        // A word with only its text set shows which columns come back null.
        long sparseId = dao.insert(sparse);

        Word read = dao.load(id);
        // List equality compares boxed types too: region, picture id and the two times must come
        // back as Long, while parts of speech, status and count must come back as Integer.
        assertEquals(List.of("gato", 2L, "ˈɡatu", "ˈɡatu", "ˈɡatu", 7L, "cat", "кот", "Katze", "gato",
                "gatto", "chat", "кіт", "e1", "e2", "e3", "e4", "e5", "e6", "e7", 33, 2, 100L, 200L, 3,
                "src", "sid"), fields(read));
        Word readSparse = dao.load(sparseId);
        // Unset nullable columns come back as null rather than zero or empty text.
        assertNull(readSparse.getRegion());
        assertNull(readSparse.getEng());
        assertNull(readSparse.getPartsOfSpeech());
        assertNull(readSparse.getTsLastDisplayed());
        // The Brazilian transcription is the one unset field expected to read back non-null.
        assertEquals("", readSparse.getTranscriptionBr());

        // refresh reads the row into the same object through readEntity(Cursor, Word, int).
        read.setEng("changed");
        // These local edits are what refresh must overwrite with the stored values.
        read.setPartsOfSpeech(null);
        dao.refresh(read);
        // eng reverts to cat and parts of speech revert to 33, as stored by the insert.
        assertEquals("cat", read.getEng());
        assertEquals(Integer.valueOf(33), read.getPartsOfSpeech());
    }

    @Test
    public void sampleWordsComeBackAsNew() {
        DatabaseSession session = new DatabaseSession(context);
        // Marks every stored word as seen, so the resets below can only come from loadSampleWords.
        session.getDatabase().execSQL("UPDATE WORD SET STATUS = 3, TS_LAST_DISPLAYED = 5");

        List<Word> words = WordSamples.loadSampleWords(session);
        // 12 is the number of sample words the bundled database yields.
        assertEquals(12, words.size());
        for (Word word : words) {
            assertEquals(WordStatus.NEW, word.getStatus());
            // The display timestamp is cleared along with the status.
            assertNull(word.getTsLastDisplayed());
        }
        Word word = WordSamples.loadSampleWord(session);
        // loadSampleWord returns escrever from the same session.
        assertEquals("escrever", word.getWord());
        assertEquals(WordStatus.NEW, word.getStatus());
        // The resets stay in the objects.
        assertEquals(3, session.getWordDao().load(word.getId()).getStatus());
    }

    @Test
    public void regionsResolveCodesAndResources() {
        // A known code maps to its region whatever the fallback is.
        assertEquals(PortugueseRegion.BRAZILIAN, PortugueseRegion.fromCode("BR", PortugueseRegion.NONE));
        assertEquals(PortugueseRegion.NONE, PortugueseRegion.fromCode("", PortugueseRegion.EUROPEAN));
        // A null code yields the fallback, here the default region, which is expected to be
        // EUROPEAN.
        assertEquals(PortugueseRegion.EUROPEAN, PortugueseRegion.fromCode(null, WordSamples.getDefaultRegion()));
        // Only EUROPEAN and BRAZILIAN are selectable, in that order; NONE is not offered.
        assertArrayEquals(new PortugueseRegion[]{PortugueseRegion.EUROPEAN, PortugueseRegion.BRAZILIAN},
                PortugueseRegion.selectableRegions);
        List<String> labels = new ArrayList<>();
        for (PortugueseRegion region : PortugueseRegion.selectableRegions) {
            // Each selectable region's flag must be a real drawable with a positive width.
            assertTrue(context.getDrawable(region.getFlagRes()).getIntrinsicWidth() > 0);
            labels.add(context.getString(region.getChooseLabelRes()));
            labels.add(context.getString(region.getSettingsLabelRes()));
        }
        // Two regions with two labels each must give four different texts.
        assertEquals(4, labels.stream().distinct().count());
        assertNotEquals(context.getString(PortugueseRegion.chooseTitleRes), context.getString(PortugueseRegion.settingsTitleRes));
        // NONE has no flag, shown by resource id 0.
        assertEquals(0, PortugueseRegion.NONE.getFlagRes());
    }

    /**
     * Lists a word's fields in constructor order, id excluded, so the expected values can be
     * compared in one assert.
     */
    private static List<Object> fields(Word w) {
        return List.of(w.getWord(), w.getRegion(), w.getTranscription(), w.getTranscriptionPt(),
                w.getTranscriptionBr(), w.getPictureId(), w.getEng(), w.getRus(), w.getDeu(), w.getSpa(),
                w.getIta(), w.getFra(), w.getUkr(), w.getExamplesRawEng(), w.getExamplesRawRus(),
                w.getExamplesRawDeu(), w.getExamplesRawSpa(), w.getExamplesRawIta(), w.getExamplesRawFra(),
                w.getExamplesRawUkr(), w.getPartsOfSpeech(), w.getStatus(), w.getTsLastDisplayed(),
                w.getOffsetToNextDisplay(), w.getCountRepeated(), w.getExtSource(), w.getExtSourceId());
    }
}
