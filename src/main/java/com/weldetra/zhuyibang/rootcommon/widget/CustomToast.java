package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;

/**
 * Wraps a Toast whose view is inflated from custom_toast; setText writes to its toast_text view,
 * not to the Toast itself.
 */
public class CustomToast {

	Toast toast;

	TextView textView;

	public CustomToast(Context context) {

		super();

		this.toast = new Toast(context);

		LayoutInflater inflater = (LayoutInflater)(context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		// With a null parent the root's layout_ attributes in the XML are not applied; the Toast
		// sizes the view itself.
		View view = inflater.inflate(R.layout.custom_toast, null);

		this.textView = (TextView)(view.findViewById(R.id.toast_text));

		toast.setView(view);
	}
	
	/**
	 * 获取CustomToast对象
	 * @param text 文本内容资源id
	 * @return CustomToast对象
	 * */
	public static CustomToast makeFromResource(int text) {
		
		// Takes a string resource id and resolves it through the application context, so callers
		// need no Context.
		return makeText(EasApplication.appContext.getString(text));
	}

	/**
	 * 获取CustomToast对象
	 * @param context 上下文环境
	 * @param text 文本内容
	 * @param duration 所持续时间
	 * @param xOffset 显示内容位置x轴偏移
	 * @param yOffset 显示内容位置y轴偏移
	 * @return CustomToast对象
	 * */
	public static CustomToast create(Context context, CharSequence text,
			int duration, int xOffset, int yOffset) {

		CustomToast customToast = new CustomToast(context);
		customToast.setText(text);
		customToast.setDuration(duration);
		customToast.setPosition(xOffset, yOffset);
		
		return customToast;
	}

	/**
	 * 获取CustomToast对象
	 * @param text 文本内容
	 * @return CustomToast对象
	 * */
	public static CustomToast makeText(CharSequence text) {
		
		return makeTextWithDuration(text, Toast.LENGTH_SHORT);
	}
	
	/**
	 * 获取CustomToast对象
	 * @param text 文本内容
	 * @param duration 所持续时间
	 * @return CustomToast对象
	 * */
	public static CustomToast makeTextWithDuration(CharSequence text,
			int duration) {
		
		// All static factories use the application context and zero offsets, which with CENTER
		// gravity puts the toast in the screen centre.
		return create(EasApplication.appContext, text, duration, 0, 0);
	}
	
	/**
	 * 设置内容所持续时间
	 * @param duration 所持续时间
	 * */
	public void setDuration(int duration) {
		
		toast.setDuration(duration);
	}

	/**
	 * 设置显示内容位置
	 * @param xOffset 显示内容位置x轴偏移
	 * @param yOffset 显示内容位置y轴偏移
	 * */
	public void setPosition(int xOffset, int yOffset) {
		
		// Gravity is always CENTER, so the offsets move the toast away from the centre, not from
		// an edge.
		toast.setGravity(Gravity.CENTER, xOffset, yOffset);
	}
	
	/**
	 * 设置Toast显示的内容
	 * @param s 文本内容
	 * */
	public void setText(CharSequence s) {
		
		textView.setText(s);
	}
	
	/**
	 * 开始显示Toast提示
	 * */
	public void show() {
		
		toast.show();
	}
}
