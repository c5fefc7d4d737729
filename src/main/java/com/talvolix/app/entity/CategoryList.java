/*
 * Holds a category list from a cate_list array. Each entry has a numeric id, name, type, display
 * switch, order and a nested URL holder. The fields have getters only, so nothing in this class
 * sets them.
 */
package com.talvolix.app.entity;

import java.util.List;

/**
 * The category list as the older news tab reads it: numeric fid, type and is_display.
 */
public class CategoryList {
    private List<CateListBean> cate_list;

    public List<CateListBean> getCate_list() {
        return cate_list;
    }

    public static class CateListBean {
        private int fid;
        private String name;
        private int type;
        private int is_display;
        /**
         * Kept as a string, unlike the int fid, type and is_display.
         */
        private String display_order;
        private DataBean data;

        public int getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getIs_display() {
            return is_display;
        }

        public String getDisplay_order() {
            return display_order;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
