/*
 * Base for activities that host fragments. It has the same binding-first onCreate, BaseView
 * loading and failure handling, 500 ms launch debounce and fixed font scale as the plain base
 * activity. onCreate also keeps the savedInstanceState bundle and fetches MyApplication before
 * initView and attachView, so both hooks can use getMyApplication. Fragments built on BaseFragment
 * reach this class through their onAttach cast. One navigation variant records the chosen device
 * in TrayManager before launching.
 */
package com.gm.health.mvp.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.gm.health.R;
import com.gm.health.application.MyApplication;
import com.gm.health.dialog.TipDialog;
import com.gm.health.dialog.WaitDialog;
import com.gm.health.mvp.base.permission.BaseFragmentPermissionsActivity;
import com.gm.health.mvp.view.webpage.WebPageActivity;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.type.HttpTextType;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizeutils.toast.PToast;

public abstract class BaseFragmentActivity<VB extends ViewBinding, P extends BasePresenter<? extends BaseView>> extends BaseFragmentPermissionsActivity implements BaseView {


    protected VB binding;

    /**
     * Static, so every instance compares against the same target scale.
     */
    static float fontScale = 1;

    protected P presenter;


    private boolean showDialog = false;

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Launch gate: each accepted launch clears it, and the delayed handler message or onDestroy
     * sets it back.
     */
    private boolean startActivity = true;

    /**
     * On the main looper; the only messages it gets are the 500 ms ones sent by the launch
     * overrides, and each one reopens the gate.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startActivity = true;
        }
    };
    protected MyApplication application;
    /**
     * The bundle onCreate received, kept for subclasses; it is null on a fresh start.
     */
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setSwipeBackEnable(false);
        binding = initBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // Fetched before initView and attachView so getMyApplication is non-null inside them;
        // before onCreate it is still null.
        application = (MyApplication) getApplication();
        initView();
        attachView();
    }

    public MyApplication getMyApplication() {
        return application;
    }

    public abstract VB initBinding();

    public abstract void initView();

    public abstract void attachView();

    public void GoToActivity(Class<?> classs, Boolean isfinish) {
        Intent intent = new Intent(this, classs);
        startActivity(intent);
        if (isfinish) {
            finish();
        }
    }

    public void GoToWebActivity(HttpTextType httpTextType, Boolean isfinish) {
        Intent intent = new Intent(BaseFragmentActivity.this, WebPageActivity.class);
        intent.putExtra("HttpTextTypeName", httpTextType);
        startActivity(intent);
        if (isfinish) {
            finish();
        }
    }

    public void GoToActivity(Class<?> classs, String juli, String i) {
        Intent intent = new Intent(this, classs);
        intent.putExtra(juli, i);
        startActivity(intent);
    }

    /**
     * Stores bean as the selected device before launching, so the store happens even if the
     * debounce drops the launch, and finish follows whenever isfinish is true.
     */
    public void GoToActivity(Class<?> classs, PrizeDeviceBean bean, Boolean isfinish) {
        TrayManager.getInstance().setSelectedDevice(bean);
        Intent intent = new Intent(this, classs);
        startActivity(intent);
        if (isfinish) {
            finish();
        }
    }

    public void GoToActivityForResult(Class<?> classs, int result) {
        Intent intent = new Intent(this, classs);
        startActivityForResult(intent, result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startActivity = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void startActivity(Intent intent) {
        // Example: a second call 200 ms after an accepted one finds the flag false and does
        // nothing; a call after the 500 ms message has arrived goes through.
        if (startActivity) {
            super.startActivity(intent);
            startActivity = false;
            handler.sendEmptyMessageDelayed(0, 500);
        }

    }

    @Override
    public void startActivityForResult(@SuppressLint("UnknownNullness") Intent intent, int requestCode) {
        // Uses the same flag and window as startActivity, so the two kinds of launch block each
        // other.
        if (startActivity) {
            super.startActivityForResult(intent, requestCode);
            startActivity = false;
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly without calling super.
        finish();
    }

    @Override
    public void showLoading() {
        // Passes 60,000 (1000 * 60) to showDelayed on the shared wait dialog.
        getWaitDialog().showDelayed(1000 * 60);
    }

    @Override
    public void hideLoading() {
        getWaitDialog().dismiss();
    }

    @Override
    public void onFail(PrizePathsEnum Name, HttpCode code) {
        // Every HttpCode toasts its text resource here, with no codes skipped.
        PToast.error(code.getTextId());
    }

    @Override
    public void onFail(BluetoothCode code) {
        PToast.error(code.getTextId());
    }


    private WaitDialog waitDialog;

    protected WaitDialog getWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        return waitDialog;
    }

    /**
     * Builds the logout tip on first use, with no cancel button and a confirm action that calls
     * logOutDB and cancels the dialog. It then shows the tip unless it is already visible. Any
     * Exception thrown while building or showing is swallowed, so none escapes to the caller.
     */
    public void showLogOut() {
        try {
            if (logOutDialog == null) {
                logOutDialog = TipDialog.getInstance(this);
                logOutDialog.setTips(R.string.text_login_again);
                logOutDialog.setCancelVisibility(View.GONE);
                logOutDialog.setSureClickListener(v -> {
                    getMyApplication().logOutDB();
                    logOutDialog.cancel();
                });
            }
            if (!logOutDialog.isShowing()) {
                logOutDialog.show();
            }
        } catch (Exception e) {

        }


    }

    private TipDialog logOutDialog;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Called only for its side effect: getResources resets the configuration when the scale
        // differs.
        if (newConfig.fontScale != fontScale) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system scale of 0.85 is not 1, so a default Configuration, whose fontScale is
        // 1, replaces it.
        if (res.getConfiguration().fontScale != fontScale) {  //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
