/*
 * Receives JPush callbacks for alias, tag, tag-check and mobile-number operations. It forwards
 * each result to the shared JpushResultDispatcher before the base receiver runs its own handling.
 * Custom messages are not forwarded: they only go to the base class and are then logged.
 */
package com.weldetra.zhuyibang.rootcommon.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.weldetra.zhuyibang.rootcommon.jpush.JpushResultDispatcher;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

public class MyJpushMessageReciever extends JPushMessageReceiver {

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		// The dispatcher runs first and the base handler second, the same order used by the tag,
		// tag-check and mobile-number callbacks.
		JpushResultDispatcher.getInstance().onAliasOperatorResult(context,jPushMessage);
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		JpushResultDispatcher.getInstance().onCheckTagOperatorResult(context,jPushMessage);
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMessage(Context context, CustomMessage pCustomMessage) {
		super.onMessage(context, pCustomMessage);
		// Logged after the base call; a null message would throw here when toString is called.
		Logutils.i("MyJpushMessageReciever", "====pCustomMessage.toString()==="+pCustomMessage.toString());
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		JpushResultDispatcher.getInstance().onTagOperatorResult(context,jPushMessage);
		super.onTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		JpushResultDispatcher.getInstance().onMobileNumberOperatorResult(context,jPushMessage);
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}
}
