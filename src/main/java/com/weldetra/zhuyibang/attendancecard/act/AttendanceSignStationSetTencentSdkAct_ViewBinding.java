/*
 * Wires the views of the attendance sign-station map screen into fields of an
 * AttendanceSignStationSetTencentSdkAct and releases them again. The constructor looks up each
 * view by resource id inside source, checks its type and stores it on the target. Six of those
 * views also get click listeners that all call target.onViewClicked with the tapped view, so that
 * one method must tell the buttons apart by id. References to those six views are kept here so
 * unbind can detach their listeners. unbind may be called only once, and afterwards the target's
 * bound fields are null.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class AttendanceSignStationSetTencentSdkAct_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled in; unbind sets this to null and uses that null to detect a
   * second call.
   */
  private AttendanceSignStationSetTencentSdkAct target;

  /**
   * This and the five View fields below hold the views that received click listeners, kept only so
   * unbind can remove those listeners.
   */
  private View ivBtnTitleBarLeftView;

  private View tvBtnAttendanceSetStationView;

  private View ivBtnMapCurrentLocationView;

  private View tvBtnMapZoomLargeView;

  private View ivBtnMapZoomSmallView;

  private View tvBtnAttendanceUpdateStationView;

  /**
   * Every listed id must exist in source with a matching type, or Utils throws an
   * IllegalStateException naming the field, so a layout change that drops or retypes one of these
   * views fails here when the screen binds.
   */
  public AttendanceSignStationSetTencentSdkAct_ViewBinding(
      final AttendanceSignStationSetTencentSdkAct target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the target's
    // field and saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    ivBtnTitleBarLeftView = view;
    // The debouncing listener filters rapid repeat taps before forwarding; the clicked view p0 is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and type-checked in one call, and no reference is kept
    // here because there is no listener to remove.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    // The map view is bound like any other field; nothing here starts or stops it, so its
    // lifecycle is left to the screen.
    target.mMapvAttendanceLocationSet = Utils.findRequiredViewAsType(source, R.id.mapv_attendance_location_set, "field 'mMapvAttendanceLocationSet'", MapView.class);
    target.mTvAttendanceStationLocation = Utils.findRequiredViewAsType(source, R.id.tv_attendance_station_location, "field 'mTvAttendanceStationLocation'", TextView.class);
    target.mEtAttendanceLocationSearch = Utils.findRequiredViewAsType(source, R.id.et_attendance_location_search, "field 'mEtAttendanceLocationSearch'", AutoCompleteTextView.class);
    target.mLlKeySearchView = Utils.findRequiredViewAsType(source, R.id.ll_key_search_view, "field 'mLlKeySearchView'", LinearLayout.class);
    target.mSearchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'mSearchBarLayout'", RelativeLayout.class);
    target.mTvAttendanceSignStationAlart = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_station_alart, "field 'mTvAttendanceSignStationAlart'", TextView.class);
    target.mTvAttendanceCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_attendance_current_location, "field 'mTvAttendanceCurrentLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_attendance_set_station, "field 'mTvBtnAttendanceSetStation' and method 'onViewClicked'");
    target.mTvBtnAttendanceSetStation = Utils.castView(view, R.id.tv_btn_attendance_set_station, "field 'mTvBtnAttendanceSetStation'", TextView.class);
    tvBtnAttendanceSetStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAttendanceSignUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_user_phone, "field 'mTvAttendanceSignUserPhone'", TextView.class);
    target.mTvAttendanceSignUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_user_email, "field 'mTvAttendanceSignUserEmail'", TextView.class);
    target.mLlAttendanceLocationShowView = Utils.findRequiredViewAsType(source, R.id.ll_attendance_location_show_view, "field 'mLlAttendanceLocationShowView'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view class at this id is accepted.
    target.mLineAttendanceSign = Utils.findRequiredView(source, R.id.line_attendance_sign, "field 'mLineAttendanceSign'");
    view = Utils.findRequiredView(source, R.id.iv_btn_map_current_location, "field 'mIvBtnMapCurrentLocation' and method 'onViewClicked'");
    target.mIvBtnMapCurrentLocation = Utils.castView(view, R.id.iv_btn_map_current_location, "field 'mIvBtnMapCurrentLocation'", ImageView.class);
    ivBtnMapCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_map_zoom_large, "field 'mTvBtnMapZoomLarge' and method 'onViewClicked'");
    target.mTvBtnMapZoomLarge = Utils.castView(view, R.id.tv_btn_map_zoom_large, "field 'mTvBtnMapZoomLarge'", ImageView.class);
    tvBtnMapZoomLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_map_zoom_small, "field 'mIvBtnMapZoomSmall' and method 'onViewClicked'");
    target.mIvBtnMapZoomSmall = Utils.castView(view, R.id.iv_btn_map_zoom_small, "field 'mIvBtnMapZoomSmall'", ImageView.class);
    ivBtnMapZoomSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mll_attendance_current_location_show = Utils.findRequiredViewAsType(source, R.id.ll_attendance_current_location_show, "field 'mll_attendance_current_location_show'", LinearLayout.class);
    target.mll_attendance_station_location_show = Utils.findRequiredViewAsType(source, R.id.ll_attendance_station_location_show, "field 'mll_attendance_station_location_show'", LinearLayout.class);
    target.mll_sign_alert_view_show = Utils.findRequiredViewAsType(source, R.id.ll_sign_alert_view_show, "field 'mll_sign_alert_view_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_attendance_update_station, "field 'mTvBtnAttendanceUpdateStation' and method 'onViewClicked'");
    target.mTvBtnAttendanceUpdateStation = Utils.castView(view, R.id.tv_btn_attendance_update_station, "field 'mTvBtnAttendanceUpdateStation'", TextView.class);
    tvBtnAttendanceUpdateStationView = view;
    // Last of the six listeners; every one forwards to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's views are nulled.
    AttendanceSignStationSetTencentSdkAct target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the screen's references to its views; any use of these
    // fields after unbind throws NullPointerException.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mMapvAttendanceLocationSet = null;
    target.mTvAttendanceStationLocation = null;
    target.mEtAttendanceLocationSearch = null;
    target.mLlKeySearchView = null;
    target.mSearchBarLayout = null;
    target.mTvAttendanceSignStationAlart = null;
    target.mTvAttendanceCurrentLocation = null;
    target.mTvBtnAttendanceSetStation = null;
    target.mTvAttendanceSignUserPhone = null;
    target.mTvAttendanceSignUserEmail = null;
    target.mLlAttendanceLocationShowView = null;
    target.mLineAttendanceSign = null;
    target.mIvBtnMapCurrentLocation = null;
    target.mTvBtnMapZoomLarge = null;
    target.mIvBtnMapZoomSmall = null;
    target.mll_attendance_current_location_show = null;
    target.mll_attendance_station_location_show = null;
    target.mll_sign_alert_view_show = null;
    target.mTvBtnAttendanceUpdateStation = null;

    // Each listener holds the final target captured by the constructor, so removing it drops the
    // reference these views keep to the screen through their listeners.
    ivBtnTitleBarLeftView.setOnClickListener(null);
    ivBtnTitleBarLeftView = null;
    tvBtnAttendanceSetStationView.setOnClickListener(null);
    tvBtnAttendanceSetStationView = null;
    ivBtnMapCurrentLocationView.setOnClickListener(null);
    ivBtnMapCurrentLocationView = null;
    tvBtnMapZoomLargeView.setOnClickListener(null);
    tvBtnMapZoomLargeView = null;
    ivBtnMapZoomSmallView.setOnClickListener(null);
    ivBtnMapZoomSmallView = null;
    tvBtnAttendanceUpdateStationView.setOnClickListener(null);
    tvBtnAttendanceUpdateStationView = null;
  }
}
