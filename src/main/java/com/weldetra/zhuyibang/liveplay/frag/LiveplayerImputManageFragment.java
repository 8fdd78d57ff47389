/*
 * Builds the chat input panel for the live player. It holds a text field, an emoji pager with two
 * pages, a voice recording button and a menu button. createView inflates and binds the layout,
 * then wires an EmotionKeyboard to the edit text, the emoji area, the toggle image and the voice
 * button. initData then fills the pager with the face fragment and the emoji-pack fragment. Clicks
 * switch pager pages or ask the keyboard manager to change mode. Sending posts a MessageChatBean
 * on the default EventBus, and the menu button posts a MessageMenuChangeEventBean. setRootView has
 * to be called before createView, because that method passes rootView to the keyboard as its
 * content view.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.emoge.ChatEmotionHelper;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionKeyboard;
import com.weldetra.zhuyibang.rootcommon.emoge.NoHorizontalScrollerViewPager;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.FragmentFactory;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageFragmentPagerAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageMenuChangeEventBean;
import com.weldetra.zhuyibang.tabMessage.frag.ChatFaceFragment;
import com.weldetra.zhuyibang.tabMessage.frag.EmojiPageFragment;
import com.weldetra.zhuyibang.tabMessage.widget.RecordVoiceButton;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LoadingFragment, which supplies the createView and initData hooks and the context used
 * for inflation.
 */
public class LiveplayerImputManageFragment extends LoadingFragment {

    /**
     * Set only through setRootView and read once in createView; if it is not set by then, the
     * keyboard receives null.
     */
    private View rootView;

    //新聊天样式
    public EmotionKeyboard emojiManager;

    @BindView(R.id.iv_btn_chat_voice_or_text)
    ImageView mIvBtnChatVoiceOrText;
    @BindView(R.id.et_chat_content)
    EditText mEtChatContent;
    @BindView(R.id.rl_chat_input)
    RelativeLayout mRlChatInput;
    @BindView(R.id.iv_btn_chat_face)
    ImageView mIvBtnChatFace;
    @BindView(R.id.iv_btn_chat_multimedia)
    ImageView mIvBtnChatMultimedia;
    //发送  这个是显示的按钮
    @BindView(R.id.btn_chat_send)
    Button mBtnChatSend;
    //表情
    @BindView(R.id.ll_emotion_layout)
    LinearLayout llEmotionLayout;

