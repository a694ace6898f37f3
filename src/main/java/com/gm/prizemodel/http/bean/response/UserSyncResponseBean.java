package com.gm.prizemodel.http.bean.response;

/**
 * Reply of UserSync: the account's profile as the server holds it.
 */
public class UserSyncResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The profile only; the session token stays as it is.
     */
    public static class Data {
        private User user;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * The account's profile, in the same fields as the login reply's.
     */
    public static class User extends LoginResponseBean.User {
    }
}
