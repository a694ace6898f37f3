/*
 * Sends a watch face selection as three bytes, a flag byte followed by the face id, and stores the
 * device status from the first reply value. watchFace must be set before getValues runs.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.io.ByteArrayOutputStream;

public class WriteWatchFaceBean extends RealtekBean {

    //0 : 成功
    //1 : 失败
    private int statue;

    private ReadWatchFaceBean.WatchFace watchFace;

    public WriteWatchFaceBean() {
        super(RealtekBeanEnum.WriteWatchFace);
    }

    @Override
    protected byte[] getValues() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Bit 0 is always 1, bit 1 is the move flag, and the type starts at bit 2. For example,
        // move true with type 3 gives 2 + 1 + 12 = 0x0F.
        baos.write((byte) (((watchFace.isMove() ? 1 : 0) << 1) + 1 + (watchFace.getType() << 2)));
        // The id goes out as two big-endian bytes, so 258 is sent as 0x01, 0x02.
        baos.write((byte) ((watchFace.getId() >> 8) & 0xFF));
        baos.write((byte) (watchFace.getId() & 0xFF));
        return baos.toByteArray();
    }

    @Override
    public RealtekBean response(int[] data) {
        // Expects data to hold at least one value.
        this.statue = data[0];
        return this;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public ReadWatchFaceBean.WatchFace getWatchFace() {
        return watchFace;
    }

    public void setWatchFace(ReadWatchFaceBean.WatchFace watchFace) {
        this.watchFace = watchFace;
    }
}
