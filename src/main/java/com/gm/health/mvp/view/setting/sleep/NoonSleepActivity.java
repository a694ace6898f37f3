/*
 * Shows the detail page for one sleep metric, rebuilt from a SleepUtils object passed as JSON in
 * the intent or restored from saved state. The object's type picks the layout: type 1 shows one
 * nap's time span and duration, and types 2 to 5 show night sleep, deep ratio, light ratio or wake
 * count, each with a reference range and a red abnormal mark when its check fails. There is no
 * presenter; all work happens once in onCreate through init, and onSaveInstanceState keeps the
 * JSON so a recreated activity can rebuild the same page.
 */
package com.gm.health.mvp.view.setting.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gm.health.R;
import com.gm.health.databinding.ActivityNoonSleepBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.health.view.CommonUtils;
import com.gm.health.view.sleep.NoonSleep;
import com.gm.health.view.sleep.SleepUtils;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;

public class NoonSleepActivity extends BaseActivity<ActivityNoonSleepBinding, BasePresenter<BaseView>> {
    private SleepUtils sleepUtils;
    private int napNumber = 0;
    private String json;
    private Gson gson = new Gson();
    private PrizeUserBean userBean;
    /**
     * Intent and saved-state keys for the SleepUtils JSON and for the index of the nap to show.
     */
    public static final String jsonKey = "json",
            napNumberKey = "napNumber";

