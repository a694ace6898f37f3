/*
 * Announces a watch-face download under the WriteDownloadWatchFace key with a 5-byte payload: a
 * packed configuration byte, the face id as two big-endian bytes, and a package count as two more.
 * setWatchFace must be called before getValues.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteDownloadWatchFaceBean extends RealtekBean {
    private ReadWatchFaceBean.WatchFace watchFace;
    /**
     * Nothing in this class changes num, so the count bytes are always 00 01.
     */
    private int num=1;



    public WriteDownloadWatchFaceBean() {
        super(RealtekBeanEnum.WriteDownloadWatchFace);

    }


    @Override
    protected byte[] getValues() {
        // Byte 0 always has bit 0 set, puts the move flag in bit 1 and the type from bit 2 upward.
        // For example, type 3 with move true gives 1 + 2 + 12 = 15 (0x0F).
        byte[] bs=new byte[5];
        //表盘类型，配置
        bs[0]= (byte) (((watchFace.isMove()?1:0)<<1) +1+(watchFace.getType()<<2));
        //表盘id
        bs[1] = (byte) ((watchFace.getId() >> 8) & 0xff);
        bs[2] = (byte) ((watchFace.getId()) & 0xff);
        //升级包的总数
        bs[3] = (byte) ((num >> 8) & 0xff);
        // Only the low 16 bits of num are written; the face id above is truncated the same way.
        bs[4] = (byte) ((num) & 0xff);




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
