/*
 * Supplies a FragmentPagerAdapter with a caller-owned list of fragments: the page count is the
 * list size, and each page index maps straight to the fragment at that index.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The caller's list itself is kept, not a copy, so it must stay in step with what the pager
	 * shows; a null list makes getCount and getItem throw.
	 */
	private List<Fragment> fragments = null;

	public MessageFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	// Returns the fragment for the given page.
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
