/*
 * Lists the watch faces of one category in a grid. The category arrives as JSON through the intent
 * or saved state. initView sets up a title that fades in on scroll and a three-column grid, then
 * upHttp shows a shimmer skeleton and asks HttpManager for the category's faces, with this
 * activity as listener. onSuccess turns each returned dial into a DialBean, hands the list to the
 * item adapter and hides the skeleton. Tapping a dial opens WatchFaceInstallActivity with that
 * dial's JSON.
 */
package com.gm.health.mvp.view.setting.watchface;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gm.health.R;
import com.gm.health.adapter.OnItemListener;
import com.gm.health.adapter.WatchDialModuleItem;
import com.gm.health.adapter.bean.DialModuleItemBean;
import com.gm.health.databinding.ActivityWatchFaceModuleBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.FaceModuleListBean;
import com.gm.prizemodel.http.bean.response.FaceListResponseBean;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

/**
 *     desc   : 表盘分类列表
 */
public class WatchFaceModuleActivity
        extends BaseActivity<ActivityWatchFaceModuleBinding, BasePresenter<BaseView>>
        implements HttpManager.HttpManagerListener {

    public static final String KEY_DialModuleJson = "DialModule";


    private WatchDialModuleItem item;
    private Gson gson = new Gson();
    private FaceListResponseBean faceListResponseBean;
    private FaceModuleMainResponseBean.DialModule dialModule;
    private SkeletonScreen skeletonScreen;
    private int scrolledY = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String dialModuleJson = null;
        if (savedInstanceState != null) {
            dialModuleJson = savedInstanceState.getString(KEY_DialModuleJson);
        } else {
            dialModuleJson = getIntent().getStringExtra(KEY_DialModuleJson);
        }
        // Without JSON the activity finishes, but super.onCreate still runs and dialModule stays
        // null.
        if (StringUtils.isEmpty(dialModuleJson)) {
            finish();
        } else {
            LogUtils.e("dialBeanJson=" + dialModuleJson);
            dialModule = gson.fromJson(dialModuleJson, FaceModuleMainResponseBean.DialModule.class);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_DialModuleJson, gson.toJson(dialModule));
    }

    @Override
    public ActivityWatchFaceModuleBinding initBinding() {
        return ActivityWatchFaceModuleBinding.inflate(LayoutInflater.from(this));
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.view)
                .statusBarDarkFont(true, 1.0f)
                .init();
        binding.titleBarItem.initTitle(this, dialModule.getName(), true);
        // The title starts invisible and is faded in by the scroll listener below.
        binding.titleBarItem.setTitleAlpha(0.0f);
        binding.titleBarItem.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        item = new WatchDialModuleItem(this);
        // Two listeners of different types: refresh on the error item retries upHttp, and an item
        // click opens the install screen.
        item.setListener(new OnItemListener.OnItemErrorListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onRefreshClick() {
                upHttp();
            }
        });
        item.setListener(position -> {
            PrizeDialBean.DialBean dialBean = ((DialModuleItemBean) item.getList().get(position)).getDial();
            // Positions whose entry carries no dial do nothing on click.
            if (dialBean != null) {
                Intent intent = new Intent(this, WatchFaceInstallActivity.class);
                intent.putExtra(WatchFaceInstallActivity.KEY_DialBeanJson, gson.toJson(dialBean));
                startActivity(intent);
            }
        });
        // A lone item, or any entry without a dial, spans all three columns; each dial takes one
        // column, so three sit per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (item.getItemCount() <= 1) {
                    return 3;
                } else if (((DialModuleItemBean) item.getList().get(position)).getDial() == null) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrolledY sums every dy into a total offset. With a title height of 200, alpha
                // reaches 1 at 160 px, and 80 px gives 0.5; values above 1 are passed on
                // unchanged. A zero height skips the update, which avoids dividing by zero.
                scrolledY += dy;
                if (item.getTitleHeight() != 0) {
                    float alpha = scrolledY * 1.0f / (item.getTitleHeight() * 0.8f);
                    binding.titleBarItem.setTitleAlpha(alpha);
                }
            }
        });
        upHttp();
    }

    private void upHttp() {
        // The skeleton is bound once around the adapter and only shown again on retries.
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(binding.recyclerView)
                    .adapter(item)
                    .duration(1200)
                    .color(R.color.line_color)
                    .load(R.layout.item_watch_dial_module_skeleton)
                    .shimmer(true)
                    .show();
        } else {
            skeletonScreen.show();
        }
        FaceModuleListBean bean = new FaceModuleListBean();
        // The request carries the device's project id and the category id, both as strings.
        bean.setId(String.valueOf(getMyApplication().getDeviceEvent().getDeviceBean().getProjectId()));
        bean.setModule(String.valueOf(dialModule.getId()));
        HttpManager.getInstance().request(bean, this);

    }

    /**
     * No presenter is attached; requests go straight to HttpManager with this activity as
     * listener.
     */
    @Override
    public void attachView() {

    }


    @Override
    public void onSuccess(PrizePathsEnum ppe, ResponseBean responseBean) {
        switch (ppe) {
            case FaceModuleList:
                faceListResponseBean = (FaceListResponseBean) responseBean;
                LogUtils.e("faceListResponseBean=" + new Gson().toJson(faceListResponseBean));
                // Builds a fresh list, copying only faceId, name and picture from each returned
                // dial.
                PrizeDialBean bean = new PrizeDialBean();
                for (FaceListResponseBean.Dial dial : faceListResponseBean.getData().getList()) {
                    PrizeDialBean.DialBean dialBean = new PrizeDialBean.DialBean();
                    dialBean.setFaceId(dial.getFaceId());
                    dialBean.setName(dial.getName());
                    dialBean.setPic(dial.getPic());
                    bean.getList().add(dialBean);
                }
                item.setList(dialModule, bean);
                skeletonScreen.hide();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        super.onFail(ppe, code);
        // Hides the skeleton after the base handling, so a failed request does not leave the
        // loading shimmer on screen.
        skeletonScreen.hide();
    }

}
