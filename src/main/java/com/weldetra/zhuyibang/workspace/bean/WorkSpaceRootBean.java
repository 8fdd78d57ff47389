/*
 * Serves two roles. First, it is the base type of list rows, carrying an int itemType that
 * WorkSpaceBiSsdeprealBean sets to 1 and WorkSpaceModulesBean sets to 2. Second, it is a container
 * for one row's data, with slots for a TabWorkSpaceHeadBean, a single BI record and a list of
 * them, a manage-data bean, a single module group and a list of them, module items, study CRM data
 * and a boolean flag. Every slot is independent: setting one leaves the others untouched, and each
 * reference starts null.
 */
package com.weldetra.zhuyibang.workspace.bean;

import java.util.List;

public class WorkSpaceRootBean {

    /**
     * itemType is public and also exposed through accessors; a plain WorkSpaceRootBean keeps the
     * default 0 unless a caller assigns another value.
     */
    public int itemType;
    private List<WorkSpaceModulesBean> mWorkSpaceModulesBeans;
    private TabWorkSpaceHeadBean mTabWorkSpaceHeadBean;
    private WorkSpaceBiSsdeprealBean mWorkSpaceBiSsdeprealBean;
    private List<WorkSpaceBiSsdeprealBean> mWorkSpaceBiSsdeprealBeanList;
    private WorkSpaceManageDataBean mWorkSpaceManageDataBean;
    private WorkSpaceModuleRootBean mWorkSpaceModuleRootBean;
    private List<WorkSpaceModuleRootBean> mWorkSpaceModuleRootBeans;
    private List<WorkSpaceStudyCrmDataBean> mWorkSpaceStudyCrmDataBeans;
    /**
     * Reads false until setShowBiManage(true) is called.
     */
    private boolean isShowBiManage;

    public int getItemType() {
        return itemType;
    }

    public TabWorkSpaceHeadBean getTabWorkSpaceHeadBean() {
        return mTabWorkSpaceHeadBean;
    }

    public WorkSpaceBiSsdeprealBean getWorkSpaceBiSsdeprealBean() {
        return mWorkSpaceBiSsdeprealBean;
    }

    public List<WorkSpaceBiSsdeprealBean> getWorkSpaceBiSsdeprealBeanList() {
        return mWorkSpaceBiSsdeprealBeanList;
    }

    public WorkSpaceManageDataBean getWorkSpaceManageDataBean() {
        return mWorkSpaceManageDataBean;
    }

    public WorkSpaceModuleRootBean getWorkSpaceModuleRootBean() {
        return mWorkSpaceModuleRootBean;
    }


    /**
     * List getters return the stored reference, not a copy, so changes made through it show up in
     * this bean.
     */
    public List<WorkSpaceModuleRootBean> getWorkSpaceModuleRootBeans() {
        return mWorkSpaceModuleRootBeans;
    }

    public List<WorkSpaceModulesBean> getWorkSpaceModulesBeans() {
        return mWorkSpaceModulesBeans;
    }

    public List<WorkSpaceStudyCrmDataBean> getWorkSpaceStudyCrmDataBeans() {
        return mWorkSpaceStudyCrmDataBeans;
    }

    public boolean isShowBiManage() {
        return isShowBiManage;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The setter drops the is prefix, so the JavaBean property is showBiManage while the field is
     * isShowBiManage.
     */
    public void setShowBiManage(boolean showBiManage) {
        isShowBiManage = showBiManage;
    }

    /**
     * Setters store the passed reference as given, including null, which clears that slot.
     */
    public void setTabWorkSpaceHeadBean(TabWorkSpaceHeadBean tabWorkSpaceHeadBean) {
        mTabWorkSpaceHeadBean = tabWorkSpaceHeadBean;
    }

    public void setWorkSpaceBiSsdeprealBean(WorkSpaceBiSsdeprealBean workSpaceBiSsdeprealBean) {
        mWorkSpaceBiSsdeprealBean = workSpaceBiSsdeprealBean;
    }

    public void setWorkSpaceBiSsdeprealBeanList(List<WorkSpaceBiSsdeprealBean> WorkSpaceBiSsdeprealBeanList) {
        mWorkSpaceBiSsdeprealBeanList = WorkSpaceBiSsdeprealBeanList;
    }

    public void setWorkSpaceManageDataBean(WorkSpaceManageDataBean workSpaceManageDataBean) {
        mWorkSpaceManageDataBean = workSpaceManageDataBean;
    }

    public void setWorkSpaceModuleRootBean(WorkSpaceModuleRootBean workSpaceModuleRootBean) {
        mWorkSpaceModuleRootBean = workSpaceModuleRootBean;
    }

    public void setWorkSpaceModuleRootBeans(List<WorkSpaceModuleRootBean> workSpaceModuleRootBeans) {
        mWorkSpaceModuleRootBeans = workSpaceModuleRootBeans;
    }

    public void setWorkSpaceModulesBeans(List<WorkSpaceModulesBean> workSpaceModulesBeans) {
        mWorkSpaceModulesBeans = workSpaceModulesBeans;
    }

    public void setWorkSpaceStudyCrmDataBeans(List<WorkSpaceStudyCrmDataBean> workSpaceStudyCrmDataBeans) {
        mWorkSpaceStudyCrmDataBeans = workSpaceStudyCrmDataBeans;
    }
}