    //表情包页面
    private EmojiPageFragment multimediaFragment;
    //表情页面
    private ChatFaceFragment emojiFragment;
    //切换的标志
    private static final int SWITH = 1;
    //自定义存放
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Page in the pager's terms: 1 is the face page and 2 is the multimedia page. It starts at 0
     * until setupEmotionPager selects page 1.
     */
    private int currentPage;
    /**
     * Set in createView and used in onDestroyView; it stays null if the view was never created.
     */
    private Unbinder unbinder;
    //表情适配器
    private MessageFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.rl_chat_multi_and_send)
    RelativeLayout mRlChatMultiAndSend;
    @BindView(R.id.ll_soft_imput_container)
    LinearLayout mllSoftImputContainer;
    @BindView(R.id.btn_voice)
    RecordVoiceButton mBtnVoice;
    @BindView(R.id.iv_btn_message_menu)
    ImageView mBtnMessageMenu;

    //表情viewpager
    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager vpEmotionviewLayout;

    //输入类型
    private int emojiInputType;

    //隐藏表情和输入法 显示菜单
    private void hideEmojiShowMenu() {
        // emojiManager is assigned only in createView, so this check covers calls made before the
        // view exists.
        if (emojiManager != null) {
            if (emojiManager.isEmotionOrSoftInputShown()) {
                //隐藏表情和键盘
                emojiManager.hideEmotionAndKeyboard();
            }
        }

        /**发送事件 显示菜单*/
        MessageMenuChangeEventBean messageMenuChangeEventBean = new MessageMenuChangeEventBean();
        // The menu event is posted even when nothing was hidden. Any subscriber to
        // MessageMenuChangeEventBean gets it.
        messageMenuChangeEventBean.setMenuViewShow(true);
        EventBus.getDefault().post(messageMenuChangeEventBean);
    }

    /**
     * 获得输入类型参数
     */
    private void readInputType() {
        // With no arguments emojiInputType keeps its default 0; a bundle without the key also
        // gives 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            emojiInputType = (bundle.getInt("emoge_input_type", 0));
        }
        Logutils.i("LiveplayerImputManageFragment", "==mEmogeInputType=" + emojiInputType);
    }

    private void addInputWatcher() {
        // All three callbacks have empty bodies, so typing does no extra work in this class.
        mEtChatContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // It uses vpEmotionviewLayout, so it depends on the binding done in createView having
        // already run.
        initContent();
    }


    private void initContent() {
        // 初始化表情面板内容
        setupEmotionPager();
    }


    /**
     * 初始化表情面板内容
     */
    private void setupEmotionPager() {
        // 显示表情切换fragment
        FragmentFactory factory = FragmentFactory.getSingleFactoryInstance();
        // EmojiPageFragment is created with an empty bundle.
        Bundle bundle = new Bundle();
        //获得多媒体fragement
        multimediaFragment = EmojiPageFragment.newInstance(bundle);
        //获得表情fragment
        emojiFragment = (ChatFaceFragment) factory.getFragment(SWITH);

        //清除
        fragments.clear();
        // List order sets the pager indexes: the face fragment is item 0 and the multimedia
        // fragment is item 1. selectPage relies on this mapping, so reordering these adds breaks
        // page switching.
        fragments.add(emojiFragment);
        fragments.add(multimediaFragment);
        // 适配器
        pagerAdapter = new MessageFragmentPagerAdapter(getChildFragmentManager(), fragments);
        //添加适配器
        vpEmotionviewLayout.setAdapter(pagerAdapter);
        //选中表情
        selectPage(1);
    }


    /**
     * 设置语音输入
     */
    private void setupVoiceInput() {
        /**显示容器*/
        mllSoftImputContainer.setVisibility(View.VISIBLE);
        // The voice button gets this fragment as its owner before any recording can start.
        mBtnVoice.setFragment(LiveplayerImputManageFragment.this);
        // With the menu button GONE it cannot be clicked, so the menu branch of onViewClicked is
        // not reached from the screen while it stays hidden.
        mBtnMessageMenu.setVisibility(View.GONE);
    }


    /**
     * If args is null, no arguments are set, and readInputType later leaves the input type at 0.
     */
    public static LiveplayerImputManageFragment newInstance(Bundle args) {
        LiveplayerImputManageFragment emojiManageFragment = new LiveplayerImputManageFragment();
        if (args != null) {
            emojiManageFragment.setArguments(args);
        }
        return emojiManageFragment;
    }

    @OnClick({R.id.btn_chat_send, R.id.iv_btn_chat_voice_or_text, R.id.iv_btn_chat_multimedia, R.id.iv_btn_chat_face, R.id.iv_btn_message_menu})
    public void onViewClicked(View view) {
        // All five bound views send their clicks here; the view's id picks the branch.
        switch (view.getId()) {

            // 表情图标
            case R.id.iv_btn_chat_face:
                // The pager is moved only when it is on another page; the keyboard manager is
                // asked for mode 1 on every click either way.
                if (currentPage != 1) {
                    selectPage(1);
                }
                if (emojiManager != null) {
                    emojiManager.onEmotionRequested(1);
                }
                break;
            // 多媒体图标
            case R.id.iv_btn_chat_multimedia:
                // Same pattern for the multimedia page: the pager moves to index 1 if needed, then
                // onTextRequested(2) is passed to the keyboard manager.
                if (currentPage != 2) {
                    selectPage(2);
                }
                if (emojiManager != null) {
                    emojiManager.onTextRequested(2);
                }
                break;
            case R.id.iv_btn_chat_voice_or_text:
                /**切换语音 文本*/
                if (emojiManager != null) {
                    // Voice versus text switching is handled entirely by the keyboard manager's
                    // switchFunction with code 3.
                    emojiManager.switchFunction(3);
                }

                break;
            /**显示更多按钮*/
            case R.id.iv_btn_message_menu:
                hideEmojiShowMenu();
                break;
            /**发送消息*/
            case R.id.btn_chat_send:
                // Trimming means text made only of whitespace counts as empty. For example, "  "
                // becomes "" with length 0 and shows the toast instead of sending.
                String content = mEtChatContent.getText().toString().trim();
                //判断消息是否是空的
                if (content.length() > 0) {
                    //封装数据
                    MessageChatBean chatBean = new MessageChatBean();
                    // The bean carries the trimmed text. It is marked as sent by this user and
                    // read, with type 1. The time is set to the current epoch milliseconds as a
                    // decimal string.
                    chatBean.setContent(content);
                    //是自己发送了
                    chatBean.setIsMeSend(1);
                    chatBean.setIsRead(1);
                    chatBean.setTime(System.currentTimeMillis() + "");
                    chatBean.setType(1);
                    //发送消息
                    EventBus.getDefault().post(chatBean);
                } else {
                    //提示
                    CustomToast.makeFromResource(R.string.string_msg_not_empty).show();
                    // Returning early skips the clear below, so the field keeps whatever the user
                    // typed.
                    return;
                }
                //清空文本内容
                mEtChatContent.setText("");
                break;
            default:
                break;

        }

    }


    /**
     * It stores the value even when it is not 1 or 2, but in that case the pager's current item
     * stays where it was.
     */
    private void selectPage(int currentPage) {
        this.currentPage = currentPage;
        switch (currentPage) {
            case 1:  // 表情
                vpEmotionviewLayout.setCurrentItem(0);
                break;
            case 2:  // 多媒体
                vpEmotionviewLayout.setCurrentItem(1);
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, so the framework can add the returned view
        // itself; container only supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.frag_emotion_manage, container, false);
        // Binding has to come first, because every step below reads bound fields such as mBtnVoice
        // and mEtChatContent.
        unbinder = ButterKnife.bind(this, view);
        //语音模块
        setupVoiceInput();
        //监听输入状态
        addInputWatcher();
        //表情输入帮助
        ChatEmotionHelper chatEmotionHelper = ChatEmotionHelper.getInstance(getActivity());
        //键盘
        EmotionKeyboard keyboard = EmotionKeyboard.newInstance(getActivity());
        //添加表情部分
        keyboard.setEmotionLayout(llEmotionLayout);
        //添加内容部分
        keyboard.setContentView(rootView);
        //保存
        emojiManager = keyboard;
        //控制edittext显示
        emojiManager.bindEditText(mEtChatContent, false, false);
        //控制输入表情显示
        emojiManager.setEmotionLayoutView(mIvBtnChatFace);
        //语音或者文本切换
        emojiManager.setToggleImage(mIvBtnChatVoiceOrText);
        /**添加语音录音*/
        emojiManager.setRecordVoiceButton(mBtnVoice);
        //调整软键盘模式
        keyboard.initSoftInputMode();
        // The emotion helper gets the same edit text as the keyboard manager, so inserted faces
        // land in the field used for sending.
        chatEmotionHelper.setInputEditText(mEtChatContent);
        return view;
    }

    //设置根部view
    public void setRootView(View rootView) {
        // Must run before createView for the keyboard to receive this view.
        this.rootView = rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, before createView, so emojiInputType is already set when
        // the view is built.
        readInputType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a fragment whose view was never created. unbind clears the bound
        // fields and detaches the click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
