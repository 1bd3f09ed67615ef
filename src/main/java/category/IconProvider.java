/*
 * One shared instance, created when the class loads, that returns the icon already stored on the
 * Category.
 */
package category;

import model.Category;

/**
 * Gives the icon key that a category is drawn with.
 */
public class IconProvider {

    private static final IconProvider instance = new IconProvider();

    public static IconProvider getInstance() {
        return instance;
    }

    public String getIcon(Category category) {
        return category.getIcon();
    }
}
