/*
 * Turns each AdviceCategoryLableBean in the list into a TextView tag for a FlowLayout, inflated
 * from item_flow_advice_label.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceCategoryLableBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class LabelFlowAdapter extends TagAdapter {

    private Context mcontext;

    public LabelFlowAdapter(List list, Context context) {
        super(list);
        this.mcontext=context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv= ( TextView) LayoutInflater.from(mcontext).inflate(R.layout.item_flow_advice_label,parent,false);

        // The object is cast without a check, so the list must hold only these beans. A null or
        // empty title hides the tag with GONE, so it takes no space in the flow.
        AdviceCategoryLableBean adviceCategoryLableBean = (AdviceCategoryLableBean) o;
        String lableTitle = adviceCategoryLableBean.getLableTitle();
        if (TextUtils.isEmpty(lableTitle)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(lableTitle);
        }
        return tv;
    }
}
