/*
 * Device card that switches between an unbound card, a plain bound card and a bound card with
 * three quick watch-face slots, as set by upDevice. Tapping a slot turns the matching dial entry
 * into JSON and opens WatchFaceInstallActivity, which needs setActivity to have been called. The
 * whole dial area uses the listener set through setOnClickListenerDial, and the view is clickable
 * only while no device is bound.
 */
package com.gm.health.view.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.gm.health.R;
import com.gm.health.databinding.ItemMainDeviceStateBinding;
import com.gm.health.mvp.view.setting.watchface.WatchFaceInstallActivity;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.gilde.GlideUtils;
import com.google.gson.Gson;

public class MainDeviceStateItem extends LinearLayout {


    private Context context;
    private ItemMainDeviceStateBinding binding;
    /**
     * Reused to turn the chosen dial entry into the intent extra.
     */
    private Gson gson = new Gson();

    private OnClickListener dialClickListener;
    private PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean;
    private PrizeDialBean prizeDialBean;
    private FragmentActivity activity;


    public MainDeviceStateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(context, R.layout.item_main_device_state, this);
        binding = ItemMainDeviceStateBinding.bind(view);
        // No listener has been set yet at this point, so linDial starts with a null listener until
        // setOnClickListenerDial is called.
        setOnClickListenerDial(dialClickListener);
        // Each slot installs the entry at its own index; exceptions are swallowed, so a tap before
        // upDevice (null prizeDialBean) or with too few entries does nothing.
        binding.linDial1.setOnClickListener(v -> {
            try {
                startInstall(prizeDialBean.getList().get(0));
            } catch (Exception ignored) {
            }
        });
        binding.linDial2.setOnClickListener(v -> {
            try {
                startInstall(prizeDialBean.getList().get(1));
            } catch (Exception ignored) {
            }
        });
        binding.linDial3.setOnClickListener(v -> {
            try {
                startInstall(prizeDialBean.getList().get(2));
            } catch (Exception ignored) {
            }
        });
    }

    public void setOnClickListenerDial(OnClickListener onClickListener) {
        this.dialClickListener = onClickListener;
        // Stores the listener and attaches it to the whole dial area linDial right away.
        if (binding != null) binding.linDial.setOnClickListener(dialClickListener);
    }

    public void startInstall(PrizeDialBean.DialBean dialBean) {
        // Without an activity from setActivity the tap is ignored; the dial entry travels as JSON
        // under the "DialBean" extra.
        if (activity != null) {
            Intent intent = new Intent(activity, WatchFaceInstallActivity.class);
            intent.putExtra("DialBean", gson.toJson(dialBean));
            activity.startActivity(intent);
        }
    }

    public void upDevice(ChangesDeviceEvent statusBean) {
        // A null event or an unbound device goes to the else branch, which shows only the unbound
        // card and makes the view clickable.
        if (statusBean != null && statusBean.getDeviceBean().isBind()) {
            this.prizeDialBean = statusBean.getDeviceBean().getDialBean();
            this.prizeDeviceWatchFaceBean = statusBean.getDeviceBean().getPrizeDeviceWatchFaceBean();
            //刷新表盘数据
            if (statusBean.getStatusBean().isAuthenticated() && prizeDialBean.getList().size() >= 3 && !prizeDeviceWatchFaceBean.getList().isEmpty()) {
                binding.cvDialBinding.setVisibility(VISIBLE);
                binding.cvBinding.setVisibility(GONE);
                binding.tvDial1.setText(prizeDialBean.getList().get(0).getName());
                binding.tvDial2.setText(prizeDialBean.getList().get(1).getName());
                binding.tvDial3.setText(prizeDialBean.getList().get(2).getName());
                GlideUtils.dial(context, prizeDialBean.getList().get(0).getPic(), binding.ivDial1);
                GlideUtils.dial(context, prizeDialBean.getList().get(1).getPic(), binding.ivDial2);
                GlideUtils.dial(context, prizeDialBean.getList().get(2).getPic(), binding.ivDial3);
            } else {
                binding.cvBinding.setVisibility(VISIBLE);
                binding.cvDialBinding.setVisibility(GONE);
            }

            // While the connection is not authenticated, the battery text is INVISIBLE rather than
            // GONE, so it keeps its space in both cards.
            if (statusBean.getStatusBean().isAuthenticated()) {
                binding.tvElectricity.setVisibility(VISIBLE);
                binding.tvElectricityDial.setVisibility(VISIBLE);
            } else {
                binding.tvElectricity.setVisibility(INVISIBLE);
                binding.tvElectricityDial.setVisibility(INVISIBLE);
            }

            binding.cvUnbinding.setVisibility(GONE);
            // Both bound cards get the same MAC, name and battery text, because either may be the
            // visible one; the battery string is formatted with the level and a percent sign.
            binding.tvMac.setText(String.format("MAC: %s", statusBean.getDeviceBean().getAddress()));
            binding.tvName.setText(statusBean.getDeviceBean().getName());
            binding.tvElectricity.setText(context.getString(R.string.Electricity, statusBean.getStatusBean().getBatteryLevel(), "%"));

            binding.tvMacDial.setText(String.format("MAC: %s", statusBean.getDeviceBean().getAddress()));
            binding.tvNameDial.setText(statusBean.getDeviceBean().getName());
            binding.tvElectricityDial.setText(context.getString(R.string.Electricity, statusBean.getStatusBean().getBatteryLevel(), "%"));
            setClickable(false);
            // The device image loads only when its string is non-empty; otherwise the image shown
            // before stays.
            if (!StringUtils.isEmpty(statusBean.getDeviceBean().getDeviceImage())) {
                GlideUtils.watch(context, statusBean.getDeviceBean().getDeviceImage(), binding.image);
                GlideUtils.watch(context, statusBean.getDeviceBean().getDeviceImage(), binding.imageDial);
            }
        } else {
            // Only the plain card's image is reset to the default drawable, so imageDial keeps its
            // last image.
            binding.image.setImageResource(R.drawable.tra_bt);
            binding.cvBinding.setVisibility(GONE);
            binding.cvDialBinding.setVisibility(GONE);
            binding.cvUnbinding.setVisibility(VISIBLE);
            setClickable(true);
        }

    }
}
