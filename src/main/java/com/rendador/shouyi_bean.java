/*
 * Combines the state, msg and data envelope with four aggregate String fields and a list of
 * integral_ entries. The outInstegral field and its accessors sit above the other fields but
 * behave like them: each setter stores its argument and each getter returns it. Nothing computes
 * the aggregates from the list, so they agree only if the code that fills the bean makes them
 * agree.
 */
package com.rendador;

import java.util.List;

public class shouyi_bean {

    /**
     * Declared apart from the other fields, but it has the same null default and no link to
     * totleInstegral or the other aggregates.
     */
    private String outInstegral;

    public String getOutInstegral() {
        return outInstegral;
    }

    public void setOutInstegral(String outInstegral) {
        this.outInstegral = outInstegral;
    }

    private int state;
    private String msg;
    /**
     * All aggregate amounts are Strings. For example, Double.parseDouble on "12.5" gives 12.5, but
     * it throws NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String totleInstegral;
    private String aiInstegral;
    private String extensionInstegral;
    /**
     * Same reference behaviour as the other beans: getData returns the stored list itself, or null
     * if it was never set.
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

    public String getAiInstegral() {
        return aiInstegral;
    }

    public void setAiInstegral(String aiInstegral) {
        this.aiInstegral = aiInstegral;
    }

    public String getExtensionInstegral() {
        return extensionInstegral;
    }

    public void setExtensionInstegral(String extensionInstegral) {
        this.extensionInstegral = extensionInstegral;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Only integral_id is an int; every other entry field, including the time and
         * numeric-looking ones, is a String that may be null.
         */
        private int integral_id;
        private String integral_user_id;
        private String integral_type;
        private String integral_num;
        private String integral_text;
        private String integral_extend_id;
        /**
         * integral_time and integral_time_str are both Strings and are set independently, so
         * nothing keeps them consistent.
         */
        private String integral_time;
        private String integral_totle;
        /**
         * Stored as text like integral_num and integral_totle, and no code here checks any
         * relation among the three.
         */
        private String integral_chang_num;
        private String integral_time_str;

        public int getIntegral_id() {
            return integral_id;
        }

        public void setIntegral_id(int integral_id) {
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
