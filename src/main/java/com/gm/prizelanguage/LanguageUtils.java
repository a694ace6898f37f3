/*
 * Maps between numeric language codes, locale language tags and display names. convertIntLanguage
 * yields only 90 (Turkish) or 0 (English), and getDefaultLanguage applies it to the device locale.
 * initLanguage turns a code back into a localized name.
 */
package com.gm.prizelanguage;

import android.content.Context;

import java.util.Locale;

/**
 * 语言的处理工具类
 */
public class LanguageUtils {

    /**
     * 获取语言编号对应的语言名称
     *
     * @param language language
     * @return 语言名称
     */

    public static String initLanguage(Context context,int language) {
        // Any code not listed below falls back to the English name.
        String languageText = context.getString(R.string.English);
        switch (language) {
            case 0:
                languageText = context.getString(R.string.English);
                break;
            case 65: //日语
                languageText = context.getString(R.string.Japanese);
                break;
            case 87: //西班牙语
                languageText = context.getString(R.string.Spanish);
                break;
            case 62: //葡萄牙语
                languageText = context.getString(R.string.Portuguese);
                break;
            case 20: //法语
                languageText = context.getString(R.string.French);
                break;
            case 19: //俄语
                languageText = context.getString(R.string.Russisch);
                break;
            case 18: //德语
                languageText = context.getString(R.string.German);
                break;
            case 96: //意大利语
                languageText = context.getString(R.string.Italian);
                break;
            case 1: //汉语
                languageText = context.getString(R.string.SimplifiedChinese);
                break;
            case 90: //土耳其语
                languageText = context.getString(R.string.Turkish);
                break;
        }
        return languageText;
    }

    /**
     * 获取当前默认的语言
     *
     * @return 语言编号
     */
    public static int getDefaultLanguage() {
        String s = Locale.getDefault().getLanguage();
        return convertIntLanguage(s);
    }

    // 只区分土耳其语，其余语言都按英语处理
    public static int convertIntLanguage(String language) {
        // Returns 90 for "tr", the same code initLanguage maps to Turkish; every other tag gives
        // 0.
        switch (language) {
            case "tr":
                return 90;
            default:
                return 0;
        }
    }


    public static String getHttpLocaleLanguage()
    {
        // Substring match: any language tag containing "tr" yields "Turkey"; every other tag
        // yields "English".
        return Locale.getDefault().getLanguage().contains("tr") ? "Turkey" : "English";
    }


    /**
     * 评论是否是最小字符
     *
     * @return the boolean
     */
    public static boolean isMinText(String language) {
        // True only for es, fr, ru, it and pt; any other tag, including zh or tr, gives false.
        switch (language) {
            //西班牙语
            case "es":
                //法语
            case "fr":
                //俄语
            case "ru":
                //意大利语
            case "it":
                //葡萄牙语
            case "pt":
                return true;
            default:
                return false;
        }

    }

}
