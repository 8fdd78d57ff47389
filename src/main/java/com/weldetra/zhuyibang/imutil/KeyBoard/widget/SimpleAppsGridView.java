/*
 * Builds a fixed four-column grid of four labelled entries and hands them to AppItemAdapter, which
 * draws them; the grid itself only lays them out.
 */
package com.weldetra.zhuyibang.imutil.KeyBoard.widget;

import android.content.Context;
import android.widget.GridView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.imutil.bean.CodeTitlePair;

import app.im.adapter.AppItemAdapter;

import java.util.ArrayList;

/**
 * Grid of the extra send functions of the older chat keyboard (picture, camera, location, file).
 */
public class SimpleAppsGridView extends GridView {

    public SimpleAppsGridView(Context context) {
        super(context);
        setNumColumns(4);
        // Converts 16 dp to pixels with the display density, for example 16 × 2.0 = 32 px, and
        // uses the result for the padding on all sides and for the row spacing.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVerticalSpacing(pad);
        ArrayList<CodeTitlePair> apps = new ArrayList<>();
        apps.add(new CodeTitlePair(R.mipmap.address_book_star, "图片"));
        apps.add(new CodeTitlePair(R.mipmap.address_book_star, "拍摄"));
        apps.add(new CodeTitlePair(R.mipmap.address_book_star, "位置"));
        apps.add(new CodeTitlePair(R.mipmap.address_book_star, "文件"));
        setAdapter(new AppItemAdapter(context, apps));
    }
}
