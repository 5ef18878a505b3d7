/*
 * Has the same state, msg and data-list shape as the other beans here, with each money_ DataBean
 * carrying amounts, identifiers, bank text fields and a time in both int and string form.
 * Accessors are plain field reads and writes. Any conversion, or any consistency between related
 * fields, is left to the code that fills or reads them.
 */
package com.rendador;

import java.util.List;

public class money_mingxi_bean {

    private int state;
    private String msg;
    /**
     * Returned by reference, not copied, and null when unset, so iterating it before setData has
     * been called throws NullPointerException.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int money_id;
        /**
         * money_num and money_totle are Strings while the id, type, status and time fields are
         * ints, so numeric work on the amounts needs parsing first.
         */
        private String money_num;
        private int money_type;
        private String money_text;
        /**
         * Independent of money_time_str: neither setter derives one from the other, so the two can
         * disagree if only one is set.
         */
        private int money_time;
        private int money_user_id;
        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int money_status;
        private String money_totle;
        /**
         * The four money_bank_ fields are separate Strings with no grouping object, so each one
         * must be set on its own and any of them may stay null.
         */
        private String money_bank_num;
        private String money_bank_name;
        private String money_bank_tel;
        private String money_bank_bank;
        private String money_time_str;

        public int getMoney_id() {
            return money_id;
        }

        public void setMoney_id(int money_id) {
            this.money_id = money_id;
        }

        public String getMoney_num() {
            return money_num;
        }

        public void setMoney_num(String money_num) {
            this.money_num = money_num;
        }

        public int getMoney_type() {
            return money_type;
        }

        public void setMoney_type(int money_type) {
            this.money_type = money_type;
        }

        public String getMoney_text() {
            return money_text;
        }

        public void setMoney_text(String money_text) {
            this.money_text = money_text;
        }

        public int getMoney_time() {
            return money_time;
        }

        public void setMoney_time(int money_time) {
            this.money_time = money_time;
        }

        public int getMoney_user_id() {
            return money_user_id;
        }

        public void setMoney_user_id(int money_user_id) {
            this.money_user_id = money_user_id;
        }

        public int getMoney_status() {
            return money_status;
        }

        public void setMoney_status(int money_status) {
            this.money_status = money_status;
        }

        public String getMoney_totle() {
            return money_totle;
        }

        public void setMoney_totle(String money_totle) {
            this.money_totle = money_totle;
        }

        public String getMoney_bank_num() {
            return money_bank_num;
        }

        public void setMoney_bank_num(String money_bank_num) {
            this.money_bank_num = money_bank_num;
        }

        public String getMoney_bank_name() {
            return money_bank_name;
        }

        public void setMoney_bank_name(String money_bank_name) {
            this.money_bank_name = money_bank_name;
        }

        public String getMoney_bank_tel() {
            return money_bank_tel;
        }

        public void setMoney_bank_tel(String money_bank_tel) {
            this.money_bank_tel = money_bank_tel;
        }

        public String getMoney_bank_bank() {
            return money_bank_bank;
        }

        public void setMoney_bank_bank(String money_bank_bank) {
            this.money_bank_bank = money_bank_bank;
        }

        public String getMoney_time_str() {
            return money_time_str;
        }

        public void setMoney_time_str(String money_time_str) {
            this.money_time_str = money_time_str;
        }
    }
}
