/*
 * Pairs an imported category with the list of its words; both are set once in the constructor and
 * never reassigned.
 */
package transfer;

import java.util.List;

import model.Category;

/**
 * A category read from a .reword file, with its words.
 */
public class ImportedCategory {

    private final Category category;
    private final List<WordWithMedia> words;

    public ImportedCategory(Category category, List<WordWithMedia> words) {
        this.category = category;
        this.words = words;
    }

    public Category getCategory() {
        return category;
    }

    public List<WordWithMedia> getWords() {
        return words;
    }
}
