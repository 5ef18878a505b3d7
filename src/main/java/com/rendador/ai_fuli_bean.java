/*
 * Plain holder for a response with state and message, an open flag with its closed-state text, a
 * total, an about id and a list of TextListBean rows. Accessors only read and write fields, and
 * unlike ai_details_bean neither class here is Serializable.
 */
package com.rendador;

import java.util.List;

public class ai_fuli_bean {

    private int state;
    private String msg;

    //ai福利活动是否开启
    private String is_open;
    //ai福利活动是否关闭文案
    private String close_content;

    /**
     * The total is a String, not a number, so the caller shows it as is or parses it before any
     * arithmetic.
     */
    private String totle_instegral;
    private String about_id;
    /**
     * Null until set. The setter stores the given list reference rather than a copy, so changes
     * made through either reference are seen by both.
     */
    private List<TextListBean> text_list;

    public String getIs_open() {
        return is_open;
    }

    /**
     * is_open is a String, so callers compare text rather than a boolean or int;
     * ai_shengji_bean.LevelBean keeps its is_open as an int.
     */
    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getClose_content() {
        return close_content;
    }

    public void setClose_content(String close_content) {
        this.close_content = close_content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotle_instegral() {
        return totle_instegral;
    }

    public void setTotle_instegral(String totle_instegral) {
        this.totle_instegral = totle_instegral;
    }

    public String getAbout_id() {
        return about_id;
    }

    public void setAbout_id(String about_id) {
        this.about_id = about_id;
    }

    public List<TextListBean> getText_list() {
        return text_list;
    }

    public void setText_list(List<TextListBean> text_list) {
        this.text_list = text_list;
    }

    /**
     * Every TextListBean field is a String, id and config_order included, so sorting by
     * config_order compares text unless the values are parsed: "10" sorts before "9".
     */
    public static class TextListBean {

        private String id;
        private String name;
        private String value;
        private String inc_type;
        private String desc;
        private String is_open;
        private String config_order;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getInc_type() {
            return inc_type;
        }

        public void setInc_type(String inc_type) {
            this.inc_type = inc_type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getConfig_order() {
            return config_order;
        }

        public void setConfig_order(String config_order) {
            this.config_order = config_order;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

    }
}
