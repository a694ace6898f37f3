/*
 * Holds one user's login credentials, profile and display preferences as a greenDAO entity that
 * can also be passed between Android components as a Parcelable. A new instance starts with the
 * profile and goal defaults shown below. setUser later overwrites them from a login or a sync
 * response. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * both must change together. Display helpers turn the integer flags into boolean checks or string
 * resource ids by testing whether the value is greater than zero.
 */
package com.gm.prizemodel.greendao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gm.prizemodel.LoginType;
import com.gm.prizemodel.R;
import com.gm.prizemodel.http.bean.response.LoginResponseBean;
import com.gm.prizemodel.http.bean.response.UserSyncResponseBean;

public class PrizeUserBean implements Parcelable {
    /**
     * Nullable row key: null marks an entity that has not been given an id yet, and the parcel
     * code keeps that null.
     */
    private Long id;

    private String token;
    private String email;
    private String password;
    private String openKey;

    private String loginType;
    /**
     * Profile and goal defaults used until setUser or a setter replaces them; the flags default to
     * 0, so the display helpers pick centigrade, metric and 24-hour.
     */
    private String nickName = "GM Watch";
    private String picUrl;
    private int gender = 1;
    private String birthday = "1990";
    private int height = 170;
    private int weight = 60;
    private int distance = 3000;
    private int cal = 300;
    private int steps = 8000;
    private int tempType = 0;
    private int disType = 0;
    private int timeType = 0;

    private boolean oneApp   = false;

    private long updateTime;

    public PrizeUserBean() {
    }

