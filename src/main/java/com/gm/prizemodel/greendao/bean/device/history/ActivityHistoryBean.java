/*
 * A step record that can be built three ways: with the no-argument constructor and setters, from a
 * server StepDetail, or through the column-order constructor used by generated DAO code. As a
 * Parcelable, writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. uploaded tells server records apart from new ones, which start false.
 */
package com.gm.prizemodel.greendao.bean.device.history;

import android.os.Parcel;
import android.os.Parcelable;
import com.gm.watch.user.model.dto.StepProto;

/**
 * One step record from the watch: steps, distance and calories counted since the previous record.
 * The field names match the watch's ReadActivitiesHistoryBean records, which are copied in by Gson.
 */
public class ActivityHistoryBean implements Parcelable {
    /**
     * A nullable Long, so a record without a row id can still be parcelled; a flag byte in the
     * parcel tells the two cases apart.
     */
    private Long id;
    /**
     * Holds the mac passed to the server constructor, tying the record to one watch.
     */
    private String address;
    /**
     * Milliseconds. The server and the protobuf messages carry seconds.
     */
    public long utcTime;
    public long step;
    public long distance;
    public long calories;
    public boolean uploaded;

    public ActivityHistoryBean() {
    }

    /**
     * A record read back from the server: it is already uploaded.
     */
    public ActivityHistoryBean(StepProto.StepDetail detail, String mac) {
        this.address = mac;
        // Seconds become milliseconds: 60 becomes 60000. The 1000L factor keeps the product in
        // long arithmetic.
        this.utcTime = detail.getTime() * 1000L;
        this.step = detail.getStep();
        this.distance = detail.getDistance();
        this.calories = detail.getCalories();
        // Marked uploaded because it came from the server; records built with the no-argument
        // constructor stay false until set.
        this.uploaded = true;
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public ActivityHistoryBean(Long id, String address, long utcTime, long step, long distance, long calories, boolean uploaded) {
        this.id = id;
        this.address = address;
        this.utcTime = utcTime;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.uploaded = uploaded;
    }

    protected ActivityHistoryBean(Parcel in) {
        // Reads the presence byte that writeToParcel writes first: 0 means there is no id and no
        // long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        address = in.readString();
        utcTime = in.readLong();
        step = in.readLong();
        distance = in.readLong();
        calories = in.readLong();
        // Any non-zero byte reads as true, matching the 1/0 written below.
        uploaded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte comes first so the reader knows whether a long id follows; a Long cannot
        // go into writeLong when it is null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // The order of the remaining fields must match the Parcel constructor exactly; any change
        // shifts every later read.
        dest.writeString(address);
        dest.writeLong(utcTime);
        dest.writeLong(step);
        dest.writeLong(distance);
        dest.writeLong(calories);
        dest.writeByte((byte) (uploaded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires a public static CREATOR to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<ActivityHistoryBean> CREATOR = new Creator<ActivityHistoryBean>() {
        @Override
        public ActivityHistoryBean createFromParcel(Parcel in) {
            return new ActivityHistoryBean(in);
        }

        @Override
        public ActivityHistoryBean[] newArray(int size) {
            return new ActivityHistoryBean[size];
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

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
