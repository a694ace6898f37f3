/*
 * Adds email and password to the UserLogin request built by LoginBean; loginType is not set here,
 * so it stays null unless a caller sets it.
 */
package com.gm.prizemodel.http.bean.request;

/**
 * Login with an e-mail account and its password.
 */
public class LoginCloudsBean extends LoginBean {
    private String email;
    private String password;

    public LoginCloudsBean() {
        super();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
