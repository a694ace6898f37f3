/*
 * Shows server-provided text in a two-page view pager, either as one HTML page or as a list whose
 * entries open a text page. initView chooses the text type from the saved state or the launching
 * intent, sets the title from it and attaches a WebPagerAdapter. attachView then creates the
 * presenter and requests the text for that type. onSuccess records which path answered and moves
 * the pager to the matching fragment. The list fragment calls setText to open an entry, and
 * onBackPressed returns from that entry to the list before leaving the screen.
 */
package com.gm.health.mvp.view.webpage;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gm.health.R;
import com.gm.health.adapter.pager.WebPagerAdapter;
import com.gm.health.databinding.ActivityWebPageBinding;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.contract.webpage.WebPageContract;
import com.gm.health.mvp.presenter.webpage.WebPagePresenter;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.response.HttpTextResponseBean;
import com.gm.prizemodel.http.bean.type.HttpTextType;

public class WebPageActivity extends BaseFragmentActivity<ActivityWebPageBinding, WebPagePresenter> implements WebPageContract.View {

    private WebPagerAdapter adapter;

    /**
     * Written by name in onSaveInstanceState so that a recreated activity restores the same text
     * type.
     */
    private HttpTextType httpTextType = HttpTextType.PRIZE_AUTHORITY_TYPE;

    /**
     * One key serves both stores: the intent extra holds the enum as a Serializable, and the saved
     * state holds the enum's name as a string.
     */
    public static final String HttpTextTypeName = "HttpTextTypeName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(HttpTextTypeName, httpTextType.name());
    }

    @Override
    public ActivityWebPageBinding initBinding() {
        return ActivityWebPageBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Fragments can attach before initView has run, so the adapter is created lazily here as well
     * as there, and it is given each attached fragment.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (adapter == null)
            adapter = new WebPagerAdapter(getSupportFragmentManager());
        adapter.onAttachFragment(fragment);
    }

    @Override
    public void initView() {
        // Restored state takes priority over the intent; if the saved entry is missing, the FAQ
        // type is used.
        if (savedInstanceState != null) {
            httpTextType = HttpTextType.valueOf(savedInstanceState.getString(HttpTextTypeName, HttpTextType.PRIZE_FAQ_TYPE.name()));
        } else {
            // The caller must put a HttpTextType under HttpTextTypeName as a Serializable extra.
            httpTextType = (HttpTextType) getIntent().getSerializableExtra(HttpTextTypeName);
        }
        setSwipeBackEnable(false);
        binding.titleBarItem.initTitle(this, getTitleId(), true);
        if (adapter == null)
            adapter = new WebPagerAdapter(getSupportFragmentManager());
        binding.mViewPager.setAdapter(adapter);
        binding.mViewPager.setScanScroll(false);
        // A limit equal to the page count keeps every page's fragment alive, so switching pages
        // does not rebuild the fragment that holds the loaded text.
        binding.mViewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void attachView() {
        presenter = new WebPagePresenter();
        presenter.attachView(this, this);
        // This uses the type that initView chose, so it must run after initView.
        presenter.getHttpText(httpTextType);
    }

    private HttpTextResponseBean responseBean;

    private PrizePathsEnum prizePathsEnum;

    /**
     * The path and response are kept so that onBackPressed can tell list mode from text mode and
     * refill the list.
     */
    @Override
    public void onSuccess(PrizePathsEnum prizePathsEnum, HttpTextResponseBean httpTextResponseBean) {
        this.prizePathsEnum = prizePathsEnum;
        this.responseBean = httpTextResponseBean;
        switch (prizePathsEnum) {
            default:
                break;
            case Related:
                binding.mViewPager.setCurrentItem(1, false);
                // The nested content string is HTML, which the text fragment renders.
                adapter.getWebTextFragment().setText(httpTextResponseBean.getData().getData().getContent());
                break;
            case GuideList:
                binding.mViewPager.setCurrentItem(0, false);
                adapter.getWebListFragment().setText(httpTextResponseBean);
                break;
        }
    }

    /**
     * WebListFragment calls this when an entry is tapped; the pager jumps to page 1 without
     * animation and shows that entry's text.
     */
    public void setText(String text) {
        binding.mViewPager.setCurrentItem(1, false);
        adapter.getWebTextFragment().setText(text);
    }

    /**
     * Maps the text type to a title string; any type outside these six falls back to the
     * permission title.
     */
    private int getTitleId() {
        switch (httpTextType) {
            case PRIZE_PRIVACY_TYPE:
                return R.string.privacy_policies;
            case PRIZE_BLUETOOTH_TYPE:
                return R.string.pairing_guide;
            case PRIZE_FAQ_TYPE:
                return R.string.common_problem;
            case PRIZE_AUTHORITY_TYPE:
                return R.string.user_pemission;
            case PRIZE_GUIDE_TYPE:
                return R.string.background_run_pro;
            case PRIZE_ELECTRONIC_INSTRUCTIONS:
                return R.string.tv_user_manual;
        }
        return R.string.user_pemission;
    }

    /**
     * Before any response, and for Related, back leaves the activity. For GuideList on the text
     * page, back clears the web view, animates to page 0 and re-sends the stored response to the
     * list; only on page 0 does back leave.
     */
    @Override
    public void onBackPressed() {
        if (prizePathsEnum == null)
            super.onBackPressed();
        else
            switch (prizePathsEnum) {
                case Related:
                    super.onBackPressed();
                    break;
                case GuideList:
                    if (binding.mViewPager.getCurrentItem() == 0) {
                        super.onBackPressed();
                    } else {
                        adapter.getWebTextFragment().cleanText();
                        binding.mViewPager.setCurrentItem(0, true);
                        adapter.getWebListFragment().setText(responseBean);
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * The failure goes to both fragments, and each stores it if its view is not built yet.
     */
    @Override
    public void onFail(PrizePathsEnum pathsEnum, HttpCode httpCode) {
        super.onFail(pathsEnum, httpCode);
        adapter.getWebTextFragment().onFail(pathsEnum, httpCode);
        adapter.getWebListFragment().onFail(pathsEnum, httpCode);
    }
}
