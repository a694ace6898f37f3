/*
 * Hosts a two-page pager, recommended and mine, for browsing watch faces, and links its fragments
 * to the presenter. Fragments call startInstall or startModule to open the install or category
 * screens, passing the bean as JSON. They call install and delete to forward work to the
 * presenter. The presenter answers through deleteSuccess and installSuccess toasts and through
 * onDeviceWatchFaceBean, whose list is handed to the mine fragment.
 */
package com.gm.health.mvp.view.setting.watchface;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gm.health.R;
import com.gm.health.adapter.pager.WatchFaceMarketPagerAdapter;
import com.gm.health.databinding.ActivityWatchFaceMarketBinding;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.contract.setting.WatchFaceMarketContract;
import com.gm.health.mvp.presenter.setting.WatchFaceMarketPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

/**
 *     desc   : 表盘市场
 */
public class WatchFaceMarketActivity
        extends BaseFragmentActivity<ActivityWatchFaceMarketBinding, WatchFaceMarketPresenter>
        implements WatchFaceMarketContract.View {

    private Gson gson = new Gson();
    private WatchFaceMarketPagerAdapter adapter;
    private PrizeDeviceWatchFaceBean bean;

    @Override
    public ActivityWatchFaceMarketBinding initBinding() {
        return ActivityWatchFaceMarketBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Either this or initView may run first, so both create the adapter lazily; every attached
     * fragment is reported to the adapter.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (adapter == null) {
            adapter = new WatchFaceMarketPagerAdapter(getSupportFragmentManager());
        }
        adapter.onAttachFragment(fragment);
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.text_Watch_face_market, true);
        if (adapter == null) {
            adapter = new WatchFaceMarketPagerAdapter(getSupportFragmentManager());
        }
        String[] tabTitles = new String[]{
                getString(R.string.text_Recommend), getString(R.string.me)
        };
        //关联TabView和ViewPager,并设置所用适配器
        binding.easyIndicator.setTabTitles(tabTitles);
        binding.easyIndicator.setViewPager(binding.viewPager, adapter);
        // A limit equal to the page count keeps every page alive when switching tabs.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving page 1, the mine tab, tells that fragment it is hidden.
                if (position != 1) {
                    adapter.getWatchMineFragment().viewHide();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setScanScroll(true);
    }

    /**
     * Page 1 is the mine tab, matching the second title above.
     */
    public void goMe() {
        binding.viewPager.setCurrentItem(1, true);
    }

    @Override
    public void attachView() {
        presenter = new WatchFaceMarketPresenter();
        presenter.attachView(this, this);
    }


    @Override
    public void deleteSuccess() {
        PToast.success(R.string.delete_complete);
    }

    @Override
    public void installSuccess() {
        PToast.success(R.string.sy_sucess);
    }


    @Override
    public void onDeviceWatchFaceBean(PrizeDeviceWatchFaceBean bean) {
        // Keeps the latest device list and forwards it to the mine fragment; the adapter must
        // already exist, which initView ensures.
        this.bean = bean;
        adapter.getWatchMineFragment().onData(bean);
    }

    /**
     * Serialised under the shared key that WatchFaceInstallActivity reads in onCreate.
     */
    public void startInstall(PrizeDialBean.DialBean dialBean) {
        Intent intent = new Intent(this, WatchFaceInstallActivity.class);
        intent.putExtra(WatchFaceInstallActivity.KEY_DialBeanJson, gson.toJson(dialBean));
        startActivity(intent);
    }

    public void startModule(FaceModuleMainResponseBean.DialModule dialBean) {
        Intent intent = new Intent(this, WatchFaceModuleActivity.class);
        intent.putExtra(WatchFaceModuleActivity.KEY_DialModuleJson, gson.toJson(dialBean));
        startActivity(intent);
    }

    public void install(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
        presenter.install(watchFace);
    }

    public void delete(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
        presenter.delete(watchFace);
    }
}
