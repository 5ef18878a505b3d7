/*
 * Reply shape for the user centre: a state, a message and a DataBean with the user's id, nickname,
 * mobile, user_money and user_instegral. Setters store values as given and getters return them
 * unchanged.
 */
package com.rendador;

public class ucenter_bean {

    private int state;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so the data part can be built on its own; user_id keeps its default 0
     * when the reply omits it.
     */
    public static class DataBean {

        private int user_id;
        private String nickname;
        private String mobile;
        /**
         * user_money and user_instegral are strings, so any arithmetic needs parsing first, and a
         * blank or non-numeric value would fail at that step, not here.
         */
        private String user_money;
        private String user_instegral;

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

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_instegral() {
            return user_instegral;
        }

        public void setUser_instegral(String user_instegral) {
            this.user_instegral = user_instegral;
        }
    }
}
