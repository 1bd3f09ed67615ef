/*
 * Returns the fixed language code of this flavor.
 */
package app;

/**
 * The language code of this app's flavor, as written into exported files; the sibling apps'
 * codes are in the string array other_langs_codes.
 */
public final class AppFlavor {

    public static String get() {
        return "pt";
    }
}
