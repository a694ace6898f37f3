package com.gm.prizeutils;

import android.content.Context;

/**
 * Strips emoji from notification text before it goes to the watch, whose fonts have none.
 */
public class EmojiUtil {
    private static EmojiUtil instance;

    private EmojiUtil() {
    }

    public static synchronized EmojiUtil getInstance(Context context) {
        if (instance == null)
            instance = new EmojiUtil();
        return instance;
    }

    public String filterEmoji(String source) {
        if (source == null)
            return null;
        StringBuilder out = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (!isEmoji(cp))
                out.appendCodePoint(cp);
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000 && cp <= 0x1FAFF      // pictographs, emoticons, transport, flags
                || cp >= 0x2600 && cp <= 0x27BF    // symbols and dingbats
                || cp >= 0x2B00 && cp <= 0x2BFF    // arrows and stars
                || cp >= 0xFE00 && cp <= 0xFE0F    // variation selectors
                || cp == 0x200D || cp == 0x20E3;   // joiner and keycap
    }
}
