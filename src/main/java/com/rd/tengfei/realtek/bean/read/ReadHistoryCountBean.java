/*
 * Asks the device how many records of each kind it holds before a sync, using a request of seven
 * zero bytes. response decodes a 20-byte reply into seven counters at fixed offsets, and
 * getAllCount adds them into one total.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 核对预同步数据的组数
 */
public class ReadHistoryCountBean extends RealtekBean {

    private long stepsCount;
    private int fiveMinHeart;
    private int fiveSecHeart;
    private long sleepCount;
    private long sportCount;
    private int spo2Count;
    private int spo2CycleCount;

    public ReadHistoryCountBean() {
        super(RealtekBeanEnum.ReadHistoryCount);
    }

    @Override
    protected byte[] getValues() {
        return new byte[7];
    }

    @Override
    public RealtekBean response(int[] values) {
        // Layout: bytes 0-3 steps, 4-5 five-minute heart, 6-7 five-second heart, 8-11 sleep, 12-15
        // sport, 16-17 SpO2, 18-19 SpO2 cycle, all big-endian. A reply shorter than 20 bytes stops
        // with an index error before any value is returned. For example, bytes 4-5 of 0x01,0x2C
        // give 300.
        setStepsCount((values[0] << 24) + (values[1] << 16) + (values[2] << 8) + values[3]);
        setFiveMinHeart((values[4] << 8) + values[5]);
        setFiveSecHeart((values[6] << 8) + values[7]);
        setSleepCount((values[8] << 24) + (values[9] << 16) + (values[10] << 8) + values[11]);
        setSportCount((values[12] << 24) + (values[13] << 16) + (values[14] << 8) + values[15]);
        setSpo2Count((values[16] << 8) + values[17]);
        setSpo2CycleCount((values[18] << 8) + values[19]);
        return this;
    }

    public long getStepsCount() {
        return stepsCount;
    }

    public void setStepsCount(long stepsCount) {
        this.stepsCount = stepsCount;
    }

    public int getFiveSecHeart() {
        return fiveSecHeart;
    }

    public void setFiveSecHeart(int fiveSecHeart) {
        this.fiveSecHeart = fiveSecHeart;
    }

    public int getFiveMinHeart() {
        return fiveMinHeart;
    }

    public void setFiveMinHeart(int fiveMinHeart) {
        this.fiveMinHeart = fiveMinHeart;
    }

    public long getSleepCount() {
        return sleepCount;
    }

    public void setSleepCount(long sleepCount) {
        this.sleepCount = sleepCount;
    }

    public long getSportCount() {
        return sportCount;
    }

    public void setSportCount(long sportCount) {
        this.sportCount = sportCount;
    }

    public int getSpo2Count() {
        return spo2Count;
    }

    public void setSpo2Count(int spo2Count) {
        this.spo2Count = spo2Count;
    }

    public int getSpo2CycleCount() {
        return spo2CycleCount;
    }

    public void setSpo2CycleCount(int spo2CycleCount) {
        this.spo2CycleCount = spo2CycleCount;
    }

    /**
     * Sum is taken in long, e.g. 10 steps records, 300 five-minute heart and 2 sleep records with
     * the rest zero give 312.
     */
    public long getAllCount() {
        return stepsCount + fiveSecHeart + fiveMinHeart + sleepCount + sportCount + spo2Count + spo2CycleCount;
    }
}
