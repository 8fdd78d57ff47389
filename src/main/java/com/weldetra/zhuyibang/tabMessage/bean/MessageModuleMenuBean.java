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

    public void setButton(List<ButtonBean> button) {
        this.button = button;
    }

    public static class ButtonBean {
        private int level;
        private String name;
        private int type;
        private String url;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
