/*
 * Reads a binding state and key bytes from a reply and logs the raw reply first. Entry 0 is the
 * flag and every later entry belongs to the key. The key is stored twice: once as produced by
 * BleUtils.ByteToString, and once by passing ByteToString2's output through convertHexToString.
 * getValues sends a seven-byte body of zeros.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadDeviceBindingInfoBean extends RealtekBean {

    private boolean bind;
    private String bindKeys;
    private String bindKeys2;

    public ReadDeviceBindingInfoBean() {
        super(RealtekBeanEnum.ReadDeviceBindingInfo);
    }

    @Override
    protected byte[] getValues() {
        return new byte[7];
    }


    @Override
    public RealtekBean response(int[] values) {
        LogUtils.e("keyValues=" + BleUtils.ByteToString(values));
        // Only exactly 1 counts as bound.
        setBind(values[0] == 1);

        // Holds everything after the flag byte, so a one-entry reply gives an empty key buffer and
        // both key strings are built from it.
        int[] buffer = new int[values.length - 1];
        System.arraycopy(values, 1, buffer, 0, buffer.length);
        setBindKeys(BleUtils.ByteToString(buffer));
        setBindKeys2(BleUtils.convertHexToString(BleUtils.ByteToString2(buffer)));

        return this;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getBindKeys() {
        return bindKeys;
    }

    public void setBindKeys(String bindKeys) {
        this.bindKeys = bindKeys;
    }

    public String getBindKeys2() {
        return bindKeys2;
    }

    public void setBindKeys2(String bindKeys2) {
        this.bindKeys2 = bindKeys2;
    }
}
