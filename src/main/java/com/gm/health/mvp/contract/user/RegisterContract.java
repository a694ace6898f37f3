/*
 * Declares the registration interfaces: the presenter requests a code for a phone number and
 * registers with name, passwords and code, and the model and view receive matching success
 * callbacks.
 */
package com.gm.health.mvp.contract.user;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;

public class RegisterContract
{
    public interface View extends BaseView
    {
        void getCodeSuccess();

        void registerSuccess();
    }

    public interface Model extends BaseModel
    {
        void getCodeSuccess();

        void registerSuccess();
    }

    public interface Presenter
    {
        void getCode(String phone);

        void register(String name, String password, String confirmPassword, String code);
    }
}
