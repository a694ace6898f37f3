package com.gm.prizemodel.greendao.bean.device.history.time;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marks a day (utcTime, milliseconds, unique) whose blood-oxygen history was already fetched from the server,
 * so the history screens ask the server only for days that are not marked.
 */
public class Spo2HistoryTimeBean implements Parcelable {
    private Long id;
    private long utcTime;

    public Spo2HistoryTimeBean() {
    }

    public Spo2HistoryTimeBean(long utcTime) {
        this.utcTime = utcTime;
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public Spo2HistoryTimeBean(Long id, long utcTime) {
        this.id = id;
        this.utcTime = utcTime;
    }

    protected Spo2HistoryTimeBean(Parcel in) {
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

    public static final Creator<Spo2HistoryTimeBean> CREATOR = new Creator<Spo2HistoryTimeBean>() {
        @Override
        public Spo2HistoryTimeBean createFromParcel(Parcel in) {
            return new Spo2HistoryTimeBean(in);
        }

        @Override
        public Spo2HistoryTimeBean[] newArray(int size) {
            return new Spo2HistoryTimeBean[size];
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
