package com.weldetra.zhuyibang.zenlezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceModulsSubBean;

import java.util.List;

/**
 * Multi-select list of sub-modules, one checkbox row each. selectedItems is the caller's list;
 * a tap adds the row's module to it or takes it out.
 */
public class AdviceModulsMoreSelectRlvAdapter<T> extends RecyclerView.Adapter<AdviceModulsMoreSelectRlvAdapter<T>.MyViewHolder> {
    public Context context;
    public List<T> items;
    public List<T> selectedItems;

    public AdviceModulsMoreSelectRlvAdapter(List<T> items, List<T> selectedItems, Context c) {
        this.items = items;
        this.selectedItems = selectedItems;
        context = c;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AdviceModulsSubBean subBean = (AdviceModulsSubBean) items.get(position);
        if (subBean != null) {
            holder.tvItemPropertyName.setText(subBean.getModulsSubTitle());
            holder.cbItemProperty.setChecked(selectedItems.contains(subBean));
            holder.itemView.setOnClickListener(v -> {
                if (selectedItems.contains(subBean)) {
                    selectedItems.remove(subBean);
                } else {
                    selectedItems.add((T) subBean);
                }
                notifyItemChanged(position);
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advice_moduls_more_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Holder for a checkbox row; its three fields are filled by the matching _ViewBinding class from
     * the row's ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_item_property)
        CheckBox cbItemProperty;
        @BindView(R.id.ll_item_property_select)
        LinearLayout llItemPropertySelect;
        @BindView(R.id.tv_item_property_name)
        TextView tvItemPropertyName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
