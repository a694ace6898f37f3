/*
 * Static helpers for checking input strings, parsing numbers with fallbacks, packing and testing
 * bits in a weekday mask, formatting MAC addresses, comparing versions and formatting decimals.
 * They hold no state. isUpdate compares against PBuildConfig.VersionName, and weeks2String reads
 * its labels from app resources.
 */
package com.gm.prizeutils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * @description 字符串工具类
 */
public class StringUtils {

    /**
     * Six two-digit hex groups joined by ':' or '-'. Each separator is matched separately, so
     * mixed separators pass.
     */
    private static final String macRegEx = "^([0-9A-F]{2}[:-]){5}([0-9A-F]{2})$";


    /**
     * 是否为email格式
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        if (isEmpty(email))
            return false;
        Pattern p = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 判断密码格式
     *
     * @param password
     * @return
     */
    public static boolean isPassword(String password) {
        if (isEmpty(password)) {
            return false;
        }
        // Only the length is checked, 6 to 16 inclusive; any characters are allowed.
        if (password.length() < 6 || password.length() > 16) {
            return false;
        }
        return true;
    }

    /**
     * 验证码验证
     *
     * @param pwd
     * @return
     */
    public static boolean isVerifyCode(String pwd) {
        if (isEmpty(pwd))
            return false;
        return pwd.length() == 4;
    }

    /**
     * EdieView是否为空
     *
     * @param editText
     * @return
     */
    public static boolean isEmpty(EditText editText) {
        if (editText == null)
            return true;
        return isEmpty(editText.getText().toString());
    }

