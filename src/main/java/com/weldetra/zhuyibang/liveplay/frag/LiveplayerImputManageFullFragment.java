/*
 * Builds the full-screen bottom input bar of the live page. It binds the layout and connects an
 * EmotionKeyboard to the text box, the face button, the voice/text toggle, the voice button and
 * the bar container. It also fills a two-page pager with a face fragment and an emoji fragment.
 * setRootView must be called before createView so the keyboard gets its content view, and initData
 * must run after createView because it uses the bound pager. Clicks go through onViewClicked,
 * which switches or hides panels, posts a menu event, or posts the typed text as a MessageChatBean
 * on the default EventBus.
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
 *  直播页全屏底栏
 *  包含发评论、表情面板和语音输入
 */
public class LiveplayerImputManageFullFragment extends LoadingFragment {

    /**
     * Passed to EmotionKeyboard.setContentView in createView; only setRootView sets it, so that
     * call has to come first or null is passed.
     */
    private View rootView;
    /**
     * Logical page last chosen by selectPage: 1 is the face page and 2 is the emoji page; it stays
     * 0 until initPages selects page 1.
     */
    private int currentPage;
    
    private EmojiPageFragment emojiFragment;
    private ChatFaceFragment faceFragment;
    private MessageFragmentPagerAdapter pagerAdapter;
    
    /**
     * Null until createView builds it, which is why the click and hide paths check it first.
     */
    public EmotionKeyboard emoticonKeyboard;
    //emoge_input_type
    private int emogeInputType;
	//底栏view start------------------------------------

    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager  vpEmotionviewLayout;
    @BindView(R.id.ll_emotion_layout)
    LinearLayout  llEmotionLayout;
	@BindView(R.id.iv_btn_chat_voice_or_text)
    ImageView                      mIvBtnChatVoiceOrText;
    @BindView(R.id.et_chat_content)
    EditText mEtChatContent;
    @BindView(R.id.rl_chat_input)
    RelativeLayout    mRlChatInput;
    @BindView(R.id.iv_btn_chat_face)
    ImageView         mIvBtnChatFace;
    @BindView(R.id.iv_btn_chat_multimedia)
    ImageView         mIvBtnChatMultimedia;
    @BindView(R.id.btn_chat_send)
    Button            mBtnChatSend;
    @BindView(R.id.rl_chat_multi_and_send)
    RelativeLayout    mRlChatMultiAndSend;
    @BindView(R.id.ll_soft_imput_container)
    LinearLayout mllSoftImputContainer;
    
    @BindView(R.id.btn_voice)
    RecordVoiceButton mBtnVoice;
    @BindView(R.id.iv_btn_message_menu)
    ImageView         mBtnMessageMenu;
	
	//底栏view end-----------------------------------
    
    private void showMenu() {
		// Closes any open keyboard or emotion panel before the menu is asked to show.
		hideEmogePanel();
		
    	MessageMenuChangeEventBean menuShowBean = new MessageMenuChangeEventBean();
    	menuShowBean.setMenuViewShow(true);
    	// Posted on the default EventBus; whatever subscribes to MessageMenuChangeEventBean does
    	// the showing.
    	EventBus.getDefault().post(menuShowBean);
	}
    
    /**
	 * 参数读取
	 */
	private void readArguments() {
		Bundle bundle = getArguments();
		if(bundle != null) {
			// Falls back to 0 when the key is missing; with no arguments at all the field keeps
			// its default of 0 as well.
			emogeInputType = bundle.getInt("emoge_input_type", 0);
		}
		Logutils.i("LiveplayerImputManageFullFragment", "==mEmogeInputType="+emogeInputType);
	}
    
    
    /**
     * 隐藏表情面板
     */
    private void hideEmogePanel() {
    	if(emoticonKeyboard != null) {
    		// Hides only when something is showing, so tapping the empty area while both are
    		// closed does nothing.
    		if(emoticonKeyboard.isEmotionOrSoftInputShown()) {
    			emoticonKeyboard.hideEmotionAndKeyboard();
    		}
    	}
	}
    
