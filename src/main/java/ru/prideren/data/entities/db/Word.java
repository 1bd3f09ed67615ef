/*
 * A plain mutable entity with no logic beyond the null-to-empty defaults on four text getters.
 * WordDao builds it from rows through the full constructor and reads it back through the getters.
 * WordRepository.addWords inserts it, then links it to a category, a picture and its audio rows.
 */
package ru.prideren.data.entities.db;

/**
 * A row of the WORD table as WordDao maps it; the constructor takes the columns in the order of
 * WordDao.Properties. WordDao binds the word and the three transcriptions without a null check,
 * so their getters give "" for a value that was never set.
 */
public class Word {

    /**
     * Null on a Word that isn't stored yet; addWords takes the new row id from WordDao.insert's
     * return value, not from this field.
     */
    private Long id;
    /**
     * The term itself, shown as a row's title in CategoryAdapter.
     */
    private String word;
    private Long region;
    private String transcription;
    private String transcriptionPt;
    private String transcriptionBr;
    /**
     * Row id in PICTURE, or null for no picture, in which case getPictureOf returns null. addWords
     * overwrites it with the id of the picture row it inserts first.
     */
    private Long pictureId;
    /**
     * Translations, one column per language. CategoryAdapter picks one by the lower-case key from
     * AppPreferences.getTargetLang, and any key it doesn't list falls back to eng.
     */
    private String eng;
    private String rus;
    private String deu;
    private String spa;
    private String ita;
    private String fra;
    private String ukr;
    /**
     * Example text per language, for the same seven languages as the translations, kept as stored;
     * nothing here parses it.
     */
    private String examplesRawEng;
    private String examplesRawRus;
    private String examplesRawDeu;
    private String examplesRawSpa;
    private String examplesRawIta;
    private String examplesRawFra;
    private String examplesRawUkr;
    /**
     * Nullable, unlike status and countRepeated, which are primitives and start at 0 on a Word
     * made with the no-arg constructor.
     */
    private Integer partsOfSpeech;
    /**
     * 0 on a new Word, which equals WordStatus.NEW.
     */
    private int status;
    private Long tsLastDisplayed;
    private Long offsetToNextDisplay;
    private int countRepeated;
    /**
     * Where the word came from, as a source and an id there; both stay null until set.
     */
    private String extSource;
    private String extSourceId;

    /**
     * Leaves every field at its Java default: objects null, status and countRepeated 0.
     */
    public Word() {
    }

