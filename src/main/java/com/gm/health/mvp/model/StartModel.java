/*
 * Answers start-up checks by reading flags from the TrayManager singleton and by looking for a
 * user on the application object.
 */
package com.gm.health.mvp.model;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.tray.TrayManager;

public class StartModel
{
    private ComponentActivity appCompatActivity;

    public StartModel(ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    private MyApplication getApplication()
    {
        return ((MyApplication) appCompatActivity.getApplication());
    }

    public boolean isUserAgreement()
    {
        return TrayManager.getInstance().isUserAgreement();
    }

    public boolean isStartMain()
    {
        return TrayManager.getInstance().isStartMain();
    }

    /**
     * Records acceptance by always writing true and returns whatever TrayManager's setter reports.
     */
    public boolean setUserAgreement()
    {
        return TrayManager.getInstance().setUserAgreement(true);
    }

    /**
     * True when MyApplication.getUser_2 returns a non-null bean, whether or not that user's fields
     * are filled in.
     */
    public boolean hasPrizeUserBean()
    {
        PrizeUserBean bean = getApplication().getUser_2();
        return bean != null;
    }
}
