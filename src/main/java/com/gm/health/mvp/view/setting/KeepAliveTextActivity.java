/*
 * Shows a keep-alive guidance screen whose layout and buttons depend on an integer rom code read
 * from the launch intent or from saved state. onCreate inflates one of five layouts, wires its
 * battery-optimization and background-running buttons to system or app settings screens, then
 * calls setBattery to enable or disable the battery button. onResume posts a delayed message so
 * the handler re-runs setBattery a second after the user comes back. Only the binding field that
 * matches rom is ever assigned, so setBattery must switch on the same rom value that onCreate
 * used.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.gm.health.R;
import com.gm.health.databinding.ActivityKeepAliveHuaweiBinding;
import com.gm.health.databinding.ActivityKeepAliveOppoBinding;
import com.gm.health.databinding.ActivityKeepAliveOriginalBinding;
import com.gm.health.databinding.ActivityKeepAliveRedmiBinding;
import com.gm.health.databinding.ActivityKeepAliveSamsungBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizeutils.IgnoreBatteryUtils;
import com.gm.prizeutils.MobileInfoUtils;
import com.gm.prizeutils.SystemActUtils;

public class KeepAliveTextActivity extends BaseActivity<ViewBinding, BasePresenter<BaseView>> {

    /**
     * Chooses the layout. Any value outside 1–4 falls back to the original layout, and the value
     * is written to saved state so a recreated activity keeps the same layout.
     */
    public int rom = 0;

    /**
     * Used as both the intent extra name and the saved-state key.
     */
    public static final String Key = "PhoneRom";
    public static final int ORIGINAL = 0;
    public static final int SAMSUNG = 1;
    public static final int HUAWEI = 2;
    public static final int OPPO = 3;
    public static final int Redmi = 4;
    private ActivityKeepAliveOriginalBinding binding;
    private ActivityKeepAliveSamsungBinding samsungBinding;
    private ActivityKeepAliveHuaweiBinding huaweiBinding;
    private ActivityKeepAliveOppoBinding oppoBinding;
    private ActivityKeepAliveRedmiBinding redmiBinding;


    /**
     * Returns no binding; onCreate picks and sets the layout itself from rom.
     */
    @Override
    public ViewBinding initBinding() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void attachView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so recreation keeps the layout. If the extra
        // is missing, ORIGINAL (0) is used.
        if (savedInstanceState != null) {
            rom = savedInstanceState.getInt(Key, ORIGINAL);
        } else {
            rom = getIntent().getIntExtra(Key, ORIGINAL);
        }
        // Each case assigns only its own binding field and leaves the other four null.
        switch (rom) {
            case Redmi:
                redmiBinding = ActivityKeepAliveRedmiBinding.inflate(LayoutInflater.from(this));
                setContentView(redmiBinding.getRoot());
                redmiBinding.titleBarItem.initTitle(this, R.string.tv_keep_alive_redmi, true);
                // On this layout both buttons open app settings through MobileInfoUtils, and the
                // battery button makes no exemption check.
                redmiBinding.btBattery.setOnClickListener(view -> MobileInfoUtils.startAppSettings(this));
                redmiBinding.btBackgroundRunning.setOnClickListener(view -> MobileInfoUtils.startAppSettings(this));
                break;
            case OPPO:
                oppoBinding = ActivityKeepAliveOppoBinding.inflate(LayoutInflater.from(this));
                setContentView(oppoBinding.getRoot());
                oppoBinding.titleBarItem.initTitle(this, R.string.tv_keep_alive_oppo, true);
                // If the app is already exempt from battery optimization, this opens the app
                // settings screen; otherwise it asks the system for the exemption.
                oppoBinding.btBattery.setOnClickListener(view -> {
                    if (IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this)) {
                        SystemActUtils.startAppSettings(this);
                    } else {
                        IgnoreBatteryUtils.requestIgnoreBatteryOptimizations(this);
                    }

                });
                oppoBinding.btBackgroundRunning.setOnClickListener(view -> MobileInfoUtils.startAppSettings(this));
                break;
            case HUAWEI:
                huaweiBinding = ActivityKeepAliveHuaweiBinding.inflate(LayoutInflater.from(this));
                setContentView(huaweiBinding.getRoot());
                huaweiBinding.titleBarItem.initTitle(this, R.string.tv_keep_alive_huawei, true);
                huaweiBinding.btBattery.setOnClickListener(view -> {
                    if (IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this)) {
                        SystemActUtils.startAppSettings(this);
                    } else {
                        IgnoreBatteryUtils.requestIgnoreBatteryOptimizations(this);
                    }

                });
                // Unlike the other layouts, the background-running button here calls
                // jumpStartInterface.
                huaweiBinding.btBackgroundRunning.setOnClickListener(view -> MobileInfoUtils.jumpStartInterface(this));
                break;
            // This layout wires only the battery button.
            case SAMSUNG:
                samsungBinding = ActivityKeepAliveSamsungBinding.inflate(LayoutInflater.from(this));
                setContentView(samsungBinding.getRoot());
                samsungBinding.titleBarItem.initTitle(this, R.string.tv_keep_alive_samsung, true);
                samsungBinding.btBattery.setOnClickListener(view -> {
                    if (IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this)) {
                        SystemActUtils.startAppSettings(this);
                    } else {
                        IgnoreBatteryUtils.requestIgnoreBatteryOptimizations(this);
                    }

                });
                break;
            // Unknown codes also land here; for example, rom = 9 inflates the original layout.
            case ORIGINAL:
            default:
                binding = ActivityKeepAliveOriginalBinding.inflate(LayoutInflater.from(this));
                setContentView(binding.getRoot());
                binding.titleBarItem.initTitle(this, R.string.tv_keep_alive_original, true);
                binding.btBattery.setOnClickListener(view -> {
                    if (IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this)) {
                        SystemActUtils.startAppSettings(this);
                    } else {
                        IgnoreBatteryUtils.requestIgnoreBatteryOptimizations(this);
                    }

                });
                break;
        }
        // Sets the battery button's first state right after the layout is chosen.
        setBattery();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts one message, so the button state is re-checked one second after the
        // user returns, for example from a settings screen that granted the exemption.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * The handler ignores the message contents; any message triggers setBattery.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setBattery();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending refresh so setBattery does not run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The battery button stays enabled only while the app is not yet exempt from battery
     * optimization, while the Redmi layout always keeps it enabled. Any exception raised while
     * checking or updating is caught and ignored.
     */
    private void setBattery() {
        try {
            switch (rom) {
                case Redmi:
                    redmiBinding.btBattery.setEnabled(true);
                    break;
                case OPPO:
                    oppoBinding.btBattery.setEnabled(!IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this));
                    break;
                case HUAWEI:
                    huaweiBinding.btBattery.setEnabled(!IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this));
                    break;
                case SAMSUNG:
                    samsungBinding.btBattery.setEnabled(!IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this));
                    break;
                case ORIGINAL:
                default:
                    binding.btBattery.setEnabled(!IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this));
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores rom under the same key that onCreate reads back.
        outState.putInt(Key, rom);
    }
}
