/*
 * Binds the views of the knowledge base screen's layout onto the fields of a KnowledgeBaseAct and
 * sends clicks on seven of them to its single onViewClicked method. The constructor looks up each
 * view by id in the source view, casts it to the field's type and assigns it. If a view is missing
 * or has the wrong type, it fails with a message naming the field. The clickable views are also
 * kept in this object's own fields so that unbind can later remove their listeners. unbind may run
 * only once; it clears the target's fields and these references.
 */
package com.weldetra.zhuyibang.knowledgebase.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class KnowledgeBaseAct_ViewBinding implements Unbinder {
    private KnowledgeBaseAct target;

    /**
     * References to the clickable views, kept only so unbind can detach their click listeners; the
     * target's own fields are cleared separately.
     */
    private View viewTitleBarLeft;
    private View viewNaviConfirm;
    private View viewTitleBarRight;
    private View viewKnowledgeBaseMenu;
    private View viewSearchCancle;
    private View viewKnowledgeBaseCollection;
    private View viewNaviCancle;

    /**
     * Expects source to be a root containing every id used below; findRequiredView throws at the
     * first absent id, which leaves the target only partly bound.
     */
    public KnowledgeBaseAct_ViewBinding(final KnowledgeBaseAct target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error message if the lookup or cast fails, so it
        // names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewTitleBarLeft = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished dispatching, so a double tap reaches onViewClicked once; the target then
        // switches on the view id to tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept here, since
        // unbind only has to null the target's field for them.
        target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mIvBtnTitleBarRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
        target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        viewTitleBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_knowledge_base_menu, "field 'mIvBtnKnowledgeBaseMenu' and method 'onViewClicked'");
        target.mIvBtnKnowledgeBaseMenu = Utils.castView(view, R.id.iv_btn_knowledge_base_menu, "field 'mIvBtnKnowledgeBaseMenu'", ImageView.class);
        viewKnowledgeBaseMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtSearchCommon = Utils.findRequiredViewAsType(source, R.id.et_search_common, "field 'mEtSearchCommon'", EditText.class);
        target.mLlSearchLayoutCommon = Utils.findRequiredViewAsType(source, R.id.ll_search_layout_common, "field 'mLlSearchLayoutCommon'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_knowledge_base_search_cancle, "field 'mTvBtnKnowledgeBaseSearchCancle' and method 'onViewClicked'");
        target.mTvBtnKnowledgeBaseSearchCancle = Utils.castView(view, R.id.tv_btn_knowledge_base_search_cancle, "field 'mTvBtnKnowledgeBaseSearchCancle'", TextView.class);
        viewSearchCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_knowledge_base_collection, "field 'mIvBtnKnowledgeBaseCollection' and method 'onViewClicked'");
        target.mIvBtnKnowledgeBaseCollection = Utils.castView(view, R.id.iv_btn_knowledge_base_collection, "field 'mIvBtnKnowledgeBaseCollection'", ImageView.class);
        viewKnowledgeBaseCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlvRootCommon = Utils.findRequiredViewAsType(source, R.id.rlv_root_common, "field 'mRlvRootCommon'", RecyclerView.class);
        target.mSflRootCommon = Utils.findRequiredViewAsType(source, R.id.sfl_root_common, "field 'mSflRootCommon'", SmartRefreshLayout.class);
        target.mEmptLayoutRootCommon = Utils.findRequiredViewAsType(source, R.id.empt_layout_root_common, "field 'mEmptLayoutRootCommon'", EmptyLayout.class);
        target.mRlvNaviClassification = Utils.findRequiredViewAsType(source, R.id.rlv_navi_classification, "field 'mRlvNaviClassification'", RecyclerView.class);
        target.mEmptLayoutNaviClassification = Utils.findRequiredViewAsType(source, R.id.empt_layout_navi_classification, "field 'mEmptLayoutNaviClassification'", EmptyLayout.class);
        target.mDrawerLayoutKnowledgeBase = Utils.findRequiredViewAsType(source, R.id.drawer_layout_knowledge_base, "field 'mDrawerLayoutKnowledgeBase'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_navi_confirm, "field 'mTvBtnNaviConfirm' and method 'onViewClicked'");
        target.mTvBtnNaviConfirm = Utils.castView(view, R.id.tv_btn_navi_confirm, "field 'mTvBtnNaviConfirm'", TextView.class);
        viewNaviConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The navigation cancel button has no field on the target, so only the listener is
        // attached, and the view is kept here solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_btn_navi_cancle, "method 'onViewClicked'");
        viewNaviCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the method null this.target before clearing fields, so
        // a second call hits the check and throws instead of running again.
        KnowledgeBaseAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from holding on to the views once the
        // bindings are cleared.
        target.mIvBtnTitleBarLeft = null;
        target.mIvBtnTitleBarLeftClose = null;
        target.mTvTitleBar = null;
        target.mIvBtnTitleBarRightTwo = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mIvBtnKnowledgeBaseMenu = null;
        target.mEtSearchCommon = null;
        target.mLlSearchLayoutCommon = null;
        target.mTvBtnKnowledgeBaseSearchCancle = null;
        target.mIvBtnKnowledgeBaseCollection = null;
        target.mRlvRootCommon = null;
        target.mSflRootCommon = null;
        target.mEmptLayoutRootCommon = null;
        target.mRlvNaviClassification = null;
        target.mEmptLayoutNaviClassification = null;
        target.mDrawerLayoutKnowledgeBase = null;
        target.mTvBtnNaviConfirm = null;

        // Each anonymous listener captured the target, so removing the listeners drops those
        // references along with the views.
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
        viewTitleBarRight.setOnClickListener(null);
        viewTitleBarRight = null;
        viewKnowledgeBaseMenu.setOnClickListener(null);
        viewKnowledgeBaseMenu = null;
        viewSearchCancle.setOnClickListener(null);
        viewSearchCancle = null;
        viewKnowledgeBaseCollection.setOnClickListener(null);
        viewKnowledgeBaseCollection = null;
        viewNaviConfirm.setOnClickListener(null);
        viewNaviConfirm = null;
        viewNaviCancle.setOnClickListener(null);
        viewNaviCancle = null;
    }
}
