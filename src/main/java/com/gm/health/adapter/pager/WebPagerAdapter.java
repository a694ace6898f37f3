/*
 * Supplies a ViewPager with two pages, a WebListFragment at position 0 and a WebTextFragment at
 * position 1. Each fragment is cached in a field that onAttachFragment fills with the first
 * attached instance of its type, or that its getter fills lazily. getItem and outside callers
 * therefore reach the same instance. Setters replace the cached fragment.
 */
package com.gm.health.adapter.pager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.webpage.fragment.WebListFragment;
import com.gm.health.mvp.view.webpage.fragment.WebTextFragment;

public class WebPagerAdapter extends FragmentPagerAdapter {
    private WebListFragment webListFragment;
    private WebTextFragment webTextFragment;
    private int size = 2;

    public WebPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed.
        super(fragmentManager, 1);
    }

    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof WebListFragment) {
            // The first attached instance wins; a later fragment of the same type does not replace
            // it.
            if (webListFragment == null) {
                webListFragment = (WebListFragment) fragment;
            }
        } else if (fragment instanceof WebTextFragment) {
            if (webTextFragment == null) {
                webTextFragment = (WebTextFragment) fragment;
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return getWebListFragment();
            case 1:
                return getWebTextFragment();
            // This branch is only taken for positions other than 0 and 1; it gives an empty page
            // with a null binding.
            default:
                return new BaseFragment<ViewBinding>() {
                    @Override
                    public ViewBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                        return null;
                    }

                    @Override
                    public void initView() {

                    }
                };
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With POSITION_NONE, notifyDataSetChanged rebuilds both pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return size;
    }

    public WebListFragment getWebListFragment() {
        // The fragment is built on first request and reused afterwards; after a setter is called
        // with null, the next call builds a new one.
        if (webListFragment == null) {
            webListFragment = new WebListFragment();
        }
        return webListFragment;
    }

    public void setWebListFragment(WebListFragment webListFragment) {
        this.webListFragment = webListFragment;
    }

    public WebTextFragment getWebTextFragment() {
        if (webTextFragment == null) {
            webTextFragment = new WebTextFragment();
        }
        return webTextFragment;
    }

    public void setWebTextFragment(WebTextFragment webTextFragment) {
        this.webTextFragment = webTextFragment;
    }
}
