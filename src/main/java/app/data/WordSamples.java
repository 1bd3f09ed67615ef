/*
 * Loads a fixed set of sample words from the word table by matching both the Portuguese word and
 * its English text. It then resets each word to `NEW` with no last-displayed time, so the words
 * look unseen. The reset happens on the returned objects only; these methods do not save them
 * back.
 */
package app.data;

import java.util.List;

import ru.prideren.data.entities.db.Word;

public final class WordSamples {

    public static PortugueseRegion getDefaultRegion() {
        return PortugueseRegion.EUROPEAN;
    }

    public static Word loadSampleWord(DatabaseSession dbSession) {
        // `get(0)` throws `IndexOutOfBoundsException` if no row matches the pair, and `LIMIT 1`
        // keeps only the first of any duplicate rows.
        Word word = dbSession.getWordDao().queryRaw(
                " WHERE WORD = 'escrever' AND ENG = 'to write' LIMIT 1").get(0);
        word.setStatus(WordStatus.NEW);
        word.setTsLastDisplayed(null);
        return word;
    }

    public static List<Word> loadSampleWords(DatabaseSession dbSession) {
        // Rows come back in database order, not the order listed here. Any pair missing from the
        // table is simply absent, so the list can hold fewer than twelve words, or more if rows
        // are duplicated.
        List<Word> words = dbSession.getWordDao().queryRaw(" WHERE " +
                "(WORD = 'escrever' AND ENG = 'to write') OR " +
                "(WORD = 'ideia' AND ENG = 'idea') OR " +
                "(WORD = 'quanto' AND ENG = 'how much') OR " +
                "(WORD = 'ajudar' AND ENG = 'to help, to assist') OR " +
                "(WORD = 'escolher' AND ENG = 'to choose, to select, to pick') OR " +
                "(WORD = 'saúde' AND ENG = 'health') OR " +
                "(WORD = 'decidir' AND ENG = 'to decide') OR " +
                "(WORD = 'efeito' AND ENG = 'effect, outcome') OR " +
                "(WORD = 'simples' AND ENG = 'simple') OR " +
                "(WORD = 'opinião' AND ENG = 'opinion') OR " +
                "(WORD = 'dúvida' AND ENG = 'doubt') OR " +
                "(WORD = 'fácil' AND ENG = 'easy, simple, light')", null);
        // Applies the same reset as `loadSampleWord` to every matched word.
        for (Word word : words) {
            word.setStatus(WordStatus.NEW);
            word.setTsLastDisplayed(null);
        }
        return words;
    }

}
