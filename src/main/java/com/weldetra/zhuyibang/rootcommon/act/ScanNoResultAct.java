/*
 * Shows a scan outcome message passed in the launch intent under "scanResult", with a fixed title
 * and only the back button active. onCreate reads the extra, fills the views, then calls
 * showDefaultPopup.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;

public class ScanNoResultAct extends BaseAppAct {

	@BindView(R.id.iv_btn_title_bar_left)
	ImageView mIvBtnTitleBarLeft;
	@BindView(R.id.tv_title_bar)
	TextView mTvTitleBar;
	@BindView(R.id.tv_btn_title_bar_right)
	TextView mTvBtnTitleBarRight;
	@BindView(R.id.iv_btn_title_bar_right)
	ImageView mIvBtnTitleBarRight;
	@BindView(R.id.rl_head)
	RelativeLayout mRlHead;
	@BindView(R.id.tv_alart_message)
	TextView mTvAlartMessage;

	/**
	 * Null when the extra is absent, in which case the message view is left empty.
	 */
	private String scanResult;

	public static void start(Context context, Bundle lBundle) {
		Intent intent = new Intent(context, ScanNoResultAct.class);
		if (lBundle != null)
			intent.putExtras(lBundle);
		context.startActivity(intent);
	}

	private void initIntentData() {
		Intent lIntent = getIntent();
		if (lIntent != null) {
			scanResult = lIntent.getStringExtra("scanResult");
		}
	}

	private void initView() {
		mTvTitleBar.setText(R.string.string_scan_result);
		// The right button is hidden, and onViewClicked ignores it anyway.
		mTvBtnTitleBarRight.setVisibility(View.GONE);
		mTvAlartMessage.setText(scanResult);
	}

	@Override
	protected void onCreate(Bundle lSavedInstanceState) {
		super.onCreate(lSavedInstanceState);
		setContentView(R.layout.act_scan_no_result);
		ButterKnife.bind(this);
		// The extra must be read before initView, which copies it into the message view.
		initIntentData();
		initView();
		showDefaultPopup();
	}

	@OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_btn_title_bar_left:
				finish();
				break;
			default:
				break;
		}
	}
}
