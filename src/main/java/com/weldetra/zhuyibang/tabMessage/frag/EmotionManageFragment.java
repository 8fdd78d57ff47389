/*
 * Runs a chat input bar with text, voice, emoji, multimedia, send and menu controls, coordinated
 * through an EmotionKeyboard, plus a two-page pager of emoji panels. onCreate reads the input type
 * from the arguments. createView binds the views with ButterKnife, shows or hides the menu button
 * by that type and configures the keyboard helper with the bound controls; initData builds the
 * pager. Clicks arrive in onViewClicked: the face and multimedia buttons switch pages and notify
 * the keyboard helper, and send posts the typed text as a MessageChatBean on EventBus. The menu
 * button hides any open panel and posts a MessageMenuChangeEventBean.
 */
package com.weldetra.zhuyibang.tabMessage.frag;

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
import android.widget.Toast;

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
import com.weldetra.zhuyibang.tabMessage.widget.RecordVoiceButton;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EmotionManageFragment extends LoadingFragment {

    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager vpEmotionviewLayout;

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
    @BindView(R.id.btn_chat_send)
    Button mBtnChatSend;
    @BindView(R.id.rl_chat_multi_and_send)
    RelativeLayout mRlChatMultiAndSend;
    @BindView(R.id.ll_soft_imput_container)
    LinearLayout mllSoftImputContainer;
    /**
     * Created in createView; the click handlers check it for null before use.
     */
    public EmotionKeyboard keyboardHelper;
    @BindView(R.id.btn_voice)
    RecordVoiceButton mBtnVoice;
    @BindView(R.id.ll_emotion_layout)
    LinearLayout llEmotionLayout;
    @BindView(R.id.iv_btn_message_menu)
    ImageView mBtnMessageMenu;
    /**
     * Page at index 1 of the pager, built with an empty bundle.
     */
    private EmojiPageFragment emojiPageFragment;
    /**
     * Page at index 0, obtained from FragmentFactory.
     */
    private ChatFaceFragment emojiFragment;
    private Unbinder unbinder;
    /**
     * Tab number last passed to selectTab: 1 for pager item 0, 2 for item 1.
     */
    private int currentTab;
    private MessageFragmentPagerAdapter pagerAdapter;
    /**
     * Set from outside through setRootView and handed to the keyboard helper as its content view;
     * it is not the view this fragment inflates.
     */
    private View rootView;
    private int inputType;//输入聊天类型
    List<Fragment> fragments = new ArrayList<>();

    private void showMenu() {
        if (keyboardHelper != null){
            // Closes the emotion panel or soft keyboard only when one is shown, then always posts
            // the menu event.
            if (keyboardHelper.isEmotionOrSoftInputShown())
                keyboardHelper.hideEmotionAndKeyboard();
        }
        MessageMenuChangeEventBean bean = new MessageMenuChangeEventBean();
        bean.setMenuViewShow(true);
        EventBus.getDefault().post(bean);
    }

    //获得参数
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves inputType at 0, which counts as "not 1" everywhere below.
            inputType = arguments.getInt("emoge_input_type", 0);
        }
        Logutils.i("EmotionManageFragment","==mEmogeInputType="+inputType);
    }

    private void initTextWatcher() {
        mEtChatContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initPager() {
        setupPager();
    }

    /**
     * Builds the two pager pages. Clearing the list first keeps a repeated call from adding
     * duplicate pages. The cast throws if the factory's fragment 1 is not a ChatFaceFragment. The
     * pages live in this fragment's child fragment manager, so a rebuilt pager gets fresh pages.
     */
    private void setupPager() {
        FragmentFactory factory = FragmentFactory.getSingleFactoryInstance();

        // No EMOTION_MAP_TYPE key is put in, so EmojiPageFragment reads 0 for it.
        Bundle arguments = new Bundle();
        emojiPageFragment = EmojiPageFragment.newInstance(arguments);
        emojiFragment = (ChatFaceFragment) factory.getFragment(1);

        fragments.clear();
        fragments.add(emojiFragment);
        fragments.add(emojiPageFragment);
        pagerAdapter = new MessageFragmentPagerAdapter   (getChildFragmentManager(), fragments);
        vpEmotionviewLayout.setAdapter(pagerAdapter);
        // Shows pager item 0 first and records currentTab as 1, so a first tap on the face button
        // does not reselect it.
        selectTab(1);
    }

    //初始化输入的控件
    private void initInputViews() {
            mllSoftImputContainer.setVisibility(View.VISIBLE);
            mBtnVoice.setFragment(this);
            // Only input type 1 shows the menu button; 0 or any other value hides it.
            if (inputType != 1)
                mBtnMessageMenu.setVisibility(View.GONE);
            else
                mBtnMessageMenu.setVisibility(View.VISIBLE);
    }

    public static EmotionManageFragment newInstance(Bundle arguments) {
        EmotionManageFragment emotionManageFragment = new EmotionManageFragment();
        if (arguments != null) {
            emotionManageFragment.setArguments(arguments);
        }
        return emotionManageFragment;
    }

    /**
     * 选中哪一个页
     *
     * @param position
     */
    private void selectTab(int position) {
        currentTab = position;
        // Tab numbers are one-based while pager items are zero-based. Any other number changes
        // currentTab but leaves the page as it is.
        switch (position) {
            case 1:

                vpEmotionviewLayout.setCurrentItem(0);
                break;
            case 2:

                vpEmotionviewLayout.setCurrentItem(1);
                break;
        }
    }
    @Override
    protected void initData() {
        initPager();

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_emotion_manage, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields and click listeners.
        unbinder = ButterKnife.bind(this, view);

        // Runs after binding because it touches the bound views, and after onCreate so inputType
        // is already read.
        initInputViews();
        initTextWatcher();
        //初始化表情库
        ChatEmotionHelper emotionHelper = ChatEmotionHelper.getInstance(getActivity());
        //初始化EmotionKeyboard
        keyboardHelper = EmotionKeyboard.newInstance(getActivity());
        keyboardHelper.setEmotionLayout(llEmotionLayout);
        EmotionKeyboard mEmotionKeyboard = keyboardHelper;
        // Uses whatever setRootView stored before this call; a later setRootView does not reach
        // the keyboard helper.
        mEmotionKeyboard.setContentView(rootView);

        // Input type 1 passes false as the last flag and every other type passes true; the first
        // two flags are false in both cases.
        if (inputType == 1)
            mEmotionKeyboard.bindEditText(mEtChatContent,false,false);
        else
            mEmotionKeyboard.bindEditText(mEtChatContent,false,true);
        mEmotionKeyboard.setEmotionLayoutView(mIvBtnChatFace);
        mEmotionKeyboard.setToggleImage(mIvBtnChatVoiceOrText);
        mEmotionKeyboard.setRecordVoiceButton(mBtnVoice);
        mEmotionKeyboard.initSoftInputMode();
        // Points the shared ChatEmotionHelper at this fragment's text field.
        emotionHelper.setInputEditText(mEtChatContent);

        return view;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped if createView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_chat_send, R.id.iv_btn_chat_face, R.id.iv_btn_chat_multimedia, R.id.iv_btn_chat_voice_or_text,
    R.id.iv_btn_message_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_chat_voice_or_text:
                if (keyboardHelper != null)
                    keyboardHelper.switchFunction(3);
                break;
            case R.id.iv_btn_message_menu:
                showMenu();
                break;
            case R.id.iv_btn_chat_face:
                // Switches to pager item 0 only when another tab is showing, then asks the
                // keyboard helper for the emotion panel.
                if (currentTab != 1) {
                    selectTab(1);
                }
                if (keyboardHelper != null)
                    keyboardHelper.onEmotionRequested(1);
                break;
            case R.id.iv_btn_chat_multimedia:
                // Switches to pager item 1 only when needed; the helper is then called with
                // onTextRequested(2).
                if (currentTab != 2) {
                    selectTab(2);
                }
                if (keyboardHelper != null)
                    keyboardHelper.onTextRequested(2);
                break;
            case R.id.btn_chat_send:
                String content = mEtChatContent.getText().toString();
                // Only an empty string is rejected: a space-only message such as "  " has length 2
                // and is sent. On rejection the field is left as it is.
                if (content.length() <= 0){
                    CustomToast.create(getActivity(),"消息不能为空哟",Toast.LENGTH_SHORT,0,0)
                            .show();
                    return;
                }
                // The bean gets isMeSend 1, isRead 1 and the current epoch milliseconds written as
                // a decimal string.
                MessageChatBean bean = new MessageChatBean();
                bean.setContent(content);
                bean.setIsMeSend(1);
                bean.setIsRead(1);
                bean.setTime(""+System.currentTimeMillis());
                EventBus.getDefault().post(bean);
                // The field is emptied after posting; the bean already holds its own copy of the
                // text.
                mEtChatContent.setText("");
                break;
        }
    }
}
