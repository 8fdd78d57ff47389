/*
 * Serves a list of fragments to a ViewPager, one page per entry in list order.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private List<String> titles;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles=null;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags each fragment by this id, so an id taken from the fragment's
        // hash code stays tied to the instance rather than to its position.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is set to null in the constructor, so null is returned; a non-empty list would
        // wrap by modulo, e.g. position 4 with three titles gives index 1.
        if (titles == null || titles.size() == 0) {
            return null;
        }
        return titles.get(position % titles.size());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page.
        return POSITION_NONE;
    }
}
