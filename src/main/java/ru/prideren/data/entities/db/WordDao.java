package ru.prideren.data.entities.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dd.DaoSession;

import org.greenrobot.greendao.database.c_2;

import xb.a_2;
import xb.f_2;

/**
 * Maps Word entities to the WORD table. Binding in d and e and reading in O and P all rely on the
 * Properties entries, so a column added or moved there has to be handled in all four places.
 */
public class WordDao extends a_2<Word, Long> {

    public static final String TABLENAME = "WORD";

    /**
     * Entries run 0 to 27 in their first argument, in the same order as the Word constructor
     * arguments in O. Column names do not always follow property names: region maps to REG,
     * partsOfSpeech to POS, and each examplesRaw field drops "Raw", so hand-written queries must
     * use the last argument.
     */
    public static class Properties {
        /**
         * Id is the only entry whose boolean argument is true.
         */
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "ID");
        public final static f_2 Word = new f_2(1, String.class, "word", false, "WORD");
        public final static f_2 Region = new f_2(2, String.class, "region", false, "REG");
        public final static f_2 Transcription = new f_2(3, String.class, "transcription", false, "TRANSCRIPTION");
        public final static f_2 TranscriptionPt = new f_2(4, String.class, "transcriptionPt", false, "TRANSCRIPTION_PT");
        public final static f_2 TranscriptionBr = new f_2(5, String.class, "transcriptionBr", false, "TRANSCRIPTION_BR");
        public final static f_2 PictureId = new f_2(6, Long.class, "pictureId", false, "PICTURE_ID");
        public final static f_2 Eng = new f_2(7, String.class, "eng", false, "ENG");
        public final static f_2 Rus = new f_2(8, String.class, "rus", false, "RUS");
        public final static f_2 Deu = new f_2(9, String.class, "deu", false, "DEU");
        public final static f_2 Spa = new f_2(10, String.class, "spa", false, "SPA");
        public final static f_2 Ita = new f_2(11, String.class, "ita", false, "ITA");
        public final static f_2 Fra = new f_2(12, String.class, "fra", false, "FRA");
        public final static f_2 Ukr = new f_2(13, String.class, "ukr", false, "UKR");
        public final static f_2 ExamplesRawEng = new f_2(14, String.class, "examplesRawEng", false, "EXAMPLES_ENG");
        public final static f_2 ExamplesRawRus = new f_2(15, String.class, "examplesRawRus", false, "EXAMPLES_RUS");
        public final static f_2 ExamplesRawDeu = new f_2(16, String.class, "examplesRawDeu", false, "EXAMPLES_DEU");
        public final static f_2 ExamplesRawSpa = new f_2(17, String.class, "examplesRawSpa", false, "EXAMPLES_SPA");
        public final static f_2 ExamplesRawIta = new f_2(18, String.class, "examplesRawIta", false, "EXAMPLES_ITA");
        public final static f_2 ExamplesRawFra = new f_2(19, String.class, "examplesRawFra", false, "EXAMPLES_FRA");
        public final static f_2 ExamplesRawUkr = new f_2(20, String.class, "examplesRawUkr", false, "EXAMPLES_UKR");
        public final static f_2 PartsOfSpeech = new f_2(21, Integer.class, "partsOfSpeech", false, "POS");
        public final static f_2 Status = new f_2(22, int.class, "status", false, "STATUS");
        public final static f_2 TsLastDisplayed = new f_2(23, Long.class, "tsLastDisplayed", false, "TS_LAST_DISPLAYED");
        public final static f_2 OffsetToNextDisplay = new f_2(24, Long.class, "offsetToNextDisplay", false, "OFFSET_TO_NEXT_DISPLAY");
        public final static f_2 CountRepeated = new f_2(25, int.class, "countRepeated", false, "COUNT_REPEATED");
        public final static f_2 ExtSource = new f_2(26, String.class, "extSource", false, "EXT_SOURCE");
        public final static f_2 ExtSourceId = new f_2(27, String.class, "extSourceId", false, "EXT_SOURCE_ID");
    }


    public WordDao(zb.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean A() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void d(SQLiteStatement stmt, Word entity) {
        // The statement is reused across entities, and null-valued fields below are skipped rather
        // than bound. Clearing first makes every skipped parameter NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLiteStatement parameters are numbered from 1, while Cursor columns in O and P are
            // numbered from 0, hence the added one.
            stmt.bindLong(Properties.Id.a + 1, id);
        }
        // Word and the three transcription fields are bound without a null check;
        // SQLiteStatement.bindString throws IllegalArgumentException for null, so these getters
        // must return non-null.
        stmt.bindString(Properties.Word.a + 1, entity.getWord());

        Long region = entity.getRegion();
        if (region != null) {
            stmt.bindLong(Properties.Region.a + 1, region);
        }

        stmt.bindString(Properties.Transcription.a + 1, entity.getTranscription());
        stmt.bindString(Properties.TranscriptionPt.a + 1, entity.getTranscriptionPt());
        stmt.bindString(Properties.TranscriptionBr.a + 1, entity.getTranscriptionBr());

        Long pictureId = entity.getPictureId();
        if (pictureId != null) {
            stmt.bindLong(Properties.PictureId.a + 1, pictureId);
        }

        String eng = entity.getEng();
        if (eng != null) {
            stmt.bindString(Properties.Eng.a + 1, eng);
        }

        String rus = entity.getRus();
        if (rus != null) {
            stmt.bindString(Properties.Rus.a + 1, rus);
        }

        String deu = entity.getDeu();
        if (deu != null) {
            stmt.bindString(Properties.Deu.a + 1, deu);
        }

        String spa = entity.getSpa();
        if (spa != null) {
            stmt.bindString(Properties.Spa.a + 1, spa);
        }

        String ita = entity.getIta();
        if (ita != null) {
            stmt.bindString(Properties.Ita.a + 1, ita);
        }

        String fra = entity.getFra();
        if (fra != null) {
            stmt.bindString(Properties.Fra.a + 1, fra);
        }

        String ukr = entity.getUkr();
        if (ukr != null) {
            stmt.bindString(Properties.Ukr.a + 1, ukr);
        }

        String examplesRawEng = entity.getExamplesRawEng();
        if (examplesRawEng != null) {
            stmt.bindString(Properties.ExamplesRawEng.a + 1, examplesRawEng);
        }

        String examplesRawRus = entity.getExamplesRawRus();
        if (examplesRawRus != null) {
            stmt.bindString(Properties.ExamplesRawRus.a + 1, examplesRawRus);
        }

        String examplesRawDeu = entity.getExamplesRawDeu();
        if (examplesRawDeu != null) {
            stmt.bindString(Properties.ExamplesRawDeu.a + 1, examplesRawDeu);
        }

        String examplesRawSpa = entity.getExamplesRawSpa();
        if (examplesRawSpa != null) {
            stmt.bindString(Properties.ExamplesRawSpa.a + 1, examplesRawSpa);
        }

        String examplesRawIta = entity.getExamplesRawIta();
        if (examplesRawIta != null) {
            stmt.bindString(Properties.ExamplesRawIta.a + 1, examplesRawIta);
        }

        String examplesRawFra = entity.getExamplesRawFra();
        if (examplesRawFra != null) {
            stmt.bindString(Properties.ExamplesRawFra.a + 1, examplesRawFra);
        }

        String examplesRawUkr = entity.getExamplesRawUkr();
        if (examplesRawUkr != null) {
            stmt.bindString(Properties.ExamplesRawUkr.a + 1, examplesRawUkr);
        }

        Integer partsOfSpeech = entity.getPartsOfSpeech();
        if (partsOfSpeech != null) {
            stmt.bindLong(Properties.PartsOfSpeech.a + 1, partsOfSpeech);
        }
        // Status and CountRepeated come from primitive getters and are always bound.
        stmt.bindLong(Properties.Status.a + 1, entity.getStatus());

        Long tsLastDisplayed = entity.getTsLastDisplayed();
        if (tsLastDisplayed != null) {
            stmt.bindLong(Properties.TsLastDisplayed.a + 1, tsLastDisplayed);
        }

        Long offsetToNextDisplay = entity.getOffsetToNextDisplay();
        if (offsetToNextDisplay != null) {
            stmt.bindLong(Properties.OffsetToNextDisplay.a + 1, offsetToNextDisplay);
        }
        stmt.bindLong(Properties.CountRepeated.a + 1, entity.getCountRepeated());

        String extSource = entity.getExtSource();
        if (extSource != null) {
            stmt.bindString(Properties.ExtSource.a + 1, extSource);
        }

        String extSourceId = entity.getExtSourceId();
        if (extSourceId != null) {
            stmt.bindString(Properties.ExtSourceId.a + 1, extSourceId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void e(c_2 stmt, Word entity) {
        // Binds the same parameters in the same order as d, so a change to one method has to be
        // copied into the other.
        stmt.c();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(Properties.Id.a + 1, id);
        }
        // As in d, Word and the transcription fields are bound with no null check.
        stmt.bindString(Properties.Word.a + 1, entity.getWord());

        Long region = entity.getRegion();
        if (region != null) {
            stmt.bindLong(Properties.Region.a + 1, region);
        }

        stmt.bindString(Properties.Transcription.a + 1, entity.getTranscription());
        stmt.bindString(Properties.TranscriptionPt.a + 1, entity.getTranscriptionPt());
        stmt.bindString(Properties.TranscriptionBr.a + 1, entity.getTranscriptionBr());

        Long pictureId = entity.getPictureId();
        if (pictureId != null) {
            stmt.bindLong(Properties.PictureId.a + 1, pictureId);
        }

        String eng = entity.getEng();
        if (eng != null) {
            stmt.bindString(Properties.Eng.a + 1, eng);
        }

        String rus = entity.getRus();
        if (rus != null) {
            stmt.bindString(Properties.Rus.a + 1, rus);
        }

        String deu = entity.getDeu();
        if (deu != null) {
            stmt.bindString(Properties.Deu.a + 1, deu);
        }

        String spa = entity.getSpa();
        if (spa != null) {
            stmt.bindString(Properties.Spa.a + 1, spa);
        }

        String ita = entity.getIta();
        if (ita != null) {
            stmt.bindString(Properties.Ita.a + 1, ita);
        }

        String fra = entity.getFra();
        if (fra != null) {
            stmt.bindString(Properties.Fra.a + 1, fra);
        }

        String ukr = entity.getUkr();
        if (ukr != null) {
            stmt.bindString(Properties.Ukr.a + 1, ukr);
        }

        String examplesRawEng = entity.getExamplesRawEng();
        if (examplesRawEng != null) {
            stmt.bindString(Properties.ExamplesRawEng.a + 1, examplesRawEng);
        }

        String examplesRawRus = entity.getExamplesRawRus();
        if (examplesRawRus != null) {
            stmt.bindString(Properties.ExamplesRawRus.a + 1, examplesRawRus);
        }

        String examplesRawDeu = entity.getExamplesRawDeu();
        if (examplesRawDeu != null) {
            stmt.bindString(Properties.ExamplesRawDeu.a + 1, examplesRawDeu);
        }

        String examplesRawSpa = entity.getExamplesRawSpa();
        if (examplesRawSpa != null) {
            stmt.bindString(Properties.ExamplesRawSpa.a + 1, examplesRawSpa);
        }

        String examplesRawIta = entity.getExamplesRawIta();
        if (examplesRawIta != null) {
            stmt.bindString(Properties.ExamplesRawIta.a + 1, examplesRawIta);
        }

        String examplesRawFra = entity.getExamplesRawFra();
        if (examplesRawFra != null) {
            stmt.bindString(Properties.ExamplesRawFra.a + 1, examplesRawFra);
        }

        String examplesRawUkr = entity.getExamplesRawUkr();
        if (examplesRawUkr != null) {
            stmt.bindString(Properties.ExamplesRawUkr.a + 1, examplesRawUkr);
        }

        Integer partsOfSpeech = entity.getPartsOfSpeech();
        if (partsOfSpeech != null) {
            stmt.bindLong(Properties.PartsOfSpeech.a + 1, partsOfSpeech);
        }
        stmt.bindLong(Properties.Status.a + 1, entity.getStatus());

        Long tsLastDisplayed = entity.getTsLastDisplayed();
        if (tsLastDisplayed != null) {
            stmt.bindLong(Properties.TsLastDisplayed.a + 1, tsLastDisplayed);
        }

        Long offsetToNextDisplay = entity.getOffsetToNextDisplay();
        if (offsetToNextDisplay != null) {
            stmt.bindLong(Properties.OffsetToNextDisplay.a + 1, offsetToNextDisplay);
        }
        stmt.bindLong(Properties.CountRepeated.a + 1, entity.getCountRepeated());

        String extSource = entity.getExtSource();
        if (extSource != null) {
            stmt.bindString(Properties.ExtSource.a + 1, extSource);
        }

        String extSourceId = entity.getExtSourceId();
        if (extSourceId != null) {
            stmt.bindString(Properties.ExtSourceId.a + 1, extSourceId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long s(Word entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean u(Word entity) {
        // No null check on entity, so a null argument throws NullPointerException; only a missing
        // id gives false.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Word O(Cursor cursor, int offset) {
        // offset is added to every column position, so a row may start partway into the cursor:
        // with offset 3, Id at position 0 is read from column 3 and ExtSourceId at position 27
        // from column 30. Nullable columns go through isNull first, so a NULL column becomes a
        // null field rather than whatever getLong or getInt returns for NULL. Word, the
        // transcription fields, Status and CountRepeated are read without that check.
        Word entity = new Word(
                cursor.isNull(offset + Properties.Id.a) ? null : cursor.getLong(offset + Properties.Id.a),
        cursor.getString(offset + Properties.Word.a),
                cursor.isNull(offset + Properties.Region.a) ? null : cursor.getLong(offset + Properties.Region.a),
        cursor.getString(offset + Properties.Transcription.a),
        cursor.getString(offset + Properties.TranscriptionPt.a),
        cursor.getString(offset + Properties.TranscriptionBr.a),
                cursor.isNull(offset + Properties.PictureId.a) ? null : cursor.getLong(offset + Properties.PictureId.a),
                cursor.isNull(offset + Properties.Eng.a) ? null : cursor.getString(offset + Properties.Eng.a),
                cursor.isNull(offset + Properties.Rus.a) ? null : cursor.getString(offset + Properties.Rus.a),
                cursor.isNull(offset + Properties.Deu.a) ? null : cursor.getString(offset + Properties.Deu.a),
                cursor.isNull(offset + Properties.Spa.a) ? null : cursor.getString(offset + Properties.Spa.a),
                cursor.isNull(offset + Properties.Ita.a) ? null : cursor.getString(offset + Properties.Ita.a),
                cursor.isNull(offset + Properties.Fra.a) ? null : cursor.getString(offset + Properties.Fra.a),
                cursor.isNull(offset + Properties.Ukr.a) ? null : cursor.getString(offset + Properties.Ukr.a),
                cursor.isNull(offset + Properties.ExamplesRawEng.a) ? null : cursor.getString(offset + Properties.ExamplesRawEng.a),
                cursor.isNull(offset + Properties.ExamplesRawRus.a) ? null : cursor.getString(offset + Properties.ExamplesRawRus.a),
                cursor.isNull(offset + Properties.ExamplesRawDeu.a) ? null : cursor.getString(offset + Properties.ExamplesRawDeu.a),
                cursor.isNull(offset + Properties.ExamplesRawSpa.a) ? null : cursor.getString(offset + Properties.ExamplesRawSpa.a),
                cursor.isNull(offset + Properties.ExamplesRawIta.a) ? null : cursor.getString(offset + Properties.ExamplesRawIta.a),
                cursor.isNull(offset + Properties.ExamplesRawFra.a) ? null : cursor.getString(offset + Properties.ExamplesRawFra.a),
                cursor.isNull(offset + Properties.ExamplesRawUkr.a) ? null : cursor.getString(offset + Properties.ExamplesRawUkr.a),
                cursor.isNull(offset + Properties.PartsOfSpeech.a) ? null : cursor.getInt(offset + Properties.PartsOfSpeech.a),
                cursor.getInt(offset + Properties.Status.a),
                cursor.isNull(offset + Properties.TsLastDisplayed.a) ? null : cursor.getLong(offset + Properties.TsLastDisplayed.a),
                cursor.isNull(offset + Properties.OffsetToNextDisplay.a) ? null : cursor.getLong(offset + Properties.OffsetToNextDisplay.a),
                cursor.getInt(offset + Properties.CountRepeated.a),
                cursor.isNull(offset + Properties.ExtSource.a) ? null : cursor.getString(offset + Properties.ExtSource.a),
                cursor.isNull(offset + Properties.ExtSourceId.a) ? null : cursor.getString(offset + Properties.ExtSourceId.a)
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long W(Word entity, long rowId) {
        // Writes rowId into the entity and returns it boxed; after this s returns that id and u
        // reports true.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long P(Cursor cursor, int offset) {
        // Reads only the id column, using the same offset rule as O; a NULL id gives null.
        return cursor.isNull(offset + Properties.Id.a) ? null : cursor.getLong(offset + Properties.Id.a);
    }

}
