/*
 * Callbacks that a presenter uses to drive the import screen through loading progress, the word
 * list with its selections, the add button, errors and success. As an OffsetHost, the screen also
 * receives header offsets.
 */
package views;

import java.util.List;

import model.Category;
import ru.prideren.data.entities.db.Word;
import ru.prideren.englishwords.onboarding.collapsing.CollapsingAppBarLayout;

/**
 * The import screen as its presenter sees it.
 */
public interface CategoryImportView extends CollapsingAppBarLayout.OffsetHost {

    void showProgress(float progress);

    /**
     * exportedInOther holds every word of the file, in its order; togoList those of them that are
     * selected to go into targetCategory. otherCategories holds the file's own category.
     */
    void showContent(Category targetCategory, List<Category> otherCategories, String targetLang,
            boolean allSelected, List<Word> togoList, List<Word> exportedInOther);

    void setFabEnabled(boolean enabled);

    void showError(Throwable e, boolean importing);

    void setLoadingState(boolean loading);

    void onImportSuccess();
}
