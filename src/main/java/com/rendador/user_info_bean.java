/*
 * Reply shape for the user's profile: a state, a message, an ai_level string and a DataBean
 * holding user_id, nickname, mobile, name, alipay, user_money and message_mask. It only stores and
 * returns values and does no validation.
 */
package com.rendador;

public class user_info_bean {

    private int state;
    private String msg;
    //"100" 为没有机器人
    private String ai_level;
    private DataBean data;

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

    public String getAi_level() {
        return ai_level;
    }

    public void setAi_level(String ai_level) {
        this.ai_level = ai_level;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field in the data part except user_id is a String, so values are kept and shown as
     * text exactly as set.
     */
    public static class DataBean {

        private int user_id;
        private String nickname;
        private String mobile;
        private String name;
        /**
         * Stored and returned as a plain String; nothing here checks its format.
         */
        private String alipay;
        private String user_money;
        /**
         * message_mask is held as text like the other fields; a missing key leaves it null.
         */
        private String message_mask;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getMessage_mask() {
            return message_mask;
        }

        public void setMessage_mask(String message_mask) {
            this.message_mask = message_mask;
        }
    }
}
