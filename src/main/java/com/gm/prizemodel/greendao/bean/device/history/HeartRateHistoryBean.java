package com.gm.prizemodel.greendao.bean.device.history;

import android.os.Parcel;
import android.os.Parcelable;
import com.gm.watch.user.model.dto.HeartRateProto;

/**
 * One heart-rate reading from the watch. interval is the spacing of its series in milliseconds:
 * 5000 for the 5-second series, 300000 for the 5-minute one.
 */
public class HeartRateHistoryBean implements Parcelable {
    private Long id;
    private String address;
    /**
     * Milliseconds. The server and the protobuf messages carry seconds.
     */
    public long utcTime;
    public int heartRate;
    public int interval;
    public boolean uploaded;

    public HeartRateHistoryBean() {
    }

    /**
     * A reading read back from the server: it is already uploaded. The protobuf interval is 0 for
     * the 5-second series and 1 otherwise, as PrizeProtoUtils sends it.
     */
    public HeartRateHistoryBean(HeartRateProto.HeartRateDetail detail, String mac) {
        this.address = mac;
        this.utcTime = detail.getTime() * 1000L;
        this.heartRate = detail.getHeartRate();
        this.interval = detail.getInterval() == 0 ? 5000 : 300000;
        this.uploaded = true;
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public HeartRateHistoryBean(Long id, String address, long utcTime, int heartRate, int interval, boolean uploaded) {
        this.id = id;
        this.address = address;
        this.utcTime = utcTime;
        this.heartRate = heartRate;
        this.interval = interval;
        this.uploaded = uploaded;
    }

    protected HeartRateHistoryBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        address = in.readString();
        utcTime = in.readLong();
        heartRate = in.readInt();
        interval = in.readInt();
        uploaded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(address);
        dest.writeLong(utcTime);
        dest.writeInt(heartRate);
        dest.writeInt(interval);
        dest.writeByte((byte) (uploaded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HeartRateHistoryBean> CREATOR = new Creator<HeartRateHistoryBean>() {
        @Override
        public HeartRateHistoryBean createFromParcel(Parcel in) {
            return new HeartRateHistoryBean(in);
        }

        @Override
        public HeartRateHistoryBean[] newArray(int size) {
            return new HeartRateHistoryBean[size];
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

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
