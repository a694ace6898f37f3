/*
 * Lets the user edit daily step, distance and calorie targets on a user record that the presenter
 * delivers through onUser, and saves the record on leaving only if it changed. Each target row
 * opens a wheel dialog, and confirming writes the picked value into the shared userBean and
 * refreshes that row's text. onBackPressed compares the record's Gson JSON with the snapshot taken
 * in onUser, and the presenter's saveSuccess or onFail callbacks then close the screen, except
 * that a logout failure sets a flag so the next back press leaves directly.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityTargetBinding;
import com.gm.health.dialog.wheel.TextDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.TargetContract;
import com.gm.health.mvp.presenter.setting.TargetPresenter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizeutils.NumArrayUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.UnitUtils;
import com.google.gson.Gson;

public class TargetActivity extends BaseActivity<ActivityTargetBinding, TargetPresenter> implements TargetContract.View {

    /**
     * One wheel dialog per target; disNum is built in onUser rather than initView because the
     * value it shows depends on the user's distance unit.
     */
    private TextDialog stepsNum, disNum, calNum;
    private Gson gson = new Gson();
    private PrizeUserBean userBean;
    /**
     * Gson JSON of the record as delivered, compared on back press to tell whether anything was
     * edited.
     */
    private String userJson = "";
    /**
     * Set when a save fails with HttpCode.Logout, so later back presses skip saving and simply
     * leave.
     */
    private boolean logout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityTargetBinding initBinding() {
        return ActivityTargetBinding.inflate(LayoutInflater.from(this
        ));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, "", true);
        // The confirm button goes through the same save-or-leave check as the system back key.
        binding.btSure.setOnClickListener(v -> onBackPressed());
        initSteps();
        initCal();
    }

    private void initSteps() {
        stepsNum = TextDialog.getInstance(this).initView(NumArrayUtils.getSteps()).setText(R.string.steps)
                .setSureClickListener(v -> {
                    // The wheel's selected text is parsed with StringUtils.orInt before being
                    // stored as the step target.
                    userBean.setSteps(StringUtils.orInt(stepsNum.getCurrentItem()));
                    binding.tvSteps.setText(String.valueOf(userBean.getSteps()));
                    stepsNum.dismiss();
                });
        binding.tvSteps.setOnClickListener(v ->
                stepsNum.show(String.valueOf(userBean.getSteps()))
        );
    }

    private void initDis() {
        disNum = TextDialog.getInstance(this).initView(NumArrayUtils.getDistance()).setText(R.string.distance)
                .setSureClickListener(v -> {
                    // The wheel value is in the user's display unit; it is stored in meters via
                    // kmOrMile2Meter, with isDisType choosing the unit, and shown again converted
                    // back with kmOrMile2Int.
                    userBean.setDistance(UnitUtils.kmOrMile2Meter(StringUtils.orInt(disNum.getCurrentItem()), userBean.isDisType()));
                    binding.tvDistance.setText(String.valueOf(UnitUtils.kmOrMile2Int(userBean.getDistance(), userBean.isDisType())));
                    disNum.dismiss();
                });
        binding.tvDistance.setOnClickListener(v ->
                disNum.show(String.valueOf(UnitUtils.kmOrMile2Int(userBean.getDistance(), userBean.isDisType())))
        );
    }

    private void initCal() {
        calNum = TextDialog.getInstance(this).initView(NumArrayUtils.getCalories()).setText(R.string.calories)
                .setSureClickListener(v -> {
                    userBean.setCal(StringUtils.orInt(calNum.getCurrentItem()));
                    binding.tvCalories.setText(String.valueOf(userBean.getCal()));
                    calNum.dismiss();
                });
        binding.tvCalories.setOnClickListener(v ->
                calNum.show(String.valueOf(userBean.getCal()))
        );
    }

    @Override
    public void attachView() {
        presenter = new TargetPresenter();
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
        // Snapshot taken before any edit; for example, changing steps from 8000 to 10000 makes the
        // later JSON differ, so leaving triggers a save.
        userJson = gson.toJson(userBean);

        this.userBean = userBean;
        binding.tvSteps.setText(String.valueOf(userBean.getSteps()));
        binding.tvDistance.setText(String.valueOf(UnitUtils.kmOrMile2Int(userBean.getDistance(), userBean.isDisType())));
        binding.tvCalories.setText(String.valueOf(userBean.getCal()));
        // The unit label follows the same isDisType flag used for the distance conversion.
        if (userBean.isDisType()) {
            binding.tvDistanceUnit.setText(R.string.kilometer_unit_);
        } else {
            binding.tvDistanceUnit.setText(R.string.kilometer_);
        }
        // Built only here, once userBean is set, so its sure listener and click handler read the
        // loaded record.
        initDis();
    }

    @Override
    public void onBackPressed() {
        // With no loaded record, or after a logout failure, the screen closes without saving.
        if (logout || userBean == null) {
            super.onBackPressed();
        } else if (gson.toJson(userBean).equals(userJson)) {
            super.onBackPressed();
        } else {
            // The screen stays open while saving; saveSuccess or onFail finishes it.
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
        // Any failure other than logout closes the screen with the edits unsaved; logout keeps it
        // open and shows the logout prompt.
        if (HttpCode.Logout != httpCode) {
            finish();
        } else {
            logout = true;
            showLogOut();
        }
    }
}
