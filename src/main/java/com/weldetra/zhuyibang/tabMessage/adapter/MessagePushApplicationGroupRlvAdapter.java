/*
 * Renders push messages as RecyclerView rows and plays the voice replies among them.
 * getItemViewType maps each item's message type, and for auto-replies the type of its first reply,
 * to a view type. onCreateViewHolder inflates the matching layout, and MyViewHolder binds only
 * that layout's views. onBindViewHolder then fills those views, switching on the same fields. Taps
 * are handed to listener interfaces set by the host. One MediaPlayer, one AnimationDrawable, the
 * playingPosition index and a loading flag are shared by all voice rows.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.JustifyTextView;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationImageBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageContentBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationTextBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushTextButtonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is cast to MessagePushApplicationBean in getItemViewType and onBindViewHolder. items must hold
 * only that bean type or its subclasses, or binding throws ClassCastException.
 */
public class MessagePushApplicationGroupRlvAdapter<T> extends RecyclerView.Adapter<MessagePushApplicationGroupRlvAdapter<T>.MyViewHolder> {
    /**
     * readMessageId is compared against item ids while binding. playingPosition is the adapter
     * position whose voice is playing. selectedPosition is read only in a log line. The value -1
     * means none.
     */
    private int readMessageId = -1, playingPosition = -1, selectedPosition = -1;
    /**
     * Loaded into the sender icon of every auto-reply row. It is null until setAvatarUrl is
     * called, and rows bound before then get null passed to the image loader.
     */
    private String avatarUrl;
    public String senderName;
    /**
     * True while a voice URL request is in flight. resolveVoiceUrl drops any new voice tap until a
     * network callback clears it.
     */
    private boolean loading;
    public List<T> items;
    public Context context;
    private ItemClickListener itemClickListener;
    private ReplyClickListener replyClickListener;
    /**
     * Created on the first playVoice and reused for every voice row afterwards. getMediaPlayer
     * returns it, and it is null before any playback.
     */
    private MediaPlayer mediaPlayer;
    private ButtonClickListener buttonClickListener;
    private ContentClickListener contentClickListener;
    /**
     * Animation of the voice row last started. It is replaced whenever the playing row is rebound
     * or playVoice runs, and stopped before any voice or video tap is handled.
     */
    private AnimationDrawable animationDrawable;

    /**
     * The list is kept by reference, so later changes to it appear only after the host calls a
     * notify method.
     */
    public MessagePushApplicationGroupRlvAdapter(List<T> items, Context context, int position, String senderName) {
        this.items = items;
        this.context = context;
        this.senderName = senderName;
    }

