/*
 * Shows the day's step, distance and calorie totals on a home-screen card and sets three circular
 * progress rings to each total as a percentage of the signed-in user's goals; tapping the card
 * opens StepActivity. The constructor sets the ring colours and the click handler once, and upDate
 * refreshes the text and rings from a data bean, reading the user from the application on each
 * call.
 */
package com.gm.health.adapter.main.home;

import com.gm.health.databinding.ItemMainHomeSportBinding;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.view.setting.step.StepActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeBaseDataBean;
import com.gm.prizeutils.UnitUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MainHomeSportViewHolder extends MainHomeBaseViewHolder {
    private ItemMainHomeSportBinding binding;
    private PrizeBaseDataBean prizeBaseDataBean;

    public MainHomeSportViewHolder(BaseFragmentActivity context, ItemMainHomeSportBinding binding) {
        super(context,binding.getRoot());
        this.binding = binding;
        itemView.setOnClickListener(v->{
            context.GoToActivity(StepActivity.class,false);
        });
        binding.cpvStep.setProgressColor(0xFF3BE1F5,0xFF3BE1F5);
        binding.cpvCalories.setProgressColor(0xFFFFCD63,0xFFFFCD63);
        binding.cpvDistance.setProgressColor(0xFFF96DD7,0xFFF96DD7);
    }

    public void upDate(PrizeBaseDataBean prizeBaseDataBean){
        this.prizeBaseDataBean =prizeBaseDataBean;
        PrizeUserBean user = activity.getMyApplication().getUser_2();
        // With no user there are no goals or distance unit, so the text and rings keep their
        // previous values, although the bean has already been stored.
        if (user == null) {
            return;
        }
        binding.tvSteps.setText(String.format("%d",prizeBaseDataBean.getSteps()));
        binding.tvDistance.setText(UnitUtils.kmOrMile(prizeBaseDataBean.getDistance(),user.isDisType()));
        binding.tvCalories.setText(String.format("%d kcal",prizeBaseDataBean.getCalories()));
        // A goal of zero or less would make getPercentData divide by zero, so that ring is left
        // unchanged; the same guard applies to calories and distance below.
        if(user.getSteps()>0){
            binding.cpvStep.setProgress(getPercentData(prizeBaseDataBean.getSteps(),user.getSteps()));
        }
        if(user.getCal()>0){
            binding.cpvCalories.setProgress(getPercentData(prizeBaseDataBean.getCalories(),user.getCal()));
        }
        if(user.getDistance()>0){
            binding.cpvDistance.setProgress(getPercentData(prizeBaseDataBean.getDistance(),user.getDistance()));
        }
    }

    private int getPercentData(long value,int total){
        BigDecimal bigDecimal = new BigDecimal(value);
        // Truncates the ratio to two decimals before scaling, so 1234 steps of 5000 gives 0.24 and
        // then 24, while 7500 of 5000 gives 150.
        BigDecimal ratio = bigDecimal.divide(new BigDecimal(total), 2, RoundingMode.DOWN);
        return ratio.multiply(new BigDecimal(100)).intValue();
    }

}
