/*
 * Describes one tenant of a user: its id, its name, the user id and whether it is the current
 * tenant.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class OrganizationTenantBean {
    private int tenantId;

    public int getTenantId() {
        return tenantId;
    }

    /**
     * The name lives in the field shortName, so getTenantName and setTenantName read and write
     * that field; there is no separate name field.
     */
    public String getTenantName() {
        return shortName;
    }

    private String shortName;
    private int userId;
    private boolean currentTenant;

    public int getUserId() {
        return userId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.shortName = tenantName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isCurrentTenant() {
        return currentTenant;
    }

    public void setCurrentTenant(boolean currentTenant) {
        this.currentTenant = currentTenant;
    }
}
