/*
 * Converts Word objects to and from rows of the WORD table for greenDAO's AbstractDao base class,
 * which calls these methods. On insert or update the base class passes a statement to one of the
 * two bindValues, which bind each field to parameter ordinal plus one. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity. On query the base class passes
 * a cursor and a starting column offset to readEntity or readKey, which read column offset plus
 * ordinal. The Properties ordinals are the single index that keeps writes and reads aligned, so
 * the table's column order, the Word constructor arguments and those ordinals must agree.
 */
package ru.prideren.data.entities.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dd.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Word entities to the WORD table. Binding in the two bindValues and reading in the two
 * readEntity and in readKey all rely on the Properties entries, so a column added or moved there
 * has to be handled in all five places.
 */
public class WordDao extends AbstractDao<Word, Long> {

    /**
     * Name of the table whose rows this DAO reads and writes; hand-written SQL against Word rows
     * can use this constant instead of repeating the literal.
     */
    public static final String TABLENAME = "WORD";

    /**
     * Entries run 0 to 27 in their first argument, in the same order as the Word constructor
     * arguments in readEntity. Column names do not always follow property names: region maps to REG,
     * partsOfSpeech to POS, and each examplesRaw field drops "Raw", so hand-written queries must
     * use the last argument.
     */
    public static class Properties {
        /**
         * Id is the only entry with true as its fourth argument, which marks it as the primary
         * key; its ordinal 0 makes it cursor column offset plus 0 and statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Region = new Property(2, String.class, "region", false, "REG");
        public final static Property Transcription = new Property(3, String.class, "transcription", false, "TRANSCRIPTION");
        public final static Property TranscriptionPt = new Property(4, String.class, "transcriptionPt", false, "TRANSCRIPTION_PT");
        public final static Property TranscriptionBr = new Property(5, String.class, "transcriptionBr", false, "TRANSCRIPTION_BR");
        public final static Property PictureId = new Property(6, Long.class, "pictureId", false, "PICTURE_ID");
        /**
         * The seven language columns take ordinals 7 to 13, and all of them are handled as
         * nullable Strings in both bindValues and both readEntity.
         */
        public final static Property Eng = new Property(7, String.class, "eng", false, "ENG");
        public final static Property Rus = new Property(8, String.class, "rus", false, "RUS");
        public final static Property Deu = new Property(9, String.class, "deu", false, "DEU");
        public final static Property Spa = new Property(10, String.class, "spa", false, "SPA");
        public final static Property Ita = new Property(11, String.class, "ita", false, "ITA");
        public final static Property Fra = new Property(12, String.class, "fra", false, "FRA");
        public final static Property Ukr = new Property(13, String.class, "ukr", false, "UKR");
        /**
         * The example properties keep the language order of the Eng to Ukr block, so each example
         * column sits seven ordinals after its translation column: Eng is 7 and ExamplesRawEng is
         * 14, Ukr is 13 and ExamplesRawUkr is 20.
         */
        public final static Property ExamplesRawEng = new Property(14, String.class, "examplesRawEng", false, "EXAMPLES_ENG");
        public final static Property ExamplesRawRus = new Property(15, String.class, "examplesRawRus", false, "EXAMPLES_RUS");
        public final static Property ExamplesRawDeu = new Property(16, String.class, "examplesRawDeu", false, "EXAMPLES_DEU");
        public final static Property ExamplesRawSpa = new Property(17, String.class, "examplesRawSpa", false, "EXAMPLES_SPA");
        public final static Property ExamplesRawIta = new Property(18, String.class, "examplesRawIta", false, "EXAMPLES_ITA");
        public final static Property ExamplesRawFra = new Property(19, String.class, "examplesRawFra", false, "EXAMPLES_FRA");
        public final static Property ExamplesRawUkr = new Property(20, String.class, "examplesRawUkr", false, "EXAMPLES_UKR");
        public final static Property PartsOfSpeech = new Property(21, Integer.class, "partsOfSpeech", false, "POS");
        /**
         * Status and CountRepeated use primitive int, so both bindValues bind them unconditionally
         * and both readEntity read them with getInt and no isNull test, unlike the boxed
         * PartsOfSpeech just above.
         */
        public final static Property Status = new Property(22, int.class, "status", false, "STATUS");
        /**
         * TsLastDisplayed and OffsetToNextDisplay are nullable Longs: a null value leaves its
         * parameter unbound, and a NULL column reads back as null rather than a number.
         */
        public final static Property TsLastDisplayed = new Property(23, Long.class, "tsLastDisplayed", false, "TS_LAST_DISPLAYED");
        public final static Property OffsetToNextDisplay = new Property(24, Long.class, "offsetToNextDisplay", false, "OFFSET_TO_NEXT_DISPLAY");
        public final static Property CountRepeated = new Property(25, int.class, "countRepeated", false, "COUNT_REPEATED");
        public final static Property ExtSource = new Property(26, String.class, "extSource", false, "EXT_SOURCE");
        /**
         * ExtSourceId is the last entry at ordinal 27, so for a row read at offset 0 it is cursor
         * column 27 and statement parameter 28.
         */
        public final static Property ExtSourceId = new Property(27, String.class, "extSourceId", false, "EXT_SOURCE_ID");
    }


