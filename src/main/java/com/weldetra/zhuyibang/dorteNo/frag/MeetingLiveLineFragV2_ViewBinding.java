/*
 * Binds MeetingLiveLineFragV2's indicator and pager fields to the views with ids
 * indicator_meeting_live and vp_meeting_live inside the given view, failing if either view is
 * missing or of the wrong type, and clears both fields on unbind.
 */
package com.weldetra.zhuyibang.dorteNo.frag;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeetingLiveLineFragV2_ViewBinding implements Unbinder {
    private MeetingLiveLineFragV2 target;

    public MeetingLiveLineFragV2_ViewBinding(MeetingLiveLineFragV2 target, View source) {
        this.target = target;

        target.mIndicatorMeetingLive = Utils.findRequiredViewAsType(source, R.id.indicator_meeting_live, "field 'mIndicatorMeetingLive'", MagicIndicator.class);
        target.mVpMeetingLive = Utils.findRequiredViewAsType(source, R.id.vp_meeting_live, "field 'mVpMeetingLive'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MeetingLiveLineFragV2 target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicatorMeetingLive = null;
        target.mVpMeetingLive = null;
    }
}
