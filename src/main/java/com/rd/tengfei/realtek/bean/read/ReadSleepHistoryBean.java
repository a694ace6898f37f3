/*
 * Requests sleep history with an empty payload and decodes the reply. A 4-byte header goes into
 * totalSize, followed by 4-byte records. Each record packs a state in its top 4 bits and a
 * timestamp in minutes in the lower 28 bits. Every full record becomes a SleepHistoryBean in list,
 * in reply order, with no filtering.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.ArrayList;

/**
 * 睡眠数据
 */
public class ReadSleepHistoryBean extends RealtekBean {

    private int size;//读取多少组
    private ArrayList<SleepHistoryBean> list;//结果返回集合
    //返回参数
    private long totalSize;//包头

    public ReadSleepHistoryBean() {
        super(RealtekBeanEnum.ReadSleepHistory);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }

    @Override
    public RealtekBean response(int[] values) {
        LogUtils.e("values=" + BleUtils.ByteToString(values));
        list = new ArrayList<>();
        // An empty reply leaves list empty and keeps size and totalSize from earlier calls.
        if (values.length == 0) return this;
        setTotalSize((values[0] << 24) + (values[1] << 16) + (values[2] << 8) + values[3]);
        //获取回包组数
        size = (values.length - 4) / 4;
        // size is (length-4)/4, e.g. a 14-byte reply gives 2 records and the 2 leftover bytes are
        // ignored.
        for (int i = 0; i < size; i++) {
            try {
                int[] mark = new int[4];
                //截取当前组的数据
                System.arraycopy(values, i * 4 + 4, mark, 0, mark.length);
                //获取时间戳
                long time = (((mark[0] & 0x0f) << 24) + (mark[1] << 16) + (mark[2] << 8) + mark[3]) * 60000L;
                // The state is the high nibble of the first byte, which is masked out of the
                // timestamp. For example, 0x21,0x00,0x00,0x3C gives state 2 and minute count
                // 0x100003C = 16777276, multiplied by 60000 into milliseconds.
                int status = mark[0] >> 4;
                SleepHistoryBean bean = new SleepHistoryBean();
                bean.setStatus(status);
                bean.setUtcTime(time);
                list.add(bean);
            } catch (Exception e) {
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

    public ArrayList<SleepHistoryBean> getList() {
        return list;
    }

    public void setList(ArrayList<SleepHistoryBean> list) {
        this.list = list;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * One sleep record: start time in milliseconds and the raw state code.
     */
    public static class SleepHistoryBean {
        public long utcTime;
        public int status;

        public long getUtcTime() {
            return utcTime;
        }

        public void setUtcTime(long utcTime) {
            this.utcTime = utcTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