    /**
     * Full constructor that sets every field. Note that oneApp comes last here but updateTime
     * comes before it, which matches the parcel order.
     */
    public PrizeUserBean(Long id, String token, String email, String password, String openKey, String loginType, String nickName, String picUrl, int gender, String birthday, int height, int weight, int distance, int cal, int steps, int tempType, int disType, int timeType, long updateTime,boolean oneApp) {
        this.id = id;
        this.token = token;
        this.email = email;
        this.password = password;
        this.openKey = openKey;
        this.loginType = loginType;
        this.nickName = nickName;
        this.picUrl = picUrl;
        this.gender = gender;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.distance = distance;
        this.cal = cal;
        this.steps = steps;
        this.tempType = tempType;
        this.disType = disType;
        this.timeType = timeType;
        this.updateTime = updateTime;
        this.oneApp = oneApp;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; any mismatch would shift every
     * later value.
     */
    protected PrizeUserBean(Parcel in) {
        // A leading 0 byte means the id was null and no long follows, while 1 means a long id
        // comes next.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        token = in.readString();
        email = in.readString();
        password = in.readString();
        openKey = in.readString();
        loginType = in.readString();
        nickName = in.readString();
        picUrl = in.readString();
        gender = in.readInt();
        birthday = in.readString();
        height = in.readInt();
        weight = in.readInt();
        distance = in.readInt();
        cal = in.readInt();
        steps = in.readInt();
        tempType = in.readInt();
        disType = in.readInt();
        timeType = in.readInt();
        updateTime = in.readLong();
        // The boolean was written as a byte, 1 or 0, so any nonzero byte reads back as true.
        oneApp = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before the id so that a null Long does not need a long slot.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(token);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(openKey);
        dest.writeString(loginType);
        dest.writeString(nickName);
        dest.writeString(picUrl);
        dest.writeInt(gender);
        dest.writeString(birthday);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeInt(distance);
        dest.writeInt(cal);
        dest.writeInt(steps);
        dest.writeInt(tempType);
        dest.writeInt(disType);
        dest.writeInt(timeType);
        // Fields are written directly, not through the getters, so a distance below 1000 is
        // parceled unscaled.
        dest.writeLong(updateTime);
        dest.writeByte((byte) (oneApp ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrizeUserBean> CREATOR = new Creator<PrizeUserBean>() {
        @Override
        public PrizeUserBean createFromParcel(Parcel in) {
            return new PrizeUserBean(in);
        }

        @Override
        public PrizeUserBean[] newArray(int size) {
            return new PrizeUserBean[size];
        }
    };

    /**
     * Copies the profile and the session token from a login response. The row id, email, password
     * and openKey are left unchanged.
     */
    public void setUser(LoginResponseBean.Data data) {
        LoginResponseBean.User user = data.getUser();
        loginType = user.getLoginType();
        nickName = user.getNickName();
        picUrl = user.getPicUrl();
        gender = user.getGender();
        birthday = user.getBirthday();
        height = user.getHeight();
        weight = user.getWeight();
        distance = user.getDistance();
        cal = user.getCal();
        steps = user.getSteps();
        tempType = user.getTempType();
        disType = user.getDisType();
        timeType = user.getTimeType();
        updateTime = user.getUpdateTime();
        this.token = data.getToken();
    }

    /**
     * Same copy as the login version but for a sync response, with no token. The existing token,
     * id and credentials stay as they are.
     */
    public void setUser(UserSyncResponseBean.Data data) {
        UserSyncResponseBean.User user = data.getUser();
        loginType = user.getLoginType();
        nickName = user.getNickName();
        picUrl = user.getPicUrl();
        gender = user.getGender();
        birthday = user.getBirthday();
        height = user.getHeight();
        weight = user.getWeight();
        distance = user.getDistance();
        cal = user.getCal();
        steps = user.getSteps();
        tempType = user.getTempType();
        disType = user.getDisType();
        timeType = user.getTimeType();
        updateTime = user.getUpdateTime();
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * True when loginType equals either the local type's enum constant name or its type string, so
     * values stored in either form count as local.
     */
    public boolean isLocality() {
        return LoginType.TYPE_LOCAL.name().equals(this.loginType) || LoginType.TYPE_LOCAL.getType().equals(this.loginType);
    }

    public String getLoginType() {
        return this.loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getGender() {
        return this.gender;
    }

    /**
     * Any positive gender counts as man; zero and negatives count as woman in isWoman and
     * getGenderTextId.
     */
    public boolean isMan() {
        return this.gender > 0;
    }

    public boolean isWoman() {
        return this.gender <= 0;
    }

    public int getGenderTextId() {
        return this.gender > 0 ? R.string.man : R.string.woman;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Scales values below 1000 by 1000 and stores the result, so reading has a side effect. For
     * example, 3 becomes 3000 and stays 3000 on later reads, and 999 becomes 999000. A value of 0
     * stays 0, because 0 times 1000 is 0.
     */
    public int getDistance() {
        if (this.distance < 1000)
            this.distance = this.distance * 1000;
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCal() {
        return this.cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public int getSteps() {
        return this.steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getTempType() {
        return this.tempType;
    }

    /**
     * A positive tempType selects Fahrenheit; zero or below means centigrade, as in getTempTextId.
     */
    public boolean isTempType() {
        return this.tempType > 0;
    }

    public int getTempTextId() {
        return this.tempType > 0 ? R.string.degrees_Fahrenheit : R.string.centigrade;
    }

    public void setTempType(int tempType) {
        this.tempType = tempType;
    }

    public int getDisType() {
        return this.disType;
    }

    /**
     * A positive disType selects the imperial string resource; otherwise metric is used.
     */
    public int getDisTextId() {
        return this.disType > 0 ? R.string.imperial_standard : R.string.metric;
    }

    public boolean isDisType() {
        return this.disType > 0;
    }

    public void setDisType(int disType) {
        this.disType = disType;
    }

    public int getTimeType() {
        return this.timeType;
    }

    /**
     * A positive timeType selects 12-hour mode; zero or below selects 24-hour.
     */
    public int getTimeTextId() {
        return this.timeType > 0 ? R.string.twelvehour_mode : R.string.twenty_four_mode;
    }

    public boolean isTimeType() {
        return this.timeType > 0;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * isOneApp and getOneApp both return the same field.
     */
    public boolean isOneApp() {
        return oneApp;
    }

    public void setOneApp(boolean oneApp) {
        this.oneApp = oneApp;
    }

    public boolean getOneApp() {
        return this.oneApp;
    }
}
