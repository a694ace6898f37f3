/*
 * Requests one sport-end packet chosen by the counter byte and decodes the reply by its first
 * byte. A 0 marks a header packet, decoded into a SportRecord summary. Any other value marks a
 * data packet: its 4-byte length divided by 64 becomes totalSize, and its 64-byte blocks become
 * SportDetail entries. record and details are replaced only by their own packet kind, so one
 * instance keeps the last header next to later detail lists. counter is set only through
 * setCounter and response never changes it.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.bluetooth.HexUtil;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.sport.SportDetail;
import com.rd.tengfei.realtek.bean.sport.SportRecord;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.ArrayList;

/**
 * 读取运动结束数据
 */
public class ReadSportEndBean extends RealtekBean {

    /**
     * Only the low 8 bits are sent, e.g. 257 goes out as 1.
     */
    private int counter;
    //返回参数
    private boolean head;
    private SportRecord record;
    private ArrayList<SportDetail> details;
    private long totalSize;

    public ReadSportEndBean() {
        super(RealtekBeanEnum.ReadSportEndData);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) counter};
    }

    @Override
    public RealtekBean response(int[] values) {
        // true only when the first byte is 0; any other value is handled as a data packet.
        head = values[0] == 0;
        if (isHead()) {
            // Header fields sit at fixed offsets, each combined by HexUtil from 2 or 4 consecutive
            // bytes, so the reply needs at least 52 bytes.
            record = new SportRecord();
            record.setType(values[1]);
            record.setDynamicDataLen(HexUtil.getInt(values[2], values[3]));
            // Start and end times arrive in seconds and are stored in milliseconds, e.g. 1000
            // becomes 1,000,000.
            record.setStartTime(HexUtil.getLong(values[4], values[5], values[6], values[7]) * 1000);
            record.setEndTime(HexUtil.getLong(values[8], values[9], values[10], values[11]) * 1000);
            record.setDuration(HexUtil.getInt(values[12], values[13]));
            record.setRevers(HexUtil.getInt(values[14], values[15]));
            // Four-byte values stored in int fields go through a narrowing cast.
            record.setFastestPace((int) HexUtil.getLong(values[16], values[17], values[18], values[19]));
            record.setMaxPace((int) HexUtil.getLong(values[20], values[21], values[22], values[23]));

            record.setKmPace((int) HexUtil.getLong(values[24], values[25], values[26], values[27]));

            record.setAvgStrideFreq((int) HexUtil.getLong(values[28], values[29], values[30], values[31]));

            record.setAvgStride((int) HexUtil.getLong(values[32], values[33], values[34], values[35]));
            record.setAvgHr(values[36]);

            record.setDistance(HexUtil.getLong(values[37], values[38], values[39], values[40]));

            record.setRtPace(HexUtil.getInt(values[41], values[42]));

            record.setCal((int) HexUtil.getLong(values[43], values[44], values[45], values[46]));

            record.setSteps(HexUtil.getLong(values[47], values[48], values[49], values[50]));

            record.setRt_hr(values[51]);
        } else {
            details = new ArrayList<>();
            // Bytes 1-4 give a byte length turned into a block count, e.g. 192 gives 3; when it is
            // 0, details stays empty.
            totalSize = HexUtil.getLong(values[1], values[2], values[3], values[4]) / 64;
            if (totalSize > 0) {
                try {
                    // Counts the blocks actually present in this reply, separate from totalSize,
                    // e.g. a 133-byte reply gives (133-5)/64 = 2.
                    int size = (values.length - 5) / 64;
                    for (int i = 0; i < size; i++) {
                        try {
                            int[] mark = new int[64];
                            //截取当前组的数据
                            System.arraycopy(values, i * 64 + 5, mark, 0, mark.length);

                            SportDetail detail = new SportDetail();
                            detail.setOffset(HexUtil.getInt(mark[0], mark[1]));
                            detail.setType(mark[2]);
                            detail.setRevers(mark[3]);
                            // Block layout: bytes 0-1 offset, byte 2 type, byte 3 revers, then
                            // bytes 4..63 read as 15 four-byte values, since the loop runs for j =
                            // 4, 8, ..., 60.
                            int j = 4;
                            //每4个字节组成一个值
                            while (mark.length > j + 3) {
                                // Java evaluates the four j++ arguments left to right, so the
                                // bytes are passed in order and j ends 4 further on.
                                detail.getValues().add((int) HexUtil.getLong(mark[j++], mark[j++], mark[j++], mark[j++]));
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
