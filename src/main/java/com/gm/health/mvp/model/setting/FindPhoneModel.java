/*
 * Keeps the find-phone do-not-disturb flag in TrayManager and shows it through the contract's
 * Model; no device write or event listening is involved.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.FindPhoneContract;
import com.gm.prizemodel.tray.TrayManager;
import com.google.gson.Gson;

public class FindPhoneModel {

    private Gson gson = new Gson();
    private FindPhoneContract.Model model;
    private ComponentActivity appCompatActivity;

    public FindPhoneModel(FindPhoneContract.Model model, ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        this.model = model;
        model.onNotDisturb(TrayManager.getInstance().isIgnore());
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    /**
     * Stores the flag, echoes it to the Model and reports success at once, because TrayManager is
     * the only place it is written.
     */
    public void save(boolean b) {
        TrayManager.getInstance().setIgnore(b);
        model.onNotDisturb(b);
        model.saveSuccess();
    }

    public void onDestroy() {
    }
}
