/*
 * Decodes a live sport-data reply into a fresh SportRecord on every call to response, after
 * logging the raw values through BleUtils.ByteToString and Gson. The layout matches the later part
 * of the history head reply but has no dynamic length, start or end time, duration or revers
 * fields. getValues supplies seven zero bytes.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.gm.prizeutils.bluetooth.HexUtil;
import com.google.gson.Gson;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.sport.SportRecord;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadSportRealDataBean extends RealtekBean {

    private SportRecord record;



    public ReadSportRealDataBean() {
        super(RealtekBeanEnum.ReadSportRealData);
    }

    @Override
    public RealtekBean response(int[] values) {
        LogUtils.e("ReadSportRealData=" +new Gson().toJson(BleUtils.ByteToString(values)));
        int index = 0 ;
        record = new SportRecord();
        // The type sits at offset 0, read without a pre-increment; every later read uses ++index,
        // so fields run from 1: paces and stride values 1-20, average heart rate 21, distance
        // 22-25, real-time pace 26-27, calories 28-31, steps 32-35 and real-time heart rate 36, so
        // at least 37 values are needed.
        record.setType(values[index]);
        record.setFastestPace((int)HexUtil.getLong(values[++index],values[++index],values[++index],values[++index]));
        record.setMaxPace((int)HexUtil.getLong(values[++index],values[++index],values[++index],values[++index]));
        record.setKmPace((int)HexUtil.getLong(values[++index],values[++index],values[++index],values[++index]));
        record.setAvgStrideFreq((int)HexUtil.getLong(values[++index],values[++index],values[++index],values[++index]));
        record.setAvgStride((int)HexUtil.getLong(values[++index],values[++index],values[++index],values[++index]));
        record.setAvgHr(values[++index]);
        record.setDistance(HexUtil.getLong(values[++index],values[++index],values[++index],values[++index]));
        record.setRtPace(HexUtil.getInt(values[++index],values[++index]));
        record.setCal((int)HexUtil.getLong(values[++index],values[++index],values[++index],values[++index]));
        record.setSteps(HexUtil.getLong(values[++index],values[++index],values[++index],values[++index]));
        record.setRt_hr(values[++index]);
        return this;
    }

    public SportRecord getRecord() {
        return record;
    }

    public void setRecord(SportRecord record) {
        this.record = record;
    }

    @Override
    protected byte[] getValues() {
        byte[] values = new byte[7];

        return values;
    }
}
