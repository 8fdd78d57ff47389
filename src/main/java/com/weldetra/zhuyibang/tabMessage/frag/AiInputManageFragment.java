/*
 * Hosts the chat input bar of the AI message tab: a text field with a suggestion dropdown, a
 * voice/text toggle, an emotion and media panel, a send button and an optional menu button. As the
 * user types, the trimmed text goes to TabMessageRepository.getAiAdvice, and the returned list
 * refills the dropdown. Picking a suggestion or tapping send posts a MessageAiSearchEventBean on
 * the default EventBus and clears the field. The suppressSearch flag is set by sendSearch and
 * cleared by the text watcher, so the next text change after a send passes without a suggestion
 * fetch. Views are bound in createView, and both the pager built in initData and the keyboard
 * wiring depend on that binding.
 */
package com.weldetra.zhuyibang.tabMessage.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.emoge.ChatEmotionHelper;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionKeyboard;
import com.weldetra.zhuyibang.rootcommon.emoge.NoHorizontalScrollerViewPager;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.FragmentFactory;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageAiAdviceAutoSearchTipAdapter;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageFragmentPagerAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiAdviceBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSearchEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageMenuChangeEventBean;
import com.weldetra.zhuyibang.tabMessage.widget.RecordVoiceButton;

import app.message.repository.TabMessageRepository;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiInputManageFragment extends LoadingFragment {

    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager vpEmotionviewLayout;
    @BindView(R.id.ll_emotion_layout)
    LinearLayout llEmotionLayout;
    @BindView(R.id.iv_btn_chat_voice_or_text)
    ImageView mIvBtnChatVoiceOrText;
    @BindView(R.id.et_chat_content)
    AutoCompleteTextView mEtChatContent;
    @BindView(R.id.rl_chat_input)
    RelativeLayout mRlChatInput;
    @BindView(R.id.iv_btn_chat_face)
    ImageView mIvBtnChatFace;
    @BindView(R.id.iv_btn_chat_multimedia)
    ImageView mIvBtnChatMultimedia;
    @BindView(R.id.btn_chat_send)
    Button mBtnChatSend;
    @BindView(R.id.rl_chat_multi_and_send)
    RelativeLayout mRlChatMultiAndSend;
    @BindView(R.id.ll_soft_imput_container)
    LinearLayout mllSoftImputContainer;
    @BindView(R.id.btn_voice)
    RecordVoiceButton mBtnVoice;
    @BindView(R.id.iv_btn_message_menu)
    ImageView mBtnMessageMenu;
    /**
     * Public so outside code can reach the keyboard helper. It is assigned in createView and stays
     * null until the view exists, which is why the click handler checks it.
     */
    public EmotionKeyboard emoticonKeyboard;
    private EmojiPageFragment mediaFragment;
    private ChatFaceFragment emoticonFragment;
    /**
     * Pager pages in order: index 0 is the face fragment and index 1 is the media fragment;
     * setupPager clears and rebuilds this list.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Unbinder unbinder;
    private MessageFragmentPagerAdapter pagerAdapter;
    /**
     * Read from the emoge_input_type argument and 0 when that argument is absent; only the value 1
     * shows the menu button.
     */
    private int input_type;
    /**
     * Logical page number, 1 or 2, of the emotion pager; selectPage maps it to ViewPager index 0
     * or 1.
     */
    private int currentPage;
    /**
     * Handed to EmotionKeyboard.setContentView in createView, so it must be supplied through
     * setInputView before the view is built, otherwise null is passed.
     */
    private View inputView;
    private MessageAiAdviceAutoSearchTipAdapter suggestionAdapter;
    /**
     * Backing data for the dropdown adapter. Each successful fetch clears and refills it, and the
     * item click handler indexes it by position.
     */
    private List<MessageAiAdviceBean> suggestions = new ArrayList<>();
    /**
     * True from a send until the next text change; that change skips fetching and resets the flag.
     */
    private boolean suppressSearch;
    /**
     * Reused for every request; each fetch overwrites the only two keys it ever holds, keyword and
     * top_k.
     */
    private Map<String, String> searchParams = new HashMap<>();

    /**
     * Arguments are attached only when non-null; with none, readArguments finds nothing and
     * input_type stays 0.
     */
    public static AiInputManageFragment newInstance(Bundle args) {

        AiInputManageFragment fragment = new AiInputManageFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * 初始化ViewPager数据
     */
    @Override
    protected void initData() {
        // Needs the bound vpEmotionviewLayout, so this can only work after createView has bound
        // the views.
        loadPagerData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.frag_ai_input_manage, container, false);
        // Binding must come before the setup calls below, because they all touch bound view
        // fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, viewRoot);
        setupInputLayout();
        setupInput();

        ChatEmotionHelper chatEmotionHelper = ChatEmotionHelper.getInstance(getActivity());
        // The keyboard helper receives the panel, the content view, the edit text and the toggle,
        // face and voice controls, and initSoftInputMode runs only after every part is attached.
        final EmotionKeyboard mEmotionKeyboard = EmotionKeyboard.newInstance(getActivity());
        mEmotionKeyboard.setEmotionLayout(llEmotionLayout);
        mEmotionKeyboard.setContentView(inputView);
        emoticonKeyboard = mEmotionKeyboard;
        mEmotionKeyboard.bindEditText(mEtChatContent, false, true);
        mEmotionKeyboard.setEmotionLayoutView(mIvBtnChatFace);
        mEmotionKeyboard.setToggleImage(mIvBtnChatVoiceOrText);
        mEmotionKeyboard.setRecordVoiceButton(mBtnVoice);
        mEmotionKeyboard.initSoftInputMode();
        chatEmotionHelper.setInputEditText(mEtChatContent);
        return viewRoot;
    }

    /**
     * Sends the trimmed field text and asks for 3 suggestions. On success the result data is cast
     * to a list of MessageAiAdviceBean, replaces the suggestion list, and the adapter redraws. On
     * error the current suggestions stay as they were.
     */
    private void fetchSuggestions() {
        final String keyword = mEtChatContent.getText().toString().trim();
        // 构建请求参数
        searchParams.put("keyword", keyword);
        searchParams.put("top_k", "3");
        TabMessageRepository.getAiAdvice(searchParams, new INetResultLister() {

            @Override
            public void netError(Throwable e, String netString, int errorTpye) {

            }

            @Override
            public void netSuccess(Result result) {
                List<MessageAiAdviceBean> dataObj = (List<MessageAiAdviceBean>) result.data;
                suggestions.clear();
                suggestions.addAll(dataObj);
                if (suggestionAdapter != null) {
                    suggestionAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /* 读取上游页面传过来的参数
     */
    private void readArguments() {
        // Called from onCreate, which runs before the view is built, so input_type is ready when
        // setupInputLayout reads it.
        Bundle args = getArguments();
        if (args != null) {
            input_type = args.getInt("emoge_input_type", 0);
        }
    }

    /**
     * 文本输入变化监听
     */
    private void setupInput() {
        mEtChatContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restyles the send button and clears suppressSearch. Text of 200 or
                // more characters only shows a toast, so a 200-character string fetches nothing.
                // Shorter text fetches suggestions unless suppressSearch is set, in which case
                // this one change is skipped and the flag is cleared.
                final String lSearchWords = mEtChatContent.getText().toString().trim();
                if (!TextUtils.isEmpty(lSearchWords)) {
                    mBtnChatSend.setBackgroundResource(R.drawable.btn_send_bg_disable);
                    // 可以控制文本内容的最大长度
                    int MAX_CHAR = 200;
                    if (lSearchWords.length() >= MAX_CHAR) {
                        CustomToast.create(getActivity(), "最多输入" + MAX_CHAR + "字符", Toast.LENGTH_SHORT, 0, 0).show();
                    } else if (!suppressSearch) {
                        onInputChanged();
                    } else {
                        suppressSearch = false;
                    }
                } else {
                    if (suppressSearch) {
                        suppressSearch = false;
                    }
                    mBtnChatSend.setBackgroundResource(R.drawable.btn_ai_send_bg_unable);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String lSearchWords = mEtChatContent.getText().toString().trim();
                Logutils.i("AiInputManageFragment", "====" + "afterTextChanged" + "==" + "lSearchWords==" + lSearchWords);
            }
        });
        // The adapter is given the same suggestions list that fetchSuggestions refills.
        suggestionAdapter = new MessageAiAdviceAutoSearchTipAdapter(suggestions, getActivity());
        mEtChatContent.setAdapter(suggestionAdapter);


        // Indexes suggestions by the dropdown position, so it relies on the adapter listing items
        // in that list's order; the chosen item is sent together with its id.
        mEtChatContent.setOnItemClickListener((parent, view, position, id) -> {
            MessageAiAdviceBean selectedSuggestion = suggestions.get(position);
            if (selectedSuggestion != null) {
                final String suggestionText = selectedSuggestion.getText();
                final String suggestionId = selectedSuggestion.getId();
                // 触发请求
                sendSearch(suggestionText, suggestionId);
            }
        });

        mEtChatContent.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mEtChatContent.setDropDownBackgroundResource(R.color.transparent);
    }


    /**
     * 初始化ViewPager数据
     */
    private void loadPagerData() {
        setupPager();
    }

    /**
     * 初始化媒体信息选择器VP
     */
    private void setupPager() {
        FragmentFactory instance = FragmentFactory.getSingleFactoryInstance();

        mediaFragment = EmojiPageFragment.newInstance(new Bundle());
        // Factory slot 1 is cast to ChatFaceFragment; any other type in that slot throws
        // ClassCastException here.
        emoticonFragment = (ChatFaceFragment) instance.getFragment(1);

        fragments.clear();
        // 1. 表情
        fragments.add(emoticonFragment);
        // 2. 多媒体
        fragments.add(mediaFragment);
        pagerAdapter = new MessageFragmentPagerAdapter(getChildFragmentManager(), fragments);
        vpEmotionviewLayout.setAdapter(pagerAdapter);

        // Starts on logical page 1, which is ViewPager index 0, the face fragment.
        selectPage(1);
    }

    /**
     * Records the logical page even for values other than 1 or 2; those values leave the pager
     * where it is.
     */
    private void selectPage(int currentPageTemp) {
        currentPage = currentPageTemp;
        switch (currentPageTemp) {
            case 1:
                vpEmotionviewLayout.setCurrentItem(0);//设置当前页
                break;
            case 2:
                vpEmotionviewLayout.setCurrentItem(1);//设置当前页
                break;
            default:
                break;
        }
    }

    public void setInputView(View inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created; unbinding nulls every bound view
        // field.
        if (unbinder != null) unbinder.unbind();
    }

    private void setupInputLayout() {
        mllSoftImputContainer.setVisibility(View.VISIBLE);
        mBtnVoice.setFragment(this);

        // Only input_type 1 shows the menu button; the default 0 and any other value hide it.
        if (input_type != 1) {
            mBtnMessageMenu.setVisibility(View.GONE);
        } else {
            mBtnMessageMenu.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_btn_chat_voice_or_text, R.id.iv_btn_chat_face, R.id.iv_btn_chat_multimedia, R.id.btn_chat_send, R.id.iv_btn_message_menu})
    public void onViewClicked(View view) {

        // Face and media taps switch the pager only when it shows the other page, then ask the
        // keyboard helper to open the panel. Every helper call is skipped while emoticonKeyboard
        // is null.
        switch (view.getId()) {
            case R.id.iv_btn_message_menu:
                showMenu();
                break;
            case R.id.iv_btn_chat_voice_or_text:
                if (emoticonKeyboard != null) emoticonKeyboard.switchFunction(3);
                break;
            //发送表情功能
            case R.id.iv_btn_chat_face:
                if (currentPage != 1) {
                    selectPage(1);
                }
                if (emoticonKeyboard != null) {
                    emoticonKeyboard.onEmotionRequested(1);
                }
                break;
            //发送多媒体
            case R.id.iv_btn_chat_multimedia:
                if (currentPage != 2) {
                    selectPage(2);
                }
                if (emoticonKeyboard != null) {
                    emoticonKeyboard.onTextRequested(2);
                }
                break;
            //发送消息
            case R.id.btn_chat_send:
                // Checks the untrimmed text, so only a field with no characters at all is
                // rejected; the text is sent with an empty suggestion id.
                final String lInputWords = mEtChatContent.getText().toString();
                if (lInputWords.length() <= 0) {
                    CustomToast.create(getActivity(), "消息不能为空哟", Toast.LENGTH_SHORT, 0, 0).show();
                    return;
                }
                sendSearch(lInputWords, "");
                break;
            default:
                break;
        }
    }

    private void onInputChanged() {
        fetchSuggestions();
    }

    /**
     * Posts the keywords and suggestion id, empty for a typed send, to EventBus subscribers. It
     * sets suppressSearch before clearing the field because setText fires the text watcher, and
     * the empty text that watcher then sees resets the flag.
     */
    private void sendSearch(String keyWords, String suggestionId) {
        // 发送搜索事件
        MessageAiSearchEventBean messageAiSearchEventBean = new MessageAiSearchEventBean();
        messageAiSearchEventBean.setSearchKeyWords(keyWords);
        messageAiSearchEventBean.setSearchSuggestionId(suggestionId);
        EventBus.getDefault().post(messageAiSearchEventBean);
        suppressSearch = true;
        mEtChatContent.setText("");
    }

    public void showMenu() {
        // Closes any open panel or soft keyboard, then posts a MessageMenuChangeEventBean with
        // show set to true so subscribers display the menu.
        if (emoticonKeyboard != null && emoticonKeyboard.isEmotionOrSoftInputShown()) {
            emoticonKeyboard.hideEmotionAndKeyboard();
        }
        MessageMenuChangeEventBean messageMenuChangeEventBean = new MessageMenuChangeEventBean();
        messageMenuChangeEventBean.setMenuViewShow(true);
        EventBus.getDefault().post(messageMenuChangeEventBean);
    }
}
