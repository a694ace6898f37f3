/*
 * Provides rounding helpers for doubles, a readable byte-size formatter, and a formatter that
 * turns a hundred-based value into X'YY'' text. The shared NumberFormat is set once in the static
 * block to at most two fraction digits and is used only by getFormateSize.
 */
package com.gm.prizeutils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class MathUtils
{

	private static NumberFormat mSizeFormat = NumberFormat.getInstance();
	static
	{
		mSizeFormat.setMaximumFractionDigits(2);
	}

	public static double formateDouble(double value)
	{
		// new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below,
		// rounds to 2.67.
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	public static double formateDoubleDown(double value)
	{
		BigDecimal bd = new BigDecimal(value);
		// ROUND_DOWN truncates toward zero: 3.7 gives 3.0 and -3.7 gives -3.0.
		bd = bd.setScale(0, BigDecimal.ROUND_DOWN);
		return bd.doubleValue();
	}

	public static double formateDouble(double value, int buts)
	{
		BigDecimal bd = new BigDecimal(value);
		// Always rounds to one decimal place, half up; 1.25 gives 1.3.
		bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);

		return bd.doubleValue();
	}

	public static String getFormateSize(long size)
	{
		if (size == 0)
		{
			// Zero returns "0M", while other values under 1024 use the B unit.
			return "0M";
		} else if (size < 1024)
		{
			return size + "B";
		} else if (size < 1024 * 1024)
		{
			// 1536 bytes gives 1536 / 1024 = 1.5, so "1.5K".
			return mSizeFormat.format(size / 1024.0f) + "K";
		} else if (size < 1024 * 1024 * 1024)
		{
			return mSizeFormat.format(size / 1024.0f / 1024.0f) + "M";
		} else
		{
			return mSizeFormat.format(size / 1024.0f / 1024.0f / 1024.0f) + "G";
		}
	}

	/**
	 * 格式化为 X'YY'' 形式，整百部分为 X，余数乘以 0.6 为 YY
	 * @param baifenbi
	 * @return
	 */
	public static String getHundredString(double baifenbi)
	{
		if (baifenbi <= 0.0){
			return "--";
		}else {
			int first = (int) (baifenbi / 100);
			// The remainder is scaled by 0.6 and truncated. For example, 250.5 gives first 2 and
			// last (int)(50.5 * 0.6) = 30, so the result is "2'30''"; 105 gives "1'03''".
			int last = (int) (baifenbi % 100  * 0.6f);
			if (last < 10){
				return first + "\'" + "0" + last + "\'\'";
			}else {
				return first + "\'" + last + "\'\'";
			}
		}
	}

	public static String getHundredString(short value)
	{
		if (value <= 0){
			return "--";
		}else {
			int first = value / 100;
			// Same as the double version, but the remainder is an integer; 199 gives first 1 and
			// last (int)(99 * 0.6) = 59, so "1'59''".
			int last = (int) (value % 100 * 0.6f);
			if (last < 10){
				return first + "\'" + "0" + last + "\'\'";
			}else {
				return first + "\'" + last + "\'\'";
			}
		}
	}
}
