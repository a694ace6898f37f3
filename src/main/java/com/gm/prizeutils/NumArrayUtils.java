/*
 * Builds the option lists for number pickers. Each static method fills a new ArrayList with
 * consecutive whole numbers as strings and returns it, so every call gives the caller its own
 * list. The methods share no state and can be called in any order.
 */
package com.gm.prizeutils;

import java.util.ArrayList;

public class NumArrayUtils {

    /***
     * 步数目标范围
     * @return
     */
    public static ArrayList<String> getSteps() {
        // min is raised before each add, so the list runs 6000, 7000 … 50000, which is 45 entries.
        // 5000 itself is never added, and 50000 is added on the pass that starts at 49000.
        ArrayList<String> mSteps = new ArrayList<>();
        int min = 5000;
        while (min < 50000) {
            min += 1000;
            mSteps.add(String.valueOf(min));
        }
        return mSteps;
    }

    /***
     * 距离目标范围
     * @return
     */
    public static ArrayList<String> getDistance() {
        ArrayList<String> mSteps = new ArrayList<>();

        // Yields "2" through "10"; the strict bound leaves out 11.
        for (int i = 2; i < 11; i++) {
            mSteps.add(String.valueOf(i));
        }
        return mSteps;
    }

    /***
     * 热量目标范围
     * @return
     */
    public static ArrayList<String> getCalories() {
        ArrayList<String> mCalories = new ArrayList<>();
        // Step of one from 50 to 2000 inclusive, 1951 entries.
        for (int i = 50; i <= 2000; i++) {
            mCalories.add(String.valueOf(i));
        }
        return mCalories;
    }

    /***
     * 出生年份范围（当前年份及之前99年）
     * @return
     */
    public static ArrayList<String> getBirthday() {
        ArrayList<String> birthday = new ArrayList<>();

        // orInt turns a year string that is not a number into 0, and the next check catches that.
        int mThisYear = StringUtils.orInt(DateUtils.long2Y(System.currentTimeMillis()));
        // Any year below 2000, including that 0, falls back to 2030, so the range is never built
        // around year 0.
        if (mThisYear < 2000) mThisYear = 2030;
        // One hundred entries ending at the year, e.g. 2030 gives 1931 to 2030.
        for (int i = mThisYear - 99; i <= mThisYear; i++) {
            birthday.add(String.valueOf(i));
        }

        return birthday;
    }

    /***
     * 身高范围，获取范围()
     * @return
     */
    public static ArrayList<String> getHeight() {
        ArrayList<String> mHeight = new ArrayList<>();
        // 196 entries, 60 to 255 inclusive.
        for (int i = 60; i <= 255; i++) {
            mHeight.add(String.valueOf(i));
        }
        return mHeight;
    }


    public static ArrayList<String> getHeightFt() {
        ArrayList<String> mHeight = new ArrayList<>();
        // Foot part of an imperial height, 2 to 9.
        for (int i = 2; i <= 9; i++) {
            mHeight.add(String.valueOf(i));
        }
        return mHeight;
    }

    public static ArrayList<String> getHeightIn() {
        ArrayList<String> mHeight = new ArrayList<>();
        // Inches stop at 11 because 12 would roll over into the foot list.
        for (int i = 0; i <= 11; i++) {
            mHeight.add(String.valueOf(i));
        }
        return mHeight;
    }

    /**
     * 体重范围
     * @return
     */
    public static ArrayList<String> getWeight() {
        ArrayList<String> mWeight = new ArrayList<>();
        // 25 to 199; the strict bound leaves out 200.
        for (int i = 25; i < 200; i++) {
            mWeight.add(String.valueOf(i));
        }
        return mWeight;
    }

    /**
     * 经期范围
     * @return
     */
    public static ArrayList<String> getMenstrual() {
        ArrayList<String> mMenstrual = new ArrayList<>();
        for (int i = 3; i <= 10; i++) {
            mMenstrual.add(String.valueOf(i));
        }
        return mMenstrual;
    }

    /**
     * 周期范围
     * @return
     */
    public static ArrayList<String> getCycle() {
        ArrayList<String> cycle = new ArrayList<>();
        for (int i = 20; i <= 60; i++) {
            cycle.add(String.valueOf(i));
        }
        return cycle;
    }


    /**
     * 提醒范围
     * @return
     */
    public static ArrayList<String> getRemindDay() {
        ArrayList<String> RemindDay = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            RemindDay.add(String.valueOf(i));
        }
        return RemindDay;
    }


}
