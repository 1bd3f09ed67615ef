/*
 * Formats Portuguese words for display and input. It chooses a Java `Locale` from the region's
 * locale id, sizes text from screen width and density, and prefixes nouns with coloured gender
 * articles. The search-hint and word-label builders both reuse `buildGenderLabel`, so a change
 * there changes every label and the second hint. Several methods return fixed values and ignore
 * some of their parameters.
 */
package app.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import learning.LearningMode;
import settings.Settings;
import device.PackageUtils;
import res.ColorRes;
import res.DimenRes;
import res.StringRes;
import ru.prideren.data.entities.db.Word;
import cards.CardSource;
import model.PartOfSpeech;
import model.WordItem;
import app.data.PortugueseRegion;
import app.data.WordTranslator;

public class WordFormatter {

    private static final Locale europeanLocale = new Locale("pt", "PT");
    private static final Locale brazilianLocale = new Locale("pt", "BR");
    private static final Locale genericLocale = new Locale("pt");

    /**
     * Always returns an empty immutable list; neither argument is read.
     */
    public static List<CardSource.Card> getCards(Context context, List<WordItem> items) {
        return Collections.emptyList();
    }

    /**
     * Reads only the medium dimension; `screenWidthDp` is ignored.
     */
    public static float getMediumTextSize(Context context, int screenWidthDp) {
        return context.getResources().getDimension(DimenRes.text_size_medium);
    }

    public static float getTextSize(Context context, int screenWidthDp) {
        return getAdaptiveTextSize(context, screenWidthDp);
    }

    /**
     * Divides the width by the density from `PackageUtils`. For example, width 20 at density 480
     * gives about 0.042, which is ≤ 0.053, so the epic size is chosen; width 360 at density 160
     * gives 2.25, so the large size is chosen.
     */
    public static float getAdaptiveTextSize(Context context, int screenWidthDp) {
        int density = PackageUtils.getDensity(context);
        float inches = screenWidthDp / (float) density;
        boolean extraWidth = inches <= 0.053f;
        return context.getResources().getDimension(
                extraWidth ? DimenRes.text_size_epic : DimenRes.text_size_large
        );
    }

    /**
     * Locale id 2 gives pt-BR and 1 gives pt-PT. A null id (from `NONE`) or any other value gives
     * the plain "pt" locale.
     */
    public static Locale getLocale(PortugueseRegion region) {
        Long localeId = region.getLocaleId();
        if (localeId != null) {
            if (localeId == 2) {
                return brazilianLocale;
            }
            if (localeId == 1) {
                return europeanLocale;
            }
        }
        return genericLocale;
    }

    /**
     * This code is used in `buildSearchHint` when the hint is in Portuguese, that is, when not
     * flipped.
     */
    public static String getLanguageCode() {
        return "por";
    }

    public static String getLanguageCodeUpper() {
        return "POR";
    }

    public static String getBlankText() {
        return "";
    }

    /**
     * Returns an empty builder when transcription is off. Otherwise it asks the word for the
     * transcription tied to the region's locale id, which is null for `NONE`.
     */
    public static SpannableStringBuilder buildTranscription(Word word, Settings settings, Context context) {
        SpannableStringBuilder transcription = new SpannableStringBuilder();
        if (settings.isTranscriptionEnabled()) {
            transcription.append(word.getTranscription(settings.getRegion().getLocaleId()));
        }
        return transcription;
    }

    /**
     * When flipped, the single hint is the translation, tagged with the translator's language
     * code. When not flipped, the plain word comes first, and the gendered label is added only if
     * its text differs. For a masculine noun "livro" this gives ["livro", "o livro"]. The list
     * capacity of 2 matches that maximum.
     */
    public static WordInput.WordHints buildSearchHint(
            boolean flipped, WordTranslator translator,
            Word word, Settings settings, Context context
    ) {
        String wordText = flipped ? translator.getTranslation(word) : word.getWord();
        List<String> hints = new ArrayList<>(2);
        hints.add(wordText);
        if (!flipped) {
            String wordTextWithGender = buildGenderLabel(word, settings, context).toString();
            // The label trims the word, so a word stored with surrounding spaces differs from its
            // label even with no article, and a second hint is added.
            if (!wordTextWithGender.equals(wordText)) {
                hints.add(wordTextWithGender);
            }
        }
        return new WordInput.WordHints(
                context.getString(StringRes.enter_word_here),
                hints,
                (flipped ? translator.getLanguageCode() : getLanguageCode())
        );
    }

    /**
     * Reads part-of-speech bit flags, and only nouns get an article. Both gender bits, or the
     * common bit, give "o/a " with 'o' (0–1) blue and 'a' (2–3) pink. Masculine alone gives a blue
     * "o ", and feminine alone gives a pink "a ". The both-genders test must come before the
     * single-gender tests, or such a word would get only "o ". Span offsets index the prefix,
     * which is appended before the word, so they stay valid. `settings` is unused.
     */
    public static SpannableStringBuilder buildGenderLabel(Word word, Settings settings, Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String w = word.getWord().trim();
        if (word.getPartsOfSpeech() != null &&
                (word.getPartsOfSpeech() & PartOfSpeech.NOUN.getValue()) != 0) {
            if ((word.getPartsOfSpeech() & PartOfSpeech.FEMALE.getValue()) != 0
                    && (word.getPartsOfSpeech() & PartOfSpeech.MALE.getValue()) != 0) {
                ssb.append("o/a ");
                ssb.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(context, ColorRes.mainBlue)),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(context, ColorRes.mainPink)),
                        2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ((word.getPartsOfSpeech() & PartOfSpeech.COMMON.getValue()) != 0) {
                ssb.append("o/a ");
                ssb.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(context, ColorRes.mainBlue)),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(context, ColorRes.mainPink)),
                        2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ((word.getPartsOfSpeech() & PartOfSpeech.MALE.getValue()) != 0) {
                ssb.append("o ");
                ssb.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(context, ColorRes.mainBlue)),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ((word.getPartsOfSpeech() & PartOfSpeech.FEMALE.getValue()) != 0) {
                ssb.append("a ");
                ssb.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(context, ColorRes.mainPink)),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // A null part of speech, or a non-noun, yields just the trimmed word.
        ssb.append(w);
        return ssb;
    }

    public static SpannableStringBuilder buildWordLabel(Word word, Settings settings, Context context) {
        return buildGenderLabel(word, settings, context);
    }

    public static String getWordText(Word word, Settings settings, Context context) {
        return word.getWord();
    }

    public static String getGoogleClientId() {
        return "YOUR_CLIENT_ID.apps.googleusercontent.com";
    }

    public static boolean isEnabled() {
        return false;
    }

    /**
     * Returns a fixed mode regardless of settings.
     */
    public static LearningMode getDefaultMode() {
        return LearningMode.WITH_WORD;
    }
}