    /**
     * TextView是否为空
     *
     * @param view
     * @return
     */
    public static boolean isEmpty(TextView view) {
        if (view == null)
            return true;
        return isEmpty(view.getText().toString());
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static int orInt(String i) {
        try {

            // Null, blank or non-numeric input, or a value outside int range, ends in the catch
            // and returns 0.
            return Integer.parseInt(i);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int orInt(String i, int defValue) {
        try {
            return Integer.parseInt(i);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static float orFloat(String str) {
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /**
     * Packs eight flags into one byte-sized int with value0 as the lowest bit: true, false, true
     * and the rest false give 5.
     */
    public static int b2B(boolean value0, boolean value1, boolean value2, boolean value3, boolean value4, boolean value5, boolean value6, boolean value7) {
        //必须是0或者1
        byte bit0 = (byte) (value0 ? 1 : 0);
        byte bit1 = (byte) (value1 ? 1 : 0);
        byte bit2 = (byte) (value2 ? 1 : 0);
        byte bit3 = (byte) (value3 ? 1 : 0);
        byte bit4 = (byte) (value4 ? 1 : 0);
        byte bit5 = (byte) (value5 ? 1 : 0);
        byte bit6 = (byte) (value6 ? 1 : 0);
        byte bit7 = (byte) (value7 ? 1 : 0);
        int result = 0;
        try {
            result = (int) b2B(bit0, bit1, bit2, bit3, bit4, bit5, bit6, bit7);
        } catch (Exception ignore) {
        }
        return result;
    }

    public static boolean B2b(int byteValue, int bit) {
        // Tests one bit: B2b(5, 2) is true, and B2b(5, 1) is false.
        return (byteValue & (1 << bit)) == (1 << bit);
    }

    public static int b2B(int bit0, int bit1, int bit2, int bit3, int bit4, int bit5, int bit6, int bit7) {
        // Inputs are expected to be 0 or 1; a larger value carries into higher bits, e.g. bit0 = 2
        // reads as bit 1.
        return bit0 + (bit1 << 1) + (bit2 << 2) + (bit3 << 3) + (bit4 << 4) + (bit5 << 5) + (bit6 << 6) + (bit7 << 7);
    }

    /**
     * 快车id转mac地址
     *
     * @param code
     * @return
     */
    public static String code2mac(String code) {
        // Uppercasing first lets a lowercase 'm' count as the marker. Every 'M' is removed, not
        // only a leading one, and any result that is not exactly twelve characters returns "".
        String c = code.toUpperCase();
        if (c.contains("M")) {
            String mac = c.replace("M", "");
            if (mac.length() != 12)
                return "";
            String ma = appendSeprator(mac, ":", 2);
            return ma;
        }
        return "";
    }

    /**
     * 用去添加分隔符  AA:BB:CC:DD:EE:FF
     *
     * @param orginalStr    原字符串
     * @param delimiter     分隔符
     * @param interInterval 隔多个字符进行加分隔符
     * @return
     */
    public static String appendSeprator(String orginalStr, String delimiter, int interInterval) {

        StringBuffer sBuffer = new StringBuffer(orginalStr);

        // Each insert lengthens the buffer, so the index steps by the interval plus one, and the
        // length − 1 bound keeps a delimiter off the end. For "AABBCCDDEEFF" with ":" and 2, the
        // inserts land at 2, 5, 8, 11 and 14, giving AA:BB:CC:DD:EE:FF.
        for (int i = interInterval; sBuffer.length() > interInterval && i < sBuffer.length() - 1; i = i + interInterval + 1) {
            sBuffer.insert(i, delimiter);
        }
        return sBuffer.toString();
    }

    /**
     * 利用正则表达式将字符串中的数字提取出来
     *
     * @param str
     * @return
     */
    private static String getTextInt(String str) {
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(str);
        // The segment "V1" gives "1"; a segment with no digits gives "", which orInt turns into 0.
        return m.replaceAll("").trim();
    }

    /***
     * 泛指，一般为6位特征
     * 判断mac地址
     * @param mac
     * @return
     */
    public static boolean isMac(String mac) {

        if (isEmpty(mac))
            return false;

        java.util.regex.Pattern pat = java.util.regex.Pattern.compile(macRegEx, Pattern.CASE_INSENSITIVE);
        Matcher mat = pat.matcher(mac);

        if (!mat.matches()) {
            return false;
        }
        return true;
    }

    public static String weeks2String(Context context, int rate) {
        // No set bits means a one-time entry, and 127 sets all seven low bits.
        if (rate == 0)
            return context.getString(R.string.only_once);
        if (rate == 127)
            return context.getString(R.string.every_day);

        String value = "";
        String[] weekDays = context.getResources().getStringArray(
                R.array.week_days_z);

        StringBuilder result = new StringBuilder();

        // Bit 6 maps to weekDays[0] and is listed first, while bits 0 upward map to weekDays[1]
        // onward. So rate 65 (bits 0 and 6) yields weekDays[0], then a comma, then weekDays[1].
        if (B2b(rate, 6)) {
            result.append(weekDays[0]);
        }

        for (int i = 0; i < weekDays.length - 1; ++i) {
            if (B2b(rate, i)) {
                if (result.length() > 0)
                    result.append(",");
                result.append(weekDays[i + 1]);
            }
        }
        value = result.toString();
        return value;
    }


    /**
     * True only when v is strictly newer than PBuildConfig.VersionName. Non-digits inside each
     * part are dropped, so "V1.0.21" beats "V1.0.20"; equal versions return false, and missing
     * trailing parts count as 0.
     */
    public static boolean isUpdate(String v) {
        if (isEmpty(v)) return false;
        // Compared part by part as numbers: "1.0.100" beats "1.0.20", and "1.1.0" beats "1.0.20".
        String[] newer = v.split("\\.");
        String[] current = PBuildConfig.VersionName.split("\\.");
        for (int i = 0; i < Math.max(newer.length, current.length); i++) {
            int n = i < newer.length ? orInt(getTextInt(newer[i])) : 0;
            int c = i < current.length ? orInt(getTextInt(current[i])) : 0;
            if (n != c) return n > c;
        }
        return false;
    }

    public static String getMin2(double min) {
        // Formatting follows the default locale, which can produce a comma; the replace turns it
        // into a dot, so 3.456 always gives "3.46".
        String sMin = String.format("%.2f", min);
        sMin = sMin.replace(",", ".");
        return sMin;
    }

    public static String getMin(double min) {
        // Rounds half up to a whole number: 2.5 gives "3".
        String sMin = String.format("%.0f", min);
        sMin = sMin.replace(",", ".");
        return sMin;
    }

}
