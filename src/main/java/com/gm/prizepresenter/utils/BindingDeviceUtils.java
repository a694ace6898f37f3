/*
 * Keeps bound-device records in the GreenDao store and offers lookups over a caller-supplied list
 * of BleItems. Construction moves a watch MAC and bind keys held in TrayManager into one stored
 * PrizeDeviceBean marked bound and mine, then calls removeOldDevice on the Tray store. Later calls
 * read, insert and delete stored beans, while getItem, isConnecting and isMax work only on the
 * list passed in.
 */
package com.gm.prizepresenter.utils;

import android.content.Context;

import com.gm.prizemodel.greendao.GreenDaoManager;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizepresenter.device.adapter.BleItem;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;

import java.util.List;

public class BindingDeviceUtils {
    private Gson gson = new Gson();
    private Context context;
    /**
     * Limit used by isMax; with 1, a single item already counts as full.
     */
    private final int maxDevice = 1;
    public BindingDeviceUtils(Context context) {
        this.context = context;
        String watchMac = TrayManager.getInstance().getWatchMac();
        String bindKeys = TrayManager.getInstance().getBindKeys();
        // Both values must be non-empty; if either is missing nothing is moved and stored devices
        // stay as they are.
        if (!StringUtils.isEmpty(watchMac) && !StringUtils.isEmpty(bindKeys)) {
            PrizeDeviceBean prizeDeviceBean = new PrizeDeviceBean();
            prizeDeviceBean.setAddress(watchMac);
            prizeDeviceBean.setBindKeys(bindKeys);
            prizeDeviceBean.setBind(true);
            prizeDeviceBean.setMyDevice(true);
            // delDevice runs before the insert, so the moved bean is written after whatever
            // delDevice clears.
            GreenDaoManager.getInstance().delDevice();
            GreenDaoManager.getInstance().insert(prizeDeviceBean);

            TrayManager.getInstance().removeOldDevice();
        }
    }
    public List<PrizeDeviceBean> getBindingDevice() {
        List<PrizeDeviceBean> devices = GreenDaoManager.getInstance().getPrizeDeviceBean();
        // size() is called on the result, so this expects a list rather than null.
        LogUtils.e("getBindingDevice=" + devices.size());
        return devices;
    }
    public void removeBindingDevice(PrizeDeviceBean deviceBean) {
        GreenDaoManager.getInstance().delete(deviceBean);
    }
    public void setBindingDevice(PrizeDeviceBean deviceBean) {
        LogUtils.e("deviceBean=" + gson.toJson(deviceBean));
        GreenDaoManager.getInstance().insert(deviceBean);
    }
    /**
     * Returns the first item whose device address equals the bean's address with exact-case
     * equals; a null bean or no match gives null.
     */
    public BleItem getItem(List<BleItem> list, PrizeDeviceBean bindingDevice) {
        if (bindingDevice == null){
            return null;
        }
        for (BleItem item : list) {
            if (item.getDevice().getAddress().equals(bindingDevice.getAddress())) {
                return item;
            }
        }
        return null;
    }
    /**
     * Same lookup keyed by a MAC string; a null or empty mac returns null without scanning the
     * list.
     */
    public BleItem getItem(List<BleItem> list, String mac) {
        if (StringUtils.isEmpty(mac)) {
            return null;
        }
        for (BleItem item : list) {
            if (item.getDevice().getAddress().equals(mac)) {
                return item;
            }
        }
        return null;
    }
    /**
     * True as soon as any item's status state is Connecting; an empty list gives false.
     */
    public boolean isConnecting(List<BleItem> list) {
        for (BleItem item : list) {
            if (item.getStatus().getState() == PrizeStatusEnum.Connecting) {
               return true;
            }
        }
        return false;
    }
    /**
     * Example: with maxDevice 1, an empty list gives false and a one-item list gives true.
     */
    public boolean isMax(List<BleItem> list) {
        if (list.size() >= maxDevice) {
            return true;
        }
        return false;
    }
}
