/*
 * Holds a state and msg, a nested DataBean with goods fields and its own time, an AiBean, and an
 * outer time field. Accessors are direct field reads and writes with no cross-field logic.
 */
package com.rendador;

public class start_ai_bean {

    private int state;
    private String msg;
    /**
     * Both data and ai start null, so chained calls such as getData().getGoods_url() throw
     * NullPointerException until they are set.
     */
    private DataBean data;
    private AiBean ai;
    /**
     * The outer time and DataBean's time are distinct fields: setting one leaves the other at its
     * own value, 0 by default.
     */
    private int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public AiBean getAi() {
        return ai;
    }

    public void setAi(AiBean ai) {
        this.ai = ai;
    }

    public static class DataBean {

        private int goods_id;
        /**
         * goods_url and url_str are two independent Strings, and nothing derives one from the
         * other.
         */
        private String goods_url;
        private int time;
        private String url_str;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getUrl_str() {
            return url_str;
        }

        public void setUrl_str(String url_str) {
            this.url_str = url_str;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }
    }

    /**
     * Differs from start_ai2_bean.AiBean: ai_ad and ai_step are ints but the wait, receive and
     * level fields are Strings, so an int level such as 3 must become "3" to move across.
     */
    public static class AiBean {

        private int ai_ad;
        private int ai_step;
        /**
         * Unlike the int version these may be null, so a missing value can be told apart from zero
         * here.
         */
        private String ai_instegral_wait;
        private String ai_instegral_receive;
        private String ai_level;

        public int getAi_ad() {
            return ai_ad;
        }

        public void setAi_ad(int ai_ad) {
            this.ai_ad = ai_ad;
        }

        public int getAi_step() {
            return ai_step;
        }

        public void setAi_step(int ai_step) {
            this.ai_step = ai_step;
        }

        public String getAi_instegral_wait() {
            return ai_instegral_wait;
        }

        public void setAi_instegral_wait(String ai_instegral_wait) {
            this.ai_instegral_wait = ai_instegral_wait;
        }

        public String getAi_instegral_receive() {
            return ai_instegral_receive;
        }

        public void setAi_instegral_receive(String ai_instegral_receive) {
            this.ai_instegral_receive = ai_instegral_receive;
        }

        public String getAi_level() {
            return ai_level;
        }

        public void setAi_level(String ai_level) {
            this.ai_level = ai_level;
        }
    }
}
