/*
 * Lists place suggestions from the Tencent location search SDK as rows with a title and an
 * address, and is Filterable so it can serve a widget that asks for a Filter. getView reuses
 * recycled rows through a ViewHolder tag and reads items from the inherited dataList. The filter
 * copies every current item, whatever text is typed, and publishResults only logs the count.
 */
package com.weldetra.zhuyibang.attendancecard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.BaseListAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.ArrayList;
import java.util.List;

public class LocationSuggestAdapter extends BaseListAdapter<SuggestionResultObject.SuggestionData> implements Filterable {

    /**
     * Created on the first getFilter call and reused afterwards, so every caller shares one filter
     * instance.
     */
    private SuggestionFilter filter;

    private List<SuggestionResultObject.SuggestionData> filteredData;

    public LocationSuggestAdapter(List<SuggestionResultObject.SuggestionData> dataList, Context context) {
        super(dataList, context);
    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SuggestionFilter();
        }

        return filter;
    }


    class ViewHolder {
        ImageView icon;
        TextView title;
        TextView address;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so one is inflated and its
        // child views are cached in the tag; otherwise the tag is read back, so every row this
        // adapter returns must carry a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attendance_station_select_location, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.item_iv_location_icon);
            holder.title = (TextView) convertView.findViewById(R.id.item_iv_location_title);
            holder.address = (TextView) convertView.findViewById(R.id.item_iv_location_address);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String lTitle;
        String lAddress;
        SuggestionResultObject.SuggestionData item = dataList.get(position);
        if (item != null) {
            lTitle = item.title;
            lAddress = item.address;

            // A null or empty title or address is shown as the unknown-place string instead of a
            // blank line.
            holder.title.setText(TextUtils.isEmpty(lTitle)?context.getString(R.string.string_unknow):lTitle);
            holder.address.setText(TextUtils.isEmpty(lAddress)?context.getString(R.string.string_unknow):lAddress);
            Logutils.d("AutoSearchTipTencentAdapter", "==lTitle===" + lTitle);
        }

        return convertView;
    }

    class SuggestionFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Runs on the Filter's worker thread; a null dataList yields an empty list and a count
            // of 0, while 5 items in gives a count of 5.
            filteredData = new ArrayList<>();
            if (dataList != null) {
                filteredData.addAll(dataList);
            }

            results.values = filteredData;
            results.count = filteredData.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the UI thread with what performFiltering returned; only the count is used.
            Logutils.d("AutoSearchTipTencentAdapter", "===results====" + results.count);
        }
    }


}
