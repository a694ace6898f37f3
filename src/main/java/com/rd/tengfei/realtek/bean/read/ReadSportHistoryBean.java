/*
 * Decodes the watch's sport-history replies and builds the one-byte request that asks for them.
 * Each call to response handles one reply: a head reply fills a fresh SportRecord with the session
 * summary, and any other reply carries 64-value detail blocks that become a fresh list of
 * SportDetail. The record and the detail list live in separate fields, so a head reply leaves
 * earlier details in place and a detail reply leaves the earlier record in place.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.bluetooth.HexUtil;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.sport.SportDetail;
import com.rd.tengfei.realtek.bean.sport.SportRecord;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.ArrayList;

public class ReadSportHistoryBean extends RealtekBean {

    /**
     * Sent as the only request byte; see getValues.
     */
    private int counter;
    private boolean head;
    private SportRecord record;
    private ArrayList<SportDetail> details;
    /**
     * Number of 64-value blocks the detail reply announces, which can differ from the number
     * actually parsed into details.
     */
    private long totalSize;

    public ReadSportHistoryBean() {
        super(RealtekBeanEnum.ReadSportHistory);
    }

    @Override
    protected byte[] getValues() {
        // The cast keeps only the low 8 bits, so a counter of 256 goes out as 0 and 300 as 44.
        byte[] values = new byte[1];
        values[0] = (byte) (getCounter());
        return values;
    }

    @Override
    public RealtekBean response(int[] values) {
        int index = 0;
        // Only a first value of exactly 0 marks a head; 1 or any other value takes the detail
        // branch.
        head = values[index] == 0x00;
        if (isHead()) {
            // The head layout needs at least 52 values: type at 1, dynamicDataLen at 2-3, start
            // and end times at 4-7 and 8-11, duration at 12-13, four-value pace and stride fields
            // from 16 to 35, average heart rate at 36, distance at 37-40, real-time pace at 41-42,
            // calories at 43-46, steps at 47-50 and real-time heart rate at 51.
            record = new SportRecord();
            record.setType(values[++index]);
            record.setDynamicDataLen(HexUtil.getInt(values[++index], values[++index]));
            // Both times are multiplied by 1000 here, so a raw 1,000 becomes 1,000,000; no other
            // head field is scaled.
            record.setStartTime(HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]) * 1000L);
            record.setEndTime(HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]) * 1000L);
            record.setDuration(HexUtil.getInt(values[++index], values[++index]));
            record.setRevers(HexUtil.getInt(values[++index], values[++index]));
            record.setFastestPace((int) HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]));
            record.setMaxPace((int) HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]));
            record.setKmPace((int) HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]));
            record.setAvgStrideFreq((int) HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]));
            record.setAvgStride((int) HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]));
            record.setAvgHr(values[++index]);
            record.setDistance(HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]));
            record.setRtPace(HexUtil.getInt(values[++index], values[++index]));
            record.setCal((int) HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]));
            record.setSteps(HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]));
            record.setRt_hr(values[++index]);
        } else {
            details = new ArrayList<>();
            // Values 1-4 give a total length; dividing by 64 gives the announced block count, so
            // 200 becomes 3 and anything below 64 becomes 0, which skips parsing and leaves
            // details empty.
            totalSize = HexUtil.getLong(values[++index], values[++index], values[++index], values[++index]) / 64;
            if (totalSize > 0) {
                try {
                    // Blocks start at offset 5 and only whole blocks are read: 133 values give
                    // (133-5)/64 = 2 blocks, and trailing values that do not fill a block are
                    // ignored.
                    int size = (values.length - 5) / 64;
                    for (int j = 0; j < size; j++) {
                        try {
                            int value[] = new int[64];
                            System.arraycopy(values, j * 64 + 5, value, 0, 64);
                            // index is reused as a position inside the copied block and restarts
                            // at 0 for each block.
                            index = 0;
                            SportDetail detail = new SportDetail();
                            detail.setOffset(HexUtil.getInt(value[index++], value[index++]));
                            detail.setType(value[index++]);
                            detail.setRevers(value[index++]);
                            // Each block holds a 2-value offset, a type and a revers value, then
                            // four-value numbers starting at 4, 8, up to 60; the loop stops once
                            // index+3 reaches 64, so exactly 15 numbers are appended to the list
                            // from getValues().
                            while (64 > index + 3) {
                                detail.getValues().add((int) HexUtil.getLong(value[index++], value[index++], value[index++], value[index++]));
                            }
                            details.add(detail);
                        } catch (Exception e) {

                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        return this;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public SportRecord getRecord() {
        return record;
    }

    public void setRecord(SportRecord record) {
        this.record = record;
    }

    public ArrayList<SportDetail> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<SportDetail> details) {
        this.details = details;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
