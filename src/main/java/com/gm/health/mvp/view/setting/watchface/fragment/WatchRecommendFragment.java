/*
 * Shows the recommended watch-face catalogue for the connected device's project in a three-column
 * grid. initView sets up the adapter and layout and then calls upHttpWatch. upHttpWatch shows a
 * skeleton placeholder and sends a FaceModuleMain request. onSuccess gives the whole response to
 * the adapter, and either callback hides the placeholder. Tapping a dial opens the install flow in
 * WatchFaceMarketActivity, and tapping an entry without a dial opens its module instead.
 */
package com.gm.health.mvp.view.setting.watchface.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gm.health.R;
import com.gm.health.adapter.OnItemListener;
import com.gm.health.adapter.WatchDialItem;
import com.gm.health.adapter.bean.DialItemBean;
import com.gm.health.databinding.FragmentWatchRecommendBinding;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.watchface.WatchFaceMarketActivity;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.FaceModuleMainBean;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;

public class WatchRecommendFragment extends BaseFragment<FragmentWatchRecommendBinding>
        implements HttpManager.HttpManagerListener {

    private SkeletonScreen skeletonScreen;
    private WatchDialItem item;
    /**
     * Last FaceModuleMain response; it is kept after being handed to the adapter.
     */
    private FaceModuleMainResponseBean faceModuleMainResponseBean;

    @Override
    public FragmentWatchRecommendBinding initBinding(LayoutInflater inflater, ViewGroup viewGroup) {

        return FragmentWatchRecommendBinding.inflate(inflater, viewGroup, false);
    }

    private WatchFaceMarketActivity getWatchFaceMarketActivity() {
        return (WatchFaceMarketActivity) getAct();
    }

    @Override
    public void initView() {
        item = new WatchDialItem(getContext());
        item.setListener(
                position -> {
                    // An entry that has a dial is a single face. An entry without one is passed to
                    // startModule as a module.
                    FaceModuleMainResponseBean.Dial dial = item.getList().get(position).getDial();
                    if (dial != null) {
                        // Builds the same DialBean shape as the mine tab, with only picture, name
                        // and face id, so startInstall receives the same input from both tabs.
                        PrizeDialBean.DialBean dialBean = new PrizeDialBean.DialBean();
                        dialBean.setPic(dial.getPic());
                        dialBean.setName(dial.getName());
                        dialBean.setFaceId(dial.getFaceId());
                        getWatchFaceMarketActivity().startInstall(dialBean);
                    } else {
                        getWatchFaceMarketActivity().startModule(item.getList().get(position).getDialModule());
                    }
                });
        item.setListener(
                new OnItemListener.OnItemErrorListener() {

                    @Override
                    public void onRefreshClick() {
                        upHttpWatch();
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancel on the error cell hands control to the activity's goMe.
                        getWatchFaceMarketActivity().goMe();
                    }
                });

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // A single item, or any entry without a dial, spans all three columns.
                        // Module entries therefore sit on full rows between dials, which are laid
                        // out three per row.
                        if (item.getItemCount() <= 1) return 3;
                        else if (item.getList().get(position).getDial() == null) return 3;
                        return 1;
                    }
                });
        binding.recyclerView.setLayoutManager(manager);
        upHttpWatch();
    }

    private void upHttpWatch() {
        // The skeleton is created once. Unlike the mine tab, every later call shows it again,
        // whatever the grid holds.
        if (skeletonScreen == null) {
            skeletonScreen =
                    Skeleton.bind(binding.recyclerView)
                            .adapter(item)
                            .duration(1200)
                            .color(R.color.line_color)
                            .load(R.layout.item_watch_dial_skeleton)
                            .shimmer(true)
                            .show();
        } else {
            skeletonScreen.show();
        }
        FaceModuleMainBean faceModuleMainBean = new FaceModuleMainBean();
        // The current device's project id picks which catalogue the server returns.
        faceModuleMainBean.setId(String.valueOf(getAct().getMyApplication().getDeviceEvent().getDeviceBean().getProjectId()));
        HttpManager.getInstance().request(faceModuleMainBean, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(PrizePathsEnum ppe, ResponseBean data) {
        switch (ppe) {
            case FaceModuleMain -> {
                faceModuleMainResponseBean = (FaceModuleMainResponseBean) data;
                item.setList(faceModuleMainResponseBean);

                // The skeleton is hidden only after the adapter has the new list.
                skeletonScreen.hide();
            }
        }
    }

    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        // On failure only the placeholder is hidden, and the adapter keeps its previous content.
        skeletonScreen.hide();
    }
}
