/*
 * Holds process-wide runtime state in public static fields: the login result and user, the
 * address-book user detail, token strings, request headers, and assorted flags, counters and
 * modes. Callers read and overwrite the fields directly. There are no accessors, locking or
 * persistence here, so any write is seen by every later reader in the process and is gone when the
 * process ends.
 */
package com.weldetra.zhuyibang.rootcommon.config;

import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.rootcommon.bean.LoginResultBean;
import com.weldetra.zhuyibang.rootcommon.bean.LoginUserBean;

import java.util.Map;

/**
 * 应用程序状态管理
 * 描述：存储应用程序运行时的状态和数据
 */
public class AppState {

    /**
     * 登录结果信息
     */
    public static LoginResultBean loginResult;

    /**
     * 登录用户信息
     */
    public static LoginUserBean loginUser;

    // 实例仅被创建，上面两个字段保持为 null
    static {
        new LoginResultBean();
        new LoginUserBean();
    }

    /**
     * 通讯录用户详情
     */
    public static AddressBookUserInfoDetailBean addressBookUser = new AddressBookUserInfoDetailBean();

    /**
     * 标签
     */
    public static String currentTag;

    /**
     * Token键名
     */
    public static String tokenKey = "ZYB_TOKEN";

    /**
     * 用户令牌
     */
    public static String userToken = "";

    /**
     * 刷新令牌
     */
    public static String refreshToken = "";

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn = false;

    /**
     * HTTP请求头
     */
    public static Map<String, String> requestHeaders;

    /**
     * 排序方式
     */
    public static int sortOrder;

    /**
     * 登录类型
     */
    public static int loginType;

    /**
     * Session flag that starts false; nothing in this class sets it afterwards, so its value
     * depends entirely on outside writers.
     */
    public static boolean hasSession = false;

    /**
     * 待处理数量
     */
    public static int pendingCount = 0;

    /**
     * 是否启用推送
     */
    public static boolean isPushEnabled = false;

    /**
     * 是否有更新
     */
    public static boolean isUpdating = false;

    /**
     * 是否首次运行
     */
    public static boolean isFirstLaunch = false;

    /**
     * 加载模式
     */
    public static int loadingMode = 1;

    /**
     * 是否已绑定
     */
    public static boolean isBound = false;

    /**
     * 是否开启通知
     */
    public static boolean isNotificationOn = false;

    /**
     * 是否启用暗黑模式
     */
    public static boolean isDarkMode = false;

    /**
     * 最后错误信息
     */
    public static String lastError = "";
}