    /**给editText添加监听
     */
    private void addTextWatcher() {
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
    
	private void initContent() {
		//初始化页面
    	initPages();
	}
    
    private List<Fragment> fragments = new ArrayList<>();
	/**
	 * 初始化fag
	 */
	private void initPages() {
		
		FragmentFactory fragmentFactory = FragmentFactory.getSingleFactoryInstance();
		
		emojiFragment = EmojiPageFragment.newInstance(new Bundle());
		
		faceFragment= (ChatFaceFragment) fragmentFactory.getFragment(1);
		
		// Cleared first so that a second call does not leave four pages; the add order puts face
		// at pager index 0 and emoji at index 1, which selectPage relies on.
		fragments.clear();
		fragments.add(faceFragment);
		fragments.add(emojiFragment);
		
		// Uses this fragment's own child fragment manager, so the fragment must be attached when
		// initData runs.
		pagerAdapter = new MessageFragmentPagerAdapter(getChildFragmentManager(), fragments);
		
		vpEmotionviewLayout.setAdapter(pagerAdapter);
		
		// Opens on logical page 1, which selectPage maps to the face fragment at index 0.
		selectPage(1);
	}
    
    
	private void initUi() {
		Logutils.i("LiveplayerImputManageFullFragment", "==initUiShow=");
		//显示相关ui
		mllSoftImputContainer.setVisibility(View.VISIBLE);
		
		mBtnVoice.setFragment(this);
		
		//隐藏菜单按钮
		mBtnMessageMenu.setVisibility(View.GONE);
	}
	
	
	/**
	 * A null bundle leaves the arguments unset, so readArguments keeps emogeInputType at 0.
	 */
	public static LiveplayerImputManageFullFragment newInstance(Bundle bundle) {
		LiveplayerImputManageFullFragment fragment = new LiveplayerImputManageFullFragment();
		
		if(bundle != null) {
			fragment.setArguments(bundle);
		}
		
		return fragment;
	}
    
    private Unbinder unbinder;
    
    /**切换表情面板 ViewPager 显示的页面
     */
    private void selectPage(int index) {
    	
    	// Stored even for indexes other than 1 and 2, which leave the pager where it is; for
    	// example, selectPage(2) records 2 and shows index 1.
    	currentPage = index;
    	
		switch (index) {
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
		// Builds the pager, so it needs the views bound by createView and an attached fragment.
		initContent();
	};
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(context).inflate(R.layout.frag_emotion_manage_full, container, false);
		// Must come before initUi and the keyboard setup, which all use the bound fields; the
		// Unbinder is kept for onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		
		//显示对应的控件
		initUi();
		
		
		addTextWatcher();
		
		ChatEmotionHelper chatEmotionHelper=ChatEmotionHelper.getInstance(getActivity());
		
		EmotionKeyboard emotionKeyboard = EmotionKeyboard.newInstance(getActivity());
		emotionKeyboard.setEmotionLayout(llEmotionLayout);
		// rootView is whatever setRootView stored before this point.
		emotionKeyboard.setContentView(rootView);
		
		emoticonKeyboard = emotionKeyboard;
		emoticonKeyboard.bindEditText(mEtChatContent,false,false);
		//表情按钮
		emoticonKeyboard.setEmotionLayoutView(mIvBtnChatFace);
		//输入或者语音按钮
		emoticonKeyboard.setToggleImage(mIvBtnChatVoiceOrText);
		emoticonKeyboard.setRecordVoiceButton(mBtnVoice);
		
		emoticonKeyboard.setTranslateView(mllSoftImputContainer);
		// Runs last, once the edit text, buttons and container have all been set on the keyboard.
		emoticonKeyboard.initSoftInputMode();
		
		
		chatEmotionHelper.setInputEditText(mEtChatContent);
		
		
		return view;
	}
	
	public void setRootView(View rootView) {
		this.rootView  = rootView;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//读取参数
		readArguments();
	}
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(unbinder != null) {
			// Clears the bound view fields and click listeners; they stay null until createView
			// runs again.
			unbinder.unbind();
		}
	}
	
	
	
	
	//底栏操作---------------------
	@OnClick({R.id.ll_empty_layout, R.id.btn_chat_send, R.id.iv_btn_chat_face, R.id.iv_btn_chat_multimedia, R.id.iv_btn_chat_voice_or_text, R.id.iv_btn_message_menu})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		
		case R.id.iv_btn_chat_voice_or_text://输入和语音按钮点击
			if(emoticonKeyboard != null) {
				emoticonKeyboard.switchFunction(3);
			}
			break;
		case R.id.iv_btn_chat_face://表情
			// Moves the pager only when another page is showing, then asks the keyboard for the
			// emotion panel with 1.
			if(currentPage != 1) {
	    		selectPage(1);
			}
			
			if(emoticonKeyboard != null) {
				emoticonKeyboard.onEmotionRequested(1);
			}
	
			break;
		case R.id.iv_btn_chat_multimedia:  //多媒体
			
			// The multimedia button shows logical page 2, the emoji fragment at pager index 1, and
			// then calls onTextRequested rather than onEmotionRequested.
			if(currentPage != 2) {
	    		selectPage(2);
			}
			
			if(emoticonKeyboard != null) {
				emoticonKeyboard.onTextRequested(2);
			}
			
			break;
		case R.id.btn_chat_send: 
			
			// Trimmed, so "  hi " is sent as "hi" and input made only of spaces counts as empty.
			String chatContent = mEtChatContent.getText().toString().trim();
			if(chatContent.length() <= 0) {
				//没内容不发送
				CustomToast.makeFromResource(R.string.string_msg_not_empty ).show();
				// Returns before clearing, so the text box keeps what was typed.
				return;
			}
			MessageChatBean messageBean = new MessageChatBean();
			messageBean.setContent(chatContent);
			// Marked as sent by this user and already read; the time is the current epoch
			// milliseconds as a string, and the type is 1.
			messageBean.setIsMeSend(1);
			messageBean.setIsRead(1);
			messageBean.setTime("" + System.currentTimeMillis());
			messageBean.setType(1);

			
			// Delivered to subscribers of MessageChatBean on the default EventBus; this fragment
			// does not display the message itself.
			EventBus.getDefault().post(messageBean);
			
			// Reached only after posting, so an empty send never clears the box.
			mEtChatContent.setText("");
			
			break;
		case R.id.ll_empty_layout:
			//需要隐藏输入框
    		hideEmogePanel();
			break;
		case R.id.iv_btn_message_menu://更多栏菜单显示
			// Still handled even though initUi hides this button.
			showMenu();
			break;
		
		default:
			break;
		}
	}
	
	
}
