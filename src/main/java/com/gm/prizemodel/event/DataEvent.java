/*
 * Small Parcelable value that carries an event code and an optional JSON payload, so it can travel
 * inside an Intent extra.
 */
package com.gm.prizemodel.event;

import android.os.Parcel;
import android.os.Parcelable;

public class DataEvent implements Parcelable {

    public int dataType;
    public String dataJson;

    /**
     * dataJson stays null here, so receivers must allow for a missing payload.
     */
    public DataEvent(int dataType) {
        this.dataType = dataType;
    }

    public DataEvent(int dataType, String dataJson) {
        this.dataType = dataType;
        this.dataJson = dataJson;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, int first and then string;
     * changing one order without the other corrupts the event.
     */
    protected DataEvent(Parcel in) {
        dataType = in.readInt();
        dataJson = in.readString();
    }

    public static final Creator<DataEvent> CREATOR = new Creator<DataEvent>() {
        @Override
        public DataEvent createFromParcel(Parcel in) {
            return new DataEvent(in);
        }

        @Override
        public DataEvent[] newArray(int size) {
            return new DataEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dataType);
        dest.writeString(dataJson);
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
