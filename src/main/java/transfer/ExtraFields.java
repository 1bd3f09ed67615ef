/*
 * Copies flavor-specific fields between model objects and the JSON-shaped maps of a .reword file.
 * The write methods put each field under a fixed short key, and the read methods take the same
 * keys back through MapValues. A key renamed on one side must be renamed on the other, or that
 * field is lost on import.
 */
package transfer;

import java.util.Map;

import model.Category;
import ru.prideren.data.entities.db.Word;

/**
 * This flavor's fields that the shared map code leaves out: a word's translations, examples and
 * regional transcriptions, and a category's name.
 */
public final class ExtraFields {

    public static void writeCategoryExtras(Category category, Map<String, Object> map) {
        // The category's name travels under the key name.
        map.put("name", category.getName());
    }

    public static void readCategoryExtras(Category category, Map<String, Object> map) {
        category.setName(MapValues.getString(map, "name"));
    }

    public static void writeWordExtras(Word word, Map<String, Object> map) {
        // Translations go under three-letter language keys, and examples go under the same codes
        // with an ex_ prefix; for example, getExamplesRawFra is written under ex_fra.
        map.put("tsc_pt", word.getTranscriptionPt());
        map.put("tsc_br", word.getTranscriptionBr());
        map.put("eng", word.getEng());
        map.put("rus", word.getRus());
        map.put("deu", word.getDeu());
        map.put("spa", word.getSpa());
        map.put("ita", word.getIta());
        map.put("fra", word.getFra());
        map.put("ukr", word.getUkr());
        map.put("ex_eng", word.getExamplesRawEng());
        map.put("ex_rus", word.getExamplesRawRus());
        map.put("ex_deu", word.getExamplesRawDeu());
        map.put("ex_spa", word.getExamplesRawSpa());
        map.put("ex_ita", word.getExamplesRawIta());
        map.put("ex_fra", word.getExamplesRawFra());
        map.put("ex_ukr", word.getExamplesRawUkr());
    }

    /**
     * Mirrors writeWordExtras key for key; a missing key sets the field to null.
     */
    public static void readWordExtras(Word word, Map<String, Object> map) {
        // Transcriptions accept only string values, so a number or boolean stored here becomes
        // null.
        word.setTranscriptionPt(MapValues.getNullableString(map, "tsc_pt"));
        word.setTranscriptionBr(MapValues.getNullableString(map, "tsc_br"));
        // Translations and examples take any value as text, so a number stored under eng reads
        // back as its digits.
        word.setEng(MapValues.getString(map, "eng"));
        word.setRus(MapValues.getString(map, "rus"));
        word.setDeu(MapValues.getString(map, "deu"));
        word.setSpa(MapValues.getString(map, "spa"));
        word.setIta(MapValues.getString(map, "ita"));
        word.setFra(MapValues.getString(map, "fra"));
        word.setUkr(MapValues.getString(map, "ukr"));
        word.setExamplesRawEng(MapValues.getString(map, "ex_eng"));
        word.setExamplesRawRus(MapValues.getString(map, "ex_rus"));
        word.setExamplesRawDeu(MapValues.getString(map, "ex_deu"));
        word.setExamplesRawSpa(MapValues.getString(map, "ex_spa"));
        word.setExamplesRawIta(MapValues.getString(map, "ex_ita"));
        word.setExamplesRawFra(MapValues.getString(map, "ex_fra"));
        word.setExamplesRawUkr(MapValues.getString(map, "ex_ukr"));
    }
}
