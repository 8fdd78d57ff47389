/*
 * Connects AdviceHistoryRecordAllFrag to the views inside its root view and later releases them.
 * The constructor looks up five views by id and stores them in the fragment's fields; unbind nulls
 * those same fields and drops its own target.
 */
package com.weldetra.zhuyibang.zenlezo.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 建议反馈
 */

public class AdviceHistoryRecordAllFrag_ViewBinding  implements Unbinder {
    private AdviceHistoryRecordAllFrag target;

    public AdviceHistoryRecordAllFrag_ViewBinding(AdviceHistoryRecordAllFrag target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from source or the view has another type; the
        // quoted text names the field in that error.
        target.mRlvAdviceSubModuls = Utils.findRequiredViewAsType(source, R.id.rlv_advice_sub_moduls, "field 'mRlvAdviceSubModuls'", RecyclerView.class);
        target.mSrfAdviceSubModuls = Utils.findRequiredViewAsType(source, R.id.srf_advice_sub_moduls, "field 'mSrfAdviceSubModuls'", SmartRefreshLayout.class);
        target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
        target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdviceHistoryRecordAllFrag target = this.target;
        // A second unbind throws, so the fragment must call it once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlvAdviceSubModuls = null;
        target.mSrfAdviceSubModuls = null;
        target.mIvSearchNoData = null;
        target.mTvSearchNoData = null;
        target.mRlNoData = null;

    }
}
