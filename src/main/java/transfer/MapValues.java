/*
 * Each getter looks the key up once and converts only when the value has the expected Java type. A
 * wrong type therefore falls back to null or a default instead of throwing a ClassCastException.
 */
package transfer;

import java.util.Map;

/**
 * Typed reads from the maps that Gson's JSON tree is turned into, where every number is a generic
 * Number (LazilyParsedNumber). A missing key or a JSON null reads as null.
 */
public final class MapValues {

    /**
     * Any value as text, a number or a boolean included.
     */
    public static String getString(Map<String, Object> map, String key) {
        Object value = map.get(key);
        // toString keeps any value, so a JSON 2 becomes the text 2.
        return value != null ? value.toString() : null;
    }

    /**
     * Only a string value; anything else reads as null.
     */
    public static String getNullableString(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : null;
    }

    public static Long getLong(Map<String, Object> map, String key) {
        Object value = map.get(key);
        // Any Number narrows to long, so 2 reads as 2L; a string "2" reads as null.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public static boolean getBoolean(Map<String, Object> map, String key, boolean defaultValue) {
        Object value = map.get(key);
        // A missing key, a null or a non-boolean value gives defaultValue.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * The parts-of-speech bit mask, which wordToMap writes as one number under "pos".
     */
    public static Integer getList(Map<String, Object> map, String key) {
        Object value = map.get(key);
        // For example, 33 reads as Integer 33; anything that isn't a Number reads as null.
        return value instanceof Number ? ((Number) value).intValue() : null;
    }
}
