/*
 * Parcelable carrier pairing a SendDeviceEnum source with a device MAC address and an optional
 * JSON payload. The enum is held as its name() string so it can travel through Parcel.writeString,
 * and getSendDeviceEnum turns it back into a constant. Fields go into the parcel in the order
 * source, address, json, and the Parcel constructor must read them in that same order.
 */
package com.gm.prizepresenter.device.binder.send;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class: SendDeviceBean
 * <p>
 * set上传数据来源
 */
public class SendDeviceBean implements Parcelable {
    /**
     * 来源
     */
    private String sendDeviceEnum;
    /**
     * MAC
     */
    private String Address;
    /**
     * 数据
     */
    private String json;

    /**
     * Leaves json null; a null json is written and read back as null.
     */
    public SendDeviceBean(SendDeviceEnum sendDeviceEnum, String address) {
        // Calls name() on the argument, so passing a null enum throws NullPointerException.
        this.sendDeviceEnum = sendDeviceEnum.name();
        this.Address = address;
    }

    public SendDeviceBean(SendDeviceEnum sendDeviceEnum, String address, String json) {
        this.sendDeviceEnum = sendDeviceEnum.name();
        this.Address = address;
        this.json = json;
    }

    /**
     * Reads strings in the exact order writeToParcel writes them; reordering one side without the
     * other shifts every value into the wrong field.
     */
    protected SendDeviceBean(Parcel in) {
        sendDeviceEnum = in.readString();
        Address = in.readString();
        json = in.readString();
    }

    public static final Creator<SendDeviceBean> CREATOR = new Creator<SendDeviceBean>() {
        @Override
        public SendDeviceBean createFromParcel(Parcel in) {
            return new SendDeviceBean(in);
        }

        @Override
        public SendDeviceBean[] newArray(int size) {
            return new SendDeviceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sendDeviceEnum);
        dest.writeString(Address);
        dest.writeString(json);
    }

    public SendDeviceEnum getSendDeviceEnum() {
        // valueOf throws on a null or unknown name, for example a renamed constant; the catch maps
        // both to Null instead of propagating.
        try {
            return SendDeviceEnum.valueOf(this.sendDeviceEnum);
        } catch (Exception e) {
            return SendDeviceEnum.Null;
        }
    }

    public void setSendDeviceEnum(SendDeviceEnum SendDeviceEnumType) {
        this.sendDeviceEnum = SendDeviceEnumType.name();
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
