/*
 * Holds a picture row's fields. Everything but bytes is fixed at construction; bytes is filled
 * afterwards, as getPictureOf does. insertPicture writes source, sourceId, custom and bytes, and
 * SQLite gives the row a new id.
 */
package model;

/**
 * A word's picture: where it came from (source and the id there) and, for a custom one, its
 * bytes.
 */
public class Picture {

    /**
     * The PICTURE row id; getPictureOf passes the word's pictureId here.
     */
    private final Long id;
    private final String source;
    private final String sourceId;
    private final String author;
    private final boolean custom;
    /**
     * Not final, so it can be set after construction; the array is stored as given, not copied.
     */
    private byte[] bytes;

    public Picture(Long id, String source, String sourceId, String author, boolean custom) {
        this.id = id;
        this.source = source;
        this.sourceId = sourceId;
        this.author = author;
        this.custom = custom;
    }

    public Long getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public boolean isCustom() {
        return custom;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
