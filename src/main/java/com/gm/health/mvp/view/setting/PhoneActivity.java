/*
 * Controls the call-reminder switch, which is stored through TrayManager. On opening, the stored
 * state is shown and permissionPhone is called. If the permission is denied, the switch is turned
 * off both on screen and in storage. Returning from the activity result with code 7656 calls
 * permissionPhone again.
 */
package com.gm.health.mvp.view.setting;

import android.content.Intent;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityPhoneBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.tray.TrayManager;

import java.util.List;

public class PhoneActivity extends BaseActivity<ActivityPhoneBinding, BasePresenter<BaseView>> {

    /**
     * Passed to permissionPhone on every call.
     */
    private int requestCodePhone = 1020;

    @Override
    public ActivityPhoneBinding initBinding() {
        return ActivityPhoneBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        // The stored state is shown before the permission check, so a denial can override it.
        binding.miPhone.setCheck(TrayManager.getInstance().isPhoneNotification());
        permissionPhone(requestCodePhone);
        binding.titleBarItem.initTitle(this, R.string.call_reminder, true);
        // Clicking flips and stores the switch without checking the permission.
        binding.miPhone.setOnClickListener(v -> {
            binding.miPhone.setCheck(!binding.miPhone.isChecked());
            TrayManager.getInstance().setPhoneNotification(binding.miPhone.isChecked());
        });

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the permission settings page
        if (requestCode == 7656) {
            permissionPhone(requestCodePhone);

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // A denial forces the switch off in the UI and in storage, so it cannot stay on without
        // the permission.
        binding.miPhone.setCheck(false);
        TrayManager.getInstance().setPhoneNotification(false);
    }

    @Override
    public void attachView() {

    }

}
