/*
 * Strips emoji from text typed or set into the field by appending an InputFilter that runs each
 * change through EmojiUtil.filterEmoji. The filters from the layout are copied first, so limits
 * such as a maximum length still apply alongside it.
 */
package com.gm.health.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.gm.prizeutils.EmojiUtil;

/**
 * 不能输入表情的输入框：输入或设置的文字里的表情会被去掉（手表的字库没有表情）。
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new EmojiFilter(context);
        setFilters(newFilters);
    }

    /**
     * 光标移到文字末尾
     */
    public void initCursor() {
        requestFocus();
        // The null check falls back to position 0 when getText gives null.
        setSelection(getText() == null ? 0 : getText().length());
    }

    private static class EmojiFilter implements InputFilter {
        private final EmojiUtil emojiUtil;

        EmojiFilter(Context context) {
            emojiUtil = EmojiUtil.getInstance(context);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the incoming range start..end is checked, not the whole field, so each edit is
            // filtered as it arrives.
            String input = source.subSequence(start, end).toString();
            String filtered = emojiUtil.filterEmoji(input);
            // null keeps the input as it is
            return filtered.equals(input) ? null : filtered;
        }
    }
}
