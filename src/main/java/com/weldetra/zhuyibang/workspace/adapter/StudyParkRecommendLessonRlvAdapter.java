/*
 * RecyclerView adapter that lists recommended lessons, each as a cover image, a title and a
 * learner count. onCreateViewHolder inflates the item layout, and MyViewHolder binds its views
 * with Butter Knife. onBindViewHolder casts each item to StudyParkRecommendLessonBean, fills the
 * views and installs a click handler. That handler passes the bean to the listener set with
 * setOnItemClickListener.
 */
package com.weldetra.zhuyibang.workspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.workspace.bean.StudyParkRecommendLessonBean;

import java.util.List;

/**
 * 学习公园的推荐章节列表
 *
 */
public class StudyParkRecommendLessonRlvAdapter<T>
        extends RecyclerView.Adapter<StudyParkRecommendLessonRlvAdapter<T>.MyViewHolder> {

    /**
     * Elements are cast to StudyParkRecommendLessonBean on bind, so other types fail there with
     * ClassCastException.
     */
    public List<T> items;
    private OnItemClickListener itemClickListener;
    public Context context;

    public StudyParkRecommendLessonRlvAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // A null element leaves the recycled views showing their previous content but still gets a
        // click handler that reports null.
        StudyParkRecommendLessonBean item = (StudyParkRecommendLessonBean) items.get(position);
        if (item != null) {
            String title = item.getTitle();
            int studyNum = item.getStudyNum();
            String path = item.getPath();
            // Loads the cover URL with 8 as the rounding argument and no placeholder.
            ImageViewUtils.setGlideUrlImageRound(path, holder.mItemIvRecommendLessonCover, 8);
            holder.mItemTvRecommendLessonTitle.setText(title);
            // The count is joined to a fixed suffix, so studyNum 25 shows "25人在学习".
            holder.mItemTvRecommendLessonStudyPersonCounts.setText(studyNum + "人在学习");

        }
        // Replaced on every bind because holders are reused; the listener is read at click time.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, and RecyclerView adds the view itself.
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_study_park_recommenc_lesson, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 设置监听的方法
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 定义监听的接口
     */
    public interface OnItemClickListener {
        /**
         * 点击监听
         *
         * @param bean 数据对象
         */
        void onItemClick(StudyParkRecommendLessonBean bean);

    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 封面图
         */
        @BindView(R.id.item_iv_recommend_lesson_cover)
        ImageView mItemIvRecommendLessonCover;
        /**
         * 章节标题
         */
        @BindView(R.id.item_tv_recommend_lesson_title)
        TextView mItemTvRecommendLessonTitle;
        /**
         * 学习人数
         */
        @BindView(R.id.item_tv_recommend_lesson_study_person_counts)
        TextView mItemTvRecommendLessonStudyPersonCounts;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated
            // StudyParkRecommendLessonRlvAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
