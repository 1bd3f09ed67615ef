/*
 * A Word made with the no-arg constructor has status 0, which is NEW.
 */
package app.data;

/**
 * Learning states stored in Word's status column.
 */
public final class WordStatus {

    public static final int NEW = 0;
}
