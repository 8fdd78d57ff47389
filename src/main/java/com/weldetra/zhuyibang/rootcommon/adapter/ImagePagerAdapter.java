/*
 * Pages through a fixed list of prebuilt views. Showing a page adds its view to the container and
 * returns that view as the page key; destroying a page removes the same view again.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;

    private List<View> views;

    public ImagePagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
        LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages match by identity, which works because each page key is the view itself.
        return arg0 == arg1;
    }

}
