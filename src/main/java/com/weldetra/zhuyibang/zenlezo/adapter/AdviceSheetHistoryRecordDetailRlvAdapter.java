/*
 * Shows a feedback record's history as one RecyclerView list mixing two row kinds:
 * AdviceFeedBackRootDetailBean rows and AdviceAppFeedbackTraceVosBean rows. getItemViewType maps
 * the bean class to a type, and onCreateViewHolder picks one of two layouts from that type.
 * MyViewHolder then fills only the view fields that match its layout. onBindViewHolder repeats the
 * same instanceof test to call bindUserFeedback or bindSystemFeedback, then attaches a row click
 * that reports the position to the optional listener.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceAppFeedbackTraceVosBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceFeedBackRootDetailBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.adapter.DeletableImageAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;

import java.util.List;

public class AdviceSheetHistoryRecordDetailRlvAdapter<T> extends RecyclerView.Adapter<AdviceSheetHistoryRecordDetailRlvAdapter<T>.MyViewHolder> {
    public Context context;
    /**
     * Read by position in both getItemViewType and onBindViewHolder, and held by reference, so the
     * caller must notify the adapter after changing it.
     */
    public List<T> items;
    private AdviceSheetHistoryRecordDetailRlvAdapter.AdviceSheetItemClickListener listener;

    public AdviceSheetHistoryRecordDetailRlvAdapter(List<T> items, Context c, int layoutId) {
        this.items = items;
        context = c;
    }

    public void setListener(AdviceSheetHistoryRecordDetailRlvAdapter.AdviceSheetItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final AdviceSheetHistoryRecordDetailRlvAdapter<T>.MyViewHolder holder, final int position) {
        // The instanceof checks below must agree with getItemViewType, because a holder built for
        // one type has null fields for the other type's views.
        final T item = items.get(position);

        if (item instanceof AdviceFeedBackRootDetailBean) {

            final AdviceFeedBackRootDetailBean adviceSheetDetailListBean = (AdviceFeedBackRootDetailBean) item;

            if (adviceSheetDetailListBean != null ) {


                bindUserFeedback(holder, adviceSheetDetailListBean);
            }

        } else if (item instanceof AdviceAppFeedbackTraceVosBean) {
            bindSystemFeedback(holder, (AdviceAppFeedbackTraceVosBean) item);
        }

        // The position is captured at bind time and passed to the listener unchanged.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Fills a type-2 row. The modified timestamp goes through DateUtils.dateTimeFormatSecond and
     * then TimeUtils.friendly_time to get the displayed time. The image URLs become ImagePath
     * entries for the grid. What fills the content area then depends on getIsInput.
     */
    private void bindSystemFeedback(MyViewHolder holder,
                                    AdviceAppFeedbackTraceVosBean bean) {
        String timeString = bean.getModified();
        String formattedTime = DateUtils.dateTimeFormatSecond(timeString);
        String problemDescribleString = bean.getDisposeContent();
        String adviceFeedbackEmail = bean.getUserEmail();
        String adviceFeedbackPhoneString = bean.getUserPhone();
        String adviceFeedbackTitle = bean.getTitle();
        String userNameString = bean.getUserName();
        List<String> headImgs = bean.getHeadImgs();
        List<Integer> communicationMethods = bean.getCommunicationMethods();
        String friendly_time = TimeUtils.friendly_time(formattedTime);
        List<ImagePath> imagePaths = ImagePath.imageUrl2ImagePath(bean.getImgs());

        // A null or empty user name is shown as a blank rather than the text "null".
        holder.systemName.setText(TextUtils.isEmpty(userNameString) ? "" : userNameString);
        holder.systemTime.setText(friendly_time);

        // A new image adapter is built on every bind. The click lambda captures this row's
        // imagePaths, so a tap opens the viewer on this row's images at the tapped index.
        final DeletableImageAdapter systemAdapter = new DeletableImageAdapter(imagePaths, context,
                (v, postion) -> ImagePathAct.start(context, imagePaths, postion));
        holder.systemPic.setAdapter(systemAdapter);

        if (bean != null) {
            // With isInput equal to 1 the row looks like a user entry: a head image, a four-line
            // content text and no label row. Any other value shows the default icon, the dispose
            // content as is, and contact-method labels.
            if (bean.getIsInput() == 1) {
                // Null or empty parts become "" because Java string concatenation would otherwise
                // write "null" into the content text.
                if (TextUtils.isEmpty(problemDescribleString)) {
                    problemDescribleString = "";
                }
                if (TextUtils.isEmpty(adviceFeedbackEmail)) {
                    adviceFeedbackEmail = "";
                }
                if (TextUtils.isEmpty(adviceFeedbackPhoneString)) {
                    adviceFeedbackPhoneString = "";
                }
                if (TextUtils.isEmpty(adviceFeedbackTitle)) {
                    adviceFeedbackTitle = "";
                }

                // Only the first head image URL is loaded. icon_user_head serves as the
                // placeholder passed to the URL load, and as the image itself when there is no
                // URL.
                if (headImgs != null && headImgs.size() > 0) {
                    ImageViewUtils.setGlideUrlImage(headImgs.get(0), holder.systemIcon, R.mipmap.icon_user_head);
                } else {
                    ImageViewUtils.setGlideResourceImage(holder.systemIcon, R.mipmap.icon_user_head);
                }

                // Each line is a string resource label followed by its value, in the order title,
                // description, email, phone.
                holder.systemContent.setText(context.getString(R.string.string_title_) + adviceFeedbackTitle + "\n" +
                        context.getString(R.string.string_problem_describle_) + problemDescribleString + "\n"
                        + context.getString(R.string.string_email_) + adviceFeedbackEmail + "\n"
                        + context.getString(R.string.string_phone_) + adviceFeedbackPhoneString);

                // The label row is hidden in this branch, since contact methods are not shown for
                // input entries.
                holder.labelLayout.setVisibility(View.GONE);

            } else {
                ImageViewUtils.setGlideResourceImage(holder.systemIcon, R.mipmap.icon_user_head);
                holder.systemContent.setText(problemDescribleString);
                if (communicationMethods != null && communicationMethods.size() > 0) {
                    // All four labels are hidden first because holders are recycled. Then each
                    // listed method from 1 to 4 reveals its own label. For example, [2, 4] leaves
                    // only labelTwo and labelFour visible. Values outside 1–4 match no case and
                    // show nothing, and repeated values just set the same label visible again.
                    holder.labelLayout.setVisibility(View.VISIBLE);
                    holder.labelOne.setVisibility(View.GONE);
                    holder.labelTwo.setVisibility(View.GONE);
                    holder.labelThree.setVisibility(View.GONE);
                    holder.labelFour.setVisibility(View.GONE);
                    for (Integer communicationMethod : communicationMethods) {
                        switch (communicationMethod) {
                            case 1:
                                holder.labelOne.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                holder.labelTwo.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                holder.labelThree.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                holder.labelFour.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                } else {
                    // A null or empty method list hides the whole label row.
                    holder.labelLayout.setVisibility(View.GONE);
                }

            }
        }
    }


    /**
     * Fills a type-1 row. The created time, the head image and the name are handled as in
     * bindSystemFeedback, but the content text always uses the labelled format, and a module line
     * is added when the module is not empty.
     */
    private void bindUserFeedback(MyViewHolder holder, AdviceFeedBackRootDetailBean adviceFeedbackBean) {
        String timeString = adviceFeedbackBean.getCreated();
        String adviceFeedbackTitle = adviceFeedbackBean.getTitle();
        String problemDescribleString = adviceFeedbackBean.getTroubleDesc();
        String adviceFeedbackEmail = adviceFeedbackBean.getUserEmail();
        String adviceFeedbackPhoneString = adviceFeedbackBean.getUserPhone();
        String userNameString = adviceFeedbackBean.getUserName();
        List<String> headImgs = adviceFeedbackBean.getHeadImgs();
        String module = adviceFeedbackBean.getModule();

        String formattedTime = DateUtils.dateTimeFormatSecond(timeString);
        String friendly_time = TimeUtils.friendly_time(formattedTime);
        List<ImagePath> imagePaths = ImagePath.imageUrl2ImagePath(adviceFeedbackBean.getImgs());

        // Empty fields become "" so that concatenation shows a blank after the label instead of
        // "null".
        if (TextUtils.isEmpty(problemDescribleString)) {
            problemDescribleString = "";
        }
        if (TextUtils.isEmpty(adviceFeedbackEmail)) {
            adviceFeedbackEmail = "";
        }
        if (TextUtils.isEmpty(adviceFeedbackPhoneString)) {
            adviceFeedbackPhoneString = "";
        }
        if (TextUtils.isEmpty(adviceFeedbackTitle)) {
            adviceFeedbackTitle = "";
        }

        if (headImgs != null && headImgs.size() > 0) {
            ImageViewUtils.setGlideUrlImage(headImgs.get(0), holder.mItemIvUserAdviceFeedbackIcon, R.mipmap.icon_user_head);
        } else {
            ImageViewUtils.setGlideResourceImage(holder.mItemIvUserAdviceFeedbackIcon, R.mipmap.icon_user_head);
        }

        holder.mItemTvUserAdviceFeedbackName.setText(TextUtils.isEmpty(userNameString) ? "" : userNameString);
        holder.mItemTvUserAdviceFeedbackTime.setText(friendly_time);
        // Without a module there are four lines. With one, the module line goes after the
        // description. For example, title "A", description "B" and module "M" give title,
        // description, module, email and phone lines, each with its label.
        if (TextUtils.isEmpty(module)) {
            holder.mItemTvUserAdviceFeedbackContent.setText(context.getString(R.string.string_title_) + adviceFeedbackTitle + "\n" +
                    context.getString(R.string.string_problem_describle_) + problemDescribleString + "\n"
                    + context.getString(R.string.string_email_) + adviceFeedbackEmail + "\n"
                    + context.getString(R.string.string_phone_) + adviceFeedbackPhoneString);
        } else {
            holder.mItemTvUserAdviceFeedbackContent.setText(context.getString(R.string.string_title_) + adviceFeedbackTitle + "\n" +
                    context.getString(R.string.string_problem_describle_) + problemDescribleString + "\n" +
                    context.getString(R.string.string_relation_module_) + module + "\n" +
                    context.getString(R.string.string_email_) + adviceFeedbackEmail + "\n"
                    + context.getString(R.string.string_phone_) + adviceFeedbackPhoneString);
        }

        // A fresh image adapter is built on each bind. Its click opens ImagePathAct on this row's
        // imagePaths at the tapped index.
        final DeletableImageAdapter userAdapter = new DeletableImageAdapter(imagePaths, context,
                (v, postion) -> ImagePathAct.start(context, imagePaths, postion));
        holder.mItemMgyUserPIc.setAdapter(userAdapter);
    }

    @Override
    public AdviceSheetHistoryRecordDetailRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_advice_sheet_history_record_detail, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_advice_sheet_history_record_detail_sub, parent, false);
        }
        // viewType is passed on so the holder knows whether to bind views with ButterKnife or with
        // findViewById.
        AdviceSheetHistoryRecordDetailRlvAdapter<T>.MyViewHolder holder = new MyViewHolder(view, viewType);
        return holder;
    }

    @Override
    public int getItemCount() {

        return items != null ? items.size() : 0;

    }

    @Override
    public int getItemViewType(int position) {
        T t = items.get(position);
        if (t instanceof AdviceFeedBackRootDetailBean) {
            return 1;
        } else if (t instanceof AdviceAppFeedbackTraceVosBean) {
            return 2;
        }
        return 0;
    }

    public interface AdviceSheetItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Carries two field groups. The ButterKnife fields are filled for type-1 rows, and the system
     * fields for every other row, so only one group is non-null in a given holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_user_advice_feedback_icon)
        ImageView mItemIvUserAdviceFeedbackIcon;
        @BindView(R.id.item_tv_user_advice_feedback_name)
        TextView mItemTvUserAdviceFeedbackName;
        @BindView(R.id.item_tv_user_advice_feedback_time)
        TextView mItemTvUserAdviceFeedbackTime;
        @BindView(R.id.item_tv_user_advice_feedback_content)
        TextView mItemTvUserAdviceFeedbackContent;
        @BindView(R.id.item_mgv_user_pic)
        MyGridView mItemMgyUserPIc;

        ImageView systemIcon;
        TextView systemName;
        TextView systemTime;
        TextView systemContent;
        MyGridView systemPic;
        TextView labelOne;
        TextView labelTwo;
        TextView labelThree;
        TextView labelFour;
        LinearLayout labelLayout;


        /**
         * type 1 binds the annotated fields through the generated ViewBinding. Any other type
         * looks up the system views of the sub layout directly.
         */
        public MyViewHolder(View itemView, int type) {
            super(itemView);
            if (type == 1) {
                ButterKnife.bind(this, itemView);
            } else {
                systemIcon = (ImageView) itemView.findViewById(R.id.item_iv_system_advice_feedback_icon);
                systemName = (TextView) itemView.findViewById(R.id.item_tv_system_advice_feedback_name);
                systemTime = (TextView) itemView.findViewById(R.id.item_tv_system_advice_feedback_time);
                labelOne = (TextView) itemView.findViewById(R.id.item_tv_system_advice_feedback_label_one);
                labelTwo = (TextView) itemView.findViewById(R.id.item_tv_system_advice_feedback_label_two);
                labelThree = (TextView) itemView.findViewById(R.id.item_tv_system_advice_feedback_label_three);
                labelFour = (TextView) itemView.findViewById(R.id.item_tv_system_advice_feedback_label_four);
                systemContent = (TextView) itemView.findViewById(R.id.item_tv_system_advice_feedback_content);
                systemPic = (MyGridView) itemView.findViewById(R.id.item_mgv_system_pic);
                labelLayout = (LinearLayout) itemView.findViewById(R.id.item_ll_advice_feedback_label);
            }
        }
    }

}
