/*
 * Turns a category's name into a file name.
 */
package category;

import model.Category;

/**
 * Names an exported category's file after the category, with each run of characters that a file
 * name can't safely hold replaced by "_".
 */
public class CategoryFileNamer {

    public String getFileName(Category category) {
        // For example "My Words!" gives "My_Words_": the space and the "!" are each a run of one
        // character replaced by one "_".
        return category.getName().replaceAll("[^\\p{L}\\p{N}_-]+", "_");
    }
}
