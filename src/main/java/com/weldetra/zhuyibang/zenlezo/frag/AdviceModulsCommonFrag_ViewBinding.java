/*
 * Looks up the RecyclerView and refresh layout of AdviceModulsCommonFrag inside a given root view,
 * stores them in its fields, and clears them on unbind.
 */
package com.weldetra.zhuyibang.zenlezo.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdviceModulsCommonFrag_ViewBinding implements Unbinder {
    private AdviceModulsCommonFrag target;

    public AdviceModulsCommonFrag_ViewBinding(AdviceModulsCommonFrag target, View source) {
        this.target = target;

        target.mRlvAdviceSubModuls = Utils.findRequiredViewAsType(source, R.id.rlv_advice_sub_moduls, "field 'mRlvAdviceSubModuls'", RecyclerView.class);
        target.mSrfAdviceSubModuls = Utils.findRequiredViewAsType(source, R.id.srf_advice_sub_moduls, "field 'mSrfAdviceSubModuls'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AdviceModulsCommonFrag target = this.target;
        // Throws on a second unbind; target is cleared first so that check works, and the fields
        // are nulled so the fragment no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlvAdviceSubModuls = null;
        target.mSrfAdviceSubModuls = null;
    }
}
