/*
 * Screen that lists one day's sign-in records together with that day's total mileage. The date
 * string arrives as the intent extra intent_data_sign_date, is shown in the header, and is sent as
 * siDate to AttendanceRepository.getDayRecord. onCreate reads the date, sets up the title, the
 * list and pull-to-refresh, then starts an automatic refresh, so loading begins without user
 * action and runs again on each pull. A response either refills the records list and shows it, or
 * hides the list behind the no-record text.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.adapter.AttendanceRecordTodayRlvAdapter;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignCurrentDayRecordBean;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignSubDayRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import attendance.repository.AttendanceRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//签到当天的记录
public class AttendanceSignEveryDayRecordAct extends BaseAppAct {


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
    @BindView(R.id.tv_btn_attendance_sign_time_month)
    TextView mTvBtnAttendanceSignTimeMonth;
    @BindView(R.id.tv_attendance_accumulated_mileage)
    TextView mTvAttendanceAccumulatedMileage;

    @BindView(R.id.rlv_attendance_sign_record_month)
    RecyclerView mRlvAttendanceSignRecordMonth;
    @BindView(R.id.tv_attendance_sign_no_record)
    TextView mTvAttendanceSignNoRecord;
    @BindView(R.id.sfl_attendance_sign)
    SmartRefreshLayout mSflAttendanceSign;

    private LinearLayoutManager layoutManager;
    private AttendanceRecordTodayRlvAdapter adapter;
    /**
     * This list object is handed to the adapter once; showRecords refills it in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<AttendanceSignSubDayRecordBean> records = new ArrayList<>();

    private String signDate;
    /**
     * Reused for every request and cleared before each one, so it carries only siDate.
     */
    private Map<String, String> requestParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attendance_card_record_every_day);
        ButterKnife.bind(this);


        // Order matters: signDate must be read before initTitle displays it and before any refresh
        // sends it, and the adapter must exist before initRefresh starts the first load.
        readIntentData();
        initTitle();
        initRecyclerView();

        initRefresh();

        showDefaultPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The caller must put the sign date string under intent_data_sign_date in bundle; without it
     * signDate stays null. No new-task flag is added, so context should be an Activity.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AttendanceSignEveryDayRecordAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_btn_title_bar_left,
            R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        // Only the left title button does anything, and it closes the screen; the right button's
        // case is empty.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_title_bar_right:
                break;
        }
    }

    private void hideRefresh() {
        // Stops the pull-to-refresh animation; the null check keeps a network callback from
        // failing if the field is null.
        if (null != mSflAttendanceSign) {
            mSflAttendanceSign.finishRefresh();
        }
    }

    private void readIntentData() {
        Intent intent = getIntent();

        if (null != intent) {
            signDate = intent.getStringExtra("intent_data_sign_date");
        }

    }

    private void initTitle() {
        mTvTitleBar.setText(R.string.string_record);
        mTvBtnAttendanceSignTimeMonth.setText(signDate);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRlvAttendanceSignRecordMonth.setLayoutManager(layoutManager);
        // The guard means the adapter is created and attached only once, with records as its list.
        if (null == adapter) {
            adapter = new AttendanceRecordTodayRlvAdapter(records, this, 1);
            mRlvAttendanceSignRecordMonth.setAdapter(adapter);
        }
    }

    private void initRefresh() {
        mSflAttendanceSign.setEnableLoadMore(false);
        // Each pull calls loadRecords; load-more is turned off, so a refresh is the only way to
        // fetch.
        mSflAttendanceSign.setOnRefreshListener(refreshLayout -> loadRecords());

        // Runs after the listener is set, so the first load goes through loadRecords in the same
        // way as a user pull.
        mSflAttendanceSign.autoRefresh();
    }

    private void loadRecords() {
        requestParams.clear();
        requestParams.put("siDate", signDate);
        showLoadingDialog(false, "");
        // Both callbacks dismiss the loading dialog and stop the refresh spinner first, so neither
        // stays visible whatever the outcome; on error the no-record text is shown.
        AttendanceRepository.getDayRecord(requestParams, new INetResultLister() {
            @Override
            public void netError(Throwable e, String msg, int code) {
                dismissLoadingDialog();
                hideRefresh();
                showNoRecord();
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                hideRefresh();
                // result.data is cast to the day-record bean; a null data value passes through and
                // is handled by showRecords.
                AttendanceSignCurrentDayRecordBean bean = (AttendanceSignCurrentDayRecordBean) result.data;
                showRecords(bean);
            }
        });
    }

    private void showRecords(AttendanceSignCurrentDayRecordBean bean) {
        // Cleared first, so a response never adds to the entries of an earlier load.
        records.clear();
        if (null != bean) {
            List<AttendanceSignSubDayRecordBean> list = bean.getRecords();
            double mileage = bean.getTotalMileage();
            // The double is joined to an empty string as is, so 12.5 shows as "12.5" and 3 shows
            // as "3.0"; the mileage text is left as it was when bean is null.
            mTvAttendanceAccumulatedMileage.setText("" + mileage);
            // A null bean, a null list and an empty list all end in showNoRecord; only a non-empty
            // list makes the RecyclerView visible.
            if (null != list) {
                if (list.size() > 0) {
                    records.addAll(list);
                    mRlvAttendanceSignRecordMonth.setVisibility(View.VISIBLE);
                    mTvAttendanceSignNoRecord.setVisibility(View.GONE);
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showNoRecord();
                }
            } else {
                showNoRecord();
            }
        } else {
            showNoRecord();
        }
    }

    private void showNoRecord() {
        // The reverse of the success path: shows the empty-state text and hides the list.
        mTvAttendanceSignNoRecord.setVisibility(View.VISIBLE);
        mRlvAttendanceSignRecordMonth.setVisibility(View.GONE);
    }

}
