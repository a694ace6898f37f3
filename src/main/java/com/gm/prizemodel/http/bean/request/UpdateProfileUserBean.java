/*
 * The constructor fixes the UpdateProfile path. Each setter only stores the string it is given,
 * with no check or conversion, so the caller must format numbers and dates the way the server
 * expects.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Request bound to the UpdateProfile path. Every value is sent as a string and stays null until
 * set.
 */
public class UpdateProfileUserBean extends HttpBean {
    /**
     * token is sent in the same body as the profile values.
     */
    private String token;
    private String nickName;
    /**
     * gender is a free string; no set of allowed values is enforced here.
     */
    private String gender;
    private String birthday;
    /**
     * A number such as 175 must be passed as "175", because the bean does no conversion.
     */
    private String height;
    private String weight;

    public UpdateProfileUserBean() {
        super(PrizePathsEnum.UpdateProfile);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
