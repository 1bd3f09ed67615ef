/*
 * Sort choices for listing a category's words; DEFAULT is the only one.
 */
package sorting;

/**
 * How a category's words are ordered. DEFAULT is the order the words were stored in.
 */
public enum SortOrder {
    DEFAULT
}
