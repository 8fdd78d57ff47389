/*
 * Shows one month of attendance sign-in data (total mileage, sign-in count, day count and a
 * per-day list) and lets the user step back or forward a month, pick a month, or open a day's
 * detail screen. onCreate binds the views and then sets up the refresh layout, the list and the
 * month picker. initMonthPicker sets selectedDate to now and calls showMonth, which writes the
 * month label and calls autoRefresh; the refresh listener then calls requestRecords. That
 * request's callbacks stop the loading dialog and refresh, then fill the totals and list or show
 * the no-record text. selectedDate is the shared state: shiftMonth and the picker change it, and
 * requestRecords reads it.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.adapter.AttendanceRecordMonthRlvAdapter;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignMonthRecordBean;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignMonthSubRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import attendance.repository.AttendanceRepository;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceCardAllRecordAct extends BaseAppAct {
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
    @BindView(R.id.iv_btn_attendance_sign_time_month_last)
    ImageView mIvBtnAttendanceSignTimeMonthLast;
    @BindView(R.id.tv_btn_attendance_sign_time_month)
    TextView mTvBtnAttendanceSignTimeMonth;
    @BindView(R.id.iv_btn_attendance_sign_time_month_next)
    ImageView mIvBtnAttendanceSignTimeMonthNext;
    @BindView(R.id.tv_attendance_sign_days)
    TextView mTvAttendanceSignDays;
    @BindView(R.id.tv_attendance_sign_counts)
    TextView mTvAttendanceSignCounts;
    @BindView(R.id.tv_attendance_sign_mileage)
    TextView mTvAttendanceSignMileage;
    @BindView(R.id.rlv_attendance_sign_record_month)
    RecyclerView mRlvAttendanceSignRecordMonth;
    @BindView(R.id.tv_attendance_sign_no_record)
    TextView mTvAttendanceSignNoRecord;
    @BindView(R.id.sfl_attendance_sign)
    SmartRefreshLayout mSflAttendanceSign;
    /**
     * Any day inside the month being shown; only its year and month matter when the request is
     * built.
     */
    private Date selectedDate;
    private TimePickerView monthPicker;
    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter, so showRecords updates the list in place
     * and the click listener indexes into it by adapter position.
     */
    private List<AttendanceSignMonthSubRecordBean> records = new ArrayList<>();
    private AttendanceRecordMonthRlvAdapter adapter;
    /**
     * Reused for every request; only the "month" key is put, and it is overwritten each time.
     */
    private Map<String, String> queryParams = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attendance_card_record_month);
        // Must follow setContentView and come before the init methods, because they all use the
        // bound view fields.
        ButterKnife.bind(this);
        initTitle();
        // Runs before initMonthPicker so the refresh listener is already set when the first
        // showMonth calls autoRefresh.
        initRefresh();
        initRecordList();
        initMonthPicker();
        showDefaultPopup();
    }

    private void initTitle() {
        mTvTitleBar.setText(R.string.string_record);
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
     * Routes the four bound clickable views: back finishes the screen, the arrows move one month
     * either way, and the month label opens the picker.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_attendance_sign_time_month_last,
            R.id.tv_btn_attendance_sign_time_month, R.id.iv_btn_attendance_sign_time_month_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.iv_btn_attendance_sign_time_month_last:
                shiftMonth(-1);
                break;
            case R.id.tv_btn_attendance_sign_time_month:
                showMonthPicker();
                break;
            case R.id.iv_btn_attendance_sign_time_month_next:
                shiftMonth(1);
                break;
            default:
                break;
        }
    }

    /**
     * Calendar.add rolls the year and clamps the day, so the result is always a valid date. For
     * example, 31 March 2024 with -1 gives 29 February 2024, and January 2024 with -1 gives
     * December 2023.
     */
    private void shiftMonth(int monthShift) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        calendar.add(Calendar.MONTH, monthShift);
        selectedDate = calendar.getTime();
        // Keeps the picker's starting date on the same month, so opening it after using the arrows
        // shows the current selection.
        if (monthPicker != null)
            monthPicker.setDate(calendar);
        showMonth(selectedDate);
    }

    private void initRefresh() {
        mSflAttendanceSign.setEnableLoadMore(false);
        // Load-more is off because each request returns a whole month; every refresh, whether
        // pulled or started by autoRefresh, reloads selectedDate's month.
        mSflAttendanceSign.setOnRefreshListener(refreshLayout -> requestRecords());
    }

    /**
     * Called from both network callbacks to stop the refresh animation; does nothing if the bound
     * layout field is null.
     */
    private void finishRefresh() {
        if (mSflAttendanceSign != null)
            mSflAttendanceSign.finishRefresh();
    }

    private void initRecordList() {
        layoutManager = new LinearLayoutManager(this);
        mRlvAttendanceSignRecordMonth.setLayoutManager(layoutManager);
        // Built only once. Later data changes reach it through the shared records list and
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new AttendanceRecordMonthRlvAdapter(records, this, 1);
            adapter.setItemClickListener(position -> {
                // The day's siDate is passed under "intent_data_sign_date" to the daily record
                // screen.
                AttendanceSignMonthSubRecordBean record = records.get(position);
                if (record != null) {
                    String siDate = record.getSiDate();

                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data_sign_date", siDate);
                    AttendanceSignEveryDayRecordAct.start(AttendanceCardAllRecordAct.this, bundle);
                }
            });
            mRlvAttendanceSignRecordMonth.setAdapter(adapter);
        }
    }

    /**
     * Seeds selectedDate with the current date and shows it, which starts the first load. The
     * picker callback replaces selectedDate with the chosen date and reloads in the same way.
     */
    private void initMonthPicker() {
        Calendar calendar = Calendar.getInstance();
        selectedDate = calendar.getTime();
        showMonth(selectedDate);

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = date;
                showMonth(date);
            }
        });
        // only year and month are selectable
        boolean[] type = {true, true, false, false, false, false};
        builder.setType(type);
        builder.setCancelText(getString(R.string.string_cancle));
        builder.setSubmitText(getString(R.string.string_confirm));
        builder.setTitleText(getString(R.string.string_select_month));
        builder.isDialog(false);
        monthPicker = builder.build();
    }

    private void showMonthPicker() {
        if (monthPicker != null)
            monthPicker.show();
    }

    /**
     * Every month change passes through here, so the label and the data stay on the same month.
     */
    private void showMonth(Date date) {
        String dateForMonthStr = DateUtils.getDateForMonthStr(date);
        mTvBtnAttendanceSignTimeMonth.setText(dateForMonthStr);
        // triggers a refresh, which reloads the records of the shown month
        if (mSflAttendanceSign != null)
            mSflAttendanceSign.autoRefresh();
    }

    /**
     * Formats selectedDate with DateUtils.getDateForMonth into the "month" parameter and shows a
     * loading dialog. Both callbacks dismiss the dialog and finish the refresh before rendering,
     * so neither outcome leaves a spinner running.
     */
    private void requestRecords() {
        String dateForMonth = DateUtils.getDateForMonth(selectedDate);
        queryParams.put("month", dateForMonth);
        showLoadingDialog(false, "");
        AttendanceRepository.getMonthRecord(queryParams, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                finishRefresh();
                // If result.data holds another type, this cast throws ClassCastException; a null
                // value reaches showRecords and ends in showNoRecord.
                AttendanceSignMonthRecordBean data = (AttendanceSignMonthRecordBean) result.data;
                showRecords(data);
            }

            @Override
            public void netError(Throwable e, String error, int code) {
                dismissLoadingDialog();
                finishRefresh();
                showNoRecord();
            }
        });
    }

    /**
     * Only switches visibility; the totals keep whatever text they had before.
     */
    private void showNoRecord() {
        mTvAttendanceSignNoRecord.setVisibility(View.VISIBLE);
        mRlvAttendanceSignRecordMonth.setVisibility(View.GONE);
    }

    /**
     * Clears the list first so two months never mix. The totals are written whenever the bean is
     * non-null, even if it has no items. Values are converted by string concatenation, so a
     * mileage of 12.5 shows "12.5" and 0 shows "0.0".
     */
    private void showRecords(AttendanceSignMonthRecordBean recordMonth) {
        records.clear();
        if (recordMonth != null) {
            List<AttendanceSignMonthSubRecordBean> items = recordMonth.getItems();
            double totalSigninMileage = recordMonth.getTotalSigninMileage();
            int totalDays = recordMonth.getTotalDays();
            int totalSigninCounts = recordMonth.getTotalSigninCounts();
            mTvAttendanceSignMileage.setText(totalSigninMileage + "");
            mTvAttendanceSignCounts.setText(totalSigninCounts + "");
            mTvAttendanceSignDays.setText(totalDays + "");
            if (items != null && items.size() > 0) {
                records.addAll(items);
                mRlvAttendanceSignRecordMonth.setVisibility(View.VISIBLE);
                mTvAttendanceSignNoRecord.setVisibility(View.GONE);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            } else
                showNoRecord();
        } else
            showNoRecord();
    }

    /**
     * Starts this screen from the given Context, copying the bundle's entries into the intent's
     * extras.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AttendanceCardAllRecordAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
