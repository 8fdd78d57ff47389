/*
 * Binds five LiveRePlayAct fields to views in the inflated layout by resource id, with a type
 * check on each; a missing id or mismatched class throws IllegalStateException during
 * construction. No click listeners are set, so unbind only validates and clears those five fields,
 * and a second call throws because target is already null.
 */
package com.weldetra.zhuyibang.liveplay.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.telteZa.widget.AliyunVodPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveRePlayAct_ViewBinding implements Unbinder {
  private LiveRePlayAct target;

  public LiveRePlayAct_ViewBinding(LiveRePlayAct target, View source) {
    this.target = target;

    target.mrl_root_view = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mrl_root_view'", RelativeLayout.class);
    // This activity's player field is typed AliyunVodPlayerView, not the V2 class that
    // LiveRePlayActV2_ViewBinding checks for.
    target.mAliVideoView = Utils.findRequiredViewAsType(source, R.id.ali_video_view, "field 'mAliVideoView'", AliyunVodPlayerView.class);
    target.mLlMeetingLiveContentView = Utils.findRequiredViewAsType(source, R.id.ll_meeting_live_content_view, "field 'mLlMeetingLiveContentView'", LinearLayout.class);
    target.mIndicatorLivePlayer = Utils.findRequiredViewAsType(source, R.id.indicator_live_player, "field 'mIndicatorLivePlayer'", MagicIndicator.class);
    target.mVpLivePlayer = Utils.findRequiredViewAsType(source, R.id.vp_live_player, "field 'mVpLivePlayer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveRePlayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrl_root_view = null;
    target.mAliVideoView = null;
    target.mLlMeetingLiveContentView = null;
    target.mIndicatorLivePlayer = null;
    target.mVpLivePlayer = null;
  }
}
