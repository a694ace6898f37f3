/*
 * Shows the summary of one finished workout: start time, steps, duration, calories, pace and heart
 * rate. upData takes a summary record and its per-sample list. It scans the samples for the lowest
 * and highest non-zero pace and heart rate and for any GPS point, then fills the bound views,
 * writing "--" wherever a value is missing. It stores its arguments first, so a call made before
 * the view exists is replayed by initView once the binding is ready.
 */
package com.gm.health.mvp.view.setting.sport.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentSportDetailsBinding;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.UnitUtils;

import java.util.List;

/**
 * detail
 */
public class SportDetailsFragment extends BaseFragment<FragmentSportDetailsBinding> {
    /**
     * Read in initView; its 12/24-hour and distance-unit flags are passed to the date and pace
     * formatting in upData.
     */
    private PrizeUserBean userBean;

    /**
     * Kept so that upData can be called before the view is created; initView passes the stored
     * summary and sample list back in.
     */
    private SportHistoryBean sportHistoryBean;
    private List<SportDetailHistoryBean> sportDetailHistoryBeans;

    @Override
    public FragmentSportDetailsBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSportDetailsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // userBean must be set before the replayed upData call, since the date and pace formatting
        // read its flags.
        userBean = getAct().getMyApplication().getUser_2();
        upData(sportHistoryBean, sportDetailHistoryBeans);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void upData(SportHistoryBean sportHistoryBean, List<SportDetailHistoryBean> sportDetailHistoryBeans) {
        this.sportHistoryBean = sportHistoryBean;
        this.sportDetailHistoryBeans = sportDetailHistoryBeans;
        // Without a summary or a binding nothing is drawn, but the arguments were already stored
        // above for the later replay.
        if (sportHistoryBean == null || binding == null) {
            return;
        }
        double minPace = 0, maxPace = 0, minHr = 0, maxHr = 0;
        // Becomes true once any sample has both a non-zero latitude and a non-zero longitude,
        // meaning the workout has at least one GPS point.
        boolean b = false;
        for (SportDetailHistoryBean sportDetailHistoryBean : sportDetailHistoryBeans) {
            if (!b && (sportDetailHistoryBean.getLat() != 0 && sportDetailHistoryBean.getLon() != 0)) {
                b = true;
            }
            int pace = sportDetailHistoryBean.getPace();
            // Zero samples are skipped so they never become the minimum, and minPace == 0 means no
            // value yet, so the first non-zero pace seeds it. For paces 0, 420, 380, 500 the
            // result is minPace 380 and maxPace 500.
            if (pace != 0) {
                if (minPace == 0) {
                    minPace = pace;
                }
                if (pace > maxPace) {
                    maxPace = pace;
                }
                if (pace < minPace) {
                    minPace = pace;
                }
            }
            int hr = sportDetailHistoryBean.getHr();
            // Same scan as for pace: heart rates 0, 95, 140, 120 give minHr 95 and maxHr 140.
            if (hr != 0) {
                if (minHr == 0) {
                    minHr = hr;
                }
                if (hr > maxHr) {
                    maxHr = hr;
                }
                if (hr < minHr) {
                    minHr = hr;
                }
            }
        }

        binding.dateTv.setText(DateUtils.getTimeYMDHMS12or24(getContext(), DateUtils.long2Time(sportHistoryBean.getStartTime()), userBean.isTimeType()));
        // Duration-only sports hide the second stats row, the bottom view and the step count.
        // Biking always hides the step count, and hides the second row and bottom view only when
        // no sample had a GPS point.
        if (sportHistoryBean.getSportType().isCalculateDuration()) {
            binding.soprtDetailLlyt2.setVisibility(View.GONE);
            binding.bottomView.setVisibility(View.GONE);
            binding.stepView.setVisibility(View.GONE);
        } else if (sportHistoryBean.getSportType() == SportType.BIKING) {
            binding.stepView.setVisibility(View.GONE);
            if (!b) {
                binding.soprtDetailLlyt2.setVisibility(View.GONE);
                binding.bottomView.setVisibility(View.GONE);
            }
        }



        binding.sportDetailStep.setText(String.valueOf(sportHistoryBean.getSteps()));
        binding.durationTv.setText(UnitUtils.formatseconds(sportHistoryBean.getDuration()));

        // kcal
        double cal = MathUtils.formateDouble((double) sportHistoryBean.getCal() / 100);
        // The stored calorie value is divided by 100, so 12345 becomes 123.45 before
        // MathUtils.formateDouble; zero or less shows "--".
        if (cal <= 0) {
            binding.calTv.setText("--");
        } else {
            binding.calTv.setText(getString(R.string.calories_num, String.valueOf(cal)));
        }

        // Average pace
        if (sportHistoryBean.getMaxPace() <= 0) {
            binding.averageTv.setText("--");
        } else {
            // The average label is filled from the summary's getMaxPace, and the same value is the
            // fallback for the slowest label below.
            binding.averageTv.setText(UnitUtils.getPace2Time(sportHistoryBean.getMaxPace(), userBean.isDisType(), true));
        }

        // The fastest
        if (sportHistoryBean.getFastestPace() <= 0) {
            binding.fasterTv.setText("--");
        } else {
            binding.fasterTv.setText(UnitUtils.getPace2Time(sportHistoryBean.getFastestPace(), userBean.isDisType(), true));
        }


        // With no non-zero pace sample, the slowest label falls back to the summary's getMaxPace.
        // Otherwise it uses the largest sample pace, and for biking the fastest label set above is
        // replaced by the smallest sample pace.
        if (maxPace == 0 || minPace == 0) {
            if (sportHistoryBean.getMaxPace() <= 0) {
                binding.slowestTv.setText("--");
            } else {
                binding.slowestTv.setText(UnitUtils.getPace2Time(sportHistoryBean.getMaxPace(), userBean.isDisType(), true));
            }
        } else {

            if (sportHistoryBean.getSportType() == SportType.BIKING) {
                if (minPace <= 0) {
                    binding.fasterTv.setText("--");
                } else {
                    binding.fasterTv.setText(UnitUtils.getPace2Time(minPace, userBean.isDisType(), true));
                }
            }

            // The slowest
            if (maxPace <= 0) {
                binding.slowestTv.setText("--");
            } else {
                binding.slowestTv.setText(UnitUtils.getPace2Time(maxPace, userBean.isDisType(), true));
            }
        }



        // Minimum and maximum heart rate come only from the samples, and the average only from the
        // summary. When no sample had a non-zero rate, all three show "--" even if the summary
        // holds an average.
        if (maxHr == 0 || minHr == 0) {
            binding.sportDetailAveHeart.setText("--");
            binding.sportDetailMaxHeart.setText("--");
            binding.sportDetailMinHeart.setText("--");
        } else {
            // Minimum heart rate
            if (minHr <= 0) {
                binding.sportDetailMinHeart.setText("--");
            } else {
                binding.sportDetailMinHeart.setText((int)minHr + getString(R.string.bpm_unit));
            }

            // heart rate max
            if (maxHr <= 0) {
                binding.sportDetailMaxHeart.setText("--");
            } else {
                binding.sportDetailMaxHeart.setText(((int)maxHr + getString(R.string.bpm_unit)));
            }

            // Average heart rate
            if (sportHistoryBean.getAvgHr() <= 0) {
                binding.sportDetailAveHeart.setText("--");
            } else {
                binding.sportDetailAveHeart.setText(sportHistoryBean.getAvgHr() + getString(R.string.bpm_unit));
            }
        }
    }
}
