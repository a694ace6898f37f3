/*
 * Builds a one-byte request that picks the history mode, then turns the device reply into a list
 * of timestamped heart-rate samples. response reads a 4-byte big-endian header into totalSize and
 * takes the mode from byte 4, which overwrites the requested type. The rest of the reply is then
 * split into fixed groups: 64-byte groups hold 60 samples 5 seconds apart, and 8-byte groups hold
 * 4 samples 5 minutes apart. Each group opens with a 4-byte timestamp in seconds, which is turned
 * into milliseconds. Zero readings are dropped but still move the clock forward, and list, size
 * and totalSize are replaced on each reply.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.ArrayList;

/**
 * 心率数据
 * <p>
 * 参数为1个字节
 * type为true时按64字节一组解析（5秒间隔），否则按8字节一组解析（5分钟间隔）
 */
public class ReadHeartRateHistoryBean extends RealtekBean {

    /**
     * false selects 8-byte groups at 5-minute spacing and true selects 64-byte groups at 5-second
     * spacing; getValues sends it and response overwrites it with the reply's own flag.
     */
    private boolean type;
    private int size;//读取多少组
    private ArrayList<HeartRateHistoryBean> list;//结果返回集合
    //返回参数
    private long totalSize;//包头

    public ReadHeartRateHistoryBean(boolean type) {
        super(RealtekBeanEnum.ReadHeartRateHistory);
        this.type = type;

    }

    public ReadHeartRateHistoryBean() {
        super(RealtekBeanEnum.ReadHeartRateHistory);
    }

    @Override
    protected byte[] getValues() {
        // Whole payload is a single flag byte, 0x01 for true and 0x00 for false.
        return new byte[]{(byte) (type ? 0x01 : 0x00)};
    }

    @Override
    public RealtekBean response(int[] values) {
        LogUtils.e("values=" + BleUtils.ByteToString(values));
        list = new ArrayList<>();
        // An empty reply leaves list empty and keeps size, totalSize and type from earlier calls.
        if (values.length == 0) return this;
        // Big-endian header, e.g. bytes 0,0,1,2 give 258.
        setTotalSize((values[0] << 24) + (values[1] << 16) + (values[2] << 8) + values[3]);
        // Any non-zero mode byte means 64-byte groups, whatever mode was requested.
        setType(values[4] > 0);
        if (isType()) {
            //获取回包组数
            size = (values.length - 5) / 64;
            // size uses integer division, so trailing bytes short of a full group are ignored,
            // e.g. a 133-byte reply gives (133-5)/64 = 2 groups.
            for (int i = 0; i < size; i++) {
                // An exception inside a group drops only that group; parsing continues with the
                // next one.
                try {
                    int[] mark = new int[64];
                    //截取当前组的数据
                    System.arraycopy(values, i * 64 + 5, mark, 0, mark.length);
                    //获取时间戳
                    long time = ((mark[0] << 24) + (mark[1] << 16) + (mark[2] << 8) + mark[3]) * 1000L;
                    //每组带历史数据回包
                    for (int j = 4; j < 64; j++) {
                        // Bytes 4..63 give 60 samples per group, e.g. timestamp 1000 puts the
                        // first sample at 1,000,000 ms and the last at 1,000,000 + 59*5000 =
                        // 1,295,000 ms.
                        HeartRateHistoryBean bean = new HeartRateHistoryBean();
                        bean.setUtcTime(time);
                        bean.setInterval(5 * 1000);
                        bean.setHeartRate(mark[j]);
                        if (bean.getHeartRate() != 0)
                            list.add(bean);
                        // Time advances even for a skipped zero sample, so later samples keep
                        // their slot in the group.
                        time += bean.getInterval();
                    }
                } catch (Exception e) {
                }
            }
            return this;
        } else {

            //获取回包组数
            size = (values.length - 5) / 8;
            for (int i = 0; i < size; i++) {
                try {
                    int[] mark = new int[8];
                    //截取当前组的数据
                    System.arraycopy(values, i * 8 + 5, mark, 0, mark.length);
                    //获取时间戳
                    long time = ((mark[0] << 24) + (mark[1] << 16) + (mark[2] << 8) + mark[3]) * 1000L;
                    //每组带历史数据回包
                    for (int j = 4; j < 8; j++) {
                        // Bytes 4..7 give 4 samples per group, e.g. timestamp 1000 puts them at
                        // 1,000,000, 1,300,000, 1,600,000 and 1,900,000 ms.
                        HeartRateHistoryBean bean = new HeartRateHistoryBean();
                        bean.setUtcTime(time);
                        bean.setInterval(5 * 60 * 1000);
                        bean.setHeartRate(mark[j]);
                        if (bean.getHeartRate() != 0)
                            list.add(bean);
                        time += bean.getInterval();
                    }
                } catch (Exception e) {
                }
            }
            return this;

        }
    }


    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ArrayList<HeartRateHistoryBean> getList() {
        return list;
    }

    public void setList(ArrayList<HeartRateHistoryBean> list) {
        this.list = list;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }


    /**
     * One sample: start time in milliseconds, spacing to the next sample in milliseconds, and the
     * raw reading byte.
     */
    public static class HeartRateHistoryBean {
        public long utcTime;
        public int interval;
        public int heartRate;

        public long getUtcTime() {
            return utcTime;
        }

        public void setUtcTime(long utcTime) {
            this.utcTime = utcTime;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }
}
