/*
 * Decodes device information from fixed offsets. The segments are 8 bytes of firmware version
 * text, 2 of hardware version, a 4-byte big-endian project id, a language byte, a cloud id byte, a
 * 4-byte little-endian cloud version and 32 key bytes, 52 in all. Each segment is copied into its
 * own array, and index advances by that array's length, so every offset follows from the ones
 * before. getValues sends a seven-byte body of zeros.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadDeviceInfoBean extends RealtekBean {

    private String fwVersion;
    private String hwVersion;
    private long projectId;
    private int language;
    private int cloudId;
    private long cloudVersion;
    private String uiKeys;

    public ReadDeviceInfoBean() {
        super(RealtekBeanEnum.ReadDeviceInfo);
    }

    @Override
    protected byte[] getValues() {
        return new byte[7];
    }


    @Override
    public RealtekBean response(int[] values) {
        // The catch swallows a short reply. The parse stops at the first segment that does not
        // fit, fields from earlier segments keep their new values, and later ones keep their old
        // values.
        try {
            int index = 0;
            // index=0
            int[] fwVersions = new int[8];
            System.arraycopy(values, index, fwVersions, 0, fwVersions.length);
            // The eight bytes become text through BleUtils.convertHexToString, and the hardware
            // version below is built the same way.
            setFwVersion(BleUtils.convertHexToString(fwVersions));
            index = index + fwVersions.length;

            // index=8
            int[] hwVersions = new int[2];
            System.arraycopy(values, index, hwVersions, 0, hwVersions.length);
            setHwVersion(BleUtils.convertHexToString(hwVersions));
            index = index + hwVersions.length;

            // index=10
            int[] productIds = new int[4];
            System.arraycopy(values, index, productIds, 0, productIds.length);
            // Big-endian, so productIds[0] is the most significant byte; 0,0,1,0 gives 256. It is
            // assigned straight to the field, not through setProjectId.
            projectId = ((productIds[3] + (productIds[2] << 8) + (productIds[1] << 16) + (productIds[0] << 24)));
            index = index + productIds.length;

            // index=14
            int[] languages = new int[1];
            System.arraycopy(values, index, languages, 0, languages.length);
            setLanguage(languages[0]);
            index = index + languages.length;

            // index=15
            int[] calculate_ids = new int[1];
            System.arraycopy(values, index, calculate_ids, 0, calculate_ids.length);
            setCloudId(calculate_ids[0]);
            index = index + calculate_ids.length;

            // index=16
            int[] calculate_dates = new int[4];
            System.arraycopy(values, index, calculate_dates, 0, calculate_dates.length);
            // Little-endian, unlike the other multi-byte fields, so calculate_dates[0] is least
            // significant. 1,0,0,0 gives 1 and 0,1,0,0 gives 256.
            setCloudVersion(calculate_dates[0] + (calculate_dates[1] << 8) + (calculate_dates[2] << 16) + (calculate_dates[3] << 24));
            index = index + calculate_dates.length;

            // index=20
            int[] keys = new int[32];
            System.arraycopy(values, index, keys, 0, keys.length);
            // Covers offsets 20 to 51, so only a reply of 52 or more entries reaches this line.
            setUiKeys(BleUtils.ByteToString2(keys));

        } catch (Exception e) {

        }
        return this;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public long getCloudVersion() {
        return cloudVersion;
    }

    public void setCloudVersion(long cloudVersion) {
        this.cloudVersion = cloudVersion;
    }

    public String getUiKeys() {
        return uiKeys;
    }

    public void setUiKeys(String uiKeys) {
        this.uiKeys = uiKeys;
    }
}
