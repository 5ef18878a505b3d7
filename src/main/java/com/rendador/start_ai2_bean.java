/*
 * Holds a state, a msg, a single int data value and one nested AiBean whose five fields are all
 * ints; accessors store and return values unchanged.
 */
package com.rendador;

public class start_ai2_bean {

    private int state;
    private String msg;
    /**
     * Here data is an int rather than an object or list as in the other beans, so it reads 0 when
     * it was never set.
     */
    private int data;
    /**
     * Null until setAi is called, so getAi().getAi_level() on an unset bean throws
     * NullPointerException.
     */
    private AiBean ai;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public AiBean getAi() {
        return ai;
    }

    public void setAi(AiBean ai) {
        this.ai = ai;
    }

    /**
     * A separate type from start_ai_bean.AiBean with the same field names, but all five fields are
     * ints here, so values cannot pass between the two without conversion.
     */
    public static class AiBean {

        private int ai_ad;
        private int ai_step;
        private int ai_instegral_wait;
        private int ai_instegral_receive;
        private int ai_level;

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

        public int getAi_instegral_wait() {
            return ai_instegral_wait;
        }

        public void setAi_instegral_wait(int ai_instegral_wait) {
            this.ai_instegral_wait = ai_instegral_wait;
        }

        public int getAi_instegral_receive() {
            return ai_instegral_receive;
        }

        public void setAi_instegral_receive(int ai_instegral_receive) {
            this.ai_instegral_receive = ai_instegral_receive;
        }

        public int getAi_level() {
            return ai_level;
        }

        public void setAi_level(int ai_level) {
            this.ai_level = ai_level;
        }
    }
}