    /**
     * Arguments go in column order. Neighbouring parameters of one type, such as the seven
     * translation Strings, can be swapped without a compile error, so this order has to stay in
     * step with WordDao.Properties.
     */
    public Word(Long id,
            String word,
            Long region,
            String transcription,
            String transcriptionPt,
            String transcriptionBr,
            Long pictureId,
            String eng,
            String rus,
            String deu,
            String spa,
            String ita,
            String fra,
            String ukr,
            String examplesRawEng,
            String examplesRawRus,
            String examplesRawDeu,
            String examplesRawSpa,
            String examplesRawIta,
            String examplesRawFra,
            String examplesRawUkr,
            Integer partsOfSpeech,
            int status,
            Long tsLastDisplayed,
            Long offsetToNextDisplay,
            int countRepeated,
            String extSource,
            String extSourceId) {
        this.id = id;
        this.word = word;
        this.region = region;
        this.transcription = transcription;
        this.transcriptionPt = transcriptionPt;
        this.transcriptionBr = transcriptionBr;
        this.pictureId = pictureId;
        this.eng = eng;
        this.rus = rus;
        this.deu = deu;
        this.spa = spa;
        this.ita = ita;
        this.fra = fra;
        this.ukr = ukr;
        this.examplesRawEng = examplesRawEng;
        this.examplesRawRus = examplesRawRus;
        this.examplesRawDeu = examplesRawDeu;
        this.examplesRawSpa = examplesRawSpa;
        this.examplesRawIta = examplesRawIta;
        this.examplesRawFra = examplesRawFra;
        this.examplesRawUkr = examplesRawUkr;
        this.partsOfSpeech = partsOfSpeech;
        this.status = status;
        this.tsLastDisplayed = tsLastDisplayed;
        this.offsetToNextDisplay = offsetToNextDisplay;
        this.countRepeated = countRepeated;
        this.extSource = extSource;
        this.extSourceId = extSourceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord() {
        return word != null ? word : "";
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Long getRegion() {
        return region;
    }

    public void setRegion(Long region) {
        this.region = region;
    }

    public String getTranscription() {
        return transcription != null ? transcription : "";
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }

    public String getTranscriptionPt() {
        return transcriptionPt != null ? transcriptionPt : "";
    }

    public void setTranscriptionPt(String transcriptionPt) {
        this.transcriptionPt = transcriptionPt;
    }

    public String getTranscriptionBr() {
        return transcriptionBr != null ? transcriptionBr : "";
    }

    public void setTranscriptionBr(String transcriptionBr) {
        this.transcriptionBr = transcriptionBr;
    }

    public Long getPictureId() {
        return pictureId;
    }

    public void setPictureId(Long pictureId) {
        this.pictureId = pictureId;
    }

    /**
     * Returns null when unset, unlike getWord and the transcription getters; the same holds for
     * the other translation and example getters.
     */
    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getRus() {
        return rus;
    }

    public void setRus(String rus) {
        this.rus = rus;
    }

    public String getDeu() {
        return deu;
    }

    public void setDeu(String deu) {
        this.deu = deu;
    }

    public String getSpa() {
        return spa;
    }

    public void setSpa(String spa) {
        this.spa = spa;
    }

    public String getIta() {
        return ita;
    }

    public void setIta(String ita) {
        this.ita = ita;
    }

    public String getFra() {
        return fra;
    }

    public void setFra(String fra) {
        this.fra = fra;
    }

    public String getUkr() {
        return ukr;
    }

    public void setUkr(String ukr) {
        this.ukr = ukr;
    }

    public String getExamplesRawEng() {
        return examplesRawEng;
    }

    public void setExamplesRawEng(String examplesRawEng) {
        this.examplesRawEng = examplesRawEng;
    }

    public String getExamplesRawRus() {
        return examplesRawRus;
    }

    public void setExamplesRawRus(String examplesRawRus) {
        this.examplesRawRus = examplesRawRus;
    }

    public String getExamplesRawDeu() {
        return examplesRawDeu;
    }

    public void setExamplesRawDeu(String examplesRawDeu) {
        this.examplesRawDeu = examplesRawDeu;
    }

    public String getExamplesRawSpa() {
        return examplesRawSpa;
    }

    public void setExamplesRawSpa(String examplesRawSpa) {
        this.examplesRawSpa = examplesRawSpa;
    }

    public String getExamplesRawIta() {
        return examplesRawIta;
    }

    public void setExamplesRawIta(String examplesRawIta) {
        this.examplesRawIta = examplesRawIta;
    }

    public String getExamplesRawFra() {
        return examplesRawFra;
    }

    public void setExamplesRawFra(String examplesRawFra) {
        this.examplesRawFra = examplesRawFra;
    }

    public String getExamplesRawUkr() {
        return examplesRawUkr;
    }

    public void setExamplesRawUkr(String examplesRawUkr) {
        this.examplesRawUkr = examplesRawUkr;
    }

    public Integer getPartsOfSpeech() {
        return partsOfSpeech;
    }

    public void setPartsOfSpeech(Integer partsOfSpeech) {
        this.partsOfSpeech = partsOfSpeech;
    }

    /**
     * Holds a WordStatus value; the default 0 is NEW.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getTsLastDisplayed() {
        return tsLastDisplayed;
    }

    public void setTsLastDisplayed(Long tsLastDisplayed) {
        this.tsLastDisplayed = tsLastDisplayed;
    }

    public Long getOffsetToNextDisplay() {
        return offsetToNextDisplay;
    }

    public void setOffsetToNextDisplay(Long offsetToNextDisplay) {
        this.offsetToNextDisplay = offsetToNextDisplay;
    }

    public int getCountRepeated() {
        return countRepeated;
    }

    public void setCountRepeated(int countRepeated) {
        this.countRepeated = countRepeated;
    }

    public String getExtSource() {
        return extSource;
    }

    public void setExtSource(String extSource) {
        this.extSource = extSource;
    }

    public String getExtSourceId() {
        return extSourceId;
    }

    public void setExtSourceId(String extSourceId) {
        this.extSourceId = extSourceId;
    }
}
