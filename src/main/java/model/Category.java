/*
 * A mutable bean with no constructor arguments: name and icon stay null and imported false until
 * set. getCategoryByName sets only name and, for an existing row, icon.
 */
package model;

/**
 * A word category. Its name is its key; imported marks one that came from a .reword file.
 */
public class Category {

    private String name;
    private String icon;
    private boolean imported;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isImported() {
        return imported;
    }

    public void setImported(boolean imported) {
        this.imported = imported;
    }
}
