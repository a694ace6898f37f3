package com.gm.prizemodel.greendao.bean.device.history.time;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marks a day (utcTime, milliseconds, unique) whose sleep history was already fetched from the server,
 * so the history screens ask the server only for days that are not marked.
 */
public class SleepHistoryTimeBean implements Parcelable {
    private Long id;
    private long utcTime;

    public SleepHistoryTimeBean() {
    }

    public SleepHistoryTimeBean(long utcTime) {
        this.utcTime = utcTime;
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public SleepHistoryTimeBean(Long id, long utcTime) {
        this.id = id;
        this.utcTime = utcTime;
    }

    protected SleepHistoryTimeBean(Parcel in) {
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

    public static final Creator<SleepHistoryTimeBean> CREATOR = new Creator<SleepHistoryTimeBean>() {
        @Override
        public SleepHistoryTimeBean createFromParcel(Parcel in) {
            return new SleepHistoryTimeBean(in);
        }

        @Override
        public SleepHistoryTimeBean[] newArray(int size) {
            return new SleepHistoryTimeBean[size];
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
