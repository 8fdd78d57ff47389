/*
 * Renders each tip as a title and address row from the shared location-item layout. It also
 * supplies a filter that leaves dataList untouched.
 */
package com.weldetra.zhuyibang.attendancecard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of AMap input tips under the station search field; the AMap twin of
 * LocationSuggestAdapter. The tips are already matched by the server, so the filter passes the
 * whole list through.
 */
public class AttendanceSearchTipAdapter extends BaseListAdapter<Tip> implements Filterable {

    /**
     * Created on the first getFilter call and reused on every later call.
     */
    private Filter filter;

    public AttendanceSearchTipAdapter(List<Tip> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    List<Tip> tips = new ArrayList<>();
                    if (dataList != null) {
                        tips.addAll(dataList);
                    }
                    results.values = tips;
                    results.count = tips.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // results is never read here; the adapter simply redraws from dataList as it
                    // currently stands.
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attendance_station_select_location, parent, false);
        }
        TextView title = convertView.findViewById(R.id.item_iv_location_title);
        TextView address = convertView.findViewById(R.id.item_iv_location_address);
        // Hidden on every bind, because recycled rows reuse the same inflated layout.
        convertView.findViewById(R.id.item_iv_location_icon).setVisibility(View.GONE);
        Tip tip = dataList.get(position);
        if (tip != null) {
            title.setText(TextUtils.isEmpty(tip.getName()) ? context.getString(R.string.string_unknow) : tip.getName());
            // The address line depends only on the tip's address. District "A" with an empty
            // address shows the unknown text, while a non-empty address shows the district
            // followed by the address.
            String lAddress = tip.getDistrict() + tip.getAddress();
            address.setText(TextUtils.isEmpty(tip.getAddress()) ? context.getString(R.string.string_unknow) : lAddress);
        }
        return convertView;
    }
}
