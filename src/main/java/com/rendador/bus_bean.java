/*
 * Message object passed over EventBus: an int code that subscribers compare, plus a text. In the
 * code shown, 0 marks logout and 103 asks the Me tab to refresh.
 */
package com.rendador;

//EventBus 消息
public class bus_bean {

    private int code;
    private String message;

    public bus_bean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
