/*
 * Shows a detail screen for one work status, read as an int from the launching intent, and submits
 * that status on request. onCreate binds the views, reads the status and then fills the title and
 * status row. The use button sends the status through TabMessageRepository. On success it posts a
 * MessageWorkStatusEventBean on the default EventBus and closes the screen.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageWorkStatusEventBean;

import app.message.repository.TabMessageRepository;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageWorkStatusDetailAct extends BaseAppAct {
    @BindView(R.id.et_auto_reback_content)
    EditText mEtAutoRebackContent;
    @BindView(R.id.iv_auto_reback_content_close_open)
    ImageView mIvAutoRebackContentCloseOpen;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.iv_work_status)
    ImageView mIvWorkStatus;
    @BindView(R.id.ll_btn_address_book_set_star_lincked_person)
    LinearLayout mLlBtnAddressBookSetStarLinckedPerson;
    @BindView(R.id.ll_btn_select_work_status_continue_time)
    LinearLayout mLlBtnSelectWorkStatusContinueTime;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_address_book_describle_title)
    TextView mTvAddressBookDescribleTitle;
    @BindView(R.id.tv_auto_reback_content_title)
    TextView mTvAutoRebackContentTitle;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.tv_btn_work_status_use)
    TextView mTvBtnWorkStatusUse;
    @BindView(R.id.tv_select_work_status_continue_time)
    TextView mTvSelectWorkStatusContinueTime;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_work_status_title)
    TextView mTvWorkStatusTitle;
    /**
     * Status code for this screen. It stays 0 when the intent or its message_work_status extra is
     * missing, and initViews gives that value its own title and gray dot.
     */
    private int workStatus = 0;

    /**
     * getIntExtra falls back to 0 when the extra is absent, so a launch without it behaves like
     * status 0.
     */
    private void loadWorkStatusFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.workStatus = intent.getIntExtra("message_work_status", 0);
        }
    }

    /**
     * Must run after ButterKnife.bind, because it writes to bound fields. Only status 0 changes
     * the status row; for any other value the row keeps what the layout declares.
     */
    private void initViews() {
        this.mTvTitleBar.setText(R.string.string_work_status_detail);
        if (this.workStatus == 0) {
            this.mTvWorkStatusTitle.setText(R.string.string_message_status_no);
            this.mIvWorkStatus.setImageResource(R.drawable.shape_gray_count_dot_circle);
        }
    }

    /**
     * Sends every value as a string. id comes from AppState.loginType, and workStatus is the
     * decimal text of the field, so status 2 is sent as "2".
     */
    private void submitWorkStatus() {
        StringUtils.initUserIdValue();
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + AppState.loginType);
        map.put("workStatus", "" + this.workStatus);
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showLoadingDialog(false, "加载中");
        TabMessageRepository.getMessageNotice(map, new INetResultLister() {
            @Override
            public void netSuccess(Result data) {
                MessageWorkStatusDetailAct.this.dismissLoadingDialog();
                // Subscribers receive the submitted status with refresh set to true. The event is
                // posted before finish() closes this screen.
                MessageWorkStatusEventBean messageWorkStatusEventBean = new MessageWorkStatusEventBean();
                messageWorkStatusEventBean.setWorkStatus(MessageWorkStatusDetailAct.this.workStatus);
                messageWorkStatusEventBean.setRefresh(true);
                EventBus.getDefault().post(messageWorkStatusEventBean);
                MessageWorkStatusDetailAct.this.finish();
            }

            @Override
            public void netError(Throwable throwable, String message, int code) {
                MessageWorkStatusDetailAct.this.dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_work_status_detail);
        // Binding must come before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        loadWorkStatusFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The generated binding routes clicks on these ids here. The handler branches on the view id:
     * the back icon finishes the screen and the use button submits the status.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_work_status_use, R.id.iv_auto_reback_content_close_open, R.id.tv_auto_reback_content_title, R.id.ll_btn_select_work_status_continue_time})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_btn_title_bar_left) {
            finish();
        } else if (id == R.id.tv_btn_work_status_use) {
            submitWorkStatus();
        }
    }
}
