/*
 * Renders a list of AI chat messages in a RecyclerView, using one of five row layouts: sent text,
 * received text, an AI alert answer with agree and disagree buttons, a tabbed knowledge browser,
 * and a related-questions list. getItemViewType turns each MessageAiRootBean's message type (1 to
 * 4) into a view type from 1 to 8, odd when the bean's user id equals AppState.loginType and even
 * otherwise, and writes it back into the bean with setContentType. onCreateViewHolder inflates a
 * layout for each view type, and MyViewHolder looks up only that layout's views. onBindViewHolder
 * reads the stored content type again, so it depends on getItemViewType having run for the same
 * item first. Clicks leave through the two listener interfaces, tagged with the adapter position
 * captured when the row was bound.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.adapter.FragmentInfoPagerAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.FragmentInfoBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.AlxTextView;
import com.weldetra.zhuyibang.rootcommon.widget.JustifyTextView;
import com.weldetra.zhuyibang.rootcommon.widget.MyMeMeaseViewPager;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiRootBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertContentBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreTitleAndContentBean;
import com.weldetra.zhuyibang.tabMessage.frag.MessageAiWantMoreFrag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * T is not checked, but every element read from items is cast to MessageAiRootBean, so a list
 * holding anything else throws ClassCastException.
 */
public class MessageAiServiceRlvAdapter<T> extends RecyclerView.Adapter<MessageAiServiceRlvAdapter<T>.MyViewHolder> {

    /**
     * Held as given, not copied, so changes the caller makes to this list show up in getItemCount
     * and the binding code.
     */
    public List<T> items;
    public BaseAppAct activity;
    /**
     * Both listeners may stay null. Every click handler reads the field only when it is clicked,
     * so a listener set after binding still reaches rows already on screen.
     */
    private OnSubItemClickListener itemClickListener;
    private AiAlertActionListener actionListener;

