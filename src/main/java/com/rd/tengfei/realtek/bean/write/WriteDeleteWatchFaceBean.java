/*
 * Sends the id of one watch face under the WriteDeleteWatchFace key as two big-endian bytes.
 * setWatchFace must be called before getValues, which reads the id from that object.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteDeleteWatchFaceBean extends RealtekBean {
    private ReadWatchFaceBean.WatchFace watchFace;

    public WriteDeleteWatchFaceBean() {
        super(RealtekBeanEnum.WriteDeleteWatchFace);

    }


    @Override
    protected byte[] getValues() {
        byte[] bs = new byte[2];
        //表盘id
        bs[0] = (byte) ((watchFace.getId() >> 8) & 0xff);
        // Only the low 16 bits of the id survive: id 0x0123 gives 01 23, and any higher bits are
        // dropped.
        bs[1] = (byte) ((watchFace.getId()) & 0xff);

        return bs;
    }

    public ReadWatchFaceBean.WatchFace getWatchFace() {
        return watchFace;
    }

    public void setWatchFace(ReadWatchFaceBean.WatchFace watchFace) {
        this.watchFace = watchFace;
    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
