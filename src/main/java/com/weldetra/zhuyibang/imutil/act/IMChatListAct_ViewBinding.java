/*
 * Binds IMChatListAct's view fields. The constructor finds each required view in the source view
 * by id, casts it into the matching field, and routes clicks on the left title button to
 * onViewClicked through a debouncing listener. unbind sets those fields to null and removes that
 * listener. It can run only once, since a second call finds target already null and throws
 * IllegalStateException.
 */
package com.weldetra.zhuyibang.imutil.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.imutil.KeyBoard.widget.XhsEmoticonsKeyBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMChatListAct_ViewBinding implements Unbinder {
    private IMChatListAct target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View viewTitleBarLeft;

    public IMChatListAct_ViewBinding(final IMChatListAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not in the source view, so every view bound here
        // must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewTitleBarLeft = view;
        // DebouncingOnClickListener is meant to stop rapid repeat taps from calling onViewClicked,
        // and with it exitChat, more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mRlvChatMessage = Utils.findRequiredViewAsType(source, R.id.rlv_chat_message, "field 'mRlvChatMessage'", RecyclerView.class);
        target.mSflChatMessage = Utils.findRequiredViewAsType(source, R.id.sfl_chat_message, "field 'mSflChatMessage'", SmartRefreshLayout.class);
        target.mImKeyBoardLayout = Utils.findRequiredViewAsType(source, R.id.im_key_board_layout, "field 'mImKeyBoardLayout'", XhsEmoticonsKeyBoard.class);
    }

    @Override
    public void unbind() {
        IMChatListAct target = this.target;
        // Guards against a second unbind once the fields have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mRlvChatMessage = null;
        target.mSflChatMessage = null;
        target.mImKeyBoardLayout = null;

        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
    }
}
