/*
 * Switches a screen between content and progress by changing the visibility of views found under
 * root by id.
 */
package utils;

import android.view.View;

/**
 * Shows one of a screen's states, each a view under root, and hides the others. An id of -1 means
 * the screen has no view for that state.
 */
public class ViewStateHelper {

    public enum State {
        Content, Progress
    }

    private final View root;
    private final int contentId;
    private final int progressId;
    private final int errorId;

    public ViewStateHelper(View root, int contentId, int progressId, int errorId) {
        this.root = root;
        this.contentId = contentId;
        this.progressId = progressId;
        this.errorId = errorId;
    }

    public void setState(State state) {
        show(contentId, state == State.Content);
        show(progressId, state == State.Progress);
        // No State selects the error view, so every call to setState hides it.
        show(errorId, false);
    }

    private void show(int id, boolean visible) {
        if (id != -1) {
            // Hidden views use GONE, so they take no layout space.
            root.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
