/*
 * Holds one marker row, made of an optional database id and a utcTime, and carries it across
 * Android parcels.
 */
package com.gm.prizemodel.greendao.bean.device.history.time;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marks a sport record (utcTime = its start, milliseconds, unique) whose details were already
 * fetched from the server.
 */
public class SportDetailHistoryTimeBean implements Parcelable {
    /**
     * Null until the row has a database id; in a parcel it travels behind a presence byte.
     */
    private Long id;
    private long utcTime;

    public SportDetailHistoryTimeBean() {
    }

    public SportDetailHistoryTimeBean(long utcTime) {
        this.utcTime = utcTime;
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public SportDetailHistoryTimeBean(Long id, long utcTime) {
        this.id = id;
        this.utcTime = utcTime;
    }

    /**
     * Reads in writeToParcel's order: a flag byte, where 0 means id is null, then the id if
     * present, then utcTime.
     */
    protected SportDetailHistoryTimeBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        utcTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte lets a null Long cross the parcel, since writeLong takes a primitive.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeLong(utcTime);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<SportDetailHistoryTimeBean> CREATOR = new Creator<SportDetailHistoryTimeBean>() {
        @Override
        public SportDetailHistoryTimeBean createFromParcel(Parcel in) {
            return new SportDetailHistoryTimeBean(in);
        }

        @Override
        public SportDetailHistoryTimeBean[] newArray(int size) {
            return new SportDetailHistoryTimeBean[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(long utcTime) {
        this.utcTime = utcTime;
    }
}
