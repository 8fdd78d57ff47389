/*
 * A screen for entering a new nick name. onCreate sets the layout, binds the views, runs the
 * shared base-activity setup, sets the title and adjusts the confirm label by language. The back
 * icon finishes the screen. The confirm button runs a check that shows a toast when the input is
 * blank.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;


public class ResetNickAct extends BaseAppAct {

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_btn_title_bar_left)
    TextView mTvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right_two)
    ImageView mIvBtnTitleBarRightTwo;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.et_reset_nick)
    EditText mEtResetNick;
    @BindView(R.id.tv_nick_name_count)
    TextView mTvNickNameCount;
    @BindView(R.id.tv_btn_confirm)
    TextView mTvBtnConfirm;
    /**
     * Disposed in onDestroy, so any subscription added here is cancelled when the screen is
     * destroyed.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ResetNickAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_nick);
        // Has to follow setContentView, because binding looks the ids up in the content view.
        // Binding after showTitle would leave mTvTitleBar null and throw there.
        ButterKnife.bind(this);
        showDefaultPopup();
        showTitle();
        applyConfirmText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Shows a hint when the entered nick name is empty.
     */
    private void validateNick() {
        // Trimming first makes whitespace-only input count as empty: "   " becomes "", isEmptyText
        // returns true, and the toast is shown.
        String validateNickStr = mEtResetNick.getText().toString().trim();
        if (isEmptyText(validateNickStr)) {
            CustomToast.makeText(getString(R.string.string_please_input_nick_more_ten)).show();
            return;
        }

    }

    private void showTitle() {
        mTvTitleBar.setText(R.string.string_nick_info);
    }

    private void applyConfirmText() {
        // Only non-Chinese locales replace the text. The Chinese label stays as the layout sets
        // it.
        if (!LanguageUtils.isCN()) {
            mTvBtnConfirm.setText(getString(R.string.string_confirm_en));
        }
    }

    public boolean isEmptyText(String content) {
        return TextUtils.isEmpty(content);
    }


    /**
     * Both ids are wired to this one method, so it branches on view.getId(). A click from any
     * other id matches no case and does nothing.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_confirm:
                validateNick();
                break;
        }
    }
}
