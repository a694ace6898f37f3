/*
 * Parses a history reply into a list of activity records. response treats each int of the payload
 * as one byte. The first four bytes form a big-endian header stored in totalSize, and each
 * following 16-byte block becomes one ActivitiesHistoryBean. getValues supplies an empty request
 * body. Each call to response replaces list, totalSize and size, so callers read them through the
 * getters afterwards.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.ArrayList;

public class ReadActivitiesHistoryBean extends RealtekBean {

    /**
     * Built as a new list on each response and holds only the blocks that parsed without an
     * exception.
     */
    private ArrayList<ActivitiesHistoryBean> list;
    /**
     * Taken from the four header bytes and never compared with size or with the list length.
     */
    private long totalSize;
    /**
     * Counts whole 16-byte blocks after the header, so a block that later fails to parse is still
     * counted here.
     */
    private int size;

    public ReadActivitiesHistoryBean() {
        super(RealtekBeanEnum.ReadActivitiesHistory);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }


    @Override
    public RealtekBean response(int[] values) {
        LogUtils.e("values=" + BleUtils.ByteToString(values));
        list = new ArrayList<>();

        if (values.length == 0) {
            // 无数据
            setTotalSize(0);
            setSize(0);
        } else {
            // Big-endian combine: header bytes 0,0,1,2 give 256 + 2 = 258. Addition acts like OR
            // because each shifted byte lands in its own bits.
            setTotalSize(((values[0] << 24) + (values[1] << 16) + (values[2] << 8) + values[3]));
            // Trailing entries that do not fill a block are dropped; for example, 37 entries give
            // (37 - 4) / 16 = 2 records.
            int size = (values.length - 4) / 16;
            setSize(size);

            for (int i = 0; i < size; i++) {
                // An exception skips only this block, and the loop goes on with the next one.
                try {
                    int[] buffer = new int[16];
                    // Block i starts after the four header bytes at 4 + 16 * i, so block 1 starts
                    // at offset 20.
                    System.arraycopy(values, 4 + (i * 16), buffer, 0, buffer.length);

                    ActivitiesHistoryBean bean = new ActivitiesHistoryBean();

                    // Within a block the order is calories, distance, step and time, each four
                    // bytes big-endian, with index stepping by 4.
                    int index = 0;
                    bean.setCalories(((buffer[index] << 24) + (buffer[index + 1] << 16) + (buffer[index + 2] << 8) + buffer[index + 3]));
                    index += 4;
                    bean.setDistance(((buffer[index] << 24) + (buffer[index + 1] << 16) + (buffer[index + 2] << 8) + buffer[index + 3]));
                    index += 4;
                    bean.setStep(((buffer[index] << 24) + (buffer[index + 1] << 16) + (buffer[index + 2] << 8) + buffer[index + 3]));
                    index += 4;
                    // The 1000L factor makes the product long and scales the stored value by 1000;
                    // a raw value of 5 becomes 5000.
                    bean.setUtcTime(((buffer[index] << 24) + (buffer[index + 1] << 16) + (buffer[index + 2] << 8) + buffer[index + 3]) * 1000L);
                    list.add(bean);
                } catch (Exception e) {
                }

            }
        }
        return this;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ArrayList<ActivitiesHistoryBean> getList() {
        return list;
    }

    public void setList(ArrayList<ActivitiesHistoryBean> list) {
        this.list = list;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Holds one decoded record; its fields are public as well as exposed through getters and
     * setters.
     */
    public static class ActivitiesHistoryBean {
        public long utcTime;
        public long step;
        public long distance;
        public long calories;

        public long getUtcTime() {
            return utcTime;
        }

        public void setUtcTime(long utcTime) {
            this.utcTime = utcTime;
        }

        public long getStep() {
            return step;
        }

        public void setStep(long step) {
            this.step = step;
        }

        public long getDistance() {
            return distance;
        }

        public void setDistance(long distance) {
            this.distance = distance;
        }

        public long getCalories() {
            return calories;
        }

        public void setCalories(long calories) {
            this.calories = calories;
        }
    }
}
