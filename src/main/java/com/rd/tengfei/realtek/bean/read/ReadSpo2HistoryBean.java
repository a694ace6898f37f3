/*
 * Sends seven bytes, a mode flag followed by six zeros, and parses the reply into timestamped SpO2
 * readings. The reply has a 4-byte header for totalSize and a mode byte at index 4. When that mode
 * byte is zero, 8-byte groups follow, each holding a timestamp in seconds and the reading in byte
 * 4. Bytes 5-7 of a group are not read. A non-zero mode leaves list empty.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.ArrayList;

/**
 * 血氧数据
 */
public class ReadSpo2HistoryBean extends RealtekBean {

    /**
     * Starts false and changes only through setType, including the call response makes from the
     * reply's mode byte, which the next getValues then sends.
     */
    private boolean type = false;
    private ArrayList<Spo2HistoryBean> list;
    private int size;//读取多少组
    //返回参数
    private long totalSize;//包头


    public ReadSpo2HistoryBean() {
        super(RealtekBeanEnum.ReadSpo2History);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) (type ? 0x01 : 0x00), 0, 0, 0, 0, 0, 0};
    }

    @Override
    public RealtekBean response(int[] values) {
        LogUtils.e("values=" + BleUtils.ByteToString(values));
        list = new ArrayList<>();
        // An empty reply leaves list empty and keeps size, totalSize and type from earlier calls.
        if (values.length == 0) return this;
        setTotalSize((values[0] << 24) + (values[1] << 16) + (values[2] << 8) + values[3]);
        setType(values[4] > 0);
        // Only mode 0 is parsed; otherwise the method returns with an empty list and size
        // unchanged from before.
        if (!isType()) {
            //获取回包组数
            size = (values.length - 5) / 8;
            // Group count uses integer division, e.g. a 21-byte reply gives (21-5)/8 = 2 groups.
            for (int i = 0; i < size; i++) {
                try {
                    int[] mark = new int[8];
                    //截取当前组的数据
                    System.arraycopy(values, i * 8 + 5, mark, 0, mark.length);
                    //获取时间戳
                    long time = ((mark[0] << 24) + (mark[1] << 16) + (mark[2] << 8) + mark[3]) * 1000L;
                    //血氧数据
                    int spo2 = mark[4];
                    // Timestamp seconds become milliseconds, e.g. 1000 seconds gives 1,000,000 ms.
                    Spo2HistoryBean bean = new Spo2HistoryBean();
                    bean.setSpo2h(spo2);
                    bean.setUtcTime(time);
                    // Zero readings are dropped, so list can be shorter than size.
                    if (bean.getSpo2h() != 0) {
                        list.add(bean);
                    }
                } catch (Exception e) {
                }
            }
        }
        return this;
    }


    /**
     * One reading: time in milliseconds and the raw SpO2 byte.
     */
    public static class Spo2HistoryBean {
        public long utcTime;
        public int spo2h;

        public long getUtcTime() {
            return utcTime;
        }

        public void setUtcTime(long utcTime) {
            this.utcTime = utcTime;
        }

        public int getSpo2h() {
            return spo2h;
        }

        public void setSpo2h(int spo2h) {
            this.spo2h = spo2h;
        }

    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public ArrayList<Spo2HistoryBean> getList() {
        return list;
    }

    public void setList(ArrayList<Spo2HistoryBean> list) {
        this.list = list;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
