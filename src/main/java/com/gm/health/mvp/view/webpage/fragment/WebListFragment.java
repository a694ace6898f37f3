/*
 * Lists text entries from a response and, when an entry is tapped, asks the hosting
 * WebPageActivity to show that entry's text. Data and failures can arrive before initView builds
 * the adapter. setText and onFail therefore store their arguments, and initView replays both once
 * the list exists.
 */
package com.gm.health.mvp.view.webpage.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gm.health.adapter.WebListAdapter;
import com.gm.health.databinding.FragmentWebListBinding;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.webpage.WebPageActivity;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.response.HttpTextResponseBean;

public class WebListFragment extends BaseFragment<FragmentWebListBinding> {

    private WebListAdapter adapter;

    @Override
    public FragmentWebListBinding initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentWebListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        adapter = new WebListAdapter();
        // The cast means this fragment only works when hosted by WebPageActivity.
        adapter.setOnItemClickListener(position -> getWebPageActivity().setText(adapter.getText(position)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAct(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Replays whatever arrived early; the guards below make the replay a no-op when nothing
        // has arrived.
        setText(responseBean);
        onFail(prizePathsEnum, code);
    }

    private WebPageActivity getWebPageActivity() {
        return (WebPageActivity) getActivity();
    }

    private HttpTextResponseBean responseBean;
    private PrizePathsEnum prizePathsEnum;
    private HttpCode code;

    /**
     * Without an adapter the response is only stored; otherwise its data list replaces the
     * adapter's rows.
     */
    public void setText(HttpTextResponseBean responseBean) {
        this.responseBean = responseBean;
        if (adapter != null && responseBean != null)
            adapter.setList(responseBean.getData().getList());
    }

    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode code) {
        this.prizePathsEnum = prizePathsEnum;
        this.code = code;
        // The list is marked as failed only when both path and code are present, so the replay
        // with nulls in initView changes nothing.
        if (adapter != null && prizePathsEnum != null && code != null)
            adapter.setFail(true);
    }

}
