/*
 * Declares the view, model and presenter interfaces for a password reset: the presenter requests a
 * code for a phone number and submits the reset, and success comes back through getCodeSuccess and
 * forgetPasswordSuccess.
 */
package com.gm.health.mvp.contract.user;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;

public class ForgetPasswordContract
{
    public interface View extends BaseView
    {
        void getCodeSuccess();

        void forgetPasswordSuccess();
    }

    public interface Model extends BaseModel
    {
        void getCodeSuccess();

        void forgetPasswordSuccess();
    }

    public interface Presenter
    {
        void getCode(String phone);

        void forgetPassword(String phone, String code, String password, String confirmPassword);
    }
}
