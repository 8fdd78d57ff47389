/*
 * Looks up the recycler list, refresh layout and empty-state layout of a MeetingLivingFrag by id
 * in an inflated view and stores them in its fields, then nulls them on unbind. Every lookup is
 * required and typed, so the layout must hold all three ids.
 */
package com.weldetra.zhuyibang.dorteNo.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingLivingFrag_ViewBinding implements Unbinder {
	private MeetingLivingFrag target;

	public MeetingLivingFrag_ViewBinding(MeetingLivingFrag target, View source) {
		this.target = target;

		target.mRlvDorteNo = Utils.findRequiredViewAsType(source, R.id.rlv_meeting_centre, "field 'mRlvDorteNo'", RecyclerView.class);
		target.mSflDorteNo = Utils.findRequiredViewAsType(source, R.id.sfl_meeting_centre, "field 'mSflDorteNo'", SmartRefreshLayout.class);
		target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout_meet, "field 'mEmptyLayout'", EmptyLayout.class);
	}

	@Override
	public void unbind() {
		MeetingLivingFrag target = this.target;
		// Guards against a second unbind, which finds target already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRlvDorteNo = null;
		target.mSflDorteNo = null;
		target.mEmptyLayout = null;
	}
}
