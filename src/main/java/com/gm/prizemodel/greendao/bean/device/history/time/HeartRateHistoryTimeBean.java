package com.gm.prizemodel.greendao.bean.device.history.time;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marks a day (utcTime, milliseconds, unique) whose heart-rate history was already fetched from the server,
 * so the history screens ask the server only for days that are not marked.
 */
public class HeartRateHistoryTimeBean implements Parcelable {
    private Long id;
    private long utcTime;

    public HeartRateHistoryTimeBean() {
    }

    public HeartRateHistoryTimeBean(long utcTime) {
        this.utcTime = utcTime;
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public HeartRateHistoryTimeBean(Long id, long utcTime) {
        this.id = id;
        this.utcTime = utcTime;
    }

    protected HeartRateHistoryTimeBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        utcTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        return 0;
    }

    public static final Creator<HeartRateHistoryTimeBean> CREATOR = new Creator<HeartRateHistoryTimeBean>() {
        @Override
        public HeartRateHistoryTimeBean createFromParcel(Parcel in) {
            return new HeartRateHistoryTimeBean(in);
        }

        @Override
        public HeartRateHistoryTimeBean[] newArray(int size) {
            return new HeartRateHistoryTimeBean[size];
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
