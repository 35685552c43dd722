/*
 * Custom view that draws a horizontal strip of up to 32 word suggestions, scrolls it by drag, and
 * picks one on tap through the MainSftKeybrd service. drawSuggestions both lays out and paints:
 * each pass records every item's offset and width, finds the item under touchX as pressedIndex,
 * and sets contentWidth, which bounds scrolling. onTouchEvent records touchX and acts on
 * pressedIndex from the latest pass. ScrollListener sets dragged and lastScrollX, and
 * drawSuggestions then steps the scroll toward lastScrollX. setService must supply the service
 * before a tap reaches pickSuggestion.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.Melrivex.laotyping.MainSftKeybrd;
import com.lao.laokeyboardesy.language.keyboardelgn.R;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionView extends View {
    public static final ArrayList sharedSuggestions = new ArrayList();
    public int contentWidth;
    public int lastScrollX;
    public boolean dragged;
    public final GestureDetector gestures;
    /**
     * Both arrays have 32 slots, which is why drawSuggestions caps the item count at 32.
     */
    public final int[] itemOffsets = new int[32];
    public final int[] itemWidths = new int[32];
    public final int normalColor;
    public final int otherColor;
    public final Paint paint;
    /**
     * Set by drawSuggestions to the item under the touch, and set to -1 after a pick or a release.
     */
    public int pressedIndex;
    public Rect padding;
    public final int verticalPadding;
    public final int recommendedColor;
    public final Drawable selector;
    public MainSftKeybrd service;
    public ArrayList suggestions;
    /**
     * A value of -1 means no touch is in progress, so no item gets highlighted.
     */
    public int touchX = -1;

    public SuggestionView(Context context) {
        super(context);
        this.selector = context.getResources().getDrawable(android.R.drawable.list_selector_background);
        this.selector.setState(new int[]{16842910, 16842908, 16842909, 16842919});
        Resources resources = context.getResources();
        setBackgroundColor(resources.getColor(R.color.candidate_background));
        this.normalColor = resources.getColor(R.color.candidate_normal);
        this.recommendedColor = resources.getColor(R.color.candidate_recommended);
        resources.getColor(R.color.candidate_secondary_recommended);
        this.otherColor = resources.getColor(R.color.candidate_other);
        this.verticalPadding = resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding);
        this.paint = new Paint();
        this.paint.setColor(this.normalColor);
        this.paint.setAntiAlias(true);
        this.paint.setTextSize((float) resources.getDimensionPixelSize(R.dimen.candidate_font_height));
        this.paint.setStrokeWidth(0.0f);
        this.gestures = new GestureDetector(null, new ScrollListener(this));
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    // Lays out the suggestions; draws them too when a canvas is given.
    public final void drawSuggestions(Canvas canvas) {
        // Resetting first makes the scroll range zero when there are no suggestions.
        this.contentWidth = 0;
        if (this.suggestions != null) {
            // The background padding is read once, then reused on later passes.
            if (this.padding == null) {
                this.padding = new Rect(0, 0, 0, 0);
                if (getBackground() != null) {
                    getBackground().getPadding(this.padding);
                }
            }
            ArrayList arrayList = new ArrayList();
            arrayList = this.suggestions;
            int min = Math.min(32, arrayList.size());
            int height = getHeight();
            Rect rect = this.padding;
            int touchX = this.touchX;
            int scrollX = getScrollX();
            boolean dragged = this.dragged;
            // Centres the text baseline; ascent is negative, so subtracting it moves down.
            // Example: height 60, text size 20 and ascent -18 give (60-20)/2+18 = 38.
            int textY = (int) (((((float) height) - this.paint.getTextSize()) / 2.0f) - this.paint.ascent());
            int x = 0;
            for (int index = 0; index < min; index++) {
                String str = (String) arrayList.get(index);
                // Each item is its text width plus 140 pixels, with the text drawn 20 pixels in. A
                // word measuring 60 spans x..x+200, and its separator sits at x+200.5.
                int measureText = ((int) this.paint.measureText(str)) + 140;
                this.itemOffsets[index] = x;
                this.itemWidths[index] = measureText;
                this.paint.setColor(this.normalColor);
                if (touchX != -1) {
                    int position = touchX + scrollX;
                    // The hit test uses content coordinates, so touchX 50 with scrollX 150 hits an
                    // item spanning 180..380. While dragging, neither the highlight nor
                    // pressedIndex changes.
                    if (position >= x && position < x + measureText && !dragged) {
                        // Without a canvas, this pass only updates layout and pressedIndex.
                        if (canvas != null) {
                            canvas.translate((float) x, 0.0f);
                            this.selector.setBounds(0, rect.top, measureText, height);
                            this.selector.draw(canvas);
                            canvas.translate((float) (-x), 0.0f);
                        }
                        this.pressedIndex = index;
                    }
                }
                if (canvas != null) {
                    int lineColor = this.otherColor;
                    // Index 1 is drawn bold in the recommended colour, index 0 keeps normalColor,
                    // and the rest use otherColor.
                    if (index == 1) {
                        this.paint.setFakeBoldText(true);
                        this.paint.setColor(this.recommendedColor);
                    } else if (index != 0) {
                        this.paint.setColor(this.otherColor);
                    }
                    canvas.drawText(str, (float) (x + 20), (float) textY, this.paint);
                    // The separator after each item is drawn in otherColor, and bold is then
                    // switched off for the next item.
                    this.paint.setColor(lineColor);
                    canvas.drawLine(((float) (x + measureText)) + 0.5f, (float) rect.top, ((float) (x + measureText)) + 0.5f, (float) (height + 1), this.paint);
                    this.paint.setFakeBoldText(false);
                }
                x += measureText;
            }
            this.contentWidth = x;
            // Animates the scroll toward lastScrollX by 20 pixels per draw, calling invalidate to
            // draw again, and calls requestLayout on arrival. Example: from 0 toward 50, it goes
            // 20, 40, then 60 is capped to 50.
            if (this.lastScrollX != getScrollX()) {
                int scrollX2 = getScrollX();
                scrollX = this.lastScrollX;
                if (scrollX > scrollX2) {
                    scrollX = scrollX2 + 20;
                    if (scrollX >= this.lastScrollX) {
                        scrollX = this.lastScrollX;
                        requestLayout();
                    }
                    scrollTo(scrollX, getScrollY());
                    invalidate();
                    return;
                }
                // Scrolling left works the same way, stepping down by 20 and stopping at
                // lastScrollX.
                scrollX2 -= 20;
                if (scrollX2 <= this.lastScrollX) {
                    scrollX2 = this.lastScrollX;
                    requestLayout();
                }
                scrollTo(scrollX2, getScrollY());
                invalidate();
            }
        }
    }

    @Override
    public final int computeHorizontalScrollRange() {
        // Uses the width found by the latest drawSuggestions pass.
        return this.contentWidth;
    }

    public List<String> getSuggestions() {
        return this.suggestions;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas != null) {
            super.onDraw(canvas);
        }
        // The same routine that paints also lays out, so the offsets and pressedIndex stay in step
        // with what is drawn.
        drawSuggestions(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a width of 50. The height is text size plus verticalPadding plus the selector's
        // top and bottom padding: for example, 20+10+4+4 = 38.
        widthMeasureSpec = resolveSize(50, widthMeasureSpec);
        Rect rect = new Rect();
        this.selector.getPadding(rect);
        setMeasuredDimension(widthMeasureSpec, resolveSize((((int) this.paint.getTextSize()) + this.verticalPadding) + (rect.top + rect.bottom), heightMeasureSpec));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Scrolls that ScrollListener handles return here, so dragging never reaches the press and
        // release logic below.
        if (this.gestures.onTouchEvent(motionEvent)) {
            return true;
        }
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        this.touchX = x;
        // Actions 0, 1 and 2 are MotionEvent down, up and move. A down clears dragged, so a new
        // tap can select again.
        if (action == 0) {
            this.dragged = false;
            invalidate();
        } else if (action != 1) {
            if (action == 2) {
                // Dragging above the strip picks the pressed suggestion.
                if (y <= 0 && this.pressedIndex >= 0) {
                    this.service.pickSuggestion(this.pressedIndex);
                    this.pressedIndex = -1;
                }
                invalidate();
            }
        } else if (this.dragged) {
            this.pressedIndex = -1;
            invalidate();
            this.touchX = -1;
            requestLayout();
        } else {
            // A tap release picks the item that the latest draw found under the finger.
            if (this.pressedIndex >= 0) {
                this.service.pickSuggestion(this.pressedIndex);
            }
            this.pressedIndex = -1;
            invalidate();
            this.touchX = -1;
            requestLayout();
        }
        return true;
    }

    public void setService(MainSftKeybrd mainSftKeybrd) {
        this.service = mainSftKeybrd;
    }
}
