/*
 * Declares the login interfaces: the presenter offers email, Google, Facebook and local sign-in
 * and takes activity results, while the model reports whether user info needs initialising and the
 * view gets loginSuccess with a flag.
 */
package com.gm.health.mvp.contract.user;

import android.content.Intent;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;

public class LoginContract
{
    public interface View extends BaseView
    {
        void loginSuccess(boolean flag);
    }

    public interface Model extends BaseModel
    {
        void onSuccess(boolean isInitUserInfo);
    }

    public interface Presenter
    {
        void loginEmail(String email, String password);

        void loginGoogle();

        void loginFaceBook();

        void loginLocal();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
