/*
 * Plain holder for a list response with state and message, two totals and a list of DataBean rows
 * whose fields all carry the integral_ prefix. Every DataBean field is a String, ids and times
 * included. Accessors only store and return these values.
 */
package com.rendador;

import java.util.List;

public class gg_liushui_bean {

    private int state;
    private String msg;
    /**
     * Both totals are Strings, so summing or comparing them needs parsing. totleClick has no
     * counterpart in jifen_mingxi_bean.
     */
    private String totleInstegral;
    private String totleClick;
    /**
     * Null until set. An empty list and a missing list are distinct states that a caller must
     * handle separately.
     */
    private List<DataBean> data;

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

    public String getTotleInstegral() {
        return totleInstegral;
    }

    public void setTotleInstegral(String totleInstegral) {
        this.totleInstegral = totleInstegral;
    }

    public String getTotleClick() {
        return totleClick;
    }

    public void setTotleClick(String totleClick) {
        this.totleClick = totleClick;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Matches jifen_mingxi_bean.DataBean field for field except for the extra integral_chang_num,
     * so the two cannot share one row type without that field.
     */
    public static class DataBean {

        private String integral_id;
        private String integral_user_id;
        private String integral_type;
        /**
         * integral_num is text; a value such as "-5" or "5.5" stays exactly as given until the
         * caller parses it.
         */
        private String integral_num;
        private String integral_text;
        private String integral_extend_id;
        private String integral_time;
        private String integral_totle;
        private String integral_chang_num;
        /**
         * integral_time and integral_time_str are separate fields, and nothing here derives one
         * from the other.
         */
        private String integral_time_str;

        public String getIntegral_id() {
            return integral_id;
        }

        public void setIntegral_id(String integral_id) {
            this.integral_id = integral_id;
        }

        public String getIntegral_user_id() {
            return integral_user_id;
        }

        public void setIntegral_user_id(String integral_user_id) {
            this.integral_user_id = integral_user_id;
        }

        public String getIntegral_type() {
            return integral_type;
        }

        public void setIntegral_type(String integral_type) {
            this.integral_type = integral_type;
        }

        public String getIntegral_num() {
            return integral_num;
        }

        public void setIntegral_num(String integral_num) {
            this.integral_num = integral_num;
        }

        public String getIntegral_text() {
            return integral_text;
        }

        public void setIntegral_text(String integral_text) {
            this.integral_text = integral_text;
        }

        public String getIntegral_extend_id() {
            return integral_extend_id;
        }

        public void setIntegral_extend_id(String integral_extend_id) {
            this.integral_extend_id = integral_extend_id;
        }

        public String getIntegral_time() {
            return integral_time;
        }

        public void setIntegral_time(String integral_time) {
            this.integral_time = integral_time;
        }

        public String getIntegral_totle() {
            return integral_totle;
        }

        public void setIntegral_totle(String integral_totle) {
            this.integral_totle = integral_totle;
        }

        public String getIntegral_chang_num() {
            return integral_chang_num;
        }

        public void setIntegral_chang_num(String integral_chang_num) {
            this.integral_chang_num = integral_chang_num;
        }

        public String getIntegral_time_str() {
            return integral_time_str;
        }

        public void setIntegral_time_str(String integral_time_str) {
            this.integral_time_str = integral_time_str;
        }
    }
}
