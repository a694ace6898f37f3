/*
 * Decodes the watch-face list reply into a limit and a list of WatchFace entries, while the
 * request it sends is empty. The first value is stored as maxNum and each following group of three
 * values becomes one entry: a flag value passed to StringUtils.B2b at positions 0 and 1 for
 * display and move and shifted right by two for type, then a two-value id.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.ArrayList;

/**
 * 读取表盘列表
 */

public class ReadWatchFaceBean extends RealtekBean {


    private int maxNum;
    private ArrayList<WatchFace> list;

    public ReadWatchFaceBean() {
        super(RealtekBeanEnum.ReadWatchFace);
    }


    @Override
    protected byte[] getValues() {
        // Zero-length payload: the request carries no parameters.
        byte[] values = new byte[0] ;
        return values;
    }

    @Override
    public RealtekBean response(int[] values) {
        int index = 0;
        LogUtils.e("values=" + BleUtils.ByteToString(values));
        list = new ArrayList<>();
        // An empty reply yields an empty list and leaves maxNum at its previous value.
        if (values.length != 0) {
            maxNum = values[index];
            // Only whole triples count: 8 values give (8-1)/3 = 2 entries at offsets 1-3 and 4-6,
            // and the last value is ignored.
            int size = (values.length - 1) / 3;
            for (int i = 0; i < size; i++) {
                try {
                    int[] value = new int[3];
                    index = 0;
                    System.arraycopy(values, i * 3 + 1, value, 0, 3);
                    int bit = value[index++];
                    // The id is big-endian: values 0x01 and 0x2C give 256 + 44 = 300.
                    int id = (value[index++] << 8) + value[index++];
                    WatchFace watchFace = new WatchFace();
                    watchFace.setDisplay(StringUtils.B2b(bit, 0));
                    watchFace.setMove(StringUtils.B2b(bit, 1));
                    // Shifting out the two flag bits leaves the type, so a flag value of 13 gives
                    // type 3.
                    watchFace.setType(bit >> 2);
                    watchFace.setId(id);
                    list.add(watchFace);
                } catch (Exception e) {

                }
            }
        }

        return this;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public ArrayList<WatchFace> getList() {
        return list;
    }

    public void setList(ArrayList<WatchFace> list) {
        this.list = list;
    }

    /**
     * One decoded face entry, filled by response from a three-value group.
     */
    public static class WatchFace {

        private boolean display;
        private boolean move;
        private int type;
        private int id;

        public boolean isDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }

        public boolean isMove() {
            return move;
        }

        public void setMove(boolean move) {
            this.move = move;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
