/*
 * Holds one sport session's summary, both as a database row and as an Android Parcelable. The DAO
 * builds it through the all-columns constructor, and a parcel rebuilds it field by field in the
 * order writeToParcel writes. Other code reads and changes it through plain accessors. The sport
 * kind is kept in two forms: sportTypeName is the one stored and parcelled, and the SportType
 * value is derived from it lazily by getSportType and reset by the two type setters.
 */
package com.gm.prizemodel.greendao.bean.device.history.sport;

import android.os.Parcel;
import android.os.Parcelable;
import com.gm.prizeutils.SportType;

/**
 * Summary of one sport session, from the watch, the phone's own tracking or the server. appId is
 * the local key; id is the server's id of the record (used to fetch its details). Times are in
 * milliseconds; the server sends seconds and type as an index into SportType. A session still
 * running is undone.
 */
public class SportHistoryBean implements Parcelable {
    /**
     * Nullable, unlike the other numeric fields, so a record can exist before it has a local key.
     * In a parcel it travels behind a presence byte.
     */
    private Long appId;
    private String userId;
    private String Address;
    private boolean uploaded;
    /**
     * Read by both isUndone and getUndone, which return the same value.
     */
    private boolean undone;
    /**
     * The stored form of sportType (its name), which the queries filter on.
     */
    private String sportTypeName;
    private long distance;
    private int cal;
    private long duration;
    private long steps;
    private long startTime;
    private long endTime;
    private int maxPace;
    private int fastestPace;
    private int kmPace;
    private int avgStrideFreq;
    private int avgStride;
    private int avgHr;
    private int dynamicDataLen;
    private int revers;
    private int rt_hr;
    private int rtPace;
    /**
     * A primitive, so it is 0 until set; it is separate from appId and does not change when appId
     * is assigned.
     */
    private long id;
    private int type;
    /**
     * Not a column: kept in step with sportTypeName by setSportType and getSportType.
     */
    private transient SportType sportType;

    /**
     * Leaves appId and sportTypeName null and every number 0, so getSportType returns null until
     * one of the type setters is called.
     */
    public SportHistoryBean() {
    }

    /**
     * Used by the generated DAO; the arguments follow the column order.
     */
    public SportHistoryBean(Long appId, String userId, String Address, boolean uploaded, boolean undone, String sportTypeName, long distance, int cal, long duration, long steps, long startTime, long endTime, int maxPace, int fastestPace, int kmPace, int avgStrideFreq, int avgStride, int avgHr, int dynamicDataLen, int revers, int rt_hr, int rtPace, long id, int type) {
        this.appId = appId;
        this.userId = userId;
        this.Address = Address;
        this.uploaded = uploaded;
        this.undone = undone;
        // Only the name is set here; sportType stays null and is derived on the first getSportType
        // call.
        this.sportTypeName = sportTypeName;
        this.distance = distance;
        this.cal = cal;
        this.duration = duration;
        this.steps = steps;
        this.startTime = startTime;
        this.endTime = endTime;
        this.maxPace = maxPace;
        this.fastestPace = fastestPace;
        this.kmPace = kmPace;
        this.avgStrideFreq = avgStrideFreq;
        this.avgStride = avgStride;
        this.avgHr = avgHr;
        this.dynamicDataLen = dynamicDataLen;
        this.revers = revers;
        this.rt_hr = rt_hr;
        this.rtPace = rtPace;
        this.id = id;
        this.type = type;
    }

