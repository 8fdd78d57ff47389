/*
 * Shows the address the user can open on a computer to sign in, chosen from AppState flags and
 * UrlConfig, and offers to copy it on a long press. onCreate binds the views and lets loadLoginUrl
 * set the title and pick the address. It then attaches the long-press handler, which reads
 * whatever text the view holds at press time.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;
import com.weldetra.zhuyibang.rootcommon.utils.CopyButtonTextUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;

public class MinPcLoginAct extends BaseAppAct {


    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_pc_login_url)
    TextView mTvBtnPcLoginUrl;
    @BindView(R.id.tv_markdown_test)
    AppCompatTextView mtv_markdown_test;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MinPcLoginAct.class));
    }

    private void bindUrlLongClickCopy() {
        mTvBtnPcLoginUrl.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Trimmed so surrounding whitespace is neither shown in the prompt nor copied.
                String currentLink = mTvBtnPcLoginUrl.getText().toString().trim();
                showCopyLinkDialog(currentLink);
                // Returning false leaves the long press unconsumed, so the view's other long-click
                // handling still runs.
                return false;
            }
        });
    }

    private void loadLoginUrl() {
        mTvTitleBar.setText(R.string.string_pc_login);
        // The right button is hidden, though its text is still set.
        mTvBtnTitleBarRight.setVisibility(View.GONE);
        mTvBtnTitleBarRight.setText(R.string.string_closed);
        // Pick the PC login address for the current environment
        if (AppState.isBound) {
            if (AppState.hasSession) {
                mTvBtnPcLoginUrl.setText(UrlConfig.devBaseUrl);
            } else {
                mTvBtnPcLoginUrl.setText(UrlConfig.webBaseUrl);
            }
        } else {
            if (AppState.pendingCount == 1 || AppState.pendingCount == 0) {
                mTvBtnPcLoginUrl.setText(UrlConfig.webBaseUrl);
            }
            if (AppState.pendingCount == 2) {
                mTvBtnPcLoginUrl.setText(UrlConfig.devBaseUrl);
            }
            if (AppState.pendingCount == 3) {
                mTvBtnPcLoginUrl.setText(UrlConfig.uatBaseUrl);
            }
        }
    }

    private void showCopyLinkDialog(final String link) {
        // The prompt is the copy question followed by the link. Confirming copies the same link
        // that was passed in, not a fresh read of the view.
        DialogShowUtils.showAlertDialogCopy(this, getString(R.string.string_is_copy_link) + link, 0.4f, Gravity.BOTTOM, R.string.string_cancle, R.string.string_confirm, new ErrorCallback() {

            @Override
            public void onConfirm() {
                CopyButtonTextUtils.copyText(link);
            }

            @Override
            public void onError() {
                ListenerHelper.bind(this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_pc_login);
        ButterKnife.bind(this);
        showDefaultPopup();
        loadLoginUrl();
        bindUrlLongClickCopy();

    }

    /**
     * Only the back button has a case; a click on the right title button also arrives here and
     * falls through with no action.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
        }
    }
}
