/*
 * Serves a list of fragments to a ViewPager like TabFragmentPagerAdapter, but passes the given
 * flag to FragmentPagerAdapter as its behavior, which chooses between user-visible hints and
 * resuming only the current fragment.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentPagerBehaviorAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private List<String> titles;

    public TabFragmentPagerBehaviorAdapter(FragmentManager fm, List<Fragment> fragments, int flag) {
        super(fm, flag);
        this.fragments = fragments;
        this.titles=null;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the fragment's hash code, so each instance keeps its own tag in the
        // FragmentManager whatever position it sits at.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || titles.size() == 0) {
            return null;
        }
        // Wraps by modulo; because the constructor sets titles to null, null is returned.
        return titles.get(position % titles.size());
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported gone, so notifyDataSetChanged recreates them all.
        return POSITION_NONE;
    }
}
