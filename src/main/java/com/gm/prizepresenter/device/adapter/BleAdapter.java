/*
 * Keeps one BleItem per bound watch and routes commands, scan results and state changes between
 * those items, the scan manager and stored bindings. At construction every stored binding becomes
 * an item; devices reporting isMyDevice() get a MyRealtekItem instead. A scan hit reaches
 * onLeScan, is matched to an existing item and bound through it. Each item reports its state back
 * through postDeviceEvent. That state either refreshes the scan manager's copy of the items, saves
 * the device, or removes the item and its binding.
 */
package com.gm.prizepresenter.device.adapter;

import android.content.Intent;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusBean;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.DeviceService;
import com.gm.prizepresenter.device.binder.send.SendDeviceBean;
import com.gm.prizepresenter.device.scan.PScanManager;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizepresenter.utils.BindingDeviceUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleAdapter implements PScanManager.SearchListener, BleItem.PostListener {

    public DeviceService service;
    private BleUtils bleUtils;
    private PScanManager scanManager;
    /**
     * Passed to the scan manager by changeDevice and iterated throughout; copy-on-write lets the
     * Unbind branch remove an item while other loops are iterating, without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<BleItem> items = new CopyOnWriteArrayList<>();
    private BindingDeviceUtils bindingDeviceUtils;
    private Gson gson = new Gson();

    /**
     * Restored items start as Disconnect, so each item's constructor posts that state instead of
     * starting a connection; scanManager is created first because those posts call back into
     * postDeviceEvent, which uses it.
     */
    public BleAdapter(DeviceService _deviceService) {
        this.service = _deviceService;
        bleUtils = new BleUtils(_deviceService);
        scanManager = new PScanManager(_deviceService);
        scanManager.setListener(this);
        bindingDeviceUtils = new BindingDeviceUtils(_deviceService);
        List<PrizeDeviceBean> devices = bindingDeviceUtils.getBindingDevice();
        for (PrizeDeviceBean device : devices) {
            PrizeStatusBean statusBean = new PrizeStatusBean();
            statusBean.setState(PrizeStatusEnum.Disconnect);
            ChangesDeviceEvent deviceEvent =
                    new ChangesDeviceEvent(device, statusBean);
            if (device.isMyDevice()) {
                items.add(new MyRealtekItem(_deviceService, deviceEvent, this));
            } else {
                items.add(new BleItem(_deviceService, deviceEvent, this));
            }
        }
        scanManager.changeDevice(items);
    }

    public void changeShow(boolean isShow) {
        scanManager.changeShow(isShow);
        for (BleItem item :
                items) {
            if (item != null) {
                item.changeShow(isShow);
            }
        }
    }

    public CopyOnWriteArrayList<BleItem> getItems() {
        return items;
    }


    /**
     * Returns false for a null device, when BindingDeviceUtils reports the bound-device limit, or
     * while some item is connecting; each refusal goes through unBinding so a device event is
     * still posted. Otherwise the new item is created in Connecting state, which its constructor
     * treats as a binding request. The device is stored later, when postDeviceEvent sees
     * Authenticated or a data state.
     */
    public boolean binding(PrizeDeviceBean bleBase) {
        LogUtils.e("binding");
        if (bleBase == null) {
            unBinding(bleBase);
            LogUtils.e("bleBase == null");
            return false;
        }

        if (bindingDeviceUtils.isMax(items)) {
            LogUtils.e("isMax");
            unBinding(bleBase);
            return false;
        }
        if (bindingDeviceUtils.isConnecting(items)) {
            LogUtils.e("isConnecting");
            unBinding(bleBase);
            return false;
        }
        PrizeStatusBean statusBean = new PrizeStatusBean();
        statusBean.setState(PrizeStatusEnum.Connecting);
        ChangesDeviceEvent deviceEvent =
                new ChangesDeviceEvent(bleBase, statusBean);

        if (bleBase.isMyDevice()) {
            MyRealtekItem item = new MyRealtekItem(service, deviceEvent, this);
            items.add(item);
        } else {
            BleItem item = new BleItem(service, deviceEvent, this);
            items.add(item);
        }
        return true;
    }

    /**
     * Only a device that already has an item is bound again; true tells onLeScan to refresh the
     * scan manager.
     */
    private boolean connect(PrizeDeviceBean bleBase) {
        LogUtils.e("connect");
        if (bleBase == null) {
            LogUtils.e("bleBase == null");
            return false;
        }
        BleItem item = bindingDeviceUtils.getItem(this.items, bleBase);
        if (item != null) {
            item.binding(bleBase);
            return true;
        }
        return false;
    }


    /**
     * When no item matches, a bare event with a new PrizeStatusBean is posted straight to the bus,
     * so listeners still get a reply.
     */
    public void unBinding(PrizeDeviceBean bleBase) {
        BleItem item = bindingDeviceUtils.getItem(items, bleBase);
        if (item != null) {
            item.unbinding();
        } else {
            PrizeStatusBean statusBean = new PrizeStatusBean();
            DeviceEventUtils.post(new ChangesDeviceEvent(bleBase, statusBean));
        }
    }

    /**
     * False when no item has this address or when the item rejects the command.
     */
    public boolean send(SendDeviceBean deviceBean) {
        BleItem item = bindingDeviceUtils.getItem(items, deviceBean.getAddress());
        if (item != null)
            return item.send(deviceBean);
        return false;
    }

    /**
     * This method and the four after it forward one call to every non-null item; the effect
     * depends on the item's class.
     */
    public void syncData() {
        for (BleItem item :
                items) {
            if (item != null) {
                item.syncData();
            }
        }
    }

    public void timeChanged() {
        for (BleItem item :
                items) {
            if (item != null) {
                item.timeChanged();
            }
        }
    }

    public void initUser() {
        for (BleItem item :
                items) {
            if (item != null) {
                item.initUser();
            }
        }
    }

    public void initWatch() {
        for (BleItem item :
                items) {
            if (item != null) {
                item.initWatch();
            }
        }
    }

    public void upWeather() {
        for (BleItem item :
                items) {
            if (item != null) {
                item.upWeather();
            }
        }
    }


    public void disconnect(PrizeDeviceBean bleBase) {
        BleItem item = bindingDeviceUtils.getItem(this.items, bleBase);
        if (item != null)
            item.disconnect();
    }

    public void onDestroy() {
        scanManager.onDestroy();
        for (BleItem item :
                items) {
            item.onDestroy();
        }
    }

    public BleItem getBleItem(String address) {
        return bindingDeviceUtils.getItem(this.items, address);
    }

    /**
     * Only -999 and 999 are acted on; other states are only logged. 999 hands the current items to
     * the scan manager again.
     */
    public void OtherEvent(OtherEvent event) {
        LogUtils.e("otherEvent=" + event.getState());
        switch (event.getState()) {
            case -999:
                // Bluetooth turned off: disconnect every device
                for (BleItem item :
                        items) {
                    disconnect(item.getDevice());
                }
                break;
            case 999:
                scanManager.changeDevice(items);
                break;
        }
    }

    public void onLeScan3(Intent intent) {
        scanManager.onLeScan3(intent);
    }

    @Override
    public void onLeScan(PrizeDeviceBean deviceBean) {
        LogUtils.e("onLeScan=" + gson.toJson(deviceBean));
        if (connect(deviceBean)) {
            scanManager.changeDevice(items);
        }

    }

    public void wakeup() {
        scanManager.wakeup();
    }

    /**
     * Items call this before posting to the bus. Connection-stage states only refresh the scan
     * manager. Authenticated and the data states save the device bean, which stores fields BleItem
     * sets, such as the dial JSON. Unbind drops the item, its pending timeouts and its stored
     * binding.
     */
    @Override
    public void postDeviceEvent(ChangesDeviceEvent deviceEvent) {
        if (deviceEvent != null) {
            LogUtils.e("deviceEvent=" + deviceEvent.getStatusBean().getState());
            switch (deviceEvent.getStatusBean().getState()) {
                case Disconnect:
                    scanManager.changeDevice(items);
                    break;
                case Connecting:
                    scanManager.changeDevice(items);
                    break;
                case Connected:
                    scanManager.changeDevice(items);
                    break;
                case ServicesDiscovered:
                    scanManager.changeDevice(items);
                    break;
                case Authenticated:
                case DataBLE:
                case DataDeviceInfo:
                case DataUp:
                    bindingDeviceUtils.setBindingDevice(deviceEvent.getDeviceBean());
                    break;
                case Unbind:
                    BleItem item = bindingDeviceUtils.getItem(items, deviceEvent.getDeviceBean());
                    if (item != null) {
                        // Pending messages are cleared before removal so no timeout fires for a
                        // device no longer listed.
                        item.onDestroy();
                        items.remove(item);
                    }
                    bindingDeviceUtils.removeBindingDevice(deviceEvent.getDeviceBean());
                    scanManager.changeDevice(items);
                    break;
            }
        }
    }

    /**
     * Items are disconnected only when Bluetooth goes off; the scan manager is told in both cases.
     */
    public void setBluetooth(boolean isOpen) {
        if (!isOpen) {
            for (BleItem item :
                    items) {
                item.disconnect();
            }
        }

        scanManager.changeBluetooth();
    }
}
