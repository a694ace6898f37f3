/*
 * Shrinks a TextView's text until it fits the inner width, stepping down 1 px at a time from the
 * size the layout gave, never below half of it. Text changes and width changes both call
 * refitText, which tries candidate sizes on a private paint through fits and applies only the
 * chosen size. The fitting flag blocks re-entry while that size is applied.
 */
package com.gm.health.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字自动缩小的TextView：文字放不下时把字号从布局给的大小往下调，直到放得下（最小为原字号的一半）。
 * With a line limit (android:maxLines / singleLine) the text must fit in that many lines; without
 * one, no single word may be wider than the view.
 */
public class AutoFitTextView extends AppCompatTextView {
    private float maxTextSize;
    private float minTextSize;
    private final TextPaint fitPaint = new TextPaint();
    private boolean fitting = false;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's size becomes the fixed ceiling and half of it the floor; for example, 20px
        // gives a 10px floor.
        maxTextSize = getTextSize();
        minTextSize = maxTextSize / 2;
        refitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // after this layout pass: a size set during it would not be measured again
        if (w != oldw)
            post(this::refitText);
    }

    private void refitText() {
        // TextView的构造里就会调setText，那时字段还没初始化
        if (maxTextSize <= 0 || fitting)
            return;
        // Only the width inside the compound paddings counts. Before the first layout getWidth is
        // 0, so this returns and onSizeChanged refits later.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0)
            return;
        CharSequence text = getText();
        float size = maxTextSize;
        fitPaint.set(getPaint());
        // With a 20px ceiling where 17px is the first size that fits, the loop tries 20, 19, 18
        // and 17 and stops there. If nothing fits, it stops once size reaches the floor.
        while (size > minTextSize && !fits(text, size, width)) {
            size -= 1;
        }
        if (size != getTextSize()) {
            fitting = true;
            // Math.max clamps the last step: a 15.5px ceiling gives a 7.75px floor, the loop can
            // end at 7.5px, and the size set is 7.75px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
            fitting = false;
        }
    }

    private boolean fits(CharSequence text, float size, int width) {
        fitPaint.setTextSize(size);
        int maxLines = getMaxLines();
        // A line limit counts only when it is positive and below Integer.MAX_VALUE; otherwise the
        // per-word check below decides.
        if (maxLines > 0 && maxLines < Integer.MAX_VALUE) {
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), fitPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(getIncludeFontPadding())
                    .build();
            if (layout.getLineCount() > maxLines)
                return false;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (layout.getLineWidth(i) > width)
                    return false;
            }
            return true;
        }
        // Without a line limit, wrapping is left to the TextView, and text fails only when a
        // single word is wider than the whole width.
        for (String word : text.toString().split("\\s+")) {
            if (fitPaint.measureText(word) > width)
                return false;
        }
        return true;
    }
}
