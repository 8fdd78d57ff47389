/*
 * Lists AI suggestion items for a dropdown, showing each row's text with its highlighted part
 * colored and hiding the divider under the last row. Rows come from dataList and inflation uses
 * context, both inherited from BaseListAdapter. getFilter hands out one lazily built
 * SuggestionFilter, whose filtering returns every item of dataList as the result set.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.BaseListAdapter;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiAdviceBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAiAdviceAutoSearchTipAdapter extends BaseListAdapter<MessageAiAdviceBean> implements Filterable {
    private SuggestionFilter filter;
    /**
     * Rebuilt on each filtering pass as a fresh copy of dataList; getView reads dataList, not this
     * list.
     */
    private List<MessageAiAdviceBean> filteredItems;

    public MessageAiAdviceAutoSearchTipAdapter(List<MessageAiAdviceBean> dataList, Context context) {
        super(dataList, context);
    }

    class SuggestionFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();
            //dataList是完全数据
            filteredItems = new ArrayList<>();
            // A null dataList gives an empty result with count 0.
            if (dataList != null){
                filteredItems.addAll(dataList);
            }
            //最终数据
            filterResults.values = filteredItems;
            filterResults.count = filteredItems.size();
            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence charSequence,
                                      FilterResults filterResults) {
        }

    }
    @Override
    public Filter getFilter() {
        // Created on first request and reused after that, so every caller shares one filter.
        if (filter == null) {
            filter = new SuggestionFilter();
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdviceViewHolder viewHolder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ai_message_alert_suggestions,parent,false);
            viewHolder = new AdviceViewHolder();
            viewHolder.divider = convertView.findViewById(R.id.item_line);
            viewHolder.text = convertView.findViewById(R.id.item_tv_ai_alert_sugestions);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdviceViewHolder) convertView.getTag();
        }

        //数据
        MessageAiAdviceBean suggestionItem = dataList.get(position);
        // A null item leaves the recycled row's old text in place, though the divider below it is
        // still set.
        if (suggestionItem != null){
            String lContent = suggestionItem.getText();
            // The string that extractEmphasizedText returns for the highlight field is passed to
            // highlightKeyword together with the full text and a color string, and the returned
            // spannable is shown.
            String lHighlightCountent = SpanStringUtils.extractEmphasizedText(suggestionItem.getHighlight());
            Logutils.i(MessageAiAdviceAutoSearchTipAdapter.class.getSimpleName(),"==lHighlightCountent=" + lHighlightCountent);
            SpannableStringBuilder lSpannableStringBuilder = SpanStringUtils.highlightKeyword(lHighlightCountent,lContent,  "#1989FA");
            viewHolder.text.setText(lSpannableStringBuilder);
        }
        // Both branches are needed because rows are recycled. With 3 items only position 2 hides
        // its divider, and a view reused from it for position 0 must show the divider again.
        if (position == (dataList.size() - 1)){
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class AdviceViewHolder {
        TextView text;
        View divider;
    }
}
