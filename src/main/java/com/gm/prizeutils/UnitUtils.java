/*
 * Converts metric readings to imperial and formats them for display. When the unit flag is true, a
 * method returns the imperial result; when false, it returns or formats the metric value.
 * BigDecimal rounds at a fixed scale, and some methods then truncate with intValue, so the final
 * rounding differs from method to method.
 */
package com.gm.prizeutils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/***
 * @description 单位转换
 */

public class UnitUtils {


    public static String getTemp(int c, boolean isF) {
        // 37 °C gives 98.6, which stays 98.6 at two decimals and truncates to "98°F".
        if (isF) {
            // 先四舍五入到两位小数，再取整
            return String.format("%d°F", (int) ((int) ((c * 1.8f + 32) * 100 + 0.5) / 100f));
        } else {
            return String.format("%d°C", c);
        }
    }

    public static int mOrFt(int m, boolean unit) {
        if (unit) {
            // Rounded to one decimal and then cut by intValue: 10 m gives 32.808, then 32.8, then
            // 32.
            return new BigDecimal(m * 3.2808).divide(new BigDecimal(1), 1, RoundingMode.HALF_UP).intValue();
        } else {
            return m;
        }
    }

    public static long mOrFt(long m, boolean unit) {
        if (unit) {
            // Same rounding as the int version; the result passes through intValue before widening
            // back to long.
            return new BigDecimal(m * 3.2808).divide(new BigDecimal(1), 1, RoundingMode.HALF_UP).intValue();
        } else {
            return m;
        }
    }

    public static String kmOrMile(long m, boolean unit) {
        return kmOrMile(m, unit, true);
    }

    public static String kmOrMile(int m, boolean unit) {
        return kmOrMile(m, unit, true);
    }

    public static String kmOrMile(long m, boolean unit, boolean isUnit) {
        if (unit) {
            // Metres to miles at two decimals, half up: 5000 gives 3.107, then "3.11 mi".
            // floatValue drops trailing zeros, so 1500 on the km side prints "1.5 km". isUnit
            // false leaves off the suffix.
            BigDecimal mile = new BigDecimal(m * 0.6214).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
            if (isUnit) {
                return mile.floatValue() + " mi";
            } else {
                return mile.floatValue() + "";
            }
        } else {
            BigDecimal m2 = new BigDecimal(m).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
            if (isUnit) {
                return m2.floatValue() + " km";
            } else {
                return m2.floatValue() + "";
            }
        }

    }

    public static String kmOrMile(int m, boolean unit, boolean isUnit) {
        if (unit) {
            BigDecimal mile = new BigDecimal(m * 0.6214).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
            if (isUnit) {
                return mile.floatValue() + " mi";
            } else {
                return mile.floatValue() + "";
            }
        } else {
            BigDecimal m2 = new BigDecimal(m).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
            if (isUnit) {
                return m2.floatValue() + " km";
            } else {
                return m2.floatValue() + "";
            }
        }

    }

    public static int kmOrMile2Int(int m, boolean unit) {
        if (unit) {
            // Rounded to one decimal and then truncated: 1950 m gives 1.95, then 2.0, so 2, while
            // 1940 gives 1.9, so 1.
            return new BigDecimal(m * 0.6214).divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP).intValue();
        } else {
            return new BigDecimal(m).divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP).intValue();
        }

    }

    public static int getPace(int miu, boolean unit) {
        if (unit) {
            // Turns a per-km value into a per-mile one by dividing by 0.6214 and rounding half up:
            // 300 becomes 483.
            return BigDecimal.valueOf((miu / 0.6214)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } else {
            return miu;
        }
    }

    public static double getPace(double miu, boolean unit) {
        if (unit) {
            // Same whole-number rounding, returned as a double with no fraction.
            return BigDecimal.valueOf((miu / 0.6214)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } else {
            return miu;
        }
    }

    public static String getPace2Time(int miu, boolean unit, boolean isUnit) {
        if (unit) {
            // Converted as in getPace before formatting; the km branch formats miu unchanged.
            int miu2 = BigDecimal.valueOf((miu / 0.6214)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            if (isUnit) {
                return MathUtils.getHundredString(miu2) + "/" + "mi";
            } else {
                return MathUtils.getHundredString(miu2);
            }
        } else {
            if (isUnit) {
                return MathUtils.getHundredString(miu) + "/" + "km";
            } else {
                return MathUtils.getHundredString(miu);
            }
        }
    }

    public static String getPace2Time(double miu, boolean unit, boolean isUnit) {
        if (unit) {
            int miu2 = BigDecimal.valueOf((miu / 0.6214)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            if (isUnit) {
                return MathUtils.getHundredString(miu2) + "/" + "mi";
            } else {
                return MathUtils.getHundredString(miu2);
            }
        } else {
            if (isUnit) {
                return MathUtils.getHundredString(miu) + "/" + "km";
            } else {
                return MathUtils.getHundredString(miu);
            }
        }
    }

    /**
     * When unit is true, m is read as miles: 5 gives 5000 / 0.6214, about 8046.35, which rounds to
     * 8046.
     */
    public static int kmOrMile2Meter(int m, boolean unit) {
        if (unit) {
            //miu
            return BigDecimal.valueOf((m * 1000 / 0.6214)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } else {
            //km
            return (m * 1000);
        }
    }

    public static String getHeight(int h, boolean unit) {
        if (unit) {
            // Centimetres to whole inches, then split into feet and inches: 175 cm gives 68.9,
            // rounded to 69, so "5ft 9in".
            int h1 = BigDecimal.valueOf((h / 2.54)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int ft = h1 / 12;
            int in = h1 % 12;
            return String.format("%dft %din", ft, in);
        } else {
            return String.format("%dcm", h);
        }
    }

    public static int getHeight(int ft, int in) {
        // Inverse of the above: 5 ft 9 in gives 152.4 + 22.86 = 175.26, rounded to 175.
        return BigDecimal.valueOf(ft * 30.48f + in * 2.54).setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
    }

    public static int getHeight2ft(int h) {
        // Same rounding as getHeight, so this and getHeight2in match its string.
        return BigDecimal.valueOf((h / 2.54)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() / 12;
    }

    public static int getHeight2in(int h) {
        return BigDecimal.valueOf((h / 2.54)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() % 12;
    }

    public static float px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest whole dip: 30 px at density 3 returns 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float getKm(int m) {
        // Two decimals, half up: 1234 gives 1.23.
        return new BigDecimal(m).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).floatValue();
    }

    public static float getKm(long m) {
        return new BigDecimal(m).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).floatValue();
    }

    public static float getCalorie(double calorie) {
        // Divides by 100 at two decimals: 12345 gives 123.45.
        return new BigDecimal(calorie).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Formats seconds as HH:MM:SS with each field at least two digits; hours have no cap, so 3725
     * gives "01:02:05" and 360000 gives "100:00:00".
     */
    public static String formatseconds(long value) {
        String theTime = "";
        long theTime1 = 0;
        long theTime2 = 0;
        theTime1 = value / 3600;
        if (theTime1 > 9) {
            theTime = theTime1 + "";
        } else {
            theTime = "0" + theTime1;
        }
        theTime2 = value % 3600;
        theTime1 = theTime2 / 60;
        if (theTime1 > 9) {
            theTime = theTime + ":" + theTime1;
        } else {
            theTime = theTime + ":" + "0" + theTime1;
        }
        theTime2 = value % 60;
        if (theTime2 > 9) {
            theTime = theTime + ":" + theTime2;
        } else {
            theTime = theTime + ":" + "0" + theTime2;
        }
        return theTime;
    }

}
