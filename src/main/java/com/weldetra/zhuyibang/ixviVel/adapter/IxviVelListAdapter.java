/*
 * Fills each item_mine_code_list row from one IxviVelListBean with its title, task description and
 * a scan-count line.
 */
package com.weldetra.zhuyibang.ixviVel.adapter;

import android.content.Context;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.bean.IxviVelListBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;

import java.util.List;

/**
 * Typed generically, but convert() casts every item to IxviVelListBean, so any other element type
 * throws ClassCastException.
 */
public class IxviVelListAdapter<T> extends SingleLayoutAdapter<T> {

    public IxviVelListAdapter(List<T> datas, Context context) {
        super(context, R.layout.item_mine_code_list, datas);
    }

    @Override
    protected void convert(CommonViewHolder holder, T item, int position) {
        IxviVelListBean taskInfo = (IxviVelListBean)item;
        // A null item skips all three setText calls.
        if (taskInfo != null) {
            String title = taskInfo.getTitle();
            String taskDesc = taskInfo.getTaskDesc();
            String scanTotal = taskInfo.getScanTotal();
            holder.setText(R.id.item_tv_scan_code_activity_title, title);
            holder.setText(R.id.item_tv_scan_code_activity_content, taskDesc);
            // The scan total is appended to the label as it is, so a null getScanTotal() shows as
            // the text null through string concatenation.
            holder.setText(R.id.item_tv_scan_code_number, "扫码人数：" + scanTotal);
        }
    }
}
