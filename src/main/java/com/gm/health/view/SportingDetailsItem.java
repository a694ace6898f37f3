/*
 * Panel of live workout figures. The sport type decides whether a duration panel or a distance
 * panel is visible. upSportDetail fills in elapsed time, pace, distance with its unit label, and
 * calories from one detail record. The user's distance-unit flag decides the pace and distance
 * conversion and whether "mi" or "km" is shown.
 */
package com.gm.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.health.R;
import com.gm.health.databinding.ItemSportingDetailsBinding;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.UnitUtils;
import com.xuexiang.xui.utils.ResUtils;

public class SportingDetailsItem extends LinearLayout {

    protected ItemSportingDetailsBinding binding;
    private SportType sportType;
    private Context context;

    public SportingDetailsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(context, R.layout.item_sporting_details, this);
        binding = ItemSportingDetailsBinding.bind(view);
        // Placeholder distance shown until the first upSportDetail call.
        binding.tvMileage.setText("0.0");
        // Applies the default type so that exactly one of the two panels is visible from the
        // start.
        setSportType(SportType.RUNNING);
    }

    public void setSportType(SportType sportType) {
        this.sportType = sportType;
        // Types that count duration show the duration panel; all others show the distance panel.
        if (sportType.isCalculateDuration()) {
            binding.durationView.setVisibility(VISIBLE);
            binding.distanceView.setVisibility(GONE);
        } else {
            binding.durationView.setVisibility(GONE);
            binding.distanceView.setVisibility(VISIBLE);
        }
    }

    public void upSportDetail(PrizeUserBean prizeUserBean, SportDetailHistoryBean bean) {
        // The time is cast to int before formatting, and the same text goes to both panels so
        // whichever is visible is current.
        binding.cmPassTime.setText(DateUtils.Time2HHMMSS((int) bean.getTime()));
        binding.durationTypeT.setText(DateUtils.Time2HHMMSS((int) bean.getTime()));
        //*********速度*********
        if (bean.getPace() <= 0)
            binding.tvSpeed.setText("--");
        else {
            // Pace is converted by the unit flag before formatting; a zero or negative pace shows
            // "--" instead.
            binding.tvSpeed.setText(MathUtils.getHundredString(UnitUtils.getPace(bean.getPace(), prizeUserBean.isDisType())));
        }
        //*********里程*********
        long dis = bean.getDistance();
        // The unit flag passed here matches the "mi"/"km" label set just below, keeping the number
        // and label consistent.
        binding.tvMileage.setText(UnitUtils.kmOrMile(dis, prizeUserBean.isDisType(), false));
        //单位
        if (prizeUserBean.isDisType()) binding.sportTitleTv.setText("mi");
        else
            binding.sportTitleTv.setText("km");
        //*********卡路里*********
        double calorie = bean.getCal();
        // Both calorie views use the same converted value, one with a unit suffix and one through
        // a format string.
        binding.tvCalorie.setText(UnitUtils.getCalorie(calorie) + ResUtils.getString(R.string.calories_unit));
        binding.tvCalorieDuration.setText(context.getString(R.string.calories_num, UnitUtils.getCalorie(calorie)));
    }

}
