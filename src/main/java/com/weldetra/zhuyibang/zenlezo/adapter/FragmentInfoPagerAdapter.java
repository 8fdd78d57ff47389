/*
 * Pages through a list of pre-built fragments. Each page's fragment and tab title come from the
 * FragmentInfoBean at that position, and the page count is the list size.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldetra.zhuyibang.zenlezo.bean.FragmentInfoBean;

import java.util.List;

public class FragmentInfoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so changing it without notifying the pager desynchronises getCount from
     * the pages already shown.
     */
    private List<FragmentInfoBean> fragmentInfos;

    public FragmentInfoPagerAdapter(FragmentManager fm,List<FragmentInfoBean> fragmentInfos) {
        super(fm);
        this.fragmentInfos=fragmentInfos;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentInfos.get(position).mFragment;
    }

    @Override
    public int getCount() {
        return fragmentInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentInfos.get(position).title;
    }

    /**
     * Like the two-argument form, but also passes behavior to FragmentPagerAdapter, which uses it
     * to set the lifecycle state of pages that are not current.
     */
    public FragmentInfoPagerAdapter(FragmentManager fm,List<FragmentInfoBean> fragmentInfos,int behavior) {
        super(fm, behavior);
        this.fragmentInfos=fragmentInfos;
    }
}
