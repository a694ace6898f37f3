/*
 * Shows the watch faces on the connected device in a three-column grid, and passes install and
 * delete actions to the hosting WatchFaceMarketActivity. The device's face list arrives through
 * onData. Its ids are sent in a FaceInfo request, and the response becomes a PrizeDialBean that is
 * cached through TrayManager and given to the adapter. A cached PrizeDialBean is shown at once
 * while the request runs, and a skeleton placeholder covers the grid until data or a failure
 * arrives. onData may run before the view exists; the bean is kept and applied in initView.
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
import com.gm.health.adapter.WatchDialMineItem;
import com.gm.health.databinding.FragmentWatchMineBinding;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.watchface.WatchFaceMarketActivity;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.FaceInfoBean;
import com.gm.prizemodel.http.bean.response.FaceListResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.tray.TrayManager;

public class WatchMineFragment extends BaseFragment<FragmentWatchMineBinding>
        implements HttpManager.HttpManagerListener {

    private SkeletonScreen skeletonScreen;
    private WatchDialMineItem item;
    private TipDialog tipDialog;
    /**
     * Last device face list passed to onData. Its ids form the FaceInfo request, and upHttp does
     * nothing while it is null.
     */
    private PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean;
    /**
     * Face picked for deletion. It is a field because the dialog's confirm listener is built only
     * once and must read the current pick when clicked.
     */
    private PrizeDeviceWatchFaceBean.WatchFace delWatchFace;

    @Override
    public FragmentWatchMineBinding initBinding(LayoutInflater inflater, ViewGroup viewGroup) {

        return FragmentWatchMineBinding.inflate(inflater, viewGroup, false);
    }

    private WatchFaceMarketActivity getWatchFaceMarketActivity() {
        return (WatchFaceMarketActivity) getAct();
    }

    @Override
    public void initView() {
        item = new WatchDialMineItem(getContext());
        item.setListener(
                new OnItemListener.OnItemErrorListener() {

                    @Override
                    public void onRefreshClick() {
                        upHttp();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
        // Second listener, for taps on dials. onInstall and onDelete both look up the device-side
        // WatchFace that matches the tapped dial through item.getWatchFace.
        item.setListener(
                new WatchDialMineItem.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        PrizeDialBean.DialBean dialBean = item.getList().get(position);
                        getWatchFaceMarketActivity().startInstall(dialBean);
                    }

                    @Override
                    public void onInstall(int position) {
                        PrizeDialBean.DialBean dialBean = item.getList().get(position);
                        PrizeDeviceWatchFaceBean.WatchFace watchFace = item.getWatchFace(dialBean);
                        // When getWatchFace returns null, the install tap does nothing.
                        if (watchFace != null) getWatchFaceMarketActivity().install(watchFace);
                    }

                    @Override
                    public void onDelete(int position) {
                        PrizeDialBean.DialBean dialBean = item.getList().get(position);
                        PrizeDeviceWatchFaceBean.WatchFace watchFace = item.getWatchFace(dialBean);
                        // watchFace may be null here; the dialog is still shown, but confirming
                        // then only closes it.
                        showDelete(dialBean, watchFace);
                    }
                });

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {

                    @Override
                    public int getSpanSize(int position) {
                        // With zero or one item, that cell spans all three columns. Otherwise each
                        // dial takes one column, so three fit per row.
                        if (item.getItemCount() <= 1) return 3;
                        return 1;
                    }
                });
        binding.recyclerView.setLayoutManager(manager);
        // Applies a list that onData received before the binding existed, because onData returns
        // early while binding is null.
        onData(prizeDeviceWatchFaceBean);
        binding.tvEdit.setOnClickListener(
                v -> {
                    // Selected means edit mode, labelled Complete; unselected means normal mode,
                    // labelled edit. The adapter follows the same flag.
                    binding.tvEdit.setSelected(!binding.tvEdit.isSelected());
                    item.setEdit(binding.tvEdit.isSelected());
                    binding.tvEdit.setText(
                            binding.tvEdit.isSelected() ? R.string.text_Complete : R.string.edit_card);
                });
        // Each time the view is built it starts out of edit mode.
        binding.tvEdit.setSelected(false);
        binding.tvEdit.setText(R.string.edit_card);
        item.setEdit(binding.tvEdit.isSelected());
    }

    /**
     * Forces edit mode off. Because the flag is cleared first, the label always resets to
     * edit_card.
     */
    public void viewHide() {
        binding.tvEdit.setSelected(false);
        item.setEdit(binding.tvEdit.isSelected());
        binding.tvEdit.setText(
                binding.tvEdit.isSelected()
                        ? R.string.text_Complete
                        : R.string.edit_card);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onData(PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean) {
        this.prizeDeviceWatchFaceBean = prizeDeviceWatchFaceBean;
        // The bean is stored even when the view does not exist yet, so initView can apply it
        // later.
        if (binding == null) return;
        if (this.prizeDeviceWatchFaceBean == null) return;
        item.setList(this.prizeDeviceWatchFaceBean);
        // Requests dial details only when the adapter does not report itself complete.
        if (!item.isComplete()) upHttp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the lookup on every resume while the adapter still reports incomplete data.
        if (!item.isComplete()) upHttp();
    }

    private void upHttp() {
        if (prizeDeviceWatchFaceBean == null) return;
        //加载缓存数据
        PrizeDialBean prizeDialBean = TrayManager.getInstance().getPrizeDialBean();
        // The skeleton is created once, with item as the real adapter. Later calls show it again
        // only when the adapter has no dial list, so a filled grid is not hidden during a refresh.
        if (skeletonScreen == null) {
            skeletonScreen =
                    Skeleton.bind(binding.recyclerView)
                            .adapter(item)
                            .duration(1200)
                            .color(R.color.line_color)
                            .load(R.layout.item_watch_dial_skeleton2)
                            .shimmer(true)
                            .show();
        } else {
            if (item.getPrizeDialBean() == null || item.getPrizeDialBean().getList().isEmpty()) {
                skeletonScreen.show();
            }
        }
        // A list cached from an earlier response is shown at once and hides the skeleton. The
        // request below still goes out to refresh it.
        if (prizeDialBean != null) {
            skeletonScreen.hide();
            item.setList(prizeDialBean);
        }
        FaceInfoBean faceInfoBean = new FaceInfoBean();
        // The current device's project id tells the server which catalogue the face ids belong to.
        faceInfoBean.setId(String.valueOf(getAct().getMyApplication().getDeviceEvent().getDeviceBean().getProjectId()));
        // Copies each device face id in list order. For example, faces with ids 5 and 9 give [5,
        // 9].
        int[] faceIds = new int[prizeDeviceWatchFaceBean.getList().size()];
        for (int i = 0; i < prizeDeviceWatchFaceBean.getList().size(); i++) {
            faceIds[i] = prizeDeviceWatchFaceBean.getList().get(i).getId();
        }
        faceInfoBean.setFaceIds(faceIds);
        HttpManager.getInstance().request(faceInfoBean, this);
    }

    private void showDelete(PrizeDialBean.DialBean dialBean, PrizeDeviceWatchFaceBean.WatchFace watchFace) {
        this.delWatchFace = watchFace;
        // The dialog is built once and reused; only the tip text changes on each call.
        if (tipDialog == null) {
            tipDialog =
                    TipDialog.getInstance(getWatchFaceMarketActivity())
                            .setTipsTitle(R.string.text_Delete_cloud_watch_face)
                            .setSureText(R.string.delete_now)
                            .setSureClickListener(
                                    v -> {
                                        if (delWatchFace != null) {
                                            getWatchFaceMarketActivity().delete(delWatchFace);
                                        }
                                        // The dialog closes whether or not a face was found to
                                        // delete.
                                        tipDialog.cancel();
                                    });
        }
        // The text reads "<cloud watch face label>:<dial name>".
        tipDialog.setTips(
                String.format(
                        "%s:%s", getAct().getString(R.string.text_Cloud_watch_face), dialBean.getName()));
        tipDialog.show();
    }

    @Override
    public void onSuccess(PrizePathsEnum ppe, ResponseBean data) {
        // Only FaceInfo responses are handled; other paths are ignored.
        switch (ppe) {
            case FaceInfo -> {
                FaceListResponseBean faceListResponseBean = (FaceListResponseBean) data;
                PrizeDialBean prizeDialBean = new PrizeDialBean();
                // Each Dial is copied into a DialBean with only its face id, name and picture.
                for (FaceListResponseBean.Dial dial : faceListResponseBean.getData().getList()) {
                    PrizeDialBean.DialBean dialBean = new PrizeDialBean.DialBean();
                    dialBean.setFaceId(dial.getFaceId());
                    dialBean.setName(dial.getName());
                    dialBean.setPic(dial.getPic());
                    prizeDialBean.getList().add(dialBean);
                }
                // Cached so that the next upHttp can show this list before its own response
                // arrives.
                TrayManager.getInstance().setPrizeDialBean(prizeDialBean);

                item.setList(prizeDialBean);
                skeletonScreen.hide();
            }
        }
    }

    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        // On any failure only the skeleton is hidden, and the adapter keeps whatever list it
        // already had.
        skeletonScreen.hide();
    }
}
