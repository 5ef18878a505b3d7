/*
 * Plain holder for a list response with state and message, two int totals and a list of DataBean
 * rows with business_ fields. Accessors only read and write fields, so any consistency between the
 * totals and the rows is up to whoever fills them.
 */
package com.rendador;

import java.util.List;

public class jiaohuan_bean {

    private int state;
    private String msg;
    /**
     * buyTotle and salesTotle are ints, unlike the String totals in the other beans. They read 0
     * when never set and cannot hold values past 2147483647.
     */
    private int buyTotle;
    private int salesTotle;
    /**
     * Null until set; the stored list is the one passed in, not a copy.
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

    public int getBuyTotle() {
        return buyTotle;
    }

    public void setBuyTotle(int buyTotle) {
        this.buyTotle = buyTotle;
    }

    public int getSalesTotle() {
        return salesTotle;
    }

    public void setSalesTotle(int salesTotle) {
        this.salesTotle = salesTotle;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * statusText and its accessors come first, but declaration order does not change how the bean
     * behaves.
     */
    public static class DataBean {

        private int business_id;
        private int business_user_id;
        private int business_stock;
        private int business_sales;
        /**
         * Prices are Strings while stock and sales are ints. business_totle_price is stored as
         * given, and nothing here computes it from business_price and business_stock.
         */
        private String business_price;
        private String business_totle_price;
        private int business_order;
        /**
         * business_add_time is an int beside the String add_time_str, and nothing keeps the two in
         * step.
         */
        private int business_add_time;
        private String business_service;
        /**
         * business_open and business_type are int codes that this class does not interpret; 0 is
         * also what an unset field reads as.
         */
        private int business_open;
        private int business_type;
        private String add_time_str;
        /**
         * statusText is stored as given; no method derives it from business_open or any other
         * field.
         */
        private String statusText;

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
        }

        public int getBusiness_user_id() {
            return business_user_id;
        }

        public void setBusiness_user_id(int business_user_id) {
            this.business_user_id = business_user_id;
        }

        public int getBusiness_stock() {
            return business_stock;
        }

        public void setBusiness_stock(int business_stock) {
            this.business_stock = business_stock;
        }

        public int getBusiness_sales() {
            return business_sales;
        }

        public void setBusiness_sales(int business_sales) {
            this.business_sales = business_sales;
        }

        public String getBusiness_price() {
            return business_price;
        }

        public void setBusiness_price(String business_price) {
            this.business_price = business_price;
        }

        public String getBusiness_totle_price() {
            return business_totle_price;
        }

        public void setBusiness_totle_price(String business_totle_price) {
            this.business_totle_price = business_totle_price;
        }

        public int getBusiness_order() {
            return business_order;
        }

        public void setBusiness_order(int business_order) {
            this.business_order = business_order;
        }

        public int getBusiness_add_time() {
            return business_add_time;
        }

        public void setBusiness_add_time(int business_add_time) {
            this.business_add_time = business_add_time;
        }

        public String getBusiness_service() {
            return business_service;
        }

        public void setBusiness_service(String business_service) {
            this.business_service = business_service;
        }

        public int getBusiness_open() {
            return business_open;
        }

        public void setBusiness_open(int business_open) {
            this.business_open = business_open;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(int business_type) {
            this.business_type = business_type;
        }

        public String getAdd_time_str() {
            return add_time_str;
        }

        public void setAdd_time_str(String add_time_str) {
            this.add_time_str = add_time_str;
        }
    }
}
