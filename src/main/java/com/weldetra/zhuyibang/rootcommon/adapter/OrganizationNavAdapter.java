/*
 * Binds organization rows and marks as current the row whose user id equals AppState.loginType.
 * Each row shows the tenant name. The current row gets a visible check mark, a selected name and
 * the checked icon; every other row gets a hidden check and the unchecked icon. NigthModeUtils
 * decides whether the night variants of both icons are used.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.OrganizationTenantBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;

import java.util.List;

public class OrganizationNavAdapter<T> extends SingleLayoutAdapter<T> {
    public Context context;
    public OrganizationNavAdapter(Context context, List<T> mDatas) {
        super(context,R.layout.item_main_tab_org_nav,mDatas);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, T item, int position) {
        // Items are cast to OrganizationTenantBean whatever T is, so the list must hold only that
        // type; a null item leaves the recycled row's views as they were.
        OrganizationTenantBean tenantBean = (OrganizationTenantBean) item;
        if(tenantBean!=null){
            String tenantName = tenantBean.getTenantName();
            int curLoginId= tenantBean.getUserId();

            holder.setText(R.id.item_nav_tv_org_name,tenantName);
            // Both branches set the check, the selection and the icon, so a recycled row never
            // keeps another tenant's checked look.
            if(AppState.loginType==curLoginId){
                holder.setVisibility(R.id.item_nav_iv_org_check, View.VISIBLE);
                holder.setSelected(R.id.item_nav_tv_org_name,true);
                if(NigthModeUtils.isAppNightMode(context)){
                    holder.setImageRes(R.id.item_nav_iv_org,R.mipmap.icon_nav_org_checked_night);
                }else {
                    holder.setImageRes(R.id.item_nav_iv_org,R.mipmap.icon_nav_org_checked);
                }
            }else {
                // INVISIBLE rather than GONE keeps the check's space in the layout, so names line
                // up whether or not a row is current.
                holder.setVisibility(R.id.item_nav_iv_org_check, View.INVISIBLE);
                holder.setSelected(R.id.item_nav_tv_org_name,false);
                if(NigthModeUtils.isAppNightMode(context)){
                    holder.setImageRes(R.id.item_nav_iv_org,R.mipmap.icon_nav_org_uncheck_night);
                }else {
                    holder.setImageRes(R.id.item_nav_iv_org,R.mipmap.icon_nav_org_uncheck);
                }
            }
        }



    }
}
