/*
 * Lists the attachments of a knowledge entry in a RecyclerView, each row showing the title of a
 * DorteNoBean item. A tap on a row reports only its position to the OnItemClickListener, so the
 * caller looks up the item in the list it passed in.
 */
package com.weldetra.zhuyibang.knowledgebase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.DorteNoBean;

import java.util.List;

//附件列表
public class KnowledgeBaseDetailFileRlvAdapter<T> extends RecyclerView.Adapter<KnowledgeBaseDetailFileRlvAdapter<T>.MyViewHolder> {

    /**
     * Attachment rows. Each item must be a DorteNoBean, or binding throws
     * ClassCastException.
     */
    public Context context;
    public List<T> items;
    private OnItemClickListener clickListener;

    public KnowledgeBaseDetailFileRlvAdapter(List<T> items, Context context, int layoutID) {
        this.items = items;
        this.context = context;
    }

    @Override
    public KnowledgeBaseDetailFileRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_base_detail_file, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The title is read straight from the item, so the list must not hold null entries.
        DorteNoBean bean = (DorteNoBean) items.get(position);
        holder.mItemTvKnowledgeBaseDetailFilename.setText(bean.getTitle());

        // The listener is read when the tap happens, not at bind time, so one set after binding
        // still gets clicks. With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
    }

    /**
     * desc :点击对外抛出，外部我接收
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_knowledge_base_detail_filename)
        TextView mItemTvKnowledgeBaseDetailFilename;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