    @Override
    public ActivityNoonSleepBinding initBinding() {
        return ActivityNoonSleepBinding.inflate(LayoutInflater.from(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            json = getIntent().getStringExtra(jsonKey);
        }
        // When the intent carries no JSON, the copy saved in onSaveInstanceState is used instead.
        if (StringUtils.isEmpty(json) && savedInstanceState != null) {
            json = savedInstanceState.getString(jsonKey);
        }
        // With no data from either source, the page closes before any view is filled.
        if (StringUtils.isEmpty(json)) {
            onBackPressed();
            return;
        }
        // The user record supplies isTimeType, which picks the 12 or 24 hour clock for the nap
        // times.
        userBean = getMyApplication().getUser_2();
        sleepUtils = gson.fromJson(json, SleepUtils.class);
        String text;
        // Types 1 to 5 each fill different views; any other type leaves the layout as inflated.
        switch (sleepUtils.getType()) {
            case 1://Take a nap
                if (getIntent() != null) {
                    // napNumber selects which entry of getNoonSleeps is shown; it defaults to 0,
                    // the first nap.
                    napNumber = getIntent().getIntExtra(napNumberKey, 0);
                }
                if (StringUtils.isEmpty(json)) {
                    napNumber = savedInstanceState.getInt(napNumberKey, 0);
                }
                binding.linNight.setVisibility(View.GONE);
                binding.linNoonText.setVisibility(View.VISIBLE);
                binding.titleBarItem.initTitle(this, R.string.tv_take_nap, true);
                try {
                    // An index outside the nap list, or any other exception in this block, is
                    // caught and leaves the nap views unfilled.
                    NoonSleep noonSleep = sleepUtils.getSleepBean().getNoonSleeps().get(napNumber);
                    if (sleepUtils != null &&
                            noonSleep.size() > 0) {
                        // The span runs from the first entry's utcTime to the last entry's
                        // utcTime, so a nap whose entries start at 13:00 and end at 13:40 shows
                        // "13:00~13:40" on a 24 hour clock.
                        binding.tvSleepTime.setText(String.format("%s~%s"
                                , DateUtils.getTimeHHMMSS12or24(this, DateUtils.long2HMS(
                                        noonSleep.get(0).utcTime), userBean.isTimeType())
                                , DateUtils.getTimeHHMMSS12or24(this, DateUtils.long2HMS(
                                        noonSleep.get(noonSleep.size() - 1).utcTime), userBean.isTimeType())));
                        // Duration comes from noonSleep.getSleep(), formatted by
                        // millis2FitTimeSpan.
                        binding.tvSleepTime2.setText(CommonUtils.millis2FitTimeSpan(noonSleep.getSleep()));
                        text = getString(R.string.tv_nap_hint_1) + "\n"
                                + "\n"
                                + getString(R.string.tv_nap_hint_2);
                        binding.text.setText(text);
                    }
                } catch (Exception e) {
                }
                break;
            case 2: //Sleep at night
                binding.linNoon.setVisibility(View.GONE);
                binding.titleBarItem.initTitle(this, R.string.tv_sleep_at_night, true);
                // The night reference text is the reference string with the hours unit appended.
                binding.tvReference.setText(getString(R.string.tv_night_reference) + getString(R.string.interval_hours));
                binding.tvData.setText(sleepUtils.getAtNight2(this));
                // The value text stays as laid out when the check passes and is replaced by the
                // red abnormal label when it fails.
                if (!sleepUtils.isAtNight()) {
                    binding.tvNormal.setText(R.string.tv_abnormal);
                    binding.tvNormal.setTextColor(ContextCompat.getColor(this, R.color.red));
                }

                text = getString(R.string.tv_night_text_1) + "\n"
                        + getString(R.string.tv_night_text_1_1) + "\n"
                        + "\n"
                        + getString(R.string.tv_night_text_2) + "\n"
                        + getString(R.string.tv_night_text_2_1);
                binding.text.setText(text);
                break;
            case 3: //Deep sleep ratio
                binding.linNoon.setVisibility(View.GONE);
                binding.titleBarItem.initTitle(this, R.string.tv_deep_sleep_ratio, true);
                binding.tvReference.setText(R.string.tv_deep_reference);
                binding.tvData.setText(sleepUtils.getDeepRatio2(this));
                if (!sleepUtils.isDeepRatio()) {
                    binding.tvNormal.setText(R.string.tv_abnormal);
                    binding.tvNormal.setTextColor(ContextCompat.getColor(this, R.color.red));
                }

                text = getString(R.string.tv_deep_text_1) + "\n"
                        + getString(R.string.tv_deep_text_1_1) + "\n"
                        + "\n"
                        + getString(R.string.tv_deep_text_2) + "\n"
                        + getString(R.string.tv_deep_text_2_1);
                // Starts each numbered point on its own line; for example "a (1 b (2 c" becomes "a
                // \n(1 b \n(2 c". Only markers 1 to 9 are matched, and "(10" would also gain a
                // break through the "(1" pattern.
                for (int i = 1; i < 10; i++) {
                    text = text.replaceAll("\\(" + i, "\n" + "(" + i);
                }
                binding.text.setText(text);
                break;
            case 4: //Light sleep ratio
                binding.linNoon.setVisibility(View.GONE);
                binding.titleBarItem.initTitle(this, R.string.tv_light_sleep_ratio, true);
                binding.tvReference.setText(R.string.tv_light_reference);
                binding.tvData.setText(sleepUtils.getLightRatio2(this));
                if (!sleepUtils.isLightRatio()) {
                    binding.tvNormal.setText(R.string.tv_abnormal);
                    binding.tvNormal.setTextColor(ContextCompat.getColor(this, R.color.red));
                }

                text = getString(R.string.tv_light_text_1) + "\n"
                        + getString(R.string.tv_light_text_1_1) + "\n"
                        + "\n"
                        + getString(R.string.tv_light_text_2) + "\n"
                        + getString(R.string.tv_light_text_2_1);
                for (int i = 1; i < 10; i++) {
                    text = text.replaceAll("\\(" + i, "\n" + "(" + i);
                }
                binding.text.setText(text);
                break;
            case 5: //Wakefulness count
                binding.linNoon.setVisibility(View.GONE);
                binding.titleBarItem.initTitle(this, R.string.tv_wakefulness_number, true);
                // The wake reference string is inserted into the times format string.
                binding.tvReference.setText(getString(R.string.times, getString(R.string.tv_wake_reference)));
                binding.tvData.setText(sleepUtils.getAwake2(this));
                if (!sleepUtils.isAwake()) {
                    binding.tvNormal.setText(R.string.tv_abnormal);
                    binding.tvNormal.setTextColor(ContextCompat.getColor(this, R.color.red));
                }
                text = getString(R.string.tv_wake_text_1) + "\n"
                        + getString(R.string.tv_wake_text_1_1) + "\n"
                        + "\n"
                        + getString(R.string.tv_wake_text_2) + "\n"
                        + getString(R.string.tv_wake_text_2_1);
                for (int i = 1; i < 10; i++) {
                    text = text.replaceAll("\\(" + i, "\n" + "(" + i);
                }
                binding.text.setText(text);
                break;
        }

    }

    @Override
    public void initView() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The JSON is kept so that init can fall back to it after recreation, when the intent may
        // carry no JSON.
        outState.putString(jsonKey, json);
    }


    @Override
    public void attachView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

}
