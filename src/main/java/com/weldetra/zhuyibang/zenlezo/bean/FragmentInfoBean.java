/*
 * Pairs a title with a Fragment and an optional int type through public fields, with no accessors.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

import androidx.fragment.app.Fragment;

/**
 * <summary>
 *@类描述：碎片信息Bean
 * </summary>
 */
public class FragmentInfoBean {
    public String title;
    public Fragment mFragment;
    public int mFragmentType;

    /**
     * This constructor leaves mFragmentType at its default of 0.
     */
    public FragmentInfoBean(String title, Fragment fragment) {
        this.title = title;
        this.mFragment = fragment;
    }

    public FragmentInfoBean(String title, Fragment fragment, int fragmentType) {
        this.title = title;
        this.mFragment = fragment;
        this.mFragmentType = fragmentType;
    }
}
