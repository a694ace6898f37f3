/*
 * Drives four sign-in routes: local, email and password, Google, and Facebook. The Google and
 * Facebook routes, run by managers built in the constructor, keep the provider account in a field
 * and send a LoginOtherBean with the provider id as its open key. Email login keeps its
 * LoginCloudsBean. All three server routes come back on the UserLogin path to onSuccess. There a
 * PrizeUserBean is built from the response and its empty values are filled from the stored
 * provider data that matches the login type. An update time of 0 parks the user in TrayManager as
 * the init user and reports true; any other value stores the user in the database and reports
 * false.
 */
package com.gm.health.mvp.model.user;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.user.LoginContract;
import com.gm.prizemodel.LoginType;
import com.gm.prizemodel.facebook.FaceBookLoginManager;
import com.gm.prizemodel.google.GoogleLoginManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.LoginCloudsBean;
import com.gm.prizemodel.http.bean.request.LoginOtherBean;
import com.gm.prizemodel.http.bean.response.LoginResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

public class LoginModel implements HttpManager.HttpManagerListener {
    private LoginContract.Model model;
    private ComponentActivity appCompatActivity;
    private GoogleLoginManager googleLoginManager;
    private FaceBookLoginManager faceBookLoginManager;

    /**
     * Both provider listeners are attached here, before any login method can be called. The fields
     * they write are declared further down the class.
     */
    public LoginModel(LoginContract.Model model, ComponentActivity appCompatActivity) {
        this.model = model;
        this.appCompatActivity = appCompatActivity;
        googleLoginManager = new GoogleLoginManager(appCompatActivity);
        googleLoginManager.setLoginListener(new GoogleLoginManager.GoogleLoginListener() {
            @Override
            public void onNewSuccess(GoogleIdTokenCredential account) {
                // The credential is kept so onSuccess can later copy its id, display name and
                // profile picture.
                LoginModel.this.signInNewAccount = account;
                LogUtils.e("onNewSuccess account.getDisplayName()=" + account.getDisplayName());
                LoginOtherBean loginOtherBean = new LoginOtherBean(LoginType.TYPE_GOOGLE);
                loginOtherBean.setOpenKey(account.getId());
                HttpManager.getInstance().request(loginOtherBean, LoginModel.this);
            }

            @Override
            public void onSuccess(GoogleSignInAccount account) {
                // The account is kept so onSuccess can later copy its id, display name, photo and
                // email.
                LoginModel.this.signInAccount = account;
                LogUtils.e("onSuccess account.getDisplayName()=" + account.getDisplayName());
                LoginOtherBean loginOtherBean = new LoginOtherBean(LoginType.TYPE_GOOGLE);
                loginOtherBean.setOpenKey(account.getId());
                HttpManager.getInstance().request(loginOtherBean, LoginModel.this);
            }

            @Override
            public void onFail() {
                LogUtils.e("Google Error");
                // Provider failures are reported under the UserLogin path with a provider-specific
                // code, the same channel used for server errors.
                model.onFail(PrizePathsEnum.UserLogin, HttpCode.GoogleError);
            }
        });
        faceBookLoginManager = new FaceBookLoginManager(appCompatActivity);
        faceBookLoginManager.setLoginListener(new FaceBookLoginManager.FaceBookLoginListener() {
            @Override
            public void onSuccess(PrizeUserBean userBean) {
                // The Facebook user is kept so onSuccess can supply the open key, nickname and
                // picture.
                faceBookUser = userBean;
                LoginOtherBean loginOtherBean = new LoginOtherBean(LoginType.TYPE_FB);
                loginOtherBean.setOpenKey(faceBookUser.getOpenKey());
                HttpManager.getInstance().request(loginOtherBean, LoginModel.this);
            }

            @Override
            public void onFail() {
                LogUtils.e("Facebook Error");
                model.onFail(PrizePathsEnum.UserLogin, HttpCode.FaceBookError);
            }
        });
    }

    private MyApplication getApplication() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    /**
     * Sends no network request. If the application holds no user, a blank user marked TYPE_LOCAL
     * becomes the init user. Either way the model gets onSuccess(true).
     */
    public void loginLocal() {
        if (getApplication().getUser_2() == null) {
            PrizeUserBean userBean = new PrizeUserBean();
            userBean.setLoginType(LoginType.TYPE_LOCAL.name());
            TrayManager.getInstance().setInitUser(userBean);
        }
        model.onSuccess(true);
    }

