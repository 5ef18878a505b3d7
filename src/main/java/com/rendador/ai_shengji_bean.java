/*
 * Plain holder for a response with state and message, one DataBean record, two pay values and a
 * list of LevelBean options. LevelBean adds a local checkbox_state flag beside the received
 * fields, so a list of levels can also carry which row is selected. Accessors only store and
 * return fields, with no validation.
 */
package com.rendador;

import java.util.List;

public class ai_shengji_bean {

    private int state;
    private String msg;
    private DataBean data;
    /**
     * instegralPay and moneyPay are Strings; callers must parse them before any arithmetic, and
     * they stay null when never set.
     */
    private String instegralPay;
    private String moneyPay;
    /**
     * Null until set; the stored list is the caller's own instance, not a copy.
     */
    private List<LevelBean> level;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getInstegralPay() {
        return instegralPay;
    }

    public void setInstegralPay(String instegralPay) {
        this.instegralPay = instegralPay;
    }

    public String getMoneyPay() {
        return moneyPay;
    }

    public void setMoneyPay(String moneyPay) {
        this.moneyPay = moneyPay;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }

    /**
     * Has the same field names as ai_details_bean.DataBean minus the end-time string and money
     * fields. Here ai_integral_wait is an int, and this class is not Serializable.
     */
    public static class DataBean {

        private int ai_id;
        private int ai_user_id;
        private int ai_start_time;
        private int ai_end_time;
        private int ai_add_time;
        private String ai_del_time;
        private int ai_level;
        private int ai_open;
        /**
         * An int here, reading 0 when never set, whereas the matching field in
         * ai_details_bean.DataBean is a String.
         */
        private int ai_integral_wait;
        private String ai_intergal;

        public int getAi_id() {
            return ai_id;
        }

        public void setAi_id(int ai_id) {
            this.ai_id = ai_id;
        }

        public int getAi_user_id() {
            return ai_user_id;
        }

        public void setAi_user_id(int ai_user_id) {
            this.ai_user_id = ai_user_id;
        }

        public int getAi_start_time() {
            return ai_start_time;
        }

        public void setAi_start_time(int ai_start_time) {
            this.ai_start_time = ai_start_time;
        }

        public int getAi_end_time() {
            return ai_end_time;
        }

        public void setAi_end_time(int ai_end_time) {
            this.ai_end_time = ai_end_time;
        }

        public int getAi_add_time() {
            return ai_add_time;
        }

        public void setAi_add_time(int ai_add_time) {
            this.ai_add_time = ai_add_time;
        }

        public String getAi_del_time() {
            return ai_del_time;
        }

        public void setAi_del_time(String ai_del_time) {
            this.ai_del_time = ai_del_time;
        }

        public int getAi_level() {
            return ai_level;
        }

        public void setAi_level(int ai_level) {
            this.ai_level = ai_level;
        }

        public int getAi_open() {
            return ai_open;
        }

        public void setAi_open(int ai_open) {
            this.ai_open = ai_open;
        }

        public int getAi_integral_wait() {
            return ai_integral_wait;
        }

        public void setAi_integral_wait(int ai_integral_wait) {
            this.ai_integral_wait = ai_integral_wait;
        }

        public String getAi_intergal() {
            return ai_intergal;
        }

        public void setAi_intergal(String ai_intergal) {
            this.ai_intergal = ai_intergal;
        }
    }

    /**
     * id, is_open and config_order are ints here, unlike the all-String ai_fuli_bean.TextListBean
     * rows with similar names.
     */
    public static class LevelBean {

        /**
         * Starts false on every new bean, and only the setter changes it. Selecting one row does
         * not clear the others, so a caller wanting a single choice must reset the rest itself.
         */
        private boolean checkbox_state;
        private int id;
        private String name;
        private String value;
        private String inc_type;
        private String desc;
        /**
         * Reads 0 when never set, so an unset value looks the same as a received 0.
         */
        private int is_open;
        private int config_order;
        /**
         * notice_1 is declared with its accessors ahead of remark; field order does not change how
         * the bean behaves.
         */
        private String notice_1;


        public String getNotice_1() {
            return notice_1;
        }

        public void setNotice_1(String notice_1) {
            this.notice_1 = notice_1;
        }


        private String remark;

        public boolean isCheckbox_state() {
            return checkbox_state;
        }

        public void setCheckbox_state(boolean checkbox_state) {
            this.checkbox_state = checkbox_state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public int getConfig_order() {
            return config_order;
        }

        public void setConfig_order(int config_order) {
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
