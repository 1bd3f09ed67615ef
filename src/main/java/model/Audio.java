/*
 * An immutable holder apart from its array: the byte array is kept as passed, not copied, so later
 * changes to it show through getBytes.
 */
package model;

/**
 * A word's recording; only a custom one carries its bytes.
 */
public class Audio {

    private final String id;
    private final boolean custom;
    private final byte[] bytes;
    /**
     * May be null; getAudios maps an SQL NULL VARIANT to null here.
     */
    private final Long variant;

    public Audio(String id, boolean custom, byte[] bytes, Long variant) {
        this.id = id;
        this.custom = custom;
        this.bytes = bytes;
        this.variant = variant;
    }

    public String getId() {
        return id;
    }

    public boolean isCustom() {
        return custom;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public Long getVariant() {
        return variant;
    }
}