    public WordDao(DaoConfig config, DaoSession daoSession) {
        // Hands the config and session straight to AbstractDao; this class declares no instance
        // fields, so any per-DAO state lives in the base class.
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that Word objects may be changed after loading,
        // which the three-argument readEntity and updateKeyAfterInsert both do through setters.
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Word entity) {
        // A statement can be bound for several entities in turn, so clearing first resets every
        // parameter to NULL; without it, a field that is null now would keep the value bound for
        // the previous entity, because the null checks below skip binding.
        stmt.clearBindings();

        Long id = entity.getId();
        // When the id is null, parameter 1 stays NULL after clearBindings, and the row id SQLite
        // reports for the insert is later stored by updateKeyAfterInsert.
        if (id != null) {
            // SQLiteStatement parameters are numbered from 1, while Cursor columns in readEntity and readKey
            // are numbered from 0, hence the added one.
            stmt.bindLong(Properties.Id.ordinal + 1, id);
        }
        // SQLiteStatement.bindString rejects a null argument, so getWord and the three
        // transcription getters must return non-null values before a Word is written through this
        // method.
        stmt.bindString(Properties.Word.ordinal + 1, entity.getWord());

        // Region is a nullable Long bound as an integer; when it is null, parameter 3 for the REG
        // column stays NULL.
        Long region = entity.getRegion();
        if (region != null) {
            stmt.bindLong(Properties.Region.ordinal + 1, region);
        }

        stmt.bindString(Properties.Transcription.ordinal + 1, entity.getTranscription());
        stmt.bindString(Properties.TranscriptionPt.ordinal + 1, entity.getTranscriptionPt());
        stmt.bindString(Properties.TranscriptionBr.ordinal + 1, entity.getTranscriptionBr());

        // PictureId at ordinal 6 goes to parameter 7 only when set.
        Long pictureId = entity.getPictureId();
        if (pictureId != null) {
            stmt.bindLong(Properties.PictureId.ordinal + 1, pictureId);
        }

        // Each nullable text field uses the same pattern: bind when present, otherwise leave the
        // NULL from clearBindings. For example, eng at ordinal 7 is bound to parameter 8.
        String eng = entity.getEng();
        if (eng != null) {
            stmt.bindString(Properties.Eng.ordinal + 1, eng);
        }

        String rus = entity.getRus();
        if (rus != null) {
            stmt.bindString(Properties.Rus.ordinal + 1, rus);
        }

        String deu = entity.getDeu();
        if (deu != null) {
            stmt.bindString(Properties.Deu.ordinal + 1, deu);
        }

        String spa = entity.getSpa();
        if (spa != null) {
            stmt.bindString(Properties.Spa.ordinal + 1, spa);
        }

        String ita = entity.getIta();
        if (ita != null) {
            stmt.bindString(Properties.Ita.ordinal + 1, ita);
        }

        String fra = entity.getFra();
        if (fra != null) {
            stmt.bindString(Properties.Fra.ordinal + 1, fra);
        }

        String ukr = entity.getUkr();
        if (ukr != null) {
            stmt.bindString(Properties.Ukr.ordinal + 1, ukr);
        }

        // The example texts take parameters 15 to 21, one past their ordinals 14 to 20, and an
        // absent text is stored as NULL rather than an empty string.
        String examplesRawEng = entity.getExamplesRawEng();
        if (examplesRawEng != null) {
            stmt.bindString(Properties.ExamplesRawEng.ordinal + 1, examplesRawEng);
        }

        String examplesRawRus = entity.getExamplesRawRus();
        if (examplesRawRus != null) {
            stmt.bindString(Properties.ExamplesRawRus.ordinal + 1, examplesRawRus);
        }

        String examplesRawDeu = entity.getExamplesRawDeu();
        if (examplesRawDeu != null) {
            stmt.bindString(Properties.ExamplesRawDeu.ordinal + 1, examplesRawDeu);
        }

        String examplesRawSpa = entity.getExamplesRawSpa();
        if (examplesRawSpa != null) {
            stmt.bindString(Properties.ExamplesRawSpa.ordinal + 1, examplesRawSpa);
        }

        String examplesRawIta = entity.getExamplesRawIta();
        if (examplesRawIta != null) {
            stmt.bindString(Properties.ExamplesRawIta.ordinal + 1, examplesRawIta);
        }

        String examplesRawFra = entity.getExamplesRawFra();
        if (examplesRawFra != null) {
            stmt.bindString(Properties.ExamplesRawFra.ordinal + 1, examplesRawFra);
        }

        String examplesRawUkr = entity.getExamplesRawUkr();
        if (examplesRawUkr != null) {
            stmt.bindString(Properties.ExamplesRawUkr.ordinal + 1, examplesRawUkr);
        }

        // The Integer is widened to long by bindLong; both readEntity read it back with getInt, so
        // values outside the int range would not survive a round trip.
        Integer partsOfSpeech = entity.getPartsOfSpeech();
        if (partsOfSpeech != null) {
            stmt.bindLong(Properties.PartsOfSpeech.ordinal + 1, partsOfSpeech);
        }
        // Status is a primitive int from the entity, so it is always bound and never left NULL.
        stmt.bindLong(Properties.Status.ordinal + 1, entity.getStatus());

        Long tsLastDisplayed = entity.getTsLastDisplayed();
        if (tsLastDisplayed != null) {
            stmt.bindLong(Properties.TsLastDisplayed.ordinal + 1, tsLastDisplayed);
        }

        Long offsetToNextDisplay = entity.getOffsetToNextDisplay();
        if (offsetToNextDisplay != null) {
            stmt.bindLong(Properties.OffsetToNextDisplay.ordinal + 1, offsetToNextDisplay);
        }
        // CountRepeated is likewise primitive and always bound, so a freshly built Word stores
        // whatever int its getter returns, such as 0 if nothing set it.
        stmt.bindLong(Properties.CountRepeated.ordinal + 1, entity.getCountRepeated());

        String extSource = entity.getExtSource();
        if (extSource != null) {
            stmt.bindString(Properties.ExtSource.ordinal + 1, extSource);
        }

        String extSourceId = entity.getExtSourceId();
        if (extSourceId != null) {
            stmt.bindString(Properties.ExtSourceId.ordinal + 1, extSourceId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Word entity) {
        // Binds the same parameters in the same order as the SQLiteStatement bindValues, so a change to one method has to be
        // copied into the other.
        stmt.clearBindings();

        // An absent id leaves parameter 1 NULL here as well, matching the SQLiteStatement version.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(Properties.Id.ordinal + 1, id);
        }
        // As above, Word and the transcription fields are bound with no null check.
        stmt.bindString(Properties.Word.ordinal + 1, entity.getWord());

        Long region = entity.getRegion();
        if (region != null) {
            stmt.bindLong(Properties.Region.ordinal + 1, region);
        }

        stmt.bindString(Properties.Transcription.ordinal + 1, entity.getTranscription());
        stmt.bindString(Properties.TranscriptionPt.ordinal + 1, entity.getTranscriptionPt());
        stmt.bindString(Properties.TranscriptionBr.ordinal + 1, entity.getTranscriptionBr());

        Long pictureId = entity.getPictureId();
        if (pictureId != null) {
            stmt.bindLong(Properties.PictureId.ordinal + 1, pictureId);
        }

        // The language columns ENG to UKR take parameters 8 to 14, one past their ordinals 7 to
        // 13.
        String eng = entity.getEng();
        if (eng != null) {
            stmt.bindString(Properties.Eng.ordinal + 1, eng);
        }

        String rus = entity.getRus();
        if (rus != null) {
            stmt.bindString(Properties.Rus.ordinal + 1, rus);
        }

        String deu = entity.getDeu();
        if (deu != null) {
            stmt.bindString(Properties.Deu.ordinal + 1, deu);
        }

        String spa = entity.getSpa();
        if (spa != null) {
            stmt.bindString(Properties.Spa.ordinal + 1, spa);
        }

        String ita = entity.getIta();
        if (ita != null) {
            stmt.bindString(Properties.Ita.ordinal + 1, ita);
        }

        String fra = entity.getFra();
        if (fra != null) {
            stmt.bindString(Properties.Fra.ordinal + 1, fra);
        }

        String ukr = entity.getUkr();
        if (ukr != null) {
            stmt.bindString(Properties.Ukr.ordinal + 1, ukr);
        }

        // The example columns take parameters 15 to 21 here as well, so both methods fill the same
        // slots for the same entity.
        String examplesRawEng = entity.getExamplesRawEng();
        if (examplesRawEng != null) {
            stmt.bindString(Properties.ExamplesRawEng.ordinal + 1, examplesRawEng);
        }

        String examplesRawRus = entity.getExamplesRawRus();
        if (examplesRawRus != null) {
            stmt.bindString(Properties.ExamplesRawRus.ordinal + 1, examplesRawRus);
        }

        String examplesRawDeu = entity.getExamplesRawDeu();
        if (examplesRawDeu != null) {
            stmt.bindString(Properties.ExamplesRawDeu.ordinal + 1, examplesRawDeu);
        }

        String examplesRawSpa = entity.getExamplesRawSpa();
        if (examplesRawSpa != null) {
            stmt.bindString(Properties.ExamplesRawSpa.ordinal + 1, examplesRawSpa);
        }

        String examplesRawIta = entity.getExamplesRawIta();
        if (examplesRawIta != null) {
            stmt.bindString(Properties.ExamplesRawIta.ordinal + 1, examplesRawIta);
        }

        String examplesRawFra = entity.getExamplesRawFra();
        if (examplesRawFra != null) {
            stmt.bindString(Properties.ExamplesRawFra.ordinal + 1, examplesRawFra);
        }

        String examplesRawUkr = entity.getExamplesRawUkr();
        if (examplesRawUkr != null) {
            stmt.bindString(Properties.ExamplesRawUkr.ordinal + 1, examplesRawUkr);
        }

        Integer partsOfSpeech = entity.getPartsOfSpeech();
        if (partsOfSpeech != null) {
            stmt.bindLong(Properties.PartsOfSpeech.ordinal + 1, partsOfSpeech);
        }
        // Status and, below, CountRepeated are bound without a null test because their getters
        // return primitives.
        stmt.bindLong(Properties.Status.ordinal + 1, entity.getStatus());

        Long tsLastDisplayed = entity.getTsLastDisplayed();
        if (tsLastDisplayed != null) {
            stmt.bindLong(Properties.TsLastDisplayed.ordinal + 1, tsLastDisplayed);
        }

        Long offsetToNextDisplay = entity.getOffsetToNextDisplay();
        if (offsetToNextDisplay != null) {
            stmt.bindLong(Properties.OffsetToNextDisplay.ordinal + 1, offsetToNextDisplay);
        }
        stmt.bindLong(Properties.CountRepeated.ordinal + 1, entity.getCountRepeated());

        String extSource = entity.getExtSource();
        if (extSource != null) {
            stmt.bindString(Properties.ExtSource.ordinal + 1, extSource);
        }

        String extSourceId = entity.getExtSourceId();
        if (extSourceId != null) {
            // ExtSourceId at ordinal 27 binds the highest parameter, 28, so the statement passed
            // in must have at least 28 parameters.
            stmt.bindString(Properties.ExtSourceId.ordinal + 1, extSourceId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Word entity) {
        // A null entity yields a null key here instead of an exception; hasKey below has no such
        // guard and needs a non-null entity.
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
    public boolean hasKey(Word entity) {
        // A Word counts as keyed once its id is non-null, whether the caller set it or
        // updateKeyAfterInsert did after an insert; an id of 0 still counts, because only null is
        // tested.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Word readEntity(Cursor cursor, int offset) {
        // Reads one row starting at column offset, so a query that selects other columns first can
        // pass their count; with offset 3, for example, the id is column 3 and Status is column
        // 25. Nullable numeric columns are tested with isNull first, because getLong and getInt
        // return primitives that cannot express null. Arguments follow ordinal order to match the
        // Word constructor.
        return new Word(
                cursor.isNull(offset + Properties.Id.ordinal) ? null : cursor.getLong(offset + Properties.Id.ordinal),
        cursor.getString(offset + Properties.Word.ordinal),
                cursor.isNull(offset + Properties.Region.ordinal) ? null : cursor.getLong(offset + Properties.Region.ordinal),
        cursor.getString(offset + Properties.Transcription.ordinal),
        cursor.getString(offset + Properties.TranscriptionPt.ordinal),
        cursor.getString(offset + Properties.TranscriptionBr.ordinal),
                cursor.isNull(offset + Properties.PictureId.ordinal) ? null : cursor.getLong(offset + Properties.PictureId.ordinal),
                cursor.isNull(offset + Properties.Eng.ordinal) ? null : cursor.getString(offset + Properties.Eng.ordinal),
                cursor.isNull(offset + Properties.Rus.ordinal) ? null : cursor.getString(offset + Properties.Rus.ordinal),
                cursor.isNull(offset + Properties.Deu.ordinal) ? null : cursor.getString(offset + Properties.Deu.ordinal),
                cursor.isNull(offset + Properties.Spa.ordinal) ? null : cursor.getString(offset + Properties.Spa.ordinal),
                cursor.isNull(offset + Properties.Ita.ordinal) ? null : cursor.getString(offset + Properties.Ita.ordinal),
                cursor.isNull(offset + Properties.Fra.ordinal) ? null : cursor.getString(offset + Properties.Fra.ordinal),
                cursor.isNull(offset + Properties.Ukr.ordinal) ? null : cursor.getString(offset + Properties.Ukr.ordinal),
                cursor.isNull(offset + Properties.ExamplesRawEng.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawEng.ordinal),
                cursor.isNull(offset + Properties.ExamplesRawRus.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawRus.ordinal),
                cursor.isNull(offset + Properties.ExamplesRawDeu.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawDeu.ordinal),
                cursor.isNull(offset + Properties.ExamplesRawSpa.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawSpa.ordinal),
                cursor.isNull(offset + Properties.ExamplesRawIta.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawIta.ordinal),
                cursor.isNull(offset + Properties.ExamplesRawFra.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawFra.ordinal),
                cursor.isNull(offset + Properties.ExamplesRawUkr.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawUkr.ordinal),
                cursor.isNull(offset + Properties.PartsOfSpeech.ordinal) ? null : cursor.getInt(offset + Properties.PartsOfSpeech.ordinal),
                cursor.getInt(offset + Properties.Status.ordinal),
                cursor.isNull(offset + Properties.TsLastDisplayed.ordinal) ? null : cursor.getLong(offset + Properties.TsLastDisplayed.ordinal),
                cursor.isNull(offset + Properties.OffsetToNextDisplay.ordinal) ? null : cursor.getLong(offset + Properties.OffsetToNextDisplay.ordinal),
                cursor.getInt(offset + Properties.CountRepeated.ordinal),
                cursor.isNull(offset + Properties.ExtSource.ordinal) ? null : cursor.getString(offset + Properties.ExtSource.ordinal),
                cursor.isNull(offset + Properties.ExtSourceId.ordinal) ? null : cursor.getString(offset + Properties.ExtSourceId.ordinal)
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Word entity, int offset) {
        // Fills an existing entity column by column with the same offset and null rules as the
        // readEntity above.
        entity.setId(cursor.isNull(offset + Properties.Id.ordinal) ? null : cursor.getLong(offset + Properties.Id.ordinal));
        // All 28 setters run, so every field of an entity that may already be in use is
        // overwritten from the row, including fields whose columns did not change.
        entity.setWord(cursor.getString(offset + Properties.Word.ordinal));
        // Region is read with getLong, matching the bindLong used when writing it.
        entity.setRegion(cursor.isNull(offset + Properties.Region.ordinal) ? null : cursor.getLong(offset + Properties.Region.ordinal));
        entity.setTranscription(cursor.getString(offset + Properties.Transcription.ordinal));
        entity.setTranscriptionPt(cursor.getString(offset + Properties.TranscriptionPt.ordinal));
        entity.setTranscriptionBr(cursor.getString(offset + Properties.TranscriptionBr.ordinal));
        entity.setPictureId(cursor.isNull(offset + Properties.PictureId.ordinal) ? null : cursor.getLong(offset + Properties.PictureId.ordinal));
        entity.setEng(cursor.isNull(offset + Properties.Eng.ordinal) ? null : cursor.getString(offset + Properties.Eng.ordinal));
        entity.setRus(cursor.isNull(offset + Properties.Rus.ordinal) ? null : cursor.getString(offset + Properties.Rus.ordinal));
        entity.setDeu(cursor.isNull(offset + Properties.Deu.ordinal) ? null : cursor.getString(offset + Properties.Deu.ordinal));
        entity.setSpa(cursor.isNull(offset + Properties.Spa.ordinal) ? null : cursor.getString(offset + Properties.Spa.ordinal));
        entity.setIta(cursor.isNull(offset + Properties.Ita.ordinal) ? null : cursor.getString(offset + Properties.Ita.ordinal));
        entity.setFra(cursor.isNull(offset + Properties.Fra.ordinal) ? null : cursor.getString(offset + Properties.Fra.ordinal));
        entity.setUkr(cursor.isNull(offset + Properties.Ukr.ordinal) ? null : cursor.getString(offset + Properties.Ukr.ordinal));
        entity.setExamplesRawEng(cursor.isNull(offset + Properties.ExamplesRawEng.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawEng.ordinal));
        entity.setExamplesRawRus(cursor.isNull(offset + Properties.ExamplesRawRus.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawRus.ordinal));
        entity.setExamplesRawDeu(cursor.isNull(offset + Properties.ExamplesRawDeu.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawDeu.ordinal));
        entity.setExamplesRawSpa(cursor.isNull(offset + Properties.ExamplesRawSpa.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawSpa.ordinal));
        entity.setExamplesRawIta(cursor.isNull(offset + Properties.ExamplesRawIta.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawIta.ordinal));
        entity.setExamplesRawFra(cursor.isNull(offset + Properties.ExamplesRawFra.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawFra.ordinal));
        entity.setExamplesRawUkr(cursor.isNull(offset + Properties.ExamplesRawUkr.ordinal) ? null : cursor.getString(offset + Properties.ExamplesRawUkr.ordinal));
        // A NULL parts-of-speech column gives null, whereas status and countRepeated below are
        // primitive and always receive an int.
        entity.setPartsOfSpeech(cursor.isNull(offset + Properties.PartsOfSpeech.ordinal) ? null : cursor.getInt(offset + Properties.PartsOfSpeech.ordinal));
        entity.setStatus(cursor.getInt(offset + Properties.Status.ordinal));
        entity.setTsLastDisplayed(cursor.isNull(offset + Properties.TsLastDisplayed.ordinal) ? null : cursor.getLong(offset + Properties.TsLastDisplayed.ordinal));
        entity.setOffsetToNextDisplay(cursor.isNull(offset + Properties.OffsetToNextDisplay.ordinal) ? null : cursor.getLong(offset + Properties.OffsetToNextDisplay.ordinal));
        entity.setCountRepeated(cursor.getInt(offset + Properties.CountRepeated.ordinal));
        entity.setExtSource(cursor.isNull(offset + Properties.ExtSource.ordinal) ? null : cursor.getString(offset + Properties.ExtSource.ordinal));
        entity.setExtSourceId(cursor.isNull(offset + Properties.ExtSourceId.ordinal) ? null : cursor.getString(offset + Properties.ExtSourceId.ordinal));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Word entity, long rowId) {
        // Writes rowId into the entity and returns it boxed; after this getKey returns that id and hasKey
        // reports true.
        entity.setId(rowId);
        // The long row id is autoboxed to match the Long key type and returned so the base class
        // can use it as this entity's key.
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column, using the same offset rule as readEntity; a NULL id gives null.
        return cursor.isNull(offset + Properties.Id.ordinal) ? null : cursor.getLong(offset + Properties.Id.ordinal);
    }

}