    /**
     * Reads exactly the order and types that writeToParcel writes. Adding, removing or reordering
     * a field in one method but not the other shifts every later value. The transient sportType is
     * not read; it is rebuilt from sportTypeName when first asked for.
     */
    protected SportHistoryBean(Parcel in) {
        // A 0 flag byte means appId was null and no long follows; any other value means the next
        // long is the key.
        if (in.readByte() == 0) {
            appId = null;
        } else {
            appId = in.readLong();
        }
        userId = in.readString();
        Address = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        uploaded = in.readByte() != 0;
        undone = in.readByte() != 0;
        sportTypeName = in.readString();
        distance = in.readLong();
        cal = in.readInt();
        duration = in.readLong();
        steps = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        maxPace = in.readInt();
        fastestPace = in.readInt();
        kmPace = in.readInt();
        avgStrideFreq = in.readInt();
        avgStride = in.readInt();
        avgHr = in.readInt();
        dynamicDataLen = in.readInt();
        revers = in.readInt();
        rt_hr = in.readInt();
        rtPace = in.readInt();
        id = in.readLong();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte is needed because writeLong takes a primitive, and unboxing a null appId
        // would throw a NullPointerException.
        if (appId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(appId);
        }
        dest.writeString(userId);
        dest.writeString(Address);
        dest.writeByte((byte) (uploaded ? 1 : 0));
        dest.writeByte((byte) (undone ? 1 : 0));
        // Only the name is written, so the sport kind survives a parcel round trip through
        // sportTypeName alone.
        dest.writeString(sportTypeName);
        dest.writeLong(distance);
        dest.writeInt(cal);
        dest.writeLong(duration);
        dest.writeLong(steps);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(maxPace);
        dest.writeInt(fastestPace);
        dest.writeInt(kmPace);
        dest.writeInt(avgStrideFreq);
        dest.writeInt(avgStride);
        dest.writeInt(avgHr);
        dest.writeInt(dynamicDataLen);
        dest.writeInt(revers);
        dest.writeInt(rt_hr);
        dest.writeInt(rtPace);
        dest.writeLong(id);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android's Parcelable contract requires a public static field named CREATOR, which rebuilds
     * instances through the Parcel constructor.
     */
    public static final Creator<SportHistoryBean> CREATOR = new Creator<SportHistoryBean>() {
        @Override
        public SportHistoryBean createFromParcel(Parcel in) {
            return new SportHistoryBean(in);
        }

        @Override
        public SportHistoryBean[] newArray(int size) {
            // The array slots are null until the caller fills them.
            return new SportHistoryBean[size];
        }
    };

    /**
     * Derived from sportTypeName when the record comes from the database or a parcel, so both
     * always name the same sport. An unknown name gives null.
     */
    public SportType getSportType() {
        // Derives the value only when nothing is cached and a name exists. A null name returns
        // null without attempting a lookup.
        if (sportType == null && sportTypeName != null) {
            try {
                // valueOf matches the constant name exactly, including case. A name written by
                // setSportType, which stores sportType.name(), always matches.
                sportType = SportType.valueOf(sportTypeName);
            } catch (IllegalArgumentException e) {
                // The cache is left null on failure, so every later call with the same unknown
                // name tries valueOf again and again returns null.
                return null;
            }
        }
        return sportType;
    }

    public void setSportType(SportType sportType) {
        // Sets both forms together so the cached value and the stored name agree; passing null
        // clears both.
        this.sportType = sportType;
        this.sportTypeName = sportType == null ? null : sportType.name();
    }

    /**
     * Same result as getUndone; both read undone.
     */
    public boolean isUndone() {
        return undone;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean getUndone() {
        return undone;
    }

    public void setUndone(boolean undone) {
        this.undone = undone;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
        // Clears the cache so the next getSportType call derives the value from the new name.
        // Without this, the SportType for the old name would still be returned.
        this.sportType = null;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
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

    public int getMaxPace() {
        return maxPace;
    }

    public void setMaxPace(int maxPace) {
        this.maxPace = maxPace;
    }

    public int getFastestPace() {
        return fastestPace;
    }

    public void setFastestPace(int fastestPace) {
        this.fastestPace = fastestPace;
    }

    public int getKmPace() {
        return kmPace;
    }

    public void setKmPace(int kmPace) {
        this.kmPace = kmPace;
    }

    public int getAvgStrideFreq() {
        return avgStrideFreq;
    }

    public void setAvgStrideFreq(int avgStrideFreq) {
        this.avgStrideFreq = avgStrideFreq;
    }

    public int getAvgStride() {
        return avgStride;
    }

    public void setAvgStride(int avgStride) {
        this.avgStride = avgStride;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public int getDynamicDataLen() {
        return dynamicDataLen;
    }

    public void setDynamicDataLen(int dynamicDataLen) {
        this.dynamicDataLen = dynamicDataLen;
    }

    public int getRevers() {
        return revers;
    }

    public void setRevers(int revers) {
        this.revers = revers;
    }

    public int getRt_hr() {
        return rt_hr;
    }

    public void setRt_hr(int rt_hr) {
        this.rt_hr = rt_hr;
    }

    public int getRtPace() {
        return rtPace;
    }

    public void setRtPace(int rtPace) {
        this.rtPace = rtPace;
    }

    /**
     * This is the server record id, not the local key in appId.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
