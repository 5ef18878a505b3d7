/*
 * Holds a response-shaped record: an int state, a msg string and a list of nested DataBean
 * entries, each a flat set of business_ fields. Every accessor reads or writes one field directly,
 * with no validation, conversion or copying. The values are exactly what the last setter, or
 * whatever code fills the bean, put there.
 */
package com.rendador;

import java.util.List;

public class jifen_weiduo_bean {

    /**
     * Defaults to 0 until set, and nothing in this class gives meaning to any particular value.
     */
    private int state;
    private String msg;
    /**
     * Null until setData is called. getData hands back this same list reference, so changes made
     * through it alter this bean's contents.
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

    /**
     * Static nested, so entries can be created without an outer jifen_weiduo_bean, and each entry
     * is independent of the outer state and msg.
     */
    public static class DataBean {

        private int business_id;
        private String business_user_id;
        /**
         * Boxed Double rather than double, so the stock, sales, price and service fields can be
         * null, and unboxing a null one into a double throws NullPointerException.
         */
        private Double business_stock;
        private Double business_sales;
        private Double business_price;
        /**
         * Stored as a String although business_price is a Double, so combining the two needs an
         * explicit parse, which throws on null or non-numeric text.
         */
        private String business_totle_price;
        private int business_order;
        /**
         * The int time and business_add_time_str are stored separately, and neither setter updates
         * the other, so the two can disagree.
         */
        private int business_add_time;
        private Double business_service;
        private int business_open;
        private int business_type;
        private String business_add_time_str;
        /**
         * Plain int that defaults to 0 when never set, which cannot be told apart from an explicit
         * 0; the same holds for the other int fields.
         */
        private int is_self;

        public int getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
        }

        public String getBusiness_user_id() {
            return business_user_id;
        }

        public void setBusiness_user_id(String business_user_id) {
            this.business_user_id = business_user_id;
        }

        public Double getBusiness_stock() {
            return business_stock;
        }

        public void setBusiness_stock(Double business_stock) {
            this.business_stock = business_stock;
        }

        public Double getBusiness_sales() {
            return business_sales;
        }

        public void setBusiness_sales(Double business_sales) {
            this.business_sales = business_sales;
        }

        public Double getBusiness_price() {
            return business_price;
        }

        public void setBusiness_price(Double business_price) {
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

        public Double getBusiness_service() {
            return business_service;
        }

        public void setBusiness_service(Double business_service) {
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

        public String getBusiness_add_time_str() {
            return business_add_time_str;
        }

        public void setBusiness_add_time_str(String business_add_time_str) {
            this.business_add_time_str = business_add_time_str;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }
    }
}
