/*
 * Feeds keyword labels into a FlowLayout through the TagAdapter base, which holds the data list.
 * For each item, getView inflates one label TextView and fills it from a
 * KnowledgeBaseKeyWordsLabelBean.
 */
package com.weldetra.zhuyibang.knowledgebase.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseKeyWordsLabelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class KnowledgeBaseKeyWordsFlowAdapter extends TagAdapter {

    private Context context;

    public KnowledgeBaseKeyWordsFlowAdapter(List datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object t) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_advice_label, parent, false);
        // Items must be KnowledgeBaseKeyWordsLabelBean instances, or this cast fails.
        KnowledgeBaseKeyWordsLabelBean bean = (KnowledgeBaseKeyWordsLabelBean) t;
        String keyWordsName = bean.getKeyWordsName();
        // A null or empty keyword still gets a view, but it is GONE, so it takes no room in the
        // flow.
        if(TextUtils.isEmpty(keyWordsName)){
            tv.setVisibility(View.GONE);
        }else{
            tv.setVisibility(View.VISIBLE);
            tv.setText(keyWordsName);
        }
        return tv;
    }
}
