/*
 * Lets the user pick daily targets for steps, distance and calories. Each uses a wheel TextDialog
 * whose confirm button writes the chosen value into the activity's shared userBean and echoes it
 * into the matching text view. Steps and calories are stored as the parsed int, while distance is
 * converted with UnitUtils according to the bean's isDisType flag and shown back in that unit.
 * onUser redraws every field from a bean and rebuilds the distance dialog, and the activity calls
 * it before each page change, so a unit picked on another page is reflected here.
 */
package com.gm.health.mvp.view.user.init.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentInitTargetBinding;
import com.gm.health.dialog.wheel.TextDialog;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.user.init.InitUserInfoActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizeutils.NumArrayUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.UnitUtils;

public class InitTargetFragment extends BaseFragment<FragmentInitTargetBinding> {
    private TextDialog stepsNum;
    private TextDialog disNum;
    private TextDialog calNum;

    @Override
    public FragmentInitTargetBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentInitTargetBinding.inflate(inflater, parent, false);
    }

    /**
     * Reads the activity's field on every call rather than caching it, so each handler sees the
     * current bean and its latest edits.
     */
    private PrizeUserBean getUser() {
        return getMyAct().userBean;
    }

    private InitUserInfoActivity getMyAct() {
        return (InitUserInfoActivity) getAct();
    }

    @Override
    public void initView() {
        // Fills the views and, through onUser, builds the distance dialog; initSteps and initCal
        // only cover the other two targets.
        onUser(getUser());
        binding.btNext.setOnClickListener(v -> getMyAct().next());
        initSteps();
        initCal();
    }


    private void initSteps() {
        stepsNum = TextDialog.getInstance(getMyAct()).
                initView(NumArrayUtils.getSteps()).
                setText(R.string.steps).
                setSureClickListener(v -> {
                    getUser().setSteps(StringUtils.orInt(stepsNum.getCurrentItem()));
                    binding.tvSteps.setText(String.valueOf(getUser().getSteps()));
                    stepsNum.dismiss();
                });
        binding.tvSteps.setOnClickListener(v -> stepsNum.show(String.valueOf(getUser().getSteps())));
    }

    private void initDis() {
        disNum = TextDialog.getInstance(getMyAct()).
                initView(NumArrayUtils.getDistance()).
                setText(R.string.distance).
                setSureClickListener(v -> {
                    // The picked number is in the user's chosen unit. kmOrMile2Meter turns it into
                    // the stored value using isDisType, and kmOrMile2Int converts the stored value
                    // back for display.
                    getUser().setDistance(UnitUtils.kmOrMile2Meter(StringUtils.orInt(disNum.getCurrentItem()),getUser().isDisType()));
                    binding.tvDistance.setText(String.valueOf(UnitUtils.kmOrMile2Int(getUser().getDistance(),getUser().isDisType())));
                    disNum.dismiss();
                });
        binding.tvDistance.setOnClickListener(v -> disNum.show(String.valueOf(UnitUtils.kmOrMile2Int(getUser().getDistance(),getUser().isDisType()))));
    }

    private void initCal() {
        calNum = TextDialog.getInstance(getMyAct()).
                initView(NumArrayUtils.getCalories()).
                setText(R.string.calories).
                setSureClickListener(v -> {
                    getUser().setCal(StringUtils.orInt(calNum.getCurrentItem()));
                    binding.tvCalories.setText(String.valueOf(getUser().getCal()));
                    calNum.dismiss();
                });
        binding.tvCalories.setOnClickListener(v -> calNum.show(String.valueOf(getUser().getCal())));

    }

    public void onUser(PrizeUserBean bean) {
        // Skips the refresh before the view is bound or while the activity has no bean yet.
        if (binding != null & bean != null) {
            binding.tvSteps.setText(String.valueOf(bean.getSteps()));
            binding.tvDistance.setText(String.valueOf(UnitUtils.kmOrMile2Int(bean.getDistance(),bean.isDisType())));
            binding.tvCalories.setText(String.valueOf(bean.getCal()));
            if (bean.isDisType()) {
                binding.tvDistanceUnit.setText(R.string.kilometer_unit_);
            } else {
                binding.tvDistanceUnit.setText(R.string.kilometer_);
            }
            // The distance dialog depends on the user's unit, so it is rebuilt here
            initDis();
        }

    }


}
