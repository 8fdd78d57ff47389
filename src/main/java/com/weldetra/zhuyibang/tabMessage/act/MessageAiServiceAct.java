/*
 * Runs the AI help chat screen: a bottom-anchored message list, a greeting fetched on open,
 * searches that arrive as EventBus events, and older searches paged in by pull-to-refresh. Each
 * search or history entry becomes a group of rows staged in resultMessages before it is merged
 * into messages, the list the adapter draws. The group holds the user question, plus an FAQ row
 * and a document-tabs row when the answer has them. Adapter callbacks lead to feedback requests,
 * an FAQ popup, a text popup, or a viewer screen for a document. The document a viewer returns is
 * written back into the row and slot recorded at click time, and every popup shares the alertBeans
 * list and the popupDialog field.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.LoadPdfCustomAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomPopup;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageAiContentAlertDetailRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageAiServiceRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.BaseAiAlertBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiFirstWordsBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiResultBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiRootBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSearchEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSearchHistoryBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSearchHistoryListBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertAskMoreBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertContentBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreTitleAndContentBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiTextContentBean;
import com.weldetra.zhuyibang.tabMessage.frag.AiInputManageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.message.repository.TabMessageRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that holds the chat list state and makes this screen's network calls; start opens it,
 * and onCreate wires the views, the list, refresh, the input fragment and the event subscription
 * in a fixed order.
 */
public class MessageAiServiceAct extends BaseAppAct {

