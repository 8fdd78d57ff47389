/*
 * Looks up MeetingActivityFrag's RecyclerView, refresh layout and empty layout by id and stores
 * them in its fields, then sets them to null on unbind.
 */
package com.weldetra.zhuyibang.dorteNo.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingActivityFrag_ViewBinding implements Unbinder {
    private MeetingActivityFrag target;

    public MeetingActivityFrag_ViewBinding(MeetingActivityFrag target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has a different type.
        target.mRlvDorteNo = Utils.findRequiredViewAsType(source, R.id.rlv_meeting_centre, "field 'mRlvDorteNo'", RecyclerView.class);
        target.mSflDorteNo = Utils.findRequiredViewAsType(source, R.id.sfl_meeting_centre, "field 'mSflDorteNo'", SmartRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source,  R.id.empt_layout_meet, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        MeetingActivityFrag target = this.target;
        // A binding can be unbound only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlvDorteNo = null;
        target.mSflDorteNo = null;
        target.mEmptyLayout = null;
    }
}
