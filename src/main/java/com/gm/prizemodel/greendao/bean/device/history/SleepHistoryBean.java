/*
 * A sleep-state record that can be built three ways: with setters, from a server SleepDetail, or
 * through the column-order constructor used by generated DAO code. It is parcelled with a presence
 * flag for the nullable id. Reading and writing must keep one field order. uploaded is true only
 * for records from the server, unless a caller sets it.
 */
package com.gm.prizemodel.greendao.bean.device.history;

import android.os.Parcel;
import android.os.Parcelable;
import com.gm.watch.user.model.dto.SleepProto;

/**
 * One sleep state change from the watch: status holds from utcTime until the next record.
 */
public class SleepHistoryBean implements Parcelable {
    /**
     * Nullable so an unsaved record still parcels; the flag byte below records whether it is
     * present.
     */
    private Long id;
    private String address;
    /**
     * Milliseconds. The server and the protobuf messages carry seconds.
     */
    public long utcTime;
    /**
     * Kept as the raw number from the watch or server; this class gives it no meaning.
     */
    public int status;
    public boolean uploaded;

    public SleepHistoryBean() {
    }

    /**
     * A record read back from the server: it is already uploaded.
     */
    public SleepHistoryBean(SleepProto.SleepDetail detail, String mac) {
        this.address = mac;
        // Seconds to milliseconds, in long arithmetic: 90 becomes 90000.
        this.utcTime = detail.getTime() * 1000L;
        this.status = detail.getStatus();
        // Set because the record came from the server; records built through the no-argument
        // constructor start false.
        this.uploaded = true;
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public SleepHistoryBean(Long id, String address, long utcTime, int status, boolean uploaded) {
        this.id = id;
        this.address = address;
        this.utcTime = utcTime;
        this.status = status;
        this.uploaded = uploaded;
    }

    protected SleepHistoryBean(Parcel in) {
        // A 0 flag byte means no id was written, so nothing else is read for it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        address = in.readString();
        utcTime = in.readLong();
        status = in.readInt();
        uploaded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            // Writes the flag for the nullable id before the id, mirroring the reading
            // constructor.
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // This field order must match the Parcel constructor one for one.
        dest.writeString(address);
        dest.writeLong(utcTime);
        dest.writeInt(status);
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
    public static final Creator<SleepHistoryBean> CREATOR = new Creator<SleepHistoryBean>() {
        @Override
        public SleepHistoryBean createFromParcel(Parcel in) {
            return new SleepHistoryBean(in);
        }

        @Override
        public SleepHistoryBean[] newArray(int size) {
            return new SleepHistoryBean[size];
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
