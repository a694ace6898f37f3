/*
 * Collects gender, birthday, height and weight for the new user, writing every choice straight
 * into the activity's shared userBean. Birthday, height and weight each open a wheel dialog whose
 * confirm button stores the value and shows it. Height has two dialogs, one in cm and one in feet
 * plus inches, and the bean's isDisType flag picks between them. The two gender checkboxes act as
 * a pair by writing the gender into the bean and redrawing both boxes from it. The next button
 * moves on only once the birthday, height and weight views all have text.
 */
package com.gm.health.mvp.view.user.init.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentInitUserInfoBinding;
import com.gm.health.dialog.wheel.Text2Dialog;
import com.gm.health.dialog.wheel.TextDialog;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.user.init.InitUserInfoActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizeutils.NumArrayUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.UnitUtils;
import com.gm.prizeutils.toast.PToast;

public class InitUserInfoFragment extends BaseFragment<FragmentInitUserInfoBinding> {
    private TextDialog birthdayNum;
    private TextDialog heightNum;
    private Text2Dialog heightMileNum;
    private TextDialog weightNum;

    @Override
    public FragmentInitUserInfoBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentInitUserInfoBinding.inflate(inflater, parent, false);
    }

    private PrizeUserBean getUser() {
        return getMyAct().userBean;
    }

    private InitUserInfoActivity getMyAct() {
        return (InitUserInfoActivity) getAct();
    }


    @Override
    public void initView() {
        onUser(getUser());
        binding.btNext.setOnClickListener(v -> {
            // Checks run in the order birthday, height, weight, and only the first empty one is
            // reported with a toast. The page advances only when none is empty.
            if (StringUtils.isEmpty(binding.tvBirthday)) {
                PToast.error(R.string.input_birthday);
            } else if (StringUtils.isEmpty(binding.tvHeight)) {
                PToast.error(R.string.input_hight);
            } else if (StringUtils.isEmpty(binding.tvWeight)) {
                PToast.error(R.string.input_weight);
            } else {
                getMyAct().next();
            }
        });
        initGender();
        initBirthday();
        initHeight();
        initWeight();
    }

    private void initBirthday() {
        birthdayNum = TextDialog.getInstance(getMyAct()).
                initView(NumArrayUtils.getBirthday()).
                setText(R.string.birthday).
                setSureClickListener(v -> {
                    // The birthday is kept as the dialog's selected text, with no number parsing,
                    // unlike height and weight.
                    getUser().setBirthday(birthdayNum.getCurrentItem());
                    binding.tvBirthday.setText(getUser().getBirthday());
                    birthdayNum.dismiss();
                });
        binding.tvBirthday.setOnClickListener(v -> birthdayNum.show(getUser().getBirthday()));
    }

    private void initHeight() {
        heightNum = TextDialog.getInstance(getMyAct()).
                initView(NumArrayUtils.getHeight()).
                setText(R.string.Height).
                setSureClickListener(v -> {
                    getUser().setHeight(StringUtils.orInt(heightNum.getCurrentItem()));
                    binding.tvHeight.setText(String.valueOf(getUser().getHeight()));
                    heightNum.dismiss();
                });

        heightMileNum = Text2Dialog.getInstance(getMyAct()).
                setUnit("ft", "in").
                initView(NumArrayUtils.getHeightFt(), NumArrayUtils.getHeightIn()).
                setText(R.string.Height).
                setSureClickListener(v -> {
                    // UnitUtils.getHeight combines the feet and inches wheels into the one stored
                    // height. The label is then formatted back from that stored value for the
                    // current unit.
                    getUser().setHeight(UnitUtils.getHeight(StringUtils.orInt(heightMileNum.getCurrentItem1()), StringUtils.orInt(heightMileNum.getCurrentItem2())));
                    binding.tvHeight.setText(UnitUtils.getHeight(getUser().getHeight(), getUser().isDisType()));
                    heightMileNum.dismiss();
                });
        binding.tvHeight.setOnClickListener(v -> {
            // Which dialog opens follows isDisType at click time. Each dialog is preset from the
            // stored height, split into feet and inches for the second one.
            if (getUser().isDisType()) {
                heightMileNum.show(String.valueOf(UnitUtils.getHeight2ft(getUser().getHeight())),String.valueOf(UnitUtils.getHeight2in(getUser().getHeight())));
            } else {
                heightNum.show(String.valueOf(getUser().getHeight()));
            }
        });
    }

    private void initWeight() {
        weightNum = TextDialog.getInstance(getMyAct()).
                initView(NumArrayUtils.getWeight()).
                setText(R.string.weight).
                setSureClickListener(v -> {
                    getUser().setWeight(StringUtils.orInt(weightNum.getCurrentItem()));
                    binding.tvWeight.setText(String.valueOf(getUser().getWeight()));
                    weightNum.dismiss();
                });
        binding.tvWeight.setOnClickListener(v -> weightNum.show(String.valueOf(getUser().getWeight())));
    }

    private void initGender() {
        // Gender 1 is man, 0 is woman
        binding.cbMan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The gender check stops the loop setGender would otherwise start: setChecked fires
            // these listeners again, but by then the gender already matches and nothing changes.
            // Unchecking a box does nothing, so the other box's check drives the switch.
            if (getUser() != null && isChecked && getUser().getGender() != 1) {
                getUser().setGender(1);
                setGender();
            }

        });
        binding.cbWoman.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (getUser() != null && isChecked && getUser().getGender() == 1) {
                getUser().setGender(0);
                setGender();
            }
        });
    }

    /**
     * Redraws both boxes from isMan and isWoman, which is what unchecks the other box after a
     * change.
     */
    private void setGender() {
        if (getUser() != null) {
            binding.cbMan.setChecked(getUser().isMan());
            binding.cbWoman.setChecked(getUser().isWoman());
        }
    }

    public void onUser(PrizeUserBean bean) {
        if (binding != null & bean != null) {
            setGender();
            // A height already on screen is reformatted for the current unit, for example after
            // the distance unit changed on another page. An empty field only gets a ft or cm hint
            // matching that unit.
            if (!StringUtils.isEmpty(binding.tvHeight)) {
                if (getUser().isDisType()) {
                    binding.tvHeight.setText(UnitUtils.getHeight(getUser().getHeight(),getUser().isDisType()));
                } else {
                    binding.tvHeight.setText(String.valueOf(getUser().getHeight()));
                }
            } else {
                if (bean.isDisType()) {
                    binding.tvHeight.setHint("ft");
                } else {
                    binding.tvHeight.setHint("cm");
                }
            }
        }
    }
}
