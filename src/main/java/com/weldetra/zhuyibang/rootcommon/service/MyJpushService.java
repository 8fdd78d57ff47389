/*
 * Extends the JPush JCommonService without adding or overriding any members.
 */
package com.weldetra.zhuyibang.rootcommon.service;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
