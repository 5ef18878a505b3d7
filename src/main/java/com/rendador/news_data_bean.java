/*
 * Reply shape for a list request: a numeric state, a message and a list of DataBean rows, each
 * with an id, a title and a time string. It holds only getters and setters, and state stays 0
 * until something sets it.
 */
package com.rendador;

import java.util.List;

public class news_data_bean {

    private int state;
    private String msg;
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

    /**
     * Static nested class, so rows can be created on their own without an enclosing
     * news_data_bean.
     */
    public static class DataBean {

        private int id;
        private String title;
        /**
         * The time is held as a String; nothing here parses it as a date.
         */
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
