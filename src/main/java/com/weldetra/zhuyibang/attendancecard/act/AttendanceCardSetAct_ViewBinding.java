/*
 * Wires the attendance location settings screen to its layout. The constructor looks up each
 * required view in source, stores most of them in fields of target, and attaches click handlers to
 * six views. All six handlers forward to target.onViewClicked, so that method must tell the views
 * apart by the one it receives. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once after construction; it clears target's view fields and
 * every listener.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendanceCardSetAct_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AttendanceCardSetAct target;

  /**
   * Each of these six fields holds a clickable view only so that unbind can remove its listener;
   * nothing else here reads them.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewDrawLine;

  private View viewClearLine;

  private View viewAddFence;

  private View viewRemoveFence;

  private View viewLocationSearch;

  public AttendanceCardSetAct_ViewBinding(final AttendanceCardSetAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, when the id is absent from source.
    // So a layout missing any of these ids fails during construction instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    // This view is both a field of target and a click source, so it is cast and stored before its
    // listener is attached.
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mMapvAttendanceLocationSet = Utils.findRequiredViewAsType(source, R.id.mapv_attendance_location_set, "field 'mMapvAttendanceLocationSet'", MapView.class);
    target.mTvAttendanceStationLocation = Utils.findRequiredViewAsType(source, R.id.tv_attendance_station_location, "field 'mTvAttendanceStationLocation'", TextView.class);
    target.mEtAttendanceLocationSearch = Utils.findRequiredViewAsType(source, R.id.et_attendance_location_search, "field 'mEtAttendanceLocationSearch'", AutoCompleteTextView.class);
    target.mSflAttendanceSelectLocation = Utils.findRequiredViewAsType(source, R.id.sfl_attendance_select_location, "field 'mSflAttendanceSelectLocation'", SmartRefreshLayout.class);
    target.mRlvlAttendanceSelectLocation = Utils.findRequiredViewAsType(source, R.id.rlv_attendance_select_location, "field 'mRlvlAttendanceSelectLocation'", RecyclerView.class);
    target.mLlKeySearchView = Utils.findRequiredViewAsType(source, R.id.ll_key_search_view, "field 'mLlKeySearchView'", LinearLayout.class);
    // The draw-line, clear-line, add-fence, remove-fence and search views are bound for clicks
    // only; target gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_btn_attendance_draw_line, "method 'onViewClicked'");
    viewDrawLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_attendance_clear_line, "method 'onViewClicked'");
    viewClearLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_attendance_add_fence, "method 'onViewClicked'");
    viewAddFence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_attendance_remove_fence, "method 'onViewClicked'");
    viewRemoveFence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_attendance_location_search, "method 'onViewClicked'");
    viewLocationSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * this.target is read into a local and nulled before anything else. A second call therefore
   * throws IllegalStateException instead of clearing the fields again.
   */
  @Override
  public void unbind() {
    AttendanceCardSetAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mMapvAttendanceLocationSet = null;
    target.mTvAttendanceStationLocation = null;
    target.mEtAttendanceLocationSearch = null;
    target.mSflAttendanceSelectLocation = null;
    target.mRlvlAttendanceSelectLocation = null;
    target.mLlKeySearchView = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into target after unbinding.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewDrawLine.setOnClickListener(null);
    viewDrawLine = null;
    viewClearLine.setOnClickListener(null);
    viewClearLine = null;
    viewAddFence.setOnClickListener(null);
    viewAddFence = null;
    viewRemoveFence.setOnClickListener(null);
    viewRemoveFence = null;
    viewLocationSearch.setOnClickListener(null);
    viewLocationSearch = null;
  }
}
