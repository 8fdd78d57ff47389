/*
 * Renders an appeal's message thread with one row per reply bean. The first row carries the
 * overall appeal status and the optional "look detail" button, while later rows show a divider
 * instead. Rows with files get a read-only thumbnail grid that opens a full image viewer at the
 * tapped picture. The button tap is forwarded to a listener set through setLookDetailListener,
 * which is read at click time, so it may be set before or after binding.
 */
package app.judge.adapter;

import android.content.Context;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.adapter.GvPicDeleteSmallAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreAppealDetailRepealBean;
import com.weldetra.zhuyibang.workspace.bean.StudyParkTrainWorkRecordFileBean;

import java.util.List;

/**
 * 评分申诉详情
 */
public class AppealDetailAdapter<T> extends SingleLayoutAdapter<T> {

    /**
     * The only outgoing callback. While it is null, taps on the detail button are ignored.
     */
    private OnLookDetailListener lookDetailListener;
    /**
     * Kept so the thumbnail adapter and the image viewer can be started from inside the bind
     * callbacks.
     */
    public Context context;

    public AppealDetailAdapter(Context context, List<T> data) {
        super(context, R.layout.item_judge_score_appeal_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, T bean, int position) {

        final JudgeScoreAppealDetailRepealBean detailBean = (JudgeScoreAppealDetailRepealBean) bean;
        if (detailBean != null) {

            String content = detailBean.getReplyContent();
            final List<StudyParkTrainWorkRecordFileBean> attachments = detailBean.getFiles();
            boolean gradeShow = detailBean.isGradeShow();
            int appealStatus = detailBean.getAppealStatus();
            int messageType = detailBean.getMessageType();

            holder.setText(R.id.item_tv_appeal_describle_content, content);

            // Status, divider and button are chosen by position alone, so row 0 is treated as the
            // thread head whichever bean sits there.
            if (position == 0) {
                holder.setVisibility(R.id.item_tv_appeal_status, View.VISIBLE);
                holder.setVisibility(R.id.item_v_appeal_line, View.GONE);
                // The head bean's gradeShow decides whether the score details can be opened from
                // this screen.
                if (gradeShow) {
                    holder.setVisibility(R.id.item_tv_btn_appeal_look_detail, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_tv_btn_appeal_look_detail, View.GONE);
                }
                // A messageType of 0 means handling feedback, and any other value means the user's
                // own description. Later rows set their title in the else branch.
                if (messageType == 0) {
                    holder.setText(R.id.item_tv_appeal_describle_title, "处理反馈");
                } else {
                    holder.setText(R.id.item_tv_appeal_describle_title, "我的描述");
                }

                // Only status 2 shows the handled text. Status 1 and every other value show the
                // waiting text.
                if (appealStatus == 1) {
                    holder.setText(R.id.item_tv_appeal_status, "处理中，请等待");
                } else if (appealStatus == 2) {
                    holder.setText(R.id.item_tv_appeal_status, "已处理");
                } else {
                    holder.setText(R.id.item_tv_appeal_status, "处理中，请等待");
                }

            } else {
                // Non-head rows always hide the status and button and show the divider, which
                // resets holders that last showed the head.
                holder.setVisibility(R.id.item_tv_appeal_status, View.GONE);
                holder.setVisibility(R.id.item_v_appeal_line, View.VISIBLE);
                holder.setVisibility(R.id.item_tv_btn_appeal_look_detail, View.GONE);
                holder.setText(R.id.item_tv_appeal_describle_title, messageType == 0 ? "处理反馈" : "我的描述");
            }

            // The files are converted to ImagePath once, and the click callback captures that same
            // list, so the index the viewer gets matches the thumbnail tapped.
            if (attachments != null && attachments.size() > 0) {

                final List<ImagePath> imagePaths = ImagePath.fileBeanUrl2ImagePath(attachments);
                holder.setVisibility(R.id.item_mgv_file, View.VISIBLE);
                MyGridView myGridView = (MyGridView) holder.getView(R.id.item_mgv_file);

                // A new thumbnail adapter is built on every bind. In ONLY_SHOW mode the add
                // callback does nothing, and a tap opens the viewer at the tapped index.
                GvPicDeleteSmallAdapter myAdapter = new GvPicDeleteSmallAdapter(imagePaths, context,
                        new GvPicDeleteSmallAdapter.OnAddClickListener() {
                            @Override
                            public void onAddClick(View v) {
                            }
                        },
                        new GvPicDeleteSmallAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                ImagePathAct.start(context, imagePaths, position);
                            }
                        }, GvPicDeleteSmallAdapter.Type.ONLY_SHOW);
                myGridView.setAdapter(myAdapter);

            } else {
                holder.setVisibility(R.id.item_mgv_file, View.GONE);
            }

            // The listener is attached on every row, but the button is only made visible on row 0
            // when gradeShow is true.
            holder.setOnClickListener(R.id.item_tv_btn_appeal_look_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lookDetailListener != null) {
                        lookDetailListener.onLookDetailClick();
                    }
                }
            });
        } else {
            // For a null bean only the grid is hidden. The text, status and button keep whatever
            // the recycled holder last showed.
            holder.setVisibility(R.id.item_mgv_file, View.GONE);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding.
     */
    public void setLookDetailListener(OnLookDetailListener lookDetailListener) {
        this.lookDetailListener = lookDetailListener;
    }

    /**
     * Callback for the head row's detail button. It carries no data, so the receiver must already
     * know which appeal is shown.
     */
    public interface OnLookDetailListener {

        void onLookDetailClick();

    }
}
