/*
 * Holds one sport session's summary as plain mutable fields, filled by the history head and
 * live-data parsers and read back through getters. The sport type is kept as a SportType, and the
 * int setter maps a raw device value onto it by ordinal. Start and end times hold whatever the
 * caller sets; the history parser stores them multiplied by 1000.
 */
package com.rd.tengfei.realtek.bean.sport;

import com.gm.prizeutils.SportType;

/**
 * 运动模式记录
 */

public class SportRecord {

    private SportType sportType;
    /**
     * Filled only by the history head reply, from two values; live-data replies leave it at 0.
     */
    public int dynamicDataLen;
    private long startTime;
    private long endTime;
    private int revers;
    /**
     * Kept as a long, though the history parser fills it from two values.
     */
    private long duration;
    private int fastestPace;
    private int maxPace;
    private int kmPace;
    private int avgStrideFreq;// 平均步频，
    private int avgStride;// 平均步幅，
    private int avgHr;// 平均心率，
    private int rt_hr;// 实时心率，
    /**
     * Set from four values by both parsers, without scaling.
     */
    private long distance;
    private int rtPace;// 实时配速，
    private int cal;
    private long steps;

    public SportType getType() {
        return sportType;
    }

    /**
     * Stores the given constant as is, null included.
     */
    public void setType(SportType sportType) {
        this.sportType = sportType;
    }

    /**
     * The index is an ordinal into SportType.values(), so 0 picks the first declared constant; a
     * negative index or one past the last constant throws ArrayIndexOutOfBoundsException and
     * leaves the previous type unchanged.
     */
    public void setType(int index) {
        sportType = SportType.values()[index];
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMaxPace() {
        return maxPace;
    }

    public void setMaxPace(int maxPace) {
        this.maxPace = maxPace;
    }

    public int getFastestPace() {
        return fastestPace;
    }

    public void setFastestPace(int fastestPace) {
        this.fastestPace = fastestPace;
    }

    public int getKmPace() {
        return kmPace;
    }

    public void setKmPace(int kmPace) {
        this.kmPace = kmPace;
    }

    public int getAvgStrideFreq() {
        return avgStrideFreq;
    }

    public void setAvgStrideFreq(int avgStrideFreq) {
        this.avgStrideFreq = avgStrideFreq;
    }

    public int getAvgStride() {
        return avgStride;
    }

    public void setAvgStride(int avgStride) {
        this.avgStride = avgStride;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public int getDynamicDataLen() {
        return dynamicDataLen;
    }

    public void setDynamicDataLen(int dynamicDataLen) {
        this.dynamicDataLen = dynamicDataLen;
    }

    public int getRevers() {
        return revers;
    }

    public void setRevers(int revers) {
        this.revers = revers;
    }

    public int getRt_hr() {
        return rt_hr;
    }

    public void setRt_hr(int rt_hr) {
        this.rt_hr = rt_hr;
    }

    public int getRtPace() {
        return rtPace;
    }

    public void setRtPace(int rtPace) {
        this.rtPace = rtPace;
    }

}
