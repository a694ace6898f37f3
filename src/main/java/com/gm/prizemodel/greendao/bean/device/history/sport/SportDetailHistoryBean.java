/*
 * A single sample within a sport session, built with setters, through the column-order constructor
 * used by generated DAO code, or from a Parcel. upDataBean merges partial samples that share the
 * same time into one, and getSportType turns the stored name back into a SportType. writeToParcel
 * and the Parcel constructor must keep one field order, with a presence flag for the nullable id.
 */
package com.gm.prizemodel.greendao.bean.device.history.sport;

import android.os.Parcel;
import android.os.Parcelable;
import com.gm.prizeutils.SportType;

/**
 * One point of a sport session: heart rate, calories, pace, distance, steps and, when the phone
 * tracked it, position and speed. startTime (milliseconds) ties it to its SportHistoryBean; time is
 * the point's offset into the session in seconds. One row per (startTime, time).
 */
public class SportDetailHistoryBean implements Parcelable {
    /**
     * Nullable so an unsaved sample can be parcelled; writeToParcel puts a flag byte before it.
     */
    private Long id;
    private String address;
    private boolean uploaded;
    /**
     * The sport is stored as a SportType constant name, so renaming a constant makes older stored
     * names resolve to null in getSportType.
     */
    private String sportTypeName;
    private long startTime;
    /**
     * Carried with startTime; nothing in this class reads or derives it.
     */
    private long endTime;
    private long time;
    /**
     * lat and lon both 0 means no position, as upDataBean treats it.
     */
    private double lat;
    private double lon;
    private int cal;
    private int hr;
    /**
     * The only long among the measured values; the other measurements are ints.
     */
    private long distance;
    private int speed;
    private int steps;
    private int pace;

    public SportDetailHistoryBean() {
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public SportDetailHistoryBean(Long id, String address, boolean uploaded, String sportTypeName, long startTime, long endTime, long time, double lat, double lon, int cal, int hr, long distance, int speed, int steps, int pace) {
        this.id = id;
        this.address = address;
        this.uploaded = uploaded;
        this.sportTypeName = sportTypeName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.time = time;
        this.lat = lat;
        this.lon = lon;
        this.cal = cal;
        this.hr = hr;
        this.distance = distance;
        this.speed = speed;
        this.steps = steps;
        this.pace = pace;
    }

    protected SportDetailHistoryBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        address = in.readString();
        // Here uploaded is read right after address, unlike the other history beans. It matches
        // writeToParcel, and both must change together.
        uploaded = in.readByte() != 0;
        sportTypeName = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        time = in.readLong();
        lat = in.readDouble();
        lon = in.readDouble();
        cal = in.readInt();
        hr = in.readInt();
        distance = in.readLong();
        speed = in.readInt();
        steps = in.readInt();
        pace = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte tells the reader whether a long id follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // The order must match the Parcel constructor field for field.
        dest.writeString(address);
        dest.writeByte((byte) (uploaded ? 1 : 0));
        dest.writeString(sportTypeName);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(time);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(cal);
        dest.writeInt(hr);
        dest.writeLong(distance);
        dest.writeInt(speed);
        dest.writeInt(steps);
        dest.writeInt(pace);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are held.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild samples and arrays from a Parcel.
     */
    public static final Creator<SportDetailHistoryBean> CREATOR = new Creator<SportDetailHistoryBean>() {
        @Override
        public SportDetailHistoryBean createFromParcel(Parcel in) {
            return new SportDetailHistoryBean(in);
        }

        @Override
        public SportDetailHistoryBean[] newArray(int size) {
            return new SportDetailHistoryBean[size];
        }
    };

    /**
     * The sport named by sportTypeName, or null when it is unset or unknown.
     */
    public SportType getSportType() {
        // Enum.valueOf throws NullPointerException on a null name, so null is caught here first.
        if (sportTypeName == null) {
            return null;
        }
        try {
            // The stored name must match a constant's name exactly, including case.
            return SportType.valueOf(sportTypeName);
        } catch (IllegalArgumentException e) {
            // An unknown name gives null instead of an exception, so callers must handle null.
            return null;
        }
    }

    /**
     * Merges another point taken at the same time into this one: each value the other point
     * carries (non-zero) replaces this point's value. The server sends one entry per kind of value.
     */
    public void upDataBean(SportDetailHistoryBean bean) {
        // The two coordinates move as a pair: if either is non-zero, both are copied. A point at
        // lat 0 and lon 12.5 still replaces the position.
        if (bean.lat != 0 || bean.lon != 0) {
            lat = bean.lat;
            lon = bean.lon;
        }
        // Zero means "not carried", so a real zero in the other point can never clear a value
        // here. If this point has hr 80 and the other has hr 0 and cal 5, hr stays 80 and cal
        // becomes 5. id, address, uploaded, sportTypeName, startTime, endTime and time are never
        // merged and stay this point's own.
        if (bean.cal != 0) {
            cal = bean.cal;
        }
        if (bean.hr != 0) {
            hr = bean.hr;
        }
        if (bean.distance != 0) {
            distance = bean.distance;
        }
        if (bean.speed != 0) {
            speed = bean.speed;
        }
        if (bean.steps != 0) {
            steps = bean.steps;
        }
        if (bean.pace != 0) {
            pace = bean.pace;
        }
    }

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

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }
}
