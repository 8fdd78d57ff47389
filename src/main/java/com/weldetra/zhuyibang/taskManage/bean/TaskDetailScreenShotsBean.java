/*
 * Wraps a single list of ImagePicBean screenshot entries, which is null until setScreenShotUrls is
 * called.
 */
package com.weldetra.zhuyibang.taskManage.bean;

import com.weldetra.zhuyibang.rootcommon.bean.ImagePicBean;

import java.util.List;

public class TaskDetailScreenShotsBean {

    private List<ImagePicBean> screenShotUrls;

    public List<ImagePicBean> getScreenShotUrls() {
        return screenShotUrls;
    }

    public void setScreenShotUrls(List<ImagePicBean> screenShotUrls) {
        this.screenShotUrls = screenShotUrls;
    }

}