    public void setActionListener(AiAlertActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setItemClickListener(OnSubItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * itemType is accepted here but not stored, because each row's view type comes from
     * getItemViewType.
     */
    public MessageAiServiceRlvAdapter(List<T> list, BaseAppAct mActivity, int itemType) {
        super();
        this.items = list;
        this.activity = mActivity;
    }

    /**
     * Builds the tab title for page index of a knowledge row. It is black until its page is
     * selected, then blue, and it takes its text from the FragmentInfoBean at that index.
     */
    private ColorTransitionPagerTitleView createTitleView(List<FragmentInfoBean> pagerList, MyViewHolder holder, Context context, int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Colours are resolved through EasApplication.appContext, not through the context passed
        // in by the navigator.
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(EasApplication.appContext, R.color.color_black));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(EasApplication.appContext, R.color.color_blue_select));
        FragmentInfoBean fragmentInfoBean = pagerList.get(index);
        // A null bean still yields a clickable title, just with no text or size set.
        if (fragmentInfoBean != null) {
            String title = fragmentInfoBean.title;
            colorTransitionPagerTitleView.setText(title);
            colorTransitionPagerTitleView.setTextSize(16);
        }
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a title moves the pager to its page, and ViewPagerHelper.bind in
                // onBindViewHolder keeps the indicator in step in both directions.
                holder.knowledgeViewPager.setCurrentItem(index);
            }
        });
        return colorTransitionPagerTitleView;
    }

    /**
     * Returns 1 when userId equals AppState.loginType and 0 otherwise. For example, with loginType
     * 5, a message from user 5 is a sent message and one from user 9 is received.
     */
    private int getSenderType(int userId) {
        int currentUserId = AppState.loginType;
        if (userId == currentUserId) {
            return 1;//发送方
        }
        return 0;//接收方
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element keeps the default type 2 and gets no content type written back.
        MessageAiRootBean root = (MessageAiRootBean) items.get(position);
        int itemType = 2;//默认接收文本消息
        if (root != null) {
            int messageType = root.getMessageType();
            int senderType = getSenderType(root.getMessageUserId());
            // Worked cases: messageType 3 from another user gives 6; messageType 2 from the
            // current user gives 3; an unknown messageType such as 9 from the current user gives
            // 1, treated as plain sent text.
            switch (messageType) {
                case 1://默认文本
                    if (senderType == 1) {//发送方
                        itemType = 1;//发送文本消息
                    } else {//接收方
                        itemType = 2;//接收文本消息
                    }
                    break;
                case 2://警示包
                    if (senderType == 1) {//发送方
                        itemType = 3;
                    } else {//接收方
                        itemType = 4;//接收
                    }
                    break;
                case 3://找知识
                    if (senderType == 1) {//发送方
                        itemType = 5;
                    } else {//接收方
                        itemType = 6;//接收
                    }
                    break;
                case 4://相关问题
                    if (senderType == 1) {//发送方
                        itemType = 7;
                    } else {//接收方
                        itemType = 8;//接收
                    }
                    break;
                default:
                    if (senderType == 1) {//发送方
                        itemType = 1;//发送文本消息
                    } else {//接收方
                        itemType = 2;//接收文本消息
                    }
                    break;
            }
            // Bound rows read this value back through getContentType, so both methods must agree
            // on the 1 to 8 numbering.
            root.setContentType(itemType);
        }
        return itemType;
        /**
         * item的类型
         * 1.发送方和接收方
         * 2.文本消息,AI警示包消息,AI找知识,AI相关问题
         *
         * 发送 : 1, 3, 5, 7
         * 接收 : 2, 4, 6, 8
         */
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        /**
         * 必定有两个参数
         * 消息类型(文本类,警示包类),以及发送方或者接收方
         */
        MessageAiRootBean rootBean = (MessageAiRootBean) items.get(position);
        if (rootBean != null) {
            // The stored view type is used here, not the raw message type, so odd values mean sent
            // rows and even values mean received rows.
            int messageType = rootBean.getContentType();
            // Hides the timestamp view belonging to this row's layout, so none of the rows show a
            // time.
            setViewVisibilityByType(holder, messageType, View.GONE);

            String created = rootBean.getCreated();
            // The formatted time is only used by the sent branch, where it is set on a view that
            // was just hidden.
            String time = TimeUtils.friendly_time3(created);

            String contentTitle = rootBean.getContentTitle();
            List<MessageAiSubAlertContentBean> aiAlertSuperPackageBeans = rootBean.getAiSubAlertContentBeans();
            List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> aiAlertWantMoreBeans = rootBean.getAiSubAlertWantKnowMoreBeans();
            List aiAlertAskMoreBeans = rootBean.getAiSubAlertAskMoreBeans();
            String headImage = rootBean.getHeadImage();


            // Java matches the cases in any order, so the default placed before case 4 still only
            // takes type 2 and values not listed. Every branch ends in break, so nothing falls
            // through.
            switch (messageType) {
                case 1:
                case 3:
                case 5:
                case 7:
                    //默认为文本信息
                    if (!TextUtils.isEmpty(contentTitle)) {
                        // Emoji codes in the title become image spans. An empty title clears the
                        // text so a recycled holder does not keep the previous row's message.
                        SpannableString span = SpanStringUtils.buildEmojiSpannable(1, activity, holder.mtvSendContent, contentTitle);
                        holder.mtvSendContent.setText(span);
                    } else {
                        holder.mtvSendContent.setText("");
                    }
                    holder.mtvSendTime.setText(time);
                    // The read-status label is always hidden on sent rows.
                    holder.mtvSendStatus.setVisibility(View.GONE);
                    ImageViewUtils.setGlideUrlImageCircle(headImage, holder.ivSendAvatar, R.mipmap.icon_user_head);//发送方头像
                    // position is captured when the row is bound, so a click reports (position, 0,
                    // 0) for that bind's position.
                    holder.mtvSendContent.setOnClickListener((v) -> {
                        //监听公共的
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, 0, 0);
                        }
                    });
                    break;
                default:
                    // Unlike the sent branch, the title goes to the span builder without an
                    // emptiness check, and the display name and time are not set here.
                    SpannableString span = SpanStringUtils.buildEmojiSpannable(1, activity, holder.mtvReceiveContent, contentTitle);
                    holder.mtvReceiveContent.setText(span);
                    // Received rows always show the fixed AI avatar resource, whatever headImage
                    // the bean holds.
                    ImageViewUtils.setGlideResourceImageCircle(holder.mItemIvJmuiAvatarReceive, R.mipmap.icon_ai_message_head);
                    //设置点击事件
                    holder.mtvReceiveContent.setOnClickListener((v) -> {
                        //监听公共的
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, 0, 0);
                        }
                    });
                    break;
                case 4://所有人都可进行点踩和点赞
                    // Alert rows come only from received messages of type 2, and any user may vote
                    // on them.
                    ImageViewUtils.setGlideResourceImageCircle(holder.ivAlertAvatar, R.mipmap.icon_ai_message_head);//AI的头像
                    boolean feedBack = rootBean.isFeedBack();
                    boolean goodMessage = rootBean.isGoodMessage();

                    String content = "";
                    // Only the first alert entry is shown, as its question, a newline and then its
                    // answer. For question "Q" and answer "A" the view shows "Q" on one line and
                    // "A" on the next. A null or empty list, or a null first entry, leaves the
                    // text empty.
                    if (aiAlertSuperPackageBeans != null && aiAlertSuperPackageBeans.size() > 0) {
                        MessageAiSubAlertContentBean aiAlertContentBean = aiAlertSuperPackageBeans.get(0);//获取第一个数据
                        if (aiAlertContentBean != null) {
                            String question = aiAlertContentBean.getQuestion();
                            String answer = aiAlertContentBean.getAnswer();
                            content = question + "\n" + answer;
                        }
                    }

                    holder.mtvAlertContent.setText(content);
                    /**
                     * 多于一条内容,或者内容不少于7行时,显示查看更多
                     */
                    if (aiAlertSuperPackageBeans != null && aiAlertSuperPackageBeans.size() > 1) {
                        holder.rlLookMore.setVisibility(View.VISIBLE);
                    } else {
                        //自行计算行数
                        int maxWidth = ScreenUtils.getDefaultWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.dp_162);//获取最大宽度
                        // The measured count decides the button: 6 lines hides "look more" and 7
                        // or more shows it. A second entry in the list skips this measuring
                        // entirely.
                        int lines = AlxTextView.measureLineCount(holder.mtvAlertContent, content, maxWidth);
                        Logutils.i("MessageAiServiceRlvAdapter", "==lMeasureTextViewLines==" + lines);
                        if (lines >= 7) {
                            holder.rlLookMore.setVisibility(View.VISIBLE);
                        } else {
                            holder.rlLookMore.setVisibility(View.GONE);
                        }
                    }


                    // With no vote yet, both buttons are reset to visible and unselected. The
                    // reset matters because a recycled holder may carry a hidden or selected
                    // button from another row.
                    if (!feedBack) {//false,进行可采纳和不可采纳

                        holder.ivAgree.setOnClickListener(v -> {//可采纳
                            if (actionListener != null) {
                                actionListener.onAgree(position);
                            }
                        });
                        holder.ivDisagree.setOnClickListener(v -> {//不可采纳
                            if (actionListener != null) {
                                actionListener.onDisagree(position);
                            }
                        });

                        holder.ivAgree.setSelected(false);
                        holder.ivDisagree.setSelected(false);

                        holder.ivDisagree.setVisibility(View.VISIBLE);
                        holder.ivAgree.setVisibility(View.VISIBLE);
                    } else {//true,点踩或者已采纳,直接显示,是否采纳,通过setSelected
                        // After a vote, only the chosen button stays visible and it is drawn
                        // selected. For example, goodMessage true leaves just the agree icon,
                        // selected.
                        if (goodMessage) {//点赞
                            holder.ivAgree.setSelected(true);
                            holder.ivDisagree.setSelected(false);

                            holder.ivDisagree.setVisibility(View.GONE);
                            holder.ivAgree.setVisibility(View.VISIBLE);
                        } else {//点踩
                            holder.ivAgree.setSelected(false);
                            holder.ivDisagree.setSelected(true);

                            holder.ivDisagree.setVisibility(View.VISIBLE);
                            holder.ivAgree.setVisibility(View.GONE);
                        }
                    }

                    // The look-more click is attached whether or not the button is currently
                    // visible.
                    holder.rlLookMore.setOnClickListener((v) -> {
                        //查看更多接口
                        if (actionListener != null) {
                            actionListener.onLookMore(position);
                        }
                    });
                    break;
                case 6://找知识,只有接收方才有
                    //接收方,接收AI的回复
                    ImageViewUtils.setGlideResourceImageCircle(holder.ivKnowledgeAvatar, R.mipmap.icon_ai_message_head);//AI的头像
                    // When the bean has no first-level tags, none of the indicator or pager setup
                    // below runs for this row.
                    if (aiAlertWantMoreBeans != null && aiAlertWantMoreBeans.size() > 0) {//一级标签
                        List<FragmentInfoBean> fragmentDatas = new ArrayList<>();
                        for (int i = 0; i < aiAlertWantMoreBeans.size(); i++) {
                            MessageAiSubAlertWantKnowMoreTitleAndContentBean wantnowMoreBean = aiAlertWantMoreBeans.get(i);
                            if (wantnowMoreBean != null) {
                                String tagName = wantnowMoreBean.getName();//获取一级标题
                                List<MessageAiSubAlertWantKnowMoreBean> docs = wantnowMoreBean.getDocs();//获取内容,显示一个fragment,
                                // Tags with no name or no docs are skipped, so the page count can
                                // be smaller than the list. For example, with three tags where the
                                // middle one has empty docs, there are two pages, and page index 1
                                // is the third tag.
                                if (!TextUtils.isEmpty(tagName) && docs != null && docs.size() > 0) {
                                    Bundle args = new Bundle();
                                    // The cast only succeeds if the runtime docs list is
                                    // Serializable, and otherwise throws ClassCastException during
                                    // binding.
                                    args.putSerializable("intent_data_ai_alert_want_more_data", (Serializable) docs);//二级标题,辅助标题
                                    MessageAiWantMoreFrag messageAiWantMoreFrag = MessageAiWantMoreFrag.newInstance(args);
                                    //二级便签下的点击回调
                                    messageAiWantMoreFrag.setListener((posi) -> {//三级标签点击监听
                                        if (itemClickListener != null) {
                                            // Reports the row position, the page that is current
                                            // at click time rather than the page this fragment was
                                            // built for, and the index of the item clicked inside
                                            // the fragment.
                                            itemClickListener.onItemClick(position, holder.knowledgeViewPager.getCurrentItem(), posi);
                                        }
                                    });
                                    fragmentDatas.add(new FragmentInfoBean(tagName, messageAiWantMoreFrag));
                                }
                            }
                        }

                        final List<FragmentInfoBean> pagerList = fragmentDatas;
                        CommonNavigator commonNavigator = new CommonNavigator(activity);
                        // The navigator asks this adapter for one title per page and a single
                        // shared underline indicator.
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return pagerList == null ? 0 : pagerList.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, int index) {
                                return createTitleView(pagerList, holder, context, index);
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                return createIndicator(context);
                            }
                        });
                        holder.knowledgeIndicator.setNavigator(commonNavigator);//知识
                        // The title container is only built once the navigator is attached to the
                        // MagicIndicator, which is why this call has to come after setNavigator.
                        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
                        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//中间分割线
                        // A ColorDrawable with no colour is transparent, and an intrinsic width of
                        // 1 makes the layout leave a 1 px gap between neighbouring titles but not
                        // at the ends.
                        titleContainer.setDividerDrawable(new ColorDrawable() {
                            @Override
                            public int getIntrinsicWidth() {
                                return 1;
                            }
                        });
                        //设置滑动事件
                        FragmentInfoPagerAdapter pagerAdapter = new FragmentInfoPagerAdapter(activity.getSupportFragmentManager(), pagerList);
                        holder.knowledgeViewPager.setAdapter(pagerAdapter);
                        // Keeping as many offscreen pages as there are pages stops any page
                        // fragment from being destroyed while the user swipes.
                        holder.knowledgeViewPager.setOffscreenPageLimit(pagerList.size());//设置预加载个数
                        // Gives each row's pager its own view id, for example 1 for position 0 and
                        // 4 for position 3, so pagers in different rows never share an id.
                        holder.knowledgeViewPager.setId(position + 1);
                        ViewPagerHelper.bind(holder.knowledgeIndicator, holder.knowledgeViewPager);// 绑定后，两者将双向交互-- MagicIndicator
                    }
                    break;
                case 8://相关问题
                    //FAQ
                    String hint = rootBean.getSuggestion_hint();//猜你可能想问 //接收内容,当前是接收的内容

                    ImageViewUtils.setGlideResourceImageCircle(holder.ivAskAvatar, R.mipmap.icon_ai_message_head);//AI的头像
                    // A new layout manager and a new sub-adapter are created on each bind. When
                    // the list is empty, the nested list keeps whatever it had from an earlier
                    // bind.
                    if (aiAlertAskMoreBeans != null && aiAlertAskMoreBeans.size() > 0) {
                        LinearLayoutManager rlvLlm = new LinearLayoutManager(activity);
                        holder.rlvAskMore.setLayoutManager(rlvLlm);
                        MessageAiSubAskMoreRlvAdapter askMoreRlvAdapter = new MessageAiSubAskMoreRlvAdapter(aiAlertAskMoreBeans, activity, 1);
                        holder.rlvAskMore.setAdapter(askMoreRlvAdapter);
                        //item监听
                        askMoreRlvAdapter.setListener((posi) -> {
                            // A tapped question reports (row position, question index, 0).
                            if (itemClickListener != null) {
                                //点击了相关问题
                                itemClickListener.onItemClick(position, posi, 0);
                            }
                        });
                    }

                    // TextUtils.isEmpty also covers null, so a missing hint gets the fixed prompt.
                    if (TextUtils.isEmpty(hint)) {
                        hint = "猜你可能想问：";
                    }
                    holder.mtvAskTitle.setText(hint);
                    break;
            }
        }

    }

    /**
     * 标签下方的指示线
     */
    private LinePagerIndicator createIndicator(Context context) {
        // Sizes go through UIUtil.dip2px with dp values; the colour is fixed rather than taken
        // from resources.
        LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
        lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);//固定为20DP
        // In MODE_EXACTLY the line takes this fixed width, whatever the width of the title text.
        lineIndicator.setLineWidth(UIUtil.dip2px(context, 20));
        lineIndicator.setLineHeight(UIUtil.dip2px(context, 2));
        // A 0.5 dp radius on a 2 dp high line only slightly rounds its corners.
        lineIndicator.setRoundRadius(UIUtil.dip2px(context, 0.5));
        lineIndicator.setColors(Color.parseColor("#1989FA"));
        return lineIndicator;
    }

    /**
     * Changes just one view, the timestamp of the layout that belongs to messageType. Types 1, 3,
     * 5, 7 and any unlisted value share the sent layout's time view. Type 2 uses the time field
     * filled in by the ButterKnife binding.
     */
    private void setViewVisibilityByType(MyViewHolder holder, int messageType, int visibility) {
        switch (messageType) {
            case 2:
                holder.mtvReceiveTime.setVisibility(visibility);
                break;
            case 4://AI警示包
                holder.mtvAlertTime.setVisibility(visibility);
                break;
            case 6://找知识,只有接收方才有
                holder.mtvKnowledgeTime.setVisibility(visibility);
                break;
            case 8://相关问题
                holder.mtvAskTime.setVisibility(visibility);
                break;
            default:
                holder.mtvSendTime.setVisibility(visibility);
                break;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 1, 3, 5 and 7 all inflate the sent-text layout and build a type-1 holder. An
        // unlisted viewType inflates the same layout but passes its own value through, so the
        // holder falls back to ButterKnife binding.
        MyViewHolder viewHolder = null;
        View v = null;
        switch (viewType) {
            case 1:
            case 3:
            case 5:
            case 7:
                v = LayoutInflater.from(activity).inflate(R.layout.item_message_ai_send_text, parent, false);
                viewHolder = new MyViewHolder(v, 1);
                break;
            case 2:
                v = LayoutInflater.from(activity).inflate(R.layout.item_message_ai_receive_text, parent, false);
                // Type 2 holders are filled by the generated binding class rather than by
                // findViewById.
                viewHolder = new MyViewHolder(v, 2);
                break;
            case 4:
                v = LayoutInflater.from(activity).inflate(R.layout.item_message_ai_receive_alert_content, parent, false);
                viewHolder = new MyViewHolder(v, 4);
                break;
            case 6:
                v = LayoutInflater.from(activity).inflate(R.layout.item_message_ai_receive_alert_more_want_knowledge, parent, false);
                viewHolder = new MyViewHolder(v, 6);
                break;
            case 8:
                v = LayoutInflater.from(activity).inflate(R.layout.item_message_ai_receive_alert_ask_more, parent, false);
                viewHolder = new MyViewHolder(v, 8);
                break;
            default://默认文本
                v = LayoutInflater.from(activity).inflate(R.layout.item_message_ai_send_text, parent, false);
                viewHolder = new MyViewHolder(v, viewType);
                break;
        }
        return viewHolder;
    }


    /**
     * Only the fields for the holder's type are looked up, and all the others stay null. Each bind
     * branch must therefore touch only the fields of the layout that matches its content type.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //发送方
        JustifyTextView mtvSendContent;
        TextView mtvSendTime;//时间
        TextView mtvSendStatus;
        ImageView ivSendAvatar;
        //接收者
        @BindView(R.id.tv_content)
        JustifyTextView mtvReceiveContent;
        @BindView(R.id.tv_sendtime)
        TextView mtvReceiveTime;//时间
        @BindView(R.id.tv_display_name)
        TextView mtvReceiveDisplayName;
        @BindView(R.id.item_iv_jmui_avatar_receive)
        ImageView mItemIvJmuiAvatarReceive;

        TextView mtvAlertTime;
        ImageView ivAlertAvatar;
        TextView mtvAlertDisplayName;
        JustifyTextView mtvAlertContent;
        LinearLayout llAgreeAndDisagree;
        ImageView ivAgree;
        ImageView ivDisagree;
        RelativeLayout rlLookMore;

        TextView mtvKnowledgeTime;
        ImageView ivKnowledgeAvatar;
        TextView mtvKnowledgeDisplayName;
        TextView mtvKnowledgeTitle;
        ImageView ivKnowledgeChange;
        TextView mtvKnowledgeChange;
        MagicIndicator knowledgeIndicator;
        MyMeMeaseViewPager knowledgeViewPager;

        TextView mtvAskTime;
        ImageView ivAskAvatar;
        TextView mtvAskDisplayName;
        TextView mtvAskTitle;
        RecyclerView rlvAskMore;

        public MyViewHolder(View itemView, int type) {
            super(itemView);
            //-->接收者部分的数据
            if (type == 2) {//通讯消息,本地端不可操作
                // Fills the four annotated received-text fields from the generated binding and
                // leaves every other field null.
                ButterKnife.bind(this, itemView);
            } else if (type == 1) {//发送消息,本机数据
                // Several layouts reuse ids such as tv_content and tv_sendtime, so which field
                // receives the view depends only on the type passed in.
                mtvSendContent = itemView.findViewById(R.id.tv_content);
                mtvSendTime = itemView.findViewById(R.id.tv_sendtime);
                mtvSendStatus = itemView.findViewById(R.id.tv_isRead);
                ivSendAvatar = itemView.findViewById(R.id.item_iv_jmui_avatar_send);
            } else if (type == 4) {
                // Alert rows find their views by id in the alert layout. llAgreeAndDisagree,
                // mtvAlertDisplayName and the knowledge change views are looked up but not used
                // when binding.
                mtvAlertTime = itemView.findViewById(R.id.tv_sendtime);
                ivAlertAvatar = itemView.findViewById(R.id.item_iv_jmui_avatar_receive);//头像
                mtvAlertDisplayName = itemView.findViewById(R.id.tv_display_name);//名字
                mtvAlertContent = itemView.findViewById(R.id.tv_ai_alert_content);//内容
                llAgreeAndDisagree = itemView.findViewById(R.id.item_ll_ai_agree_and_disagree);//容器ll
                ivAgree = itemView.findViewById(R.id.item_iv_btn_ai_agree);
                ivDisagree = itemView.findViewById(R.id.item_iv_btn_ai_disagree);
                rlLookMore = itemView.findViewById(R.id.item_ll_btn_ai_faq_look_more);//查看更多
            } else if (type == 6) {
                mtvKnowledgeTime = itemView.findViewById(R.id.tv_sendtime);
                ivKnowledgeAvatar = itemView.findViewById(R.id.item_iv_jmui_avatar_receive);//头像
                mtvKnowledgeDisplayName = itemView.findViewById(R.id.tv_display_name);//名字
                mtvKnowledgeTitle = itemView.findViewById(R.id.item_tv_ai_alert_want_konwledge_title);//标题
                ivKnowledgeChange = itemView.findViewById(R.id.item_iv_ai_alert_want_konwledge_change);
                mtvKnowledgeChange = itemView.findViewById(R.id.item_tv_ai_alert_want_konwledge_change);
                knowledgeIndicator = itemView.findViewById(R.id.item_indicator_want_know);//标题检索
                knowledgeViewPager = itemView.findViewById(R.id.item_vp_want_know);//标题内容
            } else if (type == 8) {//AI接收
                mtvAskTime = itemView.findViewById(R.id.tv_sendtime);
                ivAskAvatar = itemView.findViewById(R.id.item_iv_jmui_avatar_receive);//头像
                mtvAskDisplayName = itemView.findViewById(R.id.tv_display_name);//名字
                mtvAskTitle = itemView.findViewById(R.id.item_tv_ai_alert_ask_more_title);
                rlvAskMore = itemView.findViewById(R.id.item_rlv_ai_alert_ask_more);
            } else {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /*********************************************自定义监听******************************************************************/
    public interface OnSubItemClickListener {
        /**
         * Calls made by the adapter: text rows send (position, 0, 0); knowledge rows send
         * (position, current page, item index inside the page); related-question rows send
         * (position, question index, 0).
         */
        void onItemClick(
                int position,
                int type,// 0:主条目点击; 找知识时为当前页, 相关问题时为点击的位置
                int childPotion);
    }

    /**
     * Fired only from alert rows (view type 4), each time with the adapter position captured when
     * that row was bound.
     */
    public interface AiAlertActionListener {
        void onAgree(int position);

        void onDisagree(int position);

        void onLookMore(int position);
    }
}