    /**
     * These view fields are injected by ButterKnife.bind in onCreate and stay null until then, so
     * every init method that touches them must run after that call.
     */
    @BindView(R.id.fl_chart_input_view)
    FrameLayout mFlEmogeLayout;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rlv_chat_message)
    RecyclerView mRlvChatMessage;
    @BindView(R.id.sfl_chat_message)
    SmartRefreshLayout mSflChatMessage;

    /**
     * Most recent popup built by showAlertPopup; the close button wired in bindAlertView dismisses
     * whatever this field holds at the moment it is tapped.
     */
    private CustomPopup popupDialog;

    private MessageAiServiceRlvAdapter chatAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Backing list given to the adapter. With the reversed layout, index 0 is the newest row at
     * the bottom of the screen, and higher indices sit further up.
     */
    private List<MessageAiRootBean> messages = new ArrayList();
    /**
     * Staging list for one question and its answer rows: addUserQuestion resets it to the question
     * alone, and addResultMessages prepends answer rows before merging it into messages.
     */
    private List<MessageAiRootBean> resultMessages = new ArrayList();
    /**
     * Shared data for the detail popup, cleared and refilled before each showAlertPopup call.
     */
    private List<BaseAiAlertBean> alertBeans = new ArrayList<>();
    private AiInputManageFragment inputFragment;
    /**
     * Paging state for search history: nextCursor is sent with the next history request, and
     * hasMoreData turns false once a response returns an empty cursor.
     */
    private String nextCursor;
    private boolean hasMoreData = true;
    private String searchKeyWords;
    /**
     * Row, tab and document indices of the last document tapped, kept so onActivityResult can put
     * the returned document back into the same slot through replaceDocInResult.
     */
    private int selectedPosition;
    private int selectedSubIndex;
    private int selectedDocIndex;

    /**
     * Sets up the reversed list and creates the adapter only once. Its callbacks are routed so
     * that document taps go to onDocClick, agree and disagree go to sendFeedback, and look-more
     * goes to showFaqAlert.
     */
    private void initChatList() {
        layoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack-from-end together, adapter position 0 is drawn at the
        // bottom and short content rests against the bottom edge, as in a chat view.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mRlvChatMessage.setLayoutManager(layoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvChatMessage);
        if (chatAdapter == null) {
            chatAdapter = new MessageAiServiceRlvAdapter<>(messages,
                    this, 1);
            mRlvChatMessage.setAdapter(chatAdapter);
            chatAdapter.setItemClickListener(new MessageAiServiceRlvAdapter.OnSubItemClickListener() {
                @Override
                public void onItemClick(int position, int subPosition, int docPosition) {
                    onDocClick(position, subPosition, docPosition);
                }
            });
            chatAdapter.setActionListener(new MessageAiServiceRlvAdapter.AiAlertActionListener() {
                @Override
                public void onDisagree(int position) {
                    sendFeedback(position, false);
                }

                @Override
                public void onAgree(int position) {
                    sendFeedback(position, true);
                }

                @Override
                public void onLookMore(int position) {
                    showFaqAlert(position);
                }
            });
        }

        mRlvChatMessage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // When the list's bottom edge moves up, as when the area below it grows, the list
                // is scrolled back to position 0 so the newest row stays visible; passing false
                // leaves the input fragment alone.
                if (bottom < oldBottom) {
                    Logutils.i("MessageAiServiceAct", "===onLayoutChange==");
                    scrollToBottom(false);
                }
            }
        });
        mRlvChatMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger-down on the list calls the input fragment's showMenu. Returning false
                // lets the RecyclerView still handle the touch, so scrolling keeps working.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (inputFragment != null)
                        inputFragment.showMenu();
                }

                return false;
            }
        });


    }

    /**
     * Merges one page of history. The cursor is stored for the next page, and each entry becomes a
     * question row plus answer rows appended after the existing messages, so the page appears
     * above them on screen.
     */
    private void appendHistory(MessageAiSearchHistoryBean bean) {
        if (bean != null) {
            nextCursor = bean.getNext_cursor();
            if (TextUtils.isEmpty(nextCursor)) {
                hasMoreData = false;
            }
            List<MessageAiSearchHistoryListBean> histories = bean.getHistories();
            if (histories != null && histories.size() > 0) {
                // The list is reversed in place before the loop. Because each entry is appended at
                // the end of messages, the entry handled last lands at the highest index and is
                // drawn topmost.
                Collections.reverse(histories);
                for (int i = 0; i < histories.size(); i++) {
                    MessageAiSearchHistoryListBean searchHistoryListBean = histories.get(i);
                    MessageAiResultBean result = searchHistoryListBean.getResult();
                    String query = searchHistoryListBean.getQuery();

                    addUserQuestion(query);
                    boolean rightNow = false;
                    // Only the final entry sets rightNow, so the adapter is refreshed once per
                    // page rather than once per entry.
                    if (i == histories.size() - 1) {
                        rightNow = true;
                    }
                    addResultMessages(result, false, rightNow, query);

                }
            }
        }
    }

    /**
     * Prepends answer rows onto the staged question, then merges the group into messages. Each
     * prepend goes to index 0, so with FAQs and a usable tab the stage becomes [tabs row, FAQ row,
     * question row]. From top to bottom that shows as question, FAQs, tabs.
     */
    private void addResultMessages(MessageAiResultBean result, boolean scrollDown, boolean rightNow, String query) {
        int messageCount = 0;
        if (result != null) {
            List<MessageAiSubAlertContentBean> faqs = result.getFaqs();
            String suggestion_hint = result.getSuggestion_hint();
            // Message type 2 holds the FAQ list; the query is stored on the row so sendFeedback
            // can send it later.
            if (faqs != null && faqs.size() > 0) {
                messageCount++;
                MessageAiRootBean messageAiRootBean = createMessage(0, 2);
                messageAiRootBean.setAiSubAlertContentBeans(faqs);
                messageAiRootBean.setQuery(query);
                resultMessages.add(0, messageAiRootBean);
            }

            List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> tabs = result.getTabs();


            // The tabs row (type 3) is added only when at least one tab has a non-empty name and
            // at least one document. The whole list is stored as given, null or empty tabs
            // included.
            if (tabs != null && tabs.size() > 0) {
                boolean hasData = false;
                for (MessageAiSubAlertWantKnowMoreTitleAndContentBean bean : tabs) {
                    if (bean == null) {
                        continue;
                    }
                    String title = bean.getName();
                    List<MessageAiSubAlertWantKnowMoreBean> subData = bean.getDocs();
                    if (!TextUtils.isEmpty(title) && subData != null && subData.size() > 0) {
                        hasData = true;
                        break;
                    }
                }
                if (hasData) {
                    messageCount++;
                    MessageAiRootBean messageAiRootBean = createMessage(0, 3);
                    messageAiRootBean.setAiSubAlertWantKnowMoreBeans(tabs);
                    messageAiRootBean.setQuery(query);
                    resultMessages.add(0, messageAiRootBean);
                }

            }


        }

        // scrollDown marks a new search: the group goes to index 0, the bottom, and the list
        // scrolls there. Otherwise the group is history, is appended at the top, and triggers a
        // refresh only when rightNow is set.
        if (scrollDown) {
            messages.addAll(0, resultMessages);
            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
        } else {
            messages.addAll(resultMessages);
            if (rightNow && chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
        }
        if (scrollDown) {
            scrollToBottom(true);
        }
    }

    /**
     * 滚动到底部
     */
    private void scrollToBottom(boolean hideKeyboard) {
        // The scroll is posted with a 50 ms delay instead of running at once, so it happens after
        // the current call has queued its adapter change. With hideKeyboard set, the input
        // fragment's showMenu is also called.
        mRlvChatMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the list uses a reversed layout, so position 0 is the bottom
                mRlvChatMessage.scrollToPosition(0);

                if (hideKeyboard && inputFragment != null) {
                    inputFragment.showMenu();
                }

            }
        }, 50);
    }

    /**
     * Starts a new staged group. It builds a type 1 row owned by the login type, with the question
     * as its title and the user's head image when a profile is loaded, and makes that row the only
     * entry in resultMessages.
     */
    private void addUserQuestion(String text) {
        MessageAiRootBean messageAiRootBean = createMessage(AppState.loginType, 1);
        messageAiRootBean.setContentTitle(text);
        AddressBookUserInfoDetailBean addressBookUserInfoDetailBean = AppState.addressBookUser;
        if (addressBookUserInfoDetailBean != null) {
            messageAiRootBean.setHeadImage(addressBookUserInfoDetailBean.getHeadImage());
        }
        resultMessages.clear();
        resultMessages.add(messageAiRootBean);
    }


    /**
     * Builds the bottom popup at wrap-content height, measures its content, and builds it again at
     * a fixed height when the content would reach popHeight. Example: with a screen height of 1920
     * px and 125 dp converting to 375 px, the cap is 1920 - 375 = 1545 px.
     */
    private void showAlertPopup(List<BaseAiAlertBean> alertBeans, int type) {
        int defaultHeight = ScreenUtils.getDefaultHeight(this);
        int popHeight = defaultHeight - DensityUtil.dip2px(this, 125);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_message_ai_alert_text, null);


        bindAlertView(contentView, alertBeans, type);

        CustomPopup.PopupBuilder builder = new CustomPopup.PopupBuilder(this);
        builder.setView(contentView);
        builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setFocusable(false);
        builder.setAnimationStyle(R.style.popwindowUpAnim);
        builder.setBgDarkAlpha(0.3f);
        builder.enableBackgroundDark(true);

        popupDialog = builder.create();
        PopupWindow popupWindow = popupDialog.getPopupWindow();
        View popupContentView = popupWindow.getContentView();
        // UNSPECIFIED specs give the content its natural height with no parent limit, which is
        // what the comparison against popHeight needs.
        popupContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // limit the popup height when the content is taller than the screen allows
        if (popupContentView.getMeasuredHeight() >= popHeight) {
            builder.size(ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
            popupDialog = builder.create();
        }

        popupDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Starts a viewer screen for a document and waits for its result. The document goes under two
     * extra keys and the URL under two more. The action value doubles as the request code that
     * onActivityResult checks: 15 image, 16 PDF, 17 video or audio, 18 HTML.
     */
    private void openDocument(MessageAiSubAlertWantKnowMoreBean data, String url, Class classs, int action) {
        Intent intent = new Intent(this, classs);
        intent.putExtra("intent_data_ai_file_preview_data", data);
        intent.putExtra("path", data);

        intent.putExtra("study_park_pdf_url", url);
        intent.putExtra("web_View_Url", url);

        intent.putExtra("web_view_url_type", 9);
        intent.putExtra("position", 0);
        intent.putExtra("show_type", 1);
        intent.putExtra("load_pdf_type", 1);

        startActivityForResult(intent, action);


    }

    /**
     * Handles a tap on a document inside a row. The three indices are saved first so a later
     * viewer result can be matched back. Documents open only from type 3 rows.
     */
    private void onDocClick(int position, int subPosition, int docPosition) {
        selectedPosition = position;
        selectedSubIndex = subPosition;
        selectedDocIndex = docPosition;
        MessageAiRootBean messageAiRootBean = messages.get(position);
        if (messageAiRootBean != null) {
            int messageType = messageAiRootBean.getMessageType();
            if (messageType == 4) {
                List<MessageAiSubAlertAskMoreBean> list = messageAiRootBean.getAiSubAlertAskMoreBeans();//提问
                if (list != null && list.size() > subPosition) {
                    MessageAiSubAlertAskMoreBean messageAiSubAlertAskMoreBean = list.get(subPosition);
                    if (messageAiSubAlertAskMoreBean != null) {
                        String id = messageAiSubAlertAskMoreBean.getId();
                        String text = messageAiSubAlertAskMoreBean.getText();

                    }
                }

            } else if (messageType == 3) {
                String query = messageAiRootBean.getQuery();
                List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> list = messageAiRootBean.getAiSubAlertWantKnowMoreBeans();//我想知道更多
                if (list != null && list.size() > subPosition) {
                    MessageAiSubAlertWantKnowMoreTitleAndContentBean messageAiSubAlertWantKnowMoreTitleAndContentBean = list.get(subPosition);

                    if (messageAiSubAlertWantKnowMoreTitleAndContentBean != null && messageAiSubAlertWantKnowMoreTitleAndContentBean.getDocs() != null
                            && messageAiSubAlertWantKnowMoreTitleAndContentBean.getDocs().size() > docPosition) {
                        MessageAiSubAlertWantKnowMoreBean messageAiSubAlertWantKnowMoreBean =
                                messageAiSubAlertWantKnowMoreTitleAndContentBean.getDocs().get(docPosition);
                        if (messageAiSubAlertWantKnowMoreBean != null) {
                            String doctype = messageAiSubAlertWantKnowMoreBean.getDoctype();
                            String file_url = messageAiSubAlertWantKnowMoreBean.getFile_url();
                            // The row's query is copied onto the document before it is passed on,
                            // so the viewer receives the search words along with it.
                            messageAiSubAlertWantKnowMoreBean.setSearchWords(query);

                            // A missing type or URL stops here. For pdf, image, video, html and
                            // audio, the URL must also pass StringUtils.isUrl, and a PDF URL must
                            // contain ".pdf" or ".PDF", otherwise nothing opens. A text document
                            // skips the URL check, but still needs a non-empty file_url to get
                            // past this first test.
                            if (TextUtils.isEmpty(doctype) || TextUtils.isEmpty(file_url)) {
                                return;
                            } else if (TextUtils.equals("pdf", doctype) && StringUtils.isUrl(file_url)) {
                                if ((file_url.contains(".pdf") || file_url.contains(".PDF"))) {
                                    //加载pdf
                                    openDocument(messageAiSubAlertWantKnowMoreBean, file_url, LoadPdfCustomAct.class, 16);
                                }
                            } else if (TextUtils.equals("image", doctype) && StringUtils.isUrl(file_url)) {
                                //图片
                                openDocument(messageAiSubAlertWantKnowMoreBean, file_url, ImageLargeAdviceAct.class, 15);

                            } else if (TextUtils.equals("video", doctype) && StringUtils.isUrl(file_url)) {
                                //视频
                                openDocument(messageAiSubAlertWantKnowMoreBean, file_url, ALiYunAiVideoPlayAct.class, 17);
                            } else if (TextUtils.equals("html", doctype) && StringUtils.isUrl(file_url)) {
                                //html网页
                                openDocument(messageAiSubAlertWantKnowMoreBean, file_url, AiLoadHtmlWebAct.class, 18);
                            } else if (TextUtils.equals("audio", doctype) && StringUtils.isUrl(file_url)) {
                                //音频
                                openDocument(messageAiSubAlertWantKnowMoreBean, file_url, ALiYunAiVideoPlayAct.class, 17);
                            } else if (TextUtils.equals("text", doctype)) {
                                // Text documents are fetched by id and shown in a popup rather
                                // than in a separate screen.
                                String id = messageAiSubAlertWantKnowMoreBean.getId();
                                loadTextContent(id);
                            }
                        }
                    }
                }


            }

        }
    }


    /**
     * Entry point for other screens; when a bundle is given, it is copied into the intent's
     * extras.
     */
    public static void start(Context context, Bundle bundle) {

        Intent intent = new Intent(context, MessageAiServiceAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Writes a document returned by a viewer into the docs list of the row and tab recorded by
     * onDocClick. It expects messages to still hold that row at selectedPosition; the type 3 check
     * and the size checks keep the write inside the lists.
     */
    private void replaceDocInResult(MessageAiSubAlertWantKnowMoreBean data) {
        MessageAiRootBean messageAiRootBean = messages.get(selectedPosition);
        if (messageAiRootBean != null && messageAiRootBean.getMessageType() == 3) {

            List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> list = messageAiRootBean.getAiSubAlertWantKnowMoreBeans();
            if (list != null && list.size() > selectedSubIndex) {
                MessageAiSubAlertWantKnowMoreTitleAndContentBean messageAiSubAlertWantKnowMoreTitleAndContentBean = list.get(selectedSubIndex);
                if (messageAiSubAlertWantKnowMoreTitleAndContentBean != null && messageAiSubAlertWantKnowMoreTitleAndContentBean.getDocs() != null
                        && messageAiSubAlertWantKnowMoreTitleAndContentBean.getDocs().size() > selectedDocIndex) {
                    List<MessageAiSubAlertWantKnowMoreBean> docs = messageAiSubAlertWantKnowMoreTitleAndContentBean.getDocs();
                    docs.set(selectedDocIndex, data);
                }
            }
        }
    }


    /**
     * Runs on the main thread because it touches the lists and views. Events arrive only between
     * register in onCreate and unregister in onDestroy. The keywords are kept in searchKeyWords
     * and sent as a new search, with the suggestion id when one is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageAiSearchEventBean event) {
        //搜索请求
        if (event != null) {
            searchKeyWords = event.getSearchKeyWords();
            String searchSuggestionId = event.getSearchSuggestionId();
            sendSearch(searchKeyWords, searchSuggestionId);
        }
    }

    /**
     * 加载完成返回首词
     *
     * @param firstText
     */
    private void addAiMessage(String firstText) {
        // Called from both outcomes of loadFirstWords, so the loading dialog closes either way.
        // The greeting is a type 1 row owned by user id 0, appended at the end of messages.
        dismissLoadingDialog();
        MessageAiRootBean messageAiRootBean = createMessage(0, 1);
        messageAiRootBean.setContentTitle(firstText);
        messages.add(messageAiRootBean);
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示问答弹窗
     *
     * @param position
     */
    private void showFaqAlert(int position) {
        if (inputFragment != null) {
            inputFragment.showMenu();
        }
        // Only type 2 rows that have FAQs open the popup. Their FAQs are copied into alertBeans
        // and shown with adapter type 2.
        MessageAiRootBean messageAiRootBean = messages.get(position);
        if (messageAiRootBean == null) {
            return;
        }
        int messageType = messageAiRootBean.getMessageType();
        if (messageType == 2) {
            List<MessageAiSubAlertContentBean> aiSubAlertContentBeans = messageAiRootBean.getAiSubAlertContentBeans();
            if (aiSubAlertContentBeans != null && aiSubAlertContentBeans.size() > 0) {
                alertBeans.clear();
                alertBeans.addAll(aiSubAlertContentBeans);
                showAlertPopup(alertBeans, 2);
            }
        }

    }

    private void exitPage() {
        finish();
    }

    private void finishRefresh() {
        if (mSflChatMessage != null) {
            mSflChatMessage.finishRefresh();

        }
    }


    private void parseIntent() {
        getIntent();
    }

    /**
     * Asks for a page of three older entries from the stored cursor. The refresh spinner stops on
     * both outcomes, and a successful page goes to appendHistory; when the request is skipped, a
     * no-more-data toast is shown instead.
     */
    private void loadMoreHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("count", "3");

        if (hasMoreData == true || !TextUtils.isEmpty(nextCursor)) {
            map.put("cursor", nextCursor);
            TabMessageRepository.getAiSearchHistory(map, new INetResultLister() {
                @Override
                public void netError(Throwable e, String s, int code) {
                    finishRefresh();
                    // On failure the adapter is still refreshed and no rows are added.
                    if (chatAdapter != null) {
                        chatAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void netSuccess(Result result) {
                    finishRefresh();
                    MessageAiSearchHistoryBean data = (MessageAiSearchHistoryBean) result.data;
                    appendHistory(data);
                }
            });
        } else {
            CustomToast.create(this, getString(R.string.string_no_more_data), Toast.LENGTH_SHORT, 0, 0).show();
            finishRefresh();
        }

    }

    /**
     * type is stored as the message user id: AppState.loginType for the user's own rows, 0 for AI
     * rows. messageAiType is the row kind: 1 text, 2 FAQs, 3 tabs, 4 ask-more.
     */
    private MessageAiRootBean createMessage(int type, int messageAiType) {
        String date = TimeUtils.getCurTimeStrMint();
        MessageAiRootBean messageAiRootBean = new MessageAiRootBean();
        messageAiRootBean.setMessageUserId(type);
        messageAiRootBean.setMessageType(messageAiType);
        messageAiRootBean.setCreated(date);
        return messageAiRootBean;
    }

    /**
     * Sends an agree or disagree vote for an FAQ row only while the row is not yet marked. The
     * first FAQ's id and doc_index go along with the row's query, and is_good becomes the string
     * "true" or "false".
     */
    private void sendFeedback(int position, boolean isgood) {
        MessageAiRootBean messageAiRootBean = messages.get(position);
        String query = messageAiRootBean.getQuery();
        if (messageAiRootBean != null && !messageAiRootBean.isFeedBack()) {
            List<MessageAiSubAlertContentBean> aiSubAlertContentBeans = messageAiRootBean.getAiSubAlertContentBeans();
            if (aiSubAlertContentBeans != null && aiSubAlertContentBeans.size() > 0) {
                MessageAiSubAlertContentBean messageAiSubAlertContentBean = aiSubAlertContentBeans.get(0);
                if (messageAiSubAlertContentBean != null) {
                    String id = messageAiSubAlertContentBean.getId();
                    String doc_index = messageAiSubAlertContentBean.getDoc_index();

                    Map<String, String> map = new HashMap<>();
                    map.put("query", query);
                    map.put("doc_index", doc_index);
                    map.put("is_good", isgood + "");
                    map.put("doc_id", id);
                    TabMessageRepository.sendAiCollection(map, new INetResultLister() {
                        @Override
                        public void netError(Throwable e, String s, int code) {
                        }

                        @Override
                        public void netSuccess(Result result) {
                            //反馈成功
                            messageAiRootBean.setFeedBack(true);
                            messageAiRootBean.setGoodMessage(isgood);
                            // The row is found again by identity rather than by the original
                            // position, because new searches insert rows at index 0 while the
                            // request is pending. If the row is gone, nothing is redrawn.
                            int current = -1;
                            for (int i = 0; i < messages.size(); i++) {
                                if (messages.get(i) == messageAiRootBean) {
                                    current = i;
                                    break;
                                }
                            }
                            if (current < 0) {
                                return;
                            }
                            messages.set(current, messageAiRootBean);
                            if (chatAdapter != null) {
                                chatAdapter.notifyItemChanged(current);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Stages the question, then asks for the AI answer with the query and, when present, a
     * suggestion id.
     */
    private void sendSearch(String question, String suggestionId) {


        addUserQuestion(question);
        Map<String, String> map = new HashMap<>();
        map.put("query", question);
        if (!TextUtils.isEmpty(suggestionId)) {
            map.put("suggestion_id", suggestionId);
        }
        TabMessageRepository.getAiResult(map, new INetResultLister() {
            @Override
            public void netError(Throwable e, String error, int code) {
                // On failure only the staged question row is inserted at the bottom and scrolled
                // to, so the asked question still shows.
                messages.addAll(0, resultMessages);
                if (chatAdapter != null) {
                    chatAdapter.notifyDataSetChanged();
                }
                scrollToBottom(true);
            }

            @Override
            public void netSuccess(Result result) {
                MessageAiResultBean data = (MessageAiResultBean) result.data;
                // On success the answer rows are prepended to the staged group, which is placed at
                // the bottom with a scroll.
                addResultMessages(data, true, true, question);
            }
        });

    }

    /**
     * Fetches a text document by id and, when data arrives, shows it alone in the popup with
     * adapter type 1; failures show nothing.
     */
    private void loadTextContent(String id) {
        TabMessageRepository.getAiTextContent(id, new INetResultLister() {
            @Override
            public void netError(Throwable e, String s, int code) {

            }

            @Override
            public void netSuccess(Result result) {

                MessageAiTextContentBean data = (MessageAiTextContentBean) result.data;
                if (data != null) {
                    alertBeans.clear();
                    alertBeans.add(data);
                    showAlertPopup(alertBeans, 1);
                }
            }
        });
    }

    /**
     * The input fragment is placed in fl_chart_input_view and given the refresh layout as its
     * input view. Listeners null-check inputFragment because it is created after the list is set
     * up.
     */
    private void initInputFragment() {
        Bundle bundle = new Bundle();
        inputFragment = AiInputManageFragment.newInstance(bundle);
        inputFragment.setInputView(mSflChatMessage);
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), inputFragment, R.id.fl_chart_input_view);
    }

    /**
     * Gives the popup's list a vertical layout and an adapter over alertBeans with the given type
     * (1 for text content, 2 for FAQs), and makes the close icon dismiss popupDialog.
     */
    private void bindAlertView(View contentView, List<BaseAiAlertBean> alertBeans, int type) {
        RecyclerView mRlvContentAlertDetail = contentView.findViewById(R.id.rlv_ai_alert_text_detail);
        ImageView mIvClose = contentView.findViewById(R.id.iv_btn_ai_alert_text_detail_close);

        mRlvContentAlertDetail.setLayoutManager(new LinearLayoutManager(this));


        mRlvContentAlertDetail.setAdapter(new MessageAiContentAlertDetailRlvAdapter<>(alertBeans, this, type));
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
            }
        });


    }


    private void initTitle() {
        mTvTitleBar.setText(R.string.string_ai_service);

    }

    /**
     * Pull-to-refresh loads older history, and load-more is off. The greeting request starts here,
     * so this runs after initChatList in onCreate.
     */
    private void initRefresh() {
        mSflChatMessage.setEnableLoadMore(false);

        mSflChatMessage.setOnRefreshListener(refreshLayout -> loadMoreHistory());
        loadFirstWords();
    }

    public void loadFirstWords() {
        // Shows a loading dialog that addAiMessage closes on either outcome. On failure a fixed
        // default message replaces the greeting; on success the response's cursor seeds the first
        // history request.
        showLoadingDialog(false, "");
        TabMessageRepository.getAiFirstWords(new INetResultLister() {
            @Override
            public void netError(Throwable e, String s, int code) {
                addAiMessage(getString(R.string.string_ai_default_alert_msg));

            }

            @Override
            public void netSuccess(Result result) {
                MessageAiFirstWordsBean data = (MessageAiFirstWordsBean) result.data;

                nextCursor = data.getNext_cursor();

                addAiMessage(data.getHello_msg());
            }
        });
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_ai_service);
        ButterKnife.bind(this);
        parseIntent();
        initTitle();
        initChatList();
        initRefresh();
        initInputFragment();
        // Registration comes after the list, refresh and input fragment are set up, so a search
        // event always finds the adapter and staging lists ready.
        EventBus.getDefault().register(this);
        showDefaultPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_btn_title_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                exitPage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 15 takes the first item of a serializable
        // "paths" list, and codes 16, 17 and 18 read the document back under the key openDocument
        // used; in both cases it goes to replaceDocInResult.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 15) {
            //图片返回
            if (data != null) {
                List paths = (List) data.getSerializableExtra("paths");
                if (paths != null && paths.size() > 0) {
                    MessageAiSubAlertWantKnowMoreBean messageAiSubAlertWantKnowMoreBean = (MessageAiSubAlertWantKnowMoreBean) paths.get(0);
                    replaceDocInResult(messageAiSubAlertWantKnowMoreBean);
                }

            }
        } else if (requestCode == 16 || requestCode == 17 || requestCode == 18) {

            //提取数据
            MessageAiSubAlertWantKnowMoreBean messageAiSubAlertWantKnowMoreBean =
                    (MessageAiSubAlertWantKnowMoreBean) data.getSerializableExtra("intent_data_ai_file_preview_data");
            if (messageAiSubAlertWantKnowMoreBean != null) {

                replaceDocInResult(messageAiSubAlertWantKnowMoreBean);

            }

        }
    }
}
