/*
 * Butter Knife binding for the recommended lesson item holder: the constructor finds the cover,
 * title and learner-count views by id and stores them in the holder. unbind nulls those three
 * fields and may run only once.
 */
package com.weldetra.zhuyibang.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class StudyParkRecommendLessonRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which makes any later unbind call throw.
   */
  private StudyParkRecommendLessonRlvAdapter.MyViewHolder target;

  public StudyParkRecommendLessonRlvAdapter$MyViewHolder_ViewBinding(StudyParkRecommendLessonRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails as soon as the holder is created if the layout lacks the id or the view is of another
    // type.
    target.mItemIvRecommendLessonCover = Utils.findRequiredViewAsType(source, R.id.item_iv_recommend_lesson_cover, "field 'mItemIvRecommendLessonCover'", ImageView.class);
    target.mItemTvRecommendLessonTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_recommend_lesson_title, "field 'mItemTvRecommendLessonTitle'", TextView.class);
    target.mItemTvRecommendLessonStudyPersonCounts = Utils.findRequiredViewAsType(source, R.id.item_tv_recommend_lesson_study_person_counts, "field 'mItemTvRecommendLessonStudyPersonCounts'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyParkRecommendLessonRlvAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIvRecommendLessonCover = null;
    target.mItemTvRecommendLessonTitle = null;
    target.mItemTvRecommendLessonStudyPersonCounts = null;
  }
}
