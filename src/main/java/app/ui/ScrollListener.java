/*
 * Turns horizontal scroll gestures on a SuggestionView into a bounded scroll, and marks the view
 * as dragged so that a release does not pick a suggestion.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollListener extends GestureDetector.SimpleOnGestureListener {
    public final SuggestionView view;

    public ScrollListener(SuggestionView suggestionView) {
        this.view = suggestionView;
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        this.view.dragged = true;
        // Clamp the target scroll to the content bounds.
        int min = (int) Math.max(0.0f, Math.min(((float) this.view.contentWidth) - ((float) this.view.getWidth()), ((float) this.view.getScrollX()) + distanceX));
        // Setting lastScrollX to the same value keeps drawSuggestions from animating toward a
        // different target.
        this.view.lastScrollX = min;
        this.view.scrollTo(min, this.view.getScrollY());
        this.view.invalidate();
        return true;
    }
}
