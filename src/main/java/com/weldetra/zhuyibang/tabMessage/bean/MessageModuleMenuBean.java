package com.weldetra.zhuyibang.tabMessage.bean;

import java.util.List;

/**
 * One bottom-menu tab of a notice session; level 1 buttons name the tab, the others form its pop-up.
 */
public class MessageModuleMenuBean {
    private List<ButtonBean> button;

    public List<ButtonBean> getButton() {
        return button;
    }

    public static class ButtonBean {
        private int level;
        private String name;
        private int type;
        private String url;

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

    }
}