    /**
     * The field is read when a button is tapped, so a listener set here also applies to rows that
     * are already bound.
     */
    public void setButtonClickListener(ButtonClickListener clickListener) {
        this.buttonClickListener = clickListener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * Reads the same fields that onBindViewHolder switches on, so each holder owns the views its
     * bind branch uses. Example: msgType 4 whose first auto-reply has type 3 gives view type 6,
     * the voice layout. msgType 4 with a null or empty reply list, a null item, or any other
     * msgType gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        MessagePushApplicationBean lAdapterBean = (MessagePushApplicationBean) items.get(position);
        if (lAdapterBean != null) {
            int lMsgType = lAdapterBean.getMsgType();
            if (lMsgType == 1) {
                return 1;
            } else if (lMsgType == 2) {
                return 2;
            } else if (lMsgType == 4) {
                // Only the first auto-reply decides the layout, and onBindViewHolder also reads
                // only that entry.
                List<MessagePushApplicationReplayMessageBean> lAutoReplyMsg = lAdapterBean.getAutoReplyMsg();
                if (lAutoReplyMsg != null && lAutoReplyMsg.size() > 0) {
                    MessagePushApplicationReplayMessageBean lMessagePushApplicationReplayMessageBean = lAutoReplyMsg.get(0);
                    if (lMessagePushApplicationReplayMessageBean != null) {
                        int lReplayType = lMessagePushApplicationReplayMessageBean.getType();
                        //reply 的 type，1、图片 2、视频 3、音频
                        if (lReplayType == 1) {
                            return 4;
                        } else if (lReplayType == 2) {
                            return 5;
                        } else if (lReplayType == 3) {
                            return 6;
                        } else {
                            // Any reply type other than 1, 2 or 3 is drawn as plain text.
                            return 7;
                        }
                    }
                }
            }
        }
        // View type 0 gets the picture layout and a ButterKnife-bound holder in
        // onCreateViewHolder. onBindViewHolder then fills nothing for it, apart from the row
        // click.
        return 0;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lView;
        // getItemViewType never returns 3. Type 0 and any unknown value fall through to the
        // picture layout, which matches the ButterKnife branch in MyViewHolder.
        if (viewType == 1) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params and leaves attaching the row to RecyclerView.
            lView = LayoutInflater.from(context).inflate(R.layout.item_message_push_application_group_pic, parent, false);
        } else if (viewType == 2) {
            lView = LayoutInflater.from(context).inflate(R.layout.item_message_push_application_group_text, parent, false);
        } else if (viewType == 4) {
            lView = LayoutInflater.from(context).inflate(R.layout.item_message_push_receive_pic, parent, false);
        } else if (viewType == 5) {
            lView = LayoutInflater.from(context).inflate(R.layout.item_message_push_receive_video, parent, false);
        } else if (viewType == 6) {
            lView = LayoutInflater.from(context).inflate(R.layout.item_message_push_receive_voice, parent, false);
        } else if (viewType == 7) {
            lView = LayoutInflater.from(context).inflate(R.layout.item_message_push_receive_text, parent, false);
        } else {
            lView = LayoutInflater.from(context).inflate(R.layout.item_message_push_application_group_pic, parent, false);
        }
        // The view type is passed on so the holder looks up only the ids present in the layout
        // just inflated.
        MyViewHolder lMyViewHolder = new MyViewHolder(lView, viewType);
        return lMyViewHolder;
    }


    /**
     * Returns null until the first voice reply has been played.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The branches below match getItemViewType case by case, so each one touches only the
        // holder fields that MyViewHolder filled for that view type.
        MessagePushApplicationBean lAdapterBean = (MessagePushApplicationBean) items.get(position);
        if (lAdapterBean != null) {
            String lCreateTime = lAdapterBean.getCreated();
            int lId = lAdapterBean.getId();
            // Each branch shows this formatted creation time in the time view of its own layout.
            String lTimeFriendly = TimeUtils.friendly_time3(lCreateTime);
            boolean lIsRepeal = lAdapterBean.isRepeal();
            int lMsgType = lAdapterBean.getMsgType();
            int lMarkRead = lAdapterBean.getMarkRead();
            Logutils.i("MessagePushApplicationGroupRlvAdapter", "==mRepealMessageId=" + selectedPosition + "=lId===" + lId + "==mMarkReadRepeal==" + lMarkRead);
            // Picture-and-text message. The holder was bound by ButterKnife, so only the
            // m-prefixed fields are set here.
            if (lMsgType == 1) {
                lAdapterBean.setMarkRead(lMarkRead);
                List<MessagePushApplicationImageBean> lImageTextMsg = lAdapterBean.getImageTextMsg();
                holder.mItemTvMessageApplicationPushTime.setText(lTimeFriendly);
                // A flag of 1 shows the read string with the view unselected. Any other value
                // shows unread and marks the view selected.
                if (lMarkRead == 1) {
                    holder.mItemTvMessageReceivePicStatus.setText(R.string.string_readed);
                    holder.mItemTvMessageReceivePicStatus.setSelected(false);
                } else {
                    holder.mItemTvMessageReceivePicStatus.setText(R.string.string_unread);
                    holder.mItemTvMessageReceivePicStatus.setSelected(true);
                }
                // A recalled message hides its content and shows only the recall notice. Both
                // branches set the same four views, so a recycled holder never keeps the other
                // state's visibility.
                if (!lIsRepeal) {
                    holder.mItemRlMessagePicRootView.setVisibility(View.VISIBLE);
                    holder.mItemTvMessageApplicationRepealPic.setVisibility(View.GONE);
                    holder.mItemTvMessageReceivePicStatus.setVisibility(View.VISIBLE);
                    if (lId == readMessageId) {
                        holder.mItemTvMessageApplicationReadedPic.setVisibility(View.GONE);
                    } else {
                        holder.mItemTvMessageApplicationReadedPic.setVisibility(View.GONE);
                    }
                    // A null image list is treated as empty. An empty list skips the image, the
                    // titles and all click wiring.
                    if (lImageTextMsg == null) {
                        lImageTextMsg = new ArrayList<>();
                    }
                    int lSize = lImageTextMsg.size();
                    if (lSize > 0) {
                        // The first entry is the headline: its image fills the large icon, and its
                        // url is what a tap on the icon reports.
                        MessagePushApplicationImageBean lMessagePushApplicationImageBean = lImageTextMsg.get(0);
                        if (lMessagePushApplicationImageBean != null) {
                            String lImg = lMessagePushApplicationImageBean.getImg();
                            String lSubtitle = lMessagePushApplicationImageBean.getSubtitle();
                            String lUrl = lMessagePushApplicationImageBean.getUrl();
                            String lTitle = lMessagePushApplicationImageBean.getTitle();
                            ImageViewUtils.setGlideUrlImage(lImg, holder.mItemIvMessageApplicationGroupIcon);
                            // The lambda captures position, id and the read flag at bind time and
                            // passes them to the host together with this message's type.
                            holder.mItemIvMessageApplicationGroupIcon.setOnClickListener(v -> {
                                if (replyClickListener != null) {
                                    replyClickListener.onReplyClick(lUrl, lMsgType, lId, lMarkRead, position);
                                }
                            });
                            // With more than one entry, entries 1 through size-1 go into a nested
                            // list under the headline title. For example, 3 entries put indexes 1
                            // and 2 in the nested list.
                            if (lSize > 1) {
                                holder.mItemIvMessageApplicationGroupShape.setVisibility(View.VISIBLE);
                                // subList returns a view backed by the message's own list, not a
                                // copy.
                                List<MessagePushApplicationImageBean> lSubList = lImageTextMsg.subList(1, lSize);
                                holder.mLlItemMessagePushOnlyOneShow.setVisibility(View.GONE);
                                holder.mItemRlvPushMessageApplicationSub.setVisibility(View.VISIBLE);
                                holder.mLlItemMessagePushPicTitle.setVisibility(View.VISIBLE);
                                holder.mLlItemMessagePushPicTitle.setText(lTitle);
                                // A new layout manager and adapter are set on every bind,
                                // replacing whatever a recycled row had.
                                LinearLayoutManager lLinearLayoutManager = new LinearLayoutManager(context);
                                holder.mItemRlvPushMessageApplicationSub.setLayoutManager(lLinearLayoutManager);
                                // With nested scrolling off, the inner list does not scroll by
                                // itself inside the outer list.
                                holder.mItemRlvPushMessageApplicationSub.setNestedScrollingEnabled(false);
                                MessagePushApplicationGroupSubRlvAdapter lMessagePushApplicationGroupSubRlvAdapter = new MessagePushApplicationGroupSubRlvAdapter(lSubList, context, 1);
                                // A tap on a sub-entry reports that entry's url, along with this
                                // row's message type, id, read flag and position.
                                lMessagePushApplicationGroupSubRlvAdapter.setOnUrlClickListener(url -> {
                                    if (replyClickListener != null) {
                                        replyClickListener.onReplyClick(url, lMsgType, lId, lMarkRead, position);
                                    }
                                });
                                holder.mItemRlvPushMessageApplicationSub.setAdapter(lMessagePushApplicationGroupSubRlvAdapter);
                            } else {
                                // With a single entry, a compact block shows the title and
                                // subtitle, and tapping it reports the same url as the icon.
                                holder.mItemIvMessageApplicationGroupShape.setVisibility(View.GONE);
                                holder.mLlItemMessagePushOnlyOneShow.setVisibility(View.VISIBLE);
                                holder.mItemRlvPushMessageApplicationSub.setVisibility(View.GONE);
                                holder.mLlItemMessagePushPicTitle.setVisibility(View.GONE);
                                holder.mItemTvMessagePushPicSubTitle.setText(lTitle);
                                holder.mItemTvMessagePushPicSubContent.setText(lSubtitle);
                                holder.mLlItemMessagePushOnlyOneShow.setOnClickListener(v -> {
                                    if (replyClickListener != null) {
                                        replyClickListener.onReplyClick(lUrl, lMsgType, lId, lMarkRead, position);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    holder.mItemRlMessagePicRootView.setVisibility(View.GONE);
                    holder.mItemTvMessageApplicationRepealPic.setVisibility(View.VISIBLE);
                    // The notice is the sender name in single quotes followed by a string
                    // resource. senderName is read at bind time, so a change to the public field
                    // shows on the next bind.
                    holder.mItemTvMessageApplicationRepealPic.setText("'" + senderName + "'" +context.getString(R.string.string_return_message));
                    holder.mItemTvMessageApplicationReadedPic.setVisibility(View.GONE);
                    holder.mItemTvMessageReceivePicStatus.setVisibility(View.GONE);
                }
            } else if (lMsgType == 2) {
                lAdapterBean.setMarkRead(lMarkRead);
                holder.pushTimeText.setText(lTimeFriendly);
                if (lMarkRead == 1) {
                    holder.textStatus.setText(R.string.string_readed);
                    holder.textStatus.setSelected(false);
                } else {
                    holder.textStatus.setText(R.string.string_unread);
                    holder.textStatus.setSelected(true);
                }
                if (!lIsRepeal) {
                    holder.repealText.setVisibility(View.GONE);
                    holder.textRootView.setVisibility(View.VISIBLE);
                    holder.textStatus.setVisibility(View.VISIBLE);
                    // Only the first notification entry is shown.
                    List<MessagePushApplicationTextBean> lNotificationMsg = lAdapterBean.getNotificationMsg();
                    if (lNotificationMsg != null && lNotificationMsg.size() > 0) {
                        MessagePushApplicationTextBean lMessagePushApplicationTextBean = lNotificationMsg.get(0);
                        if (lMessagePushApplicationTextBean != null) {
                            String lNotificationTitle = lMessagePushApplicationTextBean.getTitle();
                            String lNotificationSubTitle = lMessagePushApplicationTextBean.getSubtitle();
                            lMessagePushApplicationTextBean.getDate();
                            holder.subTitleText.setText(lNotificationTitle);
                            holder.subContentText.setText(lNotificationSubTitle);
                            List lSubTextBodyList = lMessagePushApplicationTextBean.getBody();
                            // Body lines get a nested list only when there are some. A null or
                            // empty body hides the list.
                            if (lSubTextBodyList != null && lSubTextBodyList.size() > 0) {
                                holder.subTextList.setVisibility(View.VISIBLE);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                holder.subTextList.setLayoutManager(linearLayoutManager);
                                MessagePushApplicationGroupSubTextRlvAdapter tAdapter = new MessagePushApplicationGroupSubTextRlvAdapter(lSubTextBodyList, context, 1);
                                holder.subTextList.setAdapter(tAdapter);
                            } else {
                                holder.subTextList.setVisibility(View.GONE);
                            }

                            // Action buttons. The click callback looks each button up in this same
                            // list by the index the sub-adapter reports.
                            List<MessagePushTextButtonBean> lButtons = lMessagePushApplicationTextBean.getButtons();
                            if (lButtons != null && lButtons.size() > 0) {
                                holder.subButtonList.setVisibility(View.VISIBLE);
                                holder.subButtonLine.setVisibility(View.VISIBLE);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                holder.subButtonList.setLayoutManager(linearLayoutManager);
                                MessagePushApplicationGroupSubButtonRlvAdapter bAdapter = new MessagePushApplicationGroupSubButtonRlvAdapter(lButtons, context, 1);
                                holder.subButtonList.setAdapter(bAdapter);
                                bAdapter.setOnButtonItemClickListener(new MessagePushApplicationGroupSubButtonRlvAdapter.OnButtonItemClickListener() {
                                    @Override
                                    public void onItemClick(int pos) {
                                        // pos must be a valid index into lButtons. The host
                                        // receives the button bean plus this row's id, the read
                                        // flag as it was at bind time, and the position.
                                        MessagePushTextButtonBean lMessagePushTextButtonBean = lButtons.get(pos);
                                        if (buttonClickListener != null) {
                                            buttonClickListener.onButtonClick(lMessagePushTextButtonBean, lId, lMarkRead, position);
                                        }
                                    }
                                });
                            } else {
                                // A notification without buttons counts as read as soon as it is
                                // drawn. The bean's flag becomes 1 and the status set above is
                                // replaced with the read string. Only the in-memory bean changes
                                // here.
                                holder.subButtonList.setVisibility(View.GONE);
                                holder.subButtonLine.setVisibility(View.GONE);
                                lAdapterBean.setMarkRead(1);
                                holder.textStatus.setText(R.string.string_readed);
                                holder.textStatus.setSelected(false);
                            }
                        } else {
                            // A null first entry or a null or empty list hides both nested lists
                            // and the button divider.
                            holder.subTextList.setVisibility(View.GONE);
                            holder.subButtonList.setVisibility(View.GONE);
                            holder.subButtonLine.setVisibility(View.GONE);

                        }
                    } else {
                        holder.subTextList.setVisibility(View.GONE);
                        holder.subButtonList.setVisibility(View.GONE);
                        holder.subButtonLine.setVisibility(View.GONE);
                    }

                    if (lId == readMessageId) {
                        holder.readedTextIcon.setVisibility(View.GONE);
                    } else {
                        holder.readedTextIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Recalled notification: only the notice shows, in the same quoted-sender
                    // format as the picture branch.
                    holder.repealText.setVisibility(View.VISIBLE);
                    holder.textRootView.setVisibility(View.GONE);
                    holder.repealText.setText("'" + senderName + "'" + context.getString(R.string.string_return_message));
                    holder.readedTextIcon.setVisibility(View.GONE);
                    holder.textStatus.setVisibility(View.GONE);
                }
            } else if (lMsgType == 4) {
                // Auto-reply rows. Reply type 1, 2, 3 or anything else selects the picture, video,
                // voice or text holder, matching view types 4 to 7 from getItemViewType.
                List<MessagePushApplicationReplayMessageBean> lAutoReplyMsg = lAdapterBean.getAutoReplyMsg();
                if (lAutoReplyMsg != null && lAutoReplyMsg.size() > 0) {
                    MessagePushApplicationReplayMessageBean lMessagePushApplicationReplayMessageBean = lAutoReplyMsg.get(0);
                    if (lMessagePushApplicationReplayMessageBean != null) {
                        int lReplayType = lMessagePushApplicationReplayMessageBean.getType();
                        //reply 的 type，1、图片 2、视频 3、音频
                        Object lReplayObject = lMessagePushApplicationReplayMessageBean.getContent();
                        // The content may be any object. toText turns null into an empty string,
                        // and isJsonObject then checks only for surrounding braces.
                        String lContent = toText(lReplayObject);
                        boolean lIsJson = isJsonObject(lContent);
                        // Parsed for every reply type. For content without braces the bean comes
                        // back with content and time never set.
                        MessagePushApplicationReplayMessageContentBean lMessagePushReplayMessageContentBean = parseReplyContent(lContent, lIsJson);
                        if (lReplayType == 1) {
                            holder.picPushTime.setText(lTimeFriendly);
                            if (lMarkRead == 1) {
                                holder.picStatus.setText(R.string.string_readed);
                                holder.picStatus.setSelected(false);
                            } else {
                                holder.picStatus.setText(R.string.string_unread);
                                holder.picStatus.setSelected(true);
                            }
                            if (!lIsRepeal) {
                                Logutils.i("MessagePushApplicationGroupRlvAdapter", "=lContent===" + lContent);
                                // Content in braces carries the image url under its content key.
                                // Otherwise the raw text itself is used as the url.
                                if (lIsJson) {
                                    ImageViewUtils.setGlideUrlImageRound(lMessagePushReplayMessageContentBean.getContent(), holder.picImage, 20);
                                } else {
                                    ImageViewUtils.setGlideUrlImageRound(lContent, holder.picImage, 20);
                                }
                                ImageViewUtils.setGlideUrlImageRound(avatarUrl, holder.picIcon, R.mipmap.message_push_error, 8);
                                holder.picContentView.setVisibility(View.VISIBLE);
                                holder.picRepealText.setVisibility(View.GONE);
                                // The listener keeps this bind's values, and a tap on the image
                                // passes them through onContentClick.
                                holder.picImage.setOnClickListener(new ReplyItemClickListener(lReplayObject, lIsJson, lMessagePushReplayMessageContentBean, lReplayType, lMarkRead, lId, position, lContent));
                            } else {
                                holder.picContentView.setVisibility(View.GONE);
                                holder.picRepealText.setVisibility(View.VISIBLE);
                                holder.picRepealText.setText("'" + senderName + "'" + context.getString(R.string.string_return_message));
                            }
                        } else if (lReplayType == 2) {
                            holder.videoPushTime.setText(lTimeFriendly);
                            if (lMarkRead == 1) {
                                holder.videoStatus.setText(R.string.string_readed);
                                holder.videoStatus.setSelected(false);
                            } else {
                                holder.videoStatus.setText(R.string.string_unread);
                                holder.videoStatus.setSelected(true);
                            }
                            if (!lIsRepeal) {
                                // The duration text comes only from the time key of content in
                                // braces.
                                String lVideoLength = lMessagePushReplayMessageContentBean.getTime();
                                ImageViewUtils.setGlideUrlImageRound(avatarUrl, holder.videoIcon, R.mipmap.message_push_error, 8);
                                holder.videoContentView.setVisibility(View.VISIBLE);
                                holder.videoRepealText.setVisibility(View.GONE);
                                holder.videoLength.setText(lVideoLength);
                                // A tap on the thumbnail goes through onPlayingContentClick, which
                                // first stops any audio that is playing.
                                holder.videoImage.setOnClickListener(v -> onPlayingContentClick(lMarkRead, lReplayObject, lIsJson, lMessagePushReplayMessageContentBean, lReplayType, lId, position, lContent, v));
                            } else {
                                holder.videoContentView.setVisibility(View.GONE);
                                holder.videoRepealText.setVisibility(View.VISIBLE);
                                holder.videoRepealText.setText("'" + senderName + "'" + context.getString(R.string.string_return_message));

                            }
                        } else if (lReplayType == 3) {
                            holder.voicePushTime.setText(lTimeFriendly);
                            if (lMarkRead == 1) {
                                holder.voiceStatus.setText(R.string.string_readed);
                                holder.voiceStatus.setSelected(false);
                            } else {
                                holder.voiceStatus.setText(R.string.string_unread);
                                holder.voiceStatus.setSelected(true);
                            }
                            if (!lIsRepeal) {
                                String lVoiceLength = lMessagePushReplayMessageContentBean.getTime();
                                ImageViewUtils.setGlideUrlImageRound(avatarUrl, holder.voiceIcon, R.mipmap.message_push_error, 8);
                                // This converted duration sets the width of the voice bar below.
                                int lTimeLength = TimeUtils.getTimeToSeconds(lVoiceLength);
                                // Rebinding the playing row swaps in the animated drawable and
                                // stores it in the shared field, so a later stop call reaches this
                                // row's animation. Every other voice row shows the static icon.
                                if (playingPosition == position) {
                                    holder.voiceImage.setImageResource(R.drawable.jmui_voice_receive);
                                    animationDrawable = (AnimationDrawable) holder.voiceImage.getDrawable();
                                    if (animationDrawable != null) {
                                        animationDrawable.start();
                                    }
                                } else {
                                    holder.voiceImage.setImageResource(R.drawable.jmui_receive_4);
                                }
                                holder.voiceLength.setText(lVoiceLength);
                                holder.voiceContentView.setVisibility(View.VISIBLE);
                                holder.voiceRepealText.setVisibility(View.GONE);
                                // The bar width grows linearly with duration and is capped at the
                                // screen width minus dp_220. Example: a width of 1080 and dp_220
                                // of 660 px give ContentWidth 420. A duration value of 30 gives
                                // 30*420/500 = 25 px after integer division, and any value of 500
                                // or more gives 420.
                                int lDefaultWidth = ScreenUtils.getDefaultWidth(context);
                                int lAllWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_220);
                                int ContentWidth = lDefaultWidth - lAllWidth;
                                int lVoiceWidth = (lTimeLength * (ContentWidth)) / 500;
                                lVoiceWidth = (lVoiceWidth <= ContentWidth) ? lVoiceWidth : ContentWidth;
                                ViewGroup.LayoutParams layoutParams = holder.voiceContentLength.getLayoutParams();
                                // A view that is not yet laid out can have no params, so
                                // wrap_content params are created to let the width be set anyway.
                                if (layoutParams == null) {
                                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                layoutParams.width = lVoiceWidth;
                                holder.voiceContentLength.setLayoutParams(layoutParams);
                                // The tag stores the bind position on the button. The click
                                // listener carries its own copy of the position.
                                holder.voiceButton.setTag(position);
                                holder.voiceButton.setOnClickListener(new ReplyHolderClickListener(holder, lReplayObject, lIsJson, lMessagePushReplayMessageContentBean, lContent, lMarkRead, lReplayType, lId, position));

                            } else {
                                holder.voiceContentView.setVisibility(View.GONE);
                                holder.voiceRepealText.setVisibility(View.VISIBLE);
                                holder.voiceRepealText.setText("'" + senderName + "'" + context.getString(R.string.string_return_message));

                            }
                        } else {
                            // Text replies always show as read, whatever the bean's flag, and get
                            // no click handler apart from the row's own.
                            holder.textPushTime.setText(lTimeFriendly);
                            holder.textRepealStatus.setText(R.string.string_readed);
                            holder.textRepealStatus.setSelected(false);
                            if (!lIsRepeal) {
                                if (lIsJson) {
                                    holder.textContent.setText(lMessagePushReplayMessageContentBean.getContent());
                                } else {
                                    holder.textContent.setText(lContent);

                                }
                                ImageViewUtils.setGlideUrlImageRound(avatarUrl, holder.textIcon, R.mipmap.message_push_error, 8);
                                holder.textContentView.setVisibility(View.VISIBLE);
                                holder.textRepealText.setVisibility(View.GONE);
                            } else {
                                holder.textContentView.setVisibility(View.GONE);
                                holder.textRepealText.setVisibility(View.VISIBLE);
                                holder.textRepealText.setText("'" + senderName + "'" + context.getString(R.string.string_return_message));

                            }

                        }
                    }
                }
            }

        }
        // Set for every row, including null items and every view type, after any handlers specific
        // to the type.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Never returns null, so isJsonObject and the non-JSON branches always receive a string.
     */
    private String toText(Object pObject) {
        return pObject != null ? pObject.toString() : "";
    }

    /**
     * Reads the text form of a key-value map, not strict JSON. It drops the outer braces, splits
     * on commas, trims each part and splits it on '='. Example: "{content=abc, time=12}" gives
     * content "abc" and time "12". Only the text between the first and second '=' of a part is
     * kept. Keys other than content and time are ignored, a key followed by a space before '='
     * does not match, and a later duplicate key overwrites an earlier one.
     */
    private MessagePushApplicationReplayMessageContentBean parseReplyContent(String pContentStr, boolean pIsJson) {
        MessagePushApplicationReplayMessageContentBean lMessagePushApplicationReplayMessageContentBean = new MessagePushApplicationReplayMessageContentBean();
        if (pIsJson) {
            // Callers take pIsJson from isJsonObject, which requires both braces, so the length is
            // at least 2 here. For "{}" the inner text is empty and yields one empty part.
            String lObjectStr = pContentStr.substring(1, pContentStr.length() - 1);
            String[] lMapReplay = lObjectStr.split(",");
            Logutils.i("MessagePushApplicationGroupRlvAdapter", "====lMapReplay===" + lMapReplay.length + "==lObjectStr==" + pContentStr);
            Logutils.i("MessagePushApplicationGroupRlvAdapter", "====lReplayMessageJson===" + lObjectStr);
            for (int i = 0; i < lMapReplay.length; i++) {
                String lReplayMessageOneParams = lMapReplay[i];
                lObjectStr = lReplayMessageOneParams.trim();
                Logutils.i("MessagePushApplicationGroupRlvAdapter", "====lReplayMessageOneParams===" + lReplayMessageOneParams + "===lTrimReplayMessageOneParams==" + lObjectStr);
                String[] lReplayParams = lObjectStr.split("=");
                // split never returns null. A part without '=', or one such as "content=" whose
                // trailing empty value is dropped by split, has length 1 and leaves the field
                // unset.
                if (lReplayParams != null && lReplayParams.length >= 2) {
                    String lReplayKey = lReplayParams[0];
                    String lReplayValue = lReplayParams[1];
                    if (TextUtils.equals("content", lReplayKey)) {
                        lMessagePushApplicationReplayMessageContentBean.setContent(lReplayValue);
                    } else if (TextUtils.equals("time", lReplayKey)) {
                        lMessagePushApplicationReplayMessageContentBean.setTime(lReplayValue);

                    }
                }
            }
        }
        return lMessagePushApplicationReplayMessageContentBean;
    }

    /**
     * Holds one voice row's bind values. Each click passes them, with the holder, to onVoiceClick,
     * so playback changes that holder's icon.
     */
    private class ReplyHolderClickListener implements View.OnClickListener {
        private MyViewHolder pMyViewHolder;
        private Object pReplayObject;
        private boolean pIsJson;
        private MessagePushApplicationReplayMessageContentBean pMessagePushReplayMessageContentBean;
        private String pContent;
        private int pMarkRead;
        private int pReplayType;
        private int pId;
        private int pPosition;

        ReplyHolderClickListener(MyViewHolder holder, Object pReplayObject, boolean pIsJson, MessagePushApplicationReplayMessageContentBean pMessagePushReplayMessageContentBean, String pContent, int pMarkRead, int pReplayType, int pId, int pPosition) {
            this.pMyViewHolder = holder;
            this.pReplayObject = pReplayObject;
            this.pIsJson = pIsJson;
            this.pMessagePushReplayMessageContentBean = pMessagePushReplayMessageContentBean;
            this.pContent = pContent;
            this.pMarkRead = pMarkRead;
            this.pReplayType = pReplayType;
            this.pId = pId;
            this.pPosition = pPosition;
        }


        @Override
        public void onClick(View v) {
            onVoiceClick(pPosition, pMyViewHolder, pReplayObject, pIsJson, pMessagePushReplayMessageContentBean, pContent, pMarkRead, pReplayType, pId, v);
        }

    }

    /**
     * Only a brace check: "{x}" counts as JSON, while null, empty text or text with a single brace
     * does not.
     */
    private boolean isJsonObject(String pMessageContent) {
        if (!TextUtils.isEmpty(pMessageContent)) {
            if (pMessageContent.startsWith("{") && pMessageContent.endsWith("}")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds a picture row's bind values and passes them unchanged to onContentClick on a tap.
     */
    private class ReplyItemClickListener implements View.OnClickListener {
        private Object pReplayObject;
        private boolean pIsJson;
        private MessagePushApplicationReplayMessageContentBean pMessagePushReplayMessageContentBean;
        private int pReplayType;
        private int pMarkRead;
        private int pId;
        private int pPosition;
        private String pContent;

        ReplyItemClickListener(Object pReplayObject, boolean pIsJson, MessagePushApplicationReplayMessageContentBean pMessagePushReplayMessageContentBean, int pReplayType, int pMarkRead, int pId, int pPosition, String pContent) {
            this.pReplayObject = pReplayObject;
            this.pIsJson = pIsJson;
            this.pMessagePushReplayMessageContentBean = pMessagePushReplayMessageContentBean;
            this.pReplayType = pReplayType;
            this.pMarkRead = pMarkRead;
            this.pId = pId;
            this.pPosition = pPosition;
            this.pContent = pContent;
        }

        @Override
        public void onClick(View v) {
            onContentClick(pReplayObject, pIsJson, pMessagePushReplayMessageContentBean, pReplayType, pMarkRead, pId, pPosition, pContent, v);
        }
    }

    /**
     * isMusicActive reports any music-stream audio on the device, so audio from another app also
     * counts as playing here. If the system service is null, nothing counts as playing.
     */
    private boolean isAudioPlaying() {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            return am.isMusicActive();
        }
        return false;
    }

    /**
     * playingPosition is cleared first so a rebind draws no row as playing. stop and then reset
     * return the player to its idle state, ready for a new data source.
     */
    private void stopPlayback() {
        playingPosition = -1;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    /**
     * A tap on the playing row while any audio is active stops playback and restores the static
     * icon. Any other tap resolves and plays this row's voice. An unread row (pMarkRead 0) is also
     * reported to contentClickListener right after the URL request starts, before playback begins,
     * so that listener must be set for unread rows.
     */
    public void onVoiceClick(int pPosition, MyViewHolder pMyViewHolder, Object pReplayObject, boolean pIsJson, MessagePushApplicationReplayMessageContentBean pMessagePushReplayMessageContentBean, String pContent, int pMarkRead, int pReplayType, int pId, View v) {
        //播放音频
        if (animationDrawable != null) {
            // Any running animation is stopped first, whichever row it belongs to.
            animationDrawable.stop();
        }
        boolean lIsAudioPaly = isAudioPlaying();
        if (playingPosition == pPosition && lIsAudioPaly) {
            stopPlayback();
            pMyViewHolder.voiceImage.setImageResource(R.drawable.jmui_receive_4);

        } else {

            if (pReplayObject != null) {
                if (pIsJson) {
                    resolveVoiceUrl(pMessagePushReplayMessageContentBean.getContent(), pMyViewHolder, pPosition);
                } else {
                    resolveVoiceUrl(pContent, pMyViewHolder, pPosition);
                }
                // Only the value 0 triggers the report; read rows are played without one.
                if (pMarkRead == 0) {
                    if (pIsJson) {
                        contentClickListener.onContentClick(pMessagePushReplayMessageContentBean.getContent(), pReplayType, pMarkRead, pId, pPosition);
                    } else {
                        contentClickListener.onContentClick(pContent, pReplayType, pMarkRead, pId, pPosition);
                    }
                }
            }
        }
    }

    /**
     * 点击视频，先停止正在播放的音频
     *
     * @param pMarkRead
     * @param pReplayObject
     * @param pIsJson
     * @param pMessagePushReplayMessageContentBean
     * @param pReplayType
     * @param pId
     * @param pPosition
     * @param pContent
     * @param v
     */
    public void onPlayingContentClick(int pMarkRead, Object pReplayObject, boolean pIsJson, MessagePushApplicationReplayMessageContentBean pMessagePushReplayMessageContentBean, int pReplayType, int pId, int pPosition, String pContent, View v) {
        // Without a content listener the tap does nothing at all, and audio keeps playing.
        if (contentClickListener == null) return;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        boolean lIsAudioPaly = isAudioPlaying();
        if (lIsAudioPaly) {
            stopPlayback();
            // When the tapped row is read, every row is redrawn. With playingPosition already -1,
            // all voice rows go back to the static icon.
            if (pMarkRead == 1) {
                notifyDataSetChanged();
            }
        }
        if (pReplayObject != null) {
            if (pIsJson) {
                contentClickListener.onContentClick(pMessagePushReplayMessageContentBean.getContent(), pReplayType, pMarkRead, pId, pPosition);
            } else {
                contentClickListener.onContentClick(pContent, pReplayType, pMarkRead, pId, pPosition);
            }
        }
    }

    /**
     * 点击图片，视频等等
     *
     * @param pReplayObject
     * @param pIsJson
     * @param pMessagePushReplayMessageContentBean
     * @param pReplayType
     * @param pMarkRead
     * @param pId
     * @param pPosition
     * @param pContent
     * @param v
     */
    public void onContentClick(Object pReplayObject, boolean pIsJson, MessagePushApplicationReplayMessageContentBean pMessagePushReplayMessageContentBean, int pReplayType, int pMarkRead, int pId, int pPosition, String pContent, View v) {
        // Sends the parsed content value for content in braces and the raw text otherwise. It does
        // nothing if the listener or the reply object is null.
        if (contentClickListener != null && pReplayObject != null) {
            if (pIsJson) {
                contentClickListener.onContentClick(pMessagePushReplayMessageContentBean.getContent(), pReplayType, pMarkRead, pId, pPosition);
            } else {
                contentClickListener.onContentClick(pContent, pReplayType, pMarkRead, pId, pPosition);
            }
        }
    }


    /**
     * 点击图文消息
     *
     * @param pUrl
     * @param pMsgType
     * @param pId
     * @param pMarkRead
     * @param pPosition
     * @param v
     */
    public void onReplyClick(String pUrl, int pMsgType, int pId, int pMarkRead, int pPosition, View v) {
        // Forwards to the same listener the picture rows' lambdas call, with the same arguments
        // apart from the unused view.
        if (replyClickListener != null) {
            replyClickListener.onReplyClick(pUrl, pMsgType, pId, pMarkRead, pPosition);
        }

    }

    /**
     * 获取语音的播放地址后播放
     *
     * @param pMessageVoice
     */
    private void resolveVoiceUrl(String pMessageVoice, MyViewHolder pMyViewHolder, int pPosition) {
        // The map is filled before the loading check. While a request is pending the tap is
        // dropped, not queued.
        Map<String, String> lParams = new HashMap<String, String>();
        lParams.put("urls", pMessageVoice);
        if (loading) return;
        loading = true;
        AsyncRepository.fetchList(lParams, new INetResultLister() {
            @Override
            public void netSuccess(Result pResult) {
                // On success the first URL of the response is played, so the response data must be
                // a non-empty List of strings.
                List<String> data = (List<String>) pResult.data;
                loading = false;
                playVoice(data.get(0), pMyViewHolder, pPosition);
            }

            @Override
            public void netError(Throwable throwable, String message, int pCode) {
                loading = false;
                // On failure the original content string is played as it is.
                playVoice(pMessageVoice, pMyViewHolder, pPosition);
            }
        });
    }

    private void playVoice(String pMessageVoice, MyViewHolder pMyViewHolder, int pPosition) {
        // playingPosition is set before anything else so that a rebind triggered below draws this
        // row as playing.
        playingPosition = pPosition;
        try {

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            pMyViewHolder.voiceImage.setImageResource(R.drawable.jmui_voice_receive);
            // The cast needs the drawable set just above to be an AnimationDrawable. If it is not,
            // the catch block restores the static icon.
            animationDrawable = (AnimationDrawable) pMyViewHolder.voiceImage.getDrawable();
            // If anything is audible, the player is stopped and reset and all rows are redrawn;
            // the rebind then starts this row's animation through playingPosition. Otherwise the
            // player is reset and the animation is started directly.
            boolean lAudioPlaying = isAudioPlaying();
            if (lAudioPlaying) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                notifyDataSetChanged();
            } else {
                mediaPlayer.reset();
                animationDrawable.start();
            }

            // setDataSource needs the player idle, which the reset in both branches above
            // provides.
            String lPlayUrl = StringUtils.getCookieVideoUrl(pMessageVoice);
            mediaPlayer.setDataSource(lPlayUrl);
            // prepareAsync returns at once, and playback starts only in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    Logutils.d("MessagePushApplicationGroupRlvAdapter", "onPrepared: play sound.");
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // On completion the shared animation stops, this holder gets the static icon
                    // back and playingPosition is cleared, without redrawing the list. The reset
                    // readies the player for the next URL.
                    animationDrawable.stop();
                    playingPosition = -1;
                    pMyViewHolder.voiceImage.setImageResource(R.drawable.jmui_receive_4);
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                    }
                    Logutils.d("MessagePushApplicationGroupRlvAdapter", "onCompletion: play sound.");
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Logutils.d("MessagePushApplicationGroupRlvAdapter", "Play online sound onError: " + what + ", " + extra);
                    animationDrawable.stop();
                    playingPosition = -1;
                    pMyViewHolder.voiceImage.setImageResource(R.drawable.jmui_receive_4);
                    // Returning false makes MediaPlayer call the completion listener next, which
                    // resets the player.
                    return false;
                }
            });
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Info events are ignored.
                    return false;
                }
            });
        } catch (Exception e) {
            // Any failure during setup, such as a bad URL or a wrong player state, restores the
            // static icon and clears the playing row.
            playingPosition = -1;
            pMyViewHolder.voiceImage.setImageResource(R.drawable.jmui_receive_4);
            Logutils.e("MessagePushApplicationGroupRlvAdapter", "==IOException==url:===== " + e);
        }
    }

    /**
     * Only the fields for the given view type are filled; all others stay null. Types 1, 0 and any
     * unknown value are bound through ButterKnife, which needs all twelve annotated ids in the
     * layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_message_application_push_time)

        TextView mItemTvMessageApplicationPushTime;

        @BindView(R.id.item_tv_message_application_repeal_pic)
        TextView mItemTvMessageApplicationRepealPic;
        @BindView(R.id.item_rl_message_pic_root_view)
        RoundLinearlayout mItemRlMessagePicRootView;
        @BindView(R.id.item_iv_message_application_group_icon)
        ImageView mItemIvMessageApplicationGroupIcon;
        @BindView(R.id.item_iv_message_application_group_shape)
        ImageView mItemIvMessageApplicationGroupShape;
        @BindView(R.id.item_rlv_push_message_application_sub)
        RecyclerView mItemRlvPushMessageApplicationSub;
        @BindView(R.id.item_tv_message_application_push_pic_title)
        TextView mLlItemMessagePushPicTitle;
        @BindView(R.id.item_ll_message_application_push_only_one_show)
        LinearLayout mLlItemMessagePushOnlyOneShow;
        @BindView(R.id.item_tv_message_push_pic_sub_title)
        TextView mItemTvMessagePushPicSubTitle;
        @BindView(R.id.item_tv_message_push_pic_sub_content)
        TextView mItemTvMessagePushPicSubContent;
        @BindView(R.id.item_iv_message_application_readed_pic)
        ImageView mItemTvMessageApplicationReadedPic;
        @BindView(R.id.item_tv_message_receive_pic_status)
        TextView mItemTvMessageReceivePicStatus;
        /**
         * The fields from here on are filled by findViewById, which returns null for an id missing
         * from the layout instead of failing.
         */
        TextView pushTimeText;
        TextView repealText;
        RoundLinearlayout textRootView;
        TextView subTitleText;
        TextView subContentText;
        TextView subContentTime;
        RecyclerView subTextList;
        RecyclerView subButtonList;
        View subButtonLine;
        ImageView readedTextIcon;
        TextView textStatus;

        TextView picPushTime;
        TextView picRepealText;
        ImageView picIcon;
        ImageView picImage;
        RelativeLayout picContentView;
        TextView picStatus;
        TextView videoPushTime;
        TextView videoRepealText;
        ImageView videoIcon;
        ImageView videoImage;
        ImageView videoPlayIcon;
        TextView videoLength;
        RelativeLayout videoContentView;
        TextView videoStatus;
        TextView voicePushTime;
        TextView voiceRepealText;
        ImageView voiceIcon;
        ImageView voiceImage;
        TextView voiceLength;
        TextView voiceContentLength;
        RelativeLayout voiceContentView;
        LinearLayout voiceButton;
        TextView voiceStatus;

        TextView textPushTime;
        TextView textRepealText;
        ImageView textIcon;
        JustifyTextView textContent;
        RelativeLayout textContentView;
        TextView textRepealStatus;

        /**
         * The type must be the one the layout was inflated for, because each branch looks up ids
         * from one specific layout.
         */
        public MyViewHolder(View view, int pViewType) {
            super(view);
            if (pViewType == 1) {
                ButterKnife.bind(this, view);
            } else if (pViewType == 2) {
                pushTimeText = (TextView) view.findViewById(R.id.item_tv_message_application_push_time_text);
                repealText = (TextView) view.findViewById(R.id.item_tv_message_application_repeal_text);
                textRootView = (RoundLinearlayout) view.findViewById(R.id.rl_text_root_view);
                subTitleText = (TextView) view.findViewById(R.id.item_tv_message_push_sub_title_text);
                subContentText = (TextView) view.findViewById(R.id.item_tv_message_push_sub_content_text);
                subContentTime = (TextView) view.findViewById(R.id.item_tv_message_push_sub_content_time);
                subTextList = (RecyclerView) view.findViewById(R.id.item_rlv_push_message_application_sub_text);
                subButtonList = (RecyclerView) view.findViewById(R.id.item_rlv_push_message_application_sub_text_button);
                subButtonLine = view.findViewById(R.id.item_line_push_message_application_sub_text_button);
                readedTextIcon = (ImageView) view.findViewById(R.id.item_iv_message_application_readed_text);
                textStatus = (TextView) view.findViewById(R.id.item_tv_message_receive_text_status);
            } else if (pViewType == 4) {
                picPushTime = (TextView) view.findViewById(R.id.item_tv_message_push_time_receive_pic);
                picRepealText = (TextView) view.findViewById(R.id.item_tv_message_application_repeal_receive_pic);
                picIcon = (ImageView) view.findViewById(R.id.item_iv_message_push_receive_icon_pic);
                picImage = (ImageView) view.findViewById(R.id.item_iv_message_push_pic);
                picContentView = (RelativeLayout) view.findViewById(R.id.item_rl_push_message_content_view_receive_pic);
                picStatus = (TextView) view.findViewById(R.id.item_tv_message_repeal_receive_pic_status);
            } else if (pViewType == 5) {
                videoPushTime = (TextView) view.findViewById(R.id.item_tv_message_push_time_receive_video);
                videoRepealText = (TextView) view.findViewById(R.id.item_tv_message_application_repeal_receive_video);
                videoIcon = (ImageView) view.findViewById(R.id.item_iv_message_push_receive_icon_video);
                videoImage = (ImageView) view.findViewById(R.id.item_iv_message_push_video);
                videoPlayIcon = (ImageView) view.findViewById(R.id.item_iv_message_push_video_icon);
                videoLength = (TextView) view.findViewById(R.id.item_tv_message_push_receive_video_length);
                videoContentView = (RelativeLayout) view.findViewById(R.id.item_rl_push_message_content_view_receive_video);
                videoStatus = (TextView) view.findViewById(R.id.item_tv_message_repeal_receive_video_status);
            } else if (pViewType == 6) {
                voicePushTime = (TextView) view.findViewById(R.id.item_tv_message_push_time_receive_voice);
                voiceRepealText = (TextView) view.findViewById(R.id.item_tv_message_application_repeal_receive_voice);
                voiceIcon = (ImageView) view.findViewById(R.id.item_iv_message_push_receive_icon_voice);
                voiceImage = (ImageView) view.findViewById(R.id.item_iv_message_push_receive_voice);
                voiceLength = (TextView) view.findViewById(R.id.item_tv_message_push_receive_voice_length);
                voiceContentLength = (TextView) view.findViewById(R.id.item_tv_message_push_receive_voice_content_length);
                voiceContentView = (RelativeLayout) view.findViewById(R.id.item_rl_push_message_content_view_receive_voice);
                voiceButton = (LinearLayout) view.findViewById(R.id.item_ll_btn_message_push_receive_voice);
                voiceStatus = (TextView) view.findViewById(R.id.item_tv_message_repeal_receive_voice_status);
            } else if (pViewType == 7) {
                textPushTime = (TextView) view.findViewById(R.id.item_tv_message_push_time_receive_text);
                textRepealText = (TextView) view.findViewById(R.id.item_tv_message_application_repeal_receive_text);
                textIcon = (ImageView) view.findViewById(R.id.item_iv_message_push_receive_icon_text);
                textContent = (JustifyTextView) view.findViewById(R.id.item_tv_message_push_receive_content_text);
                textContentView = (RelativeLayout) view.findViewById(R.id.item_rl_push_message_content_view_receive_text);
                textRepealStatus = (TextView) view.findViewById(R.id.item_tv_message_repeal_receive_text_status);
            } else {
                ButterKnife.bind(this, view);

            }

        }

    }

    /**
     * Takes effect on the next bind. No notify call is made here.
     */
    public void setReadMessageId(int pReadMessageId) {
        this.readMessageId = pReadMessageId;
    }


    /**
     * Affects only rows bound after this call.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Click handlers read this field when the tap happens, so rows that are already bound use the
     * new listener.
     */
    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    /**
     * Read at tap time by the voice, video and picture handlers. The unread voice path calls it
     * without a null check.
     */
    public void setContentClickListener(ContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    /**
     * pMarkRead is the flag as it was when the row was bound, not any later value.
     */
    public interface ButtonClickListener {
        void onButtonClick(MessagePushTextButtonBean pMessagePushTextButtonBean, int pId, int pMarkRead, int pPosition);
    }

    /**
     * pMsgType is 1 for both headline and sub-entry taps, and pUrl is the url of whichever entry
     * was tapped.
     */
    public interface ReplyClickListener {
        void onReplyClick(String pUrl, int pMsgType, int pId, int pMarkRead, int pPosition);
    }

    /**
     * pContent is the parsed content value for content in braces and the raw text otherwise.
     * pReplayType is 1, 2 or 3 for picture, video or voice taps.
     */
    public interface ContentClickListener {
        void onContentClick(String pContent, int pReplayType, int pMarkRead, int pId, int pPosition);
    }

    /**
     * Fired for a tap on the row itself, with the position captured at bind time.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
