/*
 * Asks the user to accept the agreement. It has sure and cancel buttons and two links that open
 * the authority and privacy texts through the host BaseActivity. Cancel closes the dialog and then
 * calls the activity's onBackPressed; the sure action is left to the caller.
 */
package com.gm.health.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.health.databinding.DialogTipAgreementBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.prizemodel.http.bean.type.HttpTextType;

public class TipAgreementDialog extends BaseTipDialog {

    private DialogTipAgreementBinding binding;
    /**
     * Kept as BaseActivity, not the base class's ComponentActivity, because the link handlers call
     * GoToWebActivity on it.
     */
    private BaseActivity activity;


    private TipAgreementDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        binding = DialogTipAgreementBinding.inflate(LayoutInflater.from(getContext()));
    }

    public static TipAgreementDialog getInstance(BaseActivity activity) {
        return new TipAgreementDialog(activity);
    }

    public TipAgreementDialog setSureClickListener(View.OnClickListener listener) {
        binding.btSure.setOnClickListener(listener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = DialogTipAgreementBinding.inflate(LayoutInflater.from(getContext()));
        }
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.btCancel.setOnClickListener(v -> {
            dismiss();
            activity.onBackPressed();
        });

        // Neither link dismisses the dialog, so it is still there when the user returns from the
        // web page.
        binding.tvUserPermissionMar.setOnClickListener(v -> activity.GoToWebActivity(HttpTextType.PRIZE_AUTHORITY_TYPE, false));
        binding.tvPrivacyPoliciesMar.setOnClickListener(v -> activity.GoToWebActivity(HttpTextType.PRIZE_PRIVACY_TYPE, false));
    }
}
