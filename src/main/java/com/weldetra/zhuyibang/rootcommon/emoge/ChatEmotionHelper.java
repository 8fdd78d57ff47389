/*
 * Turns taps on an emoticon grid or a chat-functions grid into edits of one chat input box. The
 * helper is a process-wide singleton that holds that input box and the most recently supplied
 * Context. Call setInputEditText before the first emoticon tap, because the click listener reads
 * the field only when a tap happens. An emoticon tap inserts the token's text at the cursor and
 * then rebuilds the whole text with image spans through SpanStringUtils. A tap on the last cell
 * sends a delete key instead, and a function tap shows a toast.
 */
package com.weldetra.zhuyibang.rootcommon.emoge;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.weldetra.zhuyibang.rootcommon.adapter.EmoticonGridAdapter;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.adapter.ChatFunctionsAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.ChatFunctionsBean;

/**
 * 表情选择帮助类
 */
public class ChatEmotionHelper {
	
	private static ChatEmotionHelper instance = null;
	private EditText inputEditText;

	private static Context appContext;

	/**
	 * Every call overwrites appContext, even when the instance already exists, so all listeners
	 * use the Context passed by the most recent caller.
	 */
	public static ChatEmotionHelper getInstance(Context context){
		appContext = context;
		if (instance == null) {
			synchronized (ChatEmotionHelper.class) {
				if (instance == null) {
					instance = new ChatEmotionHelper();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 设置输入的EditText对象,选中表情自动填充到此对象
	 * @param inputEditText
     */
	public void setInputEditText(EditText inputEditText) {
		this.inputEditText = inputEditText;
	}

	/**
	 * 点击表情选中的响应事件,表情选中后会增加到输入框中
	 * @param emoticonType
     * @return
     */
	public AdapterView.OnItemClickListener createItemClickListener(final int emoticonType){
		AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Adapter adapter = parent.getAdapter();
				if (adapter instanceof EmoticonGridAdapter) {
					EmoticonGridAdapter emoticonAdapter = (EmoticonGridAdapter) adapter;
					// The last cell of the emoticon grid is the delete button, so it sends a
					// backspace key-down to the input box and adds no text.
					if (position == emoticonAdapter.getCount() - 1) {
						inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					} else {
						// 拼接选中的表情到输入框中
						String emo = emoticonAdapter.getItem(position);
						int index = inputEditText.getSelectionStart();//获取光标所在位置
						StringBuilder mStringBuilder = new StringBuilder(inputEditText.getText().toString());
						// The token is inserted at the selection start; for example, with text
						// "ab", the cursor at 1 and the token "[哈哈]", the result is "a[哈哈]b".
						mStringBuilder.insert(index,emo);
						// The whole text is re-parsed rather than only the new token, so emoticons
						// typed earlier keep their image spans after setText replaces the content.
						inputEditText.setText(SpanStringUtils.buildEmojiSpannable(emoticonType,appContext,inputEditText,mStringBuilder.toString()));
						// setText replaces the content, so the cursor is put back after the
						// inserted token; in the example above it goes to 1 + 4 = 5.
						inputEditText.setSelection(index+emo.length());//把光标设置到当前位置
					}
				} else if (adapter instanceof ChatFunctionsAdapter) {
					ChatFunctionsAdapter functionsAdapter = (ChatFunctionsAdapter) adapter;
					if (functionsAdapter != null){
						ChatFunctionsBean functionsBean = (ChatFunctionsBean) functionsAdapter.getItem(position);
						if (functionsBean != null){
							String funcName = functionsBean.getFuncName();
							// Function cells only show a toast with the function's name.
							CustomToast.create(appContext,"点击了"+funcName,Toast.LENGTH_SHORT,0,0).show();
						}
					}
				}
			}
		};
		return onItemClickListener;
	}
}
