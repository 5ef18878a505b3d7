/*
 * Plain holder for a response carrying a state, a message, an ai_status code, an ai_text and one
 * nested DataBean record. Every accessor only reads or writes its field, with no checks or
 * conversion. Both the outer class and DataBean implement Serializable, so the whole object graph
 * can be written out by Java serialization.
 */
package com.rendador;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and data written under the old shape then fails to
 * deserialize.
 */
public class ai_details_bean implements Serializable {

    private int state;
    private String msg;
    /**
     * Null until setData is called; a caller must check it before reading any DataBean field.
     */
    private ai_details_bean.DataBean data;
    /**
     * Int fields such as state and ai_status read 0 when never set, so 0 cannot be told apart from
     * a missing value.
     */
    private int ai_status;
    private String ai_text;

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

    public ai_details_bean.DataBean getData() {
        return data;
    }

    public void setData(ai_details_bean.DataBean data) {
        this.data = data;
    }

    public int getAi_status() {
        return ai_status;
    }

    public void setAi_status(int ai_status) {
        this.ai_status = ai_status;
    }

    public String getAi_text() {
        return ai_text;
    }

    public void setAi_text(String ai_text) {
        this.ai_text = ai_text;
    }

    /**
     * Must stay Serializable, or serializing the outer object with a non-null data field throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private int ai_id;
        private int ai_user_id;
        /**
         * The times here are ints while ai_del_time is a String; an int holds values only up to
         * 2147483647.
         */
        private int ai_start_time;
        private int ai_end_time;
        private int ai_add_time;
        private String ai_del_time;
        private int ai_level;
        private int ai_open;
        /**
         * ai_integral_wait and ai_intergal are Strings here, whereas ai_shengji_bean.DataBean
         * holds ai_integral_wait as an int, so values cannot be copied between the two without
         * conversion.
         */
        private String ai_integral_wait;
        private String ai_intergal;
        /**
         * ai_end_time_str sits beside the int ai_end_time, and nothing in this class keeps the two
         * in step.
         */
        private String ai_end_time_str;
        /**
         * Money amounts are kept as Strings, so any arithmetic needs parsing first; a null or
         * non-numeric value fails at that point.
         */
        private String today_money;
        private String yesterday_money;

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

        public String getAi_integral_wait() {
            return ai_integral_wait;
        }

        public void setAi_integral_wait(String ai_integral_wait) {
            this.ai_integral_wait = ai_integral_wait;
        }

        public String getAi_intergal() {
            return ai_intergal;
        }

        public void setAi_intergal(String ai_intergal) {
            this.ai_intergal = ai_intergal;
        }

        public String getAi_end_time_str() {
            return ai_end_time_str;
        }

        public void setAi_end_time_str(String ai_end_time_str) {
            this.ai_end_time_str = ai_end_time_str;
        }

        public String getToday_money() {
            return today_money;
        }

        public void setToday_money(String today_money) {
            this.today_money = today_money;
        }

        public String getYesterday_money() {
            return yesterday_money;
        }

        public void setYesterday_money(String yesterday_money) {
            this.yesterday_money = yesterday_money;
        }
    }
}
