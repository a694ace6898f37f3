/*
 * Request bean for the UpgradeCheck path; it carries a device id, its current version, a UI sign
 * and a MAC address, and it normalizes the version as it is set.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizeutils.StringUtils;

public class UpgradeCheckBean extends HttpBean
{
    public UpgradeCheckBean() {
        super(PrizePathsEnum.UpgradeCheck);
    }


    /**
     * 设备id<p>
     * 类型：字符串
     */
    private String id;
    /**
     * 设备当前版本号<p>
     * 类型：字符串
     */
    private String version;
    /**
     * 当前设备UI id
     */
    private String uiSign;
    /**
     * 当前设备mac地址
     */
    private String mac;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        // If StringUtils.isEmpty reports the input as empty, the method returns early, leaving any
        // earlier value (or null) unchanged rather than clearing it.
        if (StringUtils.isEmpty(version))
        {
            return;
        }
        // replace removes every lowercase v, not only a leading one: "v1.2" becomes "1.2" and
        // "dev1v" becomes "de1"; an uppercase V is kept.
        this.version = version.replace("v", "");
    }

    public String getUiSign()
    {
        return uiSign;
    }

    public void setUiSign(String uiSign)
    {
        this.uiSign = uiSign;
    }

    public String getMac()
    {
        return mac;
    }

    public void setMac(String mac)
    {
        this.mac = mac;
    }
}
