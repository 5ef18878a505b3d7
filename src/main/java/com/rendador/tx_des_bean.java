/*
 * Reply shape with a numeric state, a message and a single data string, set and read through
 * getters and setters with no checks.
 */
package com.rendador;

public class tx_des_bean {

    private int state;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
