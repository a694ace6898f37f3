/*
 * A blood-oxygen record that can be built three ways: with setters, from a server Spo2Detail, or
 * through the column-order constructor used by generated DAO code. It travels as a Parcelable with
 * a presence flag for the nullable id. writeToParcel and the Parcel constructor must stay in the
 * same field order. uploaded marks records that came from the server.
 */
package com.gm.prizemodel.greendao.bean.device.history;

import android.os.Parcel;
import android.os.Parcelable;
import com.gm.watch.user.model.dto.Spo2Proto;

/**
 * One blood-oxygen reading (percent) from the watch.
 */
public class Spo2HistoryBean implements Parcelable {
    /**
     * Nullable so a record not yet stored can still be parcelled; the flag byte encodes its
     * presence.
     */
    private Long id;
    private String address;
    /**
     * Milliseconds. The server and the protobuf messages carry seconds.
     */
    public long utcTime;
    /**
     * Stored as a whole number; nothing here checks it against a 0–100 range.
     */
    public int spo2h;
    public boolean uploaded;

    public Spo2HistoryBean() {
    }

    /**
     * A reading read back from the server: it is already uploaded.
     */
    public Spo2HistoryBean(Spo2Proto.Spo2Detail detail, String mac) {
        this.address = mac;
        // Seconds become milliseconds in long arithmetic: 30 becomes 30000.
        this.utcTime = detail.getTime() * 1000L;
        // The protobuf calls this value getValue; it is the only field whose name differs between
        // the message and this bean.
        this.spo2h = detail.getValue();
        this.uploaded = true;
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public Spo2HistoryBean(Long id, String address, long utcTime, int spo2h, boolean uploaded) {
        this.id = id;
        this.address = address;
        this.utcTime = utcTime;
        this.spo2h = spo2h;
        this.uploaded = uploaded;
    }

    protected Spo2HistoryBean(Parcel in) {
        // A 0 flag byte means the writer had no id, so no long is read.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        address = in.readString();
        utcTime = in.readLong();
        spo2h = in.readInt();
        uploaded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written first because a null Long cannot go into writeLong.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // Field order must match the Parcel constructor; a change here needs the same change
        // there.
        dest.writeString(address);
        dest.writeLong(utcTime);
        dest.writeInt(spo2h);
        dest.writeByte((byte) (uploaded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are held.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild beans and arrays from a Parcel.
     */
    public static final Creator<Spo2HistoryBean> CREATOR = new Creator<Spo2HistoryBean>() {
        @Override
        public Spo2HistoryBean createFromParcel(Parcel in) {
            return new Spo2HistoryBean(in);
        }

        @Override
        public Spo2HistoryBean[] newArray(int size) {
            return new Spo2HistoryBean[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(long utcTime) {
        this.utcTime = utcTime;
    }

    public int getSpo2h() {
        return spo2h;
    }

    public void setSpo2h(int spo2h) {
        this.spo2h = spo2h;
    }

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
