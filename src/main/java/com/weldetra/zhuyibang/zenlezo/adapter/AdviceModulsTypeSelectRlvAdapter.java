/*
 * Lists module beans as a single-choice RecyclerView. Each row shows a bean's module text. Tapping
 * a row makes that bean the only entry of the caller-supplied selectedItems list, rebinds every
 * row and reports the position to an optional listener. The selected row's title gets the selected
 * state and a white background, and every other row gets the module background colour.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceModulsRootBean;

import java.util.List;

public class AdviceModulsTypeSelectRlvAdapter<T> extends RecyclerView.Adapter<AdviceModulsTypeSelectRlvAdapter<T>.MyViewHolder> {
    public Context context;
    public List<T> items;
    /**
     * Held by reference and shared with the caller, so clicks change the caller's list and it can
     * read the current choice from there. Membership is tested with contains, so it depends on the
     * beans' equals.
     */
    public List<T> selectedItems;
    private AdviceModulsItemSelectListener listener;

    public AdviceModulsTypeSelectRlvAdapter(List<T> items, List<T> selectedItems,Context c,int layoutId) {
        this.items=items;
        context=c;
        this.selectedItems = selectedItems;
    }
    public interface AdviceModulsItemSelectListener{
        void onItemSelected(int position);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every item is cast to AdviceModulsRootBean whatever T is, so the list must hold only
        // that type.
        final AdviceModulsRootBean adviceModulsRootBean = (AdviceModulsRootBean ) items.get(position);
        if (adviceModulsRootBean != null) {


            final String module = adviceModulsRootBean.getModule();

            holder.mTvItemSelectTitle.setText(module);


            holder.itemView.setOnClickListener(v -> {
                // single selection: only the tapped module stays selected
                if (!selectedItems.contains(adviceModulsRootBean)) {
                    selectedItems.clear();//先清理再添加
                    selectedItems.add((T) adviceModulsRootBean);
                }
                // All rows are rebound so that the row selected before loses its highlight and the
                // new one gains it.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            } );
            // Selection is worked out again on every bind, so a recycled holder never keeps
            // another row's highlight.
            if (selectedItems.contains(adviceModulsRootBean)) {
                holder.mTvItemSelectTitle.setSelected(true);
                holder.mTvItemSelectTitle.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            } else {
                holder.mTvItemSelectTitle.setSelected(false);
                holder.mTvItemSelectTitle.setBackgroundColor(context.getResources().getColor(R.color.color_advice_moduls_bg));
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advice_moduls_select, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }
    public void setListener(AdviceModulsItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return items != null ? items.size() : 0;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_select_root)
        LinearLayout mLlItemSelectRoot;
        @BindView(R.id.tv_item_select_title)
        TextView mTvItemSelectTitle;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
