/*
 * Lets the user choose distance, time and temperature unit types on one page. Each text view opens
 * its wheel dialog at the bean's current type id. Each dialog's confirm button stores the picked
 * item in the shared userBean and shows the bean's matching text resource. onUser redraws the
 * three labels from a bean.
 */
package com.gm.health.mvp.view.user.init.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gm.health.databinding.FragmentInitUnitBinding;
import com.gm.health.dialog.wheel.UnitDistanceDialog;
import com.gm.health.dialog.wheel.UnitTempDialog;
import com.gm.health.dialog.wheel.UnitTimeDialog;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.user.init.InitUserInfoActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;

public class InitUnitFragment extends BaseFragment<FragmentInitUnitBinding> {
    private UnitDistanceDialog distanceDialog;
    private UnitTimeDialog timeDialog;
    private UnitTempDialog tempDialog;

    @Override
    public FragmentInitUnitBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentInitUnitBinding.inflate(inflater, parent, false);
    }

    private InitUserInfoActivity getMyAct() {
        return (InitUserInfoActivity) getAct();
    }

    private PrizeUserBean getUser() {
        return getMyAct().userBean;
    }

    @Override
    public void initView() {
        onUser(getUser());
        binding.btNext.setOnClickListener(v -> getMyAct().next());
        // The click lambdas read the dialog fields only when clicked, so the dialogs can be
        // assigned further down.
        binding.tvDistance.setOnClickListener(v -> {
            int id = getUser().getDisType();
            distanceDialog.show(id);
        });
        distanceDialog = UnitDistanceDialog.getInstance(getMyAct()).
                setSureClickListener(v -> {
                    // The distance type set here is the isDisType flag the other setup pages use
                    // to choose units. They pick it up when the activity calls their onUser on the
                    // next page change.
                    getUser().setDisType(distanceDialog.getCurrentItem());
                    binding.tvDistance.setText(getUser().getDisTextId());
                    distanceDialog.dismiss();
                });
        binding.tvTime.setOnClickListener(v -> {
            int id = getUser().getTimeType();
            timeDialog.show(id);
        });

        timeDialog = UnitTimeDialog.getInstance(getMyAct()).
                setSureClickListener(v -> {
                    getUser().setTimeType(timeDialog.getCurrentItem());
                    binding.tvTime.setText(getUser().getTimeTextId());
                    timeDialog.dismiss();
                });
        binding.tvTemp.setOnClickListener(v -> {
            int id = getUser().getTempType();
            tempDialog.show(id);
        });
        tempDialog = UnitTempDialog.getInstance(getMyAct()).
                setSureClickListener(v -> {
                    getUser().setTempType(tempDialog.getCurrentItem());
                    binding.tvTemp.setText(getUser().getTempTextId());
                    tempDialog.dismiss();
                });
    }

    public void onUser(PrizeUserBean bean) {
        // Does nothing until the view is bound and a bean is available.
        if (binding != null & bean != null) {
            binding.tvDistance.setText(bean.getDisTextId());
            binding.tvTime.setText(bean.getTimeTextId());
            binding.tvTemp.setText(bean.getTempTextId());
        }
    }
}