    public void loginEmail(String email, String password) {
        if (!StringUtils.isEmail(email)) {
            model.onFail(PrizePathsEnum.UserLogin, HttpCode.EmailError);
            return;
        }
        if (!StringUtils.isPassword(password)) {
            model.onFail(PrizePathsEnum.UserLogin, HttpCode.PasswordLengthError);
            return;
        }
        // Kept in a field so a successful response can fill in a missing email.
        loginCloudsBean = new LoginCloudsBean();
        loginCloudsBean.setEmail(email);
        loginCloudsBean.setPassword(password);
        HttpManager.getInstance().request(loginCloudsBean, this);
    }

    @Override
    public void onSuccess(PrizePathsEnum path, ResponseBean responseBean) {
        switch (path) {
            case UserLogin:
                // The cast relies on the UserLogin path always returning a LoginResponseBean.
                LoginResponseBean bean = (LoginResponseBean) responseBean;
                PrizeUserBean userBean = new PrizeUserBean();
                userBean.setUser(bean.getData());
                // The login type comes from the server data and is compared with each LoginType's
                // getType string.
                if (userBean.getLoginType().equals(LoginType.TYPE_GOOGLE.getType())) {
                    // Server values win for nickname, picture and email; the provider only fills
                    // them when they are empty. The open key, however, is always replaced by the
                    // provider id. If both Google fields are set, the newer-credential block runs
                    // second, so its id becomes the open key.
                    if (signInAccount != null) {
                        userBean.setOpenKey(signInAccount.getId());
                        if (StringUtils.isEmpty(userBean.getNickName())) {
                            userBean.setNickName(signInAccount.getDisplayName());
                        }
                        if (StringUtils.isEmpty(userBean.getPicUrl()) && signInAccount.getPhotoUrl() != null) {
                            userBean.setPicUrl(signInAccount.getPhotoUrl().toString());
                        }
                        if (StringUtils.isEmpty(userBean.getEmail())) {
                            userBean.setEmail(signInAccount.getEmail());
                        }
                    }
                    if (signInNewAccount != null) {
                        userBean.setOpenKey(signInNewAccount.getId());
                        if (StringUtils.isEmpty(userBean.getNickName())) {
                            userBean.setNickName(signInNewAccount.getDisplayName());
                        }
                        if (StringUtils.isEmpty(userBean.getPicUrl()) && signInNewAccount.getProfilePictureUri() != null) {
                            userBean.setPicUrl(signInNewAccount.getProfilePictureUri().toString());
                        }
                    }
                } else if (userBean.getLoginType().equals(LoginType.TYPE_FB.getType())) {
                    if (faceBookUser != null) {
                        userBean.setOpenKey(faceBookUser.getOpenKey());
                    }
                    if (StringUtils.isEmpty(userBean.getNickName())) {
                        userBean.setNickName(faceBookUser.getNickName());
                    }
                    if (StringUtils.isEmpty(userBean.getPicUrl())) {
                        userBean.setPicUrl(faceBookUser.getPicUrl());
                    }
                } else {
                    if (loginCloudsBean != null) {
                        if (StringUtils.isEmpty(userBean.getEmail())) {
                            userBean.setEmail(loginCloudsBean.getEmail());
                        }
                    }
                }
                // An update time of 0 routes the user to TrayManager, where InitUserInfoModel
                // reads it, and reports true. Any other value writes the user to the database and
                // reports false.
                if (userBean.getUpdateTime() == 0) {
                    TrayManager.getInstance().setInitUser(userBean);
                    model.onSuccess(true);
                    return;
                }
                getApplication().insertDB(userBean);
                model.onSuccess(false);
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum path, HttpCode httpCode) {
        model.onFail(path, httpCode);
    }

    /**
     * These fields are written by the provider callbacks and by loginEmail, then read in
     * onSuccess. They are never cleared, so a value from an earlier route stays set during a later
     * one.
     */
    private PrizeUserBean faceBookUser;
    private GoogleIdTokenCredential signInNewAccount;
    private GoogleSignInAccount signInAccount;
    private LoginCloudsBean loginCloudsBean;

    public void loginGoogle() {
        googleLoginManager.signGoogleIn();
    }

    public void loginFaceBook() {
        faceBookLoginManager.login();
    }

    /**
     * Every result is passed to both managers, with no filtering by request code here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        googleLoginManager.onActivityResult(requestCode, resultCode, data);
        faceBookLoginManager.onActivityResult(requestCode, resultCode, data);
    }
}
