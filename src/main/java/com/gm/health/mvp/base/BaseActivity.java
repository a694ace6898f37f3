/*
 * Common base for the app's binding-driven activities. onCreate inflates the subclass's
 * ViewBinding, sets its root as content when non-null, then calls initView and attachView in that
 * order, so views exist before a presenter is attached. It implements BaseView by showing and
 * dismissing one lazily created WaitDialog and by toasting failure codes. Every activity launch
 * goes through the startActivity overrides, which share the startActivity flag and the main-thread
 * handler to drop further launches for 500 ms. getResources resets any non-default font scale, so
 * text size does not follow the system font setting.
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
import com.gm.health.mvp.base.permission.BasePermissionsActivity;
import com.gm.health.mvp.view.webpage.WebPageActivity;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.type.HttpTextType;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizeutils.toast.PToast;

public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter<? extends BaseView>> extends BasePermissionsActivity implements BaseView {

    protected VB binding;
    /**
     * Font scale every screen is held to; static, so all instances share it, and getResources
     * compares against it.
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
     * True while a launch may go ahead; each accepted launch clears it, and the handler's delayed
     * message or onDestroy sets it back.
     */
    private boolean startActivity = true;

    /**
     * Runs on the main looper; any message it receives re-enables launches, and the only messages
     * sent are the 500 ms ones from the launch overrides.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startActivity = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        binding = initBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        initView();
        attachView();
    }

    private MyApplication application;

    /**
     * Casts and caches the Application on first call, which assumes the app's Application class is
     * MyApplication; otherwise the cast throws ClassCastException.
     */
    public MyApplication getMyApplication() {
        if (application == null) {
            application = (MyApplication) getApplication();
        }
        return application;
    }

    @Override
    public void showLoading() {
        // Passes 60,000 (1000 * 60) to showDelayed on the one shared wait dialog.
        getWaitDialog().showDelayed(1000 * 60);
    }

    @Override
    public void hideLoading() {
        getWaitDialog().dismiss();
    }

    @Override
    public void onFail(PrizePathsEnum Name, HttpCode code) {
        // Google and Facebook login errors show no toast; every other code toasts its text
        // resource.
        if (code == HttpCode.GoogleError || code == HttpCode.FaceBookError) {

        } else {
            PToast.error(code.getTextId());
        }
    }

    @Override
    public void onFail(BluetoothCode code) {
        PToast.error(code.getTextId());
    }

    /**
     * Puts the int i as an extra under the key juli, then launches through the debounced
     * startActivity.
     */
    public void GoToActivity(String juli, int i, Class<?> classs) {
        Intent intent = new Intent(this
                , classs);
        intent.putExtra(juli, i);
        startActivity(intent);
    }

    public void GoToActivityForResult(Class<?> classs, int result) {
        Intent intent = new Intent(this, classs);
        startActivityForResult(intent, result);
    }

    /**
     * Sends the HttpTextType as the HttpTextTypeName extra; finish runs whenever isfinish is true,
     * even if the debounce dropped the launch.
     */
    public void GoToWebActivity(HttpTextType httpTextType, Boolean isfinish) {
        Intent intent = new Intent(BaseActivity.this, WebPageActivity.class);
        intent.putExtra("HttpTextTypeName", httpTextType);
        startActivity(intent);
        if (isfinish) {
            finish();
        }
    }


    public void GoToActivity(Class<?> classs, String juli, int i) {
        Intent intent = new Intent(this, classs);
        intent.putExtra(juli, i);
        startActivity(intent);
    }

    public void GoToActivity(Class<?> classs, String juli, String i) {
        Intent intent = new Intent(this, classs);
        intent.putExtra(juli, i);
        startActivity(intent);
    }

    public void GoToActivity(Class<?> classs, Boolean isfinish) {
        Intent intent = new Intent(this, classs);
        startActivity(intent);
        if (isfinish) {
            finish();
        }
    }

    public abstract VB initBinding();

    public abstract void initView();

    public abstract void attachView();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        startActivity = true;
        // Removes any pending re-enable message so none is delivered after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void startActivity(Intent intent) {
        // Example: two taps 100 ms apart; the first launches and clears the flag, the second finds
        // it false and is ignored with no feedback, and after 500 ms the handler sets it back.
        if (startActivity) {
            super.startActivity(intent);
            startActivity = false;
            handler.sendEmptyMessageDelayed(0, 500);
        }

    }

    @Override
    public void startActivityForResult(@SuppressLint("UnknownNullness") Intent intent, int requestCode) {
        // Shares the flag and the 500 ms window with startActivity, so a result launch and a plain
        // launch also block each other.
        if (startActivity) {
            super.startActivityForResult(intent, requestCode);
            startActivity = false;
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes this activity.
        finish();
    }

    private WaitDialog waitDialog;

    protected WaitDialog getWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        return waitDialog;
    }

    public void showLogOut() {
        // Skips show when the dialog is already visible, so repeated logout signals give a single
        // dialog.
        if (!getLogOutDialog().isShowing()) {
            getLogOutDialog().show();
        }
    }

    private TipDialog logOutDialog;

    /**
     * Builds the logout tip once per activity with the cancel button hidden; confirming calls
     * logOutDB on the application, then cancels the dialog.
     */
    protected TipDialog getLogOutDialog() {
        if (logOutDialog == null) {
            logOutDialog = TipDialog.getInstance(this);
            logOutDialog.setTips(R.string.text_login_again);
            logOutDialog.setCancelVisibility(View.GONE);
            logOutDialog.setPriority(true);
            logOutDialog.setSureClickListener(v -> {
                getMyApplication().logOutDB();
                logOutDialog.cancel();
            });
        }
        return logOutDialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (newConfig.fontScale != fontScale) {
            // Called only for its side effect: getResources resets the configuration when the new
            // scale differs.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system font scale of 1.3 differs from 1, so the configuration is replaced by
        // a default one, whose fontScale is 1, and text renders at normal size.
        if (res.getConfiguration().fontScale != fontScale) {  //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
