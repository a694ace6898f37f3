/*
 * Manages app-notification reminders. A master switch is stored through TrayManager, a list of
 * apps is held by MsgNotifyAdapter, and AppNameDialog adds more apps. AppNotificationUtils
 * supplies the initial list and the installed-app data, and every list change is saved back
 * through it. The activity registers with DeviceEventUtils in onCreate and unregisters in
 * onDestroy.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.adapter.MsgNotifyAdapter;
import com.gm.health.databinding.ActivityMsgNotifyBinding;
import com.gm.health.dialog.AppNameDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.notify.AppNotificationUtils;
import com.gm.prizemodel.notify.OnAppNotificationListener;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.device.appnotification.AppNotificationListenerService;
import com.gm.prizepresenter.event.DeviceEventUtils;

public class MsgNotifyActivity extends BaseActivity<ActivityMsgNotifyBinding, BasePresenter<BaseView>> {

    private MsgNotifyAdapter adapter;
    private AppNotificationUtils appNotificationUtils;
    private AppNameDialog appNameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceEventUtils.register(this);
    }

    @Override
    public ActivityMsgNotifyBinding initBinding() {
        return ActivityMsgNotifyBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.app_reminder, true);
        // The switch changes only while notification-listener access is enabled; otherwise the
        // click opens the system settings page for that access. A change is applied to the UI
        // first, and the new checked state is then persisted.
        binding.miAll.setOnClickListener(v -> {
            if (AppNotificationListenerService.isNotificationListenEnable(this)) {
                setAll(!binding.miAll.isChecked());
                TrayManager.getInstance().setAppNotificationALL(binding.miAll.isChecked());
            } else {
                AppNotificationListenerService.startNotificationListenSettings(this);
            }
        });
        // Restores the master switch from storage when the view is built.
        setAll(TrayManager.getInstance().isAppNotificationALL());
        // When position equals the list size, the click is on the extra item after the last app.
        // For example, with 3 apps this is position 3, and it opens the dialog only once the
        // dialog exists. After any click, the current list is saved.
        adapter = new MsgNotifyAdapter(position -> {
            if (adapter.getAppList().size() == position) {
                if (appNameDialog != null) {
                    appNameDialog.show(appNotificationUtils.getAppInfoTool());
                }
            }
            appNotificationUtils.save(adapter.getAppList(), appNotificationUtils.getAppInfoTool().getPackageNameList());
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Until other() runs, appNameDialog stays null, so the add-item click opens nothing.
        appNotificationUtils = new AppNotificationUtils(this, new OnAppNotificationListener() {
            @Override
            public void onApp() {
            }

            @Override
            public void other() {
                // Gives the adapter the app data, then builds the dialog from the same data.
                adapter.setPackageNameList(appNotificationUtils.getAppInfoTool());
                appNameDialog = new AppNameDialog(MsgNotifyActivity.this, appNotificationUtils.getAppInfoTool());
                appNameDialog.setSelectDialogListener(new AppNameDialog.SelectDialogListener() {
                    @Override
                    public void Confirm() {
                        // After the user confirms the dialog, this refreshes the adapter and saves
                        // the list together with the package names.
                        adapter.setPackageNameList(appNotificationUtils.getAppInfoTool());
                        appNotificationUtils.save(adapter.getAppList(), appNotificationUtils.getAppInfoTool().getPackageNameList());
                    }
                });
            }
        });
        // Loads the saved app list into the adapter.
        adapter.setAppList(appNotificationUtils.getBean());

    }

    @Override
    public void attachView() {

    }

    /**
     * Sets the master switch and hides binding.view when all is true, or shows it when all is
     * false.
     */
    private void setAll(boolean all) {
        binding.miAll.setCheck(all);
        binding.view.setVisibility(all ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceEventUtils.unregister(this);
    }
}
