/*
 * Lets the user choose distance, time and temperature units on the user record from the presenter,
 * saving on exit only if something changed. Each row opens its own wheel dialog preselected with
 * the current type; confirming stores the chosen index in userBean and shows the matching text as
 * the row's hint. Back press compares Gson JSON with the snapshot taken in onUser to choose
 * between leaving and calling saveUser, and saveSuccess or onFail then close the screen, while a
 * logout failure sets logout so the next back press exits directly.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityUnitBinding;
import com.gm.health.dialog.wheel.UnitDistanceDialog;
import com.gm.health.dialog.wheel.UnitTempDialog;
import com.gm.health.dialog.wheel.UnitTimeDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.UnitContract;
import com.gm.health.mvp.presenter.setting.UnitPresenter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.google.gson.Gson;

public class UnitActivity extends BaseActivity<ActivityUnitBinding, UnitPresenter> implements UnitContract.View {

    private UnitDistanceDialog distanceDialog;
    private UnitTimeDialog timeDialog;
    private UnitTempDialog tempDialog;
    private Gson gson = new Gson();
    private PrizeUserBean userBean;
    /**
     * JSON of the record as received in onUser; any unit change makes the current JSON differ from
     * it.
     */
    private String userJson="";
    private boolean logout = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityUnitBinding initBinding() {
        return ActivityUnitBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {

        binding.titleBarItem.initTitle(this, R.string.set_unit, true);
        // The row's click handler reads userBean, which is filled only once onUser has run.
        binding.miLengthUnit.setOnClickListener(v -> {
            int disType = userBean.getDisType();
            distanceDialog.show(disType);
        });
        distanceDialog = UnitDistanceDialog.getInstance(this).setSureClickListener(v -> {
            // The dialog's selected index becomes the stored type, and getDisTextId gives the
            // label shown as the row hint.
            userBean.setDisType(distanceDialog.getCurrentItem());
            binding.miLengthUnit.setHint(userBean.getDisTextId());
            distanceDialog.dismiss();
        });

        binding.miTimeMode.setOnClickListener(v -> {
            int timeType = userBean.getTimeType();
            timeDialog.show(timeType);
        });
        timeDialog = UnitTimeDialog.getInstance(this).setSureClickListener(v -> {
            userBean.setTimeType(timeDialog.getCurrentItem());
            binding.miTimeMode.setHint(userBean.getTimeTextId());
            timeDialog.dismiss();
        });

        binding.miTempUnit.setOnClickListener(v -> {
            int tempType = userBean.getTempType();
            tempDialog.show(tempType);
        });
        tempDialog = UnitTempDialog.getInstance(this).setSureClickListener(v -> {
            userBean.setTempType(tempDialog.getCurrentItem());
            binding.miTempUnit.setHint(userBean.getTempTextId());
            tempDialog.dismiss();
        });
    }

    @Override
    public void attachView() {
        presenter = new UnitPresenter();
        presenter.attachView(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUser(PrizeUserBean userBean) {
        if (userBean == null) {
            onBackPressed();
            return;
        }
        // Snapshot taken before the fields are shown, so only later dialog choices count as
        // changes.
        userJson = gson.toJson(userBean);

        this.userBean = userBean;
        binding.miTimeMode.setHint(userBean.getTimeTextId());
        binding.miLengthUnit.setHint(userBean.getDisTextId());
        binding.miTempUnit.setHint(userBean.getTempTextId());
    }

    @Override
    public void onBackPressed() {
        // No record or a logout state means there is nothing to save, so the screen just closes.
        if (logout || userBean == null) {
            super.onBackPressed();
        } else if (gson.toJson(userBean).equals(userJson)) {
            super.onBackPressed();
        } else {
            // Sends the changed record; the screen closes later in saveSuccess or onFail.
            presenter.saveUser(userBean);
        }
    }

    @Override
    public void saveSuccess() {
        finish();
    }

    @Override
    public void onFail(PrizePathsEnum content, HttpCode httpCode) {
        super.onFail(content, httpCode);
        // Non-logout failures close the screen with the choices unsaved; logout keeps it open for
        // the logout prompt.
        if (HttpCode.Logout != httpCode) {
            finish();
        } else {
            logout = true;
            showLogOut();
        }
    }
}
