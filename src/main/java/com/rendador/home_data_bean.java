/*
 * Models the home page reply. It holds state and msg, a list of banner entries, three single
 * entries (share, about, people) of the same banner type, news and notice lists of news_data_bean
 * items, and four strings. Every field has a getter and setter, and nothing is computed. A field
 * never assigned keeps its Java default: null, or 0 for state.
 */
package com.rendador;

import java.util.List;

public class home_data_bean {

    private int state;
    private String msg;
    /**
     * Each banner carries only a doc id and an image.
     */
    private List<BannerBean> banner;
    /**
     * share, about and people reuse the banner shape, so each is just a doc id and an image.
     */
    private BannerBean share;
    private BannerBean about;
    private BannerBean people;
    /**
     * news and notice use the item type the news adapters bind, so either list can be handed to
     * homeNewsAdapter directly.
     */
    private List<news_data_bean.DataBean> news;
    private List<news_data_bean.DataBean> notice;
    private String qq;
    /**
     * These are strings, so any numeric text stays unparsed and is shown as sent.
     */
    private String ai_server;
    private String ai_totle;
    private String ai_money;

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

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public BannerBean getShare() {
        return share;
    }

    public void setShare(BannerBean share) {
        this.share = share;
    }

    public BannerBean getAbout() {
        return about;
    }

    public void setAbout(BannerBean about) {
        this.about = about;
    }

    public BannerBean getPeople() {
        return people;
    }

    public void setPeople(BannerBean people) {
        this.people = people;
    }

    public List<news_data_bean.DataBean> getNews() {
        return news;
    }

    public void setNews(List<news_data_bean.DataBean> news) {
        this.news = news;
    }

    public List<news_data_bean.DataBean> getNotice() {
        return notice;
    }

    public void setNotice(List<news_data_bean.DataBean> notice) {
        this.notice = notice;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getAi_server() {
        return ai_server;
    }

    public void setAi_server(String ai_server) {
        this.ai_server = ai_server;
    }

    public String getAi_totle() {
        return ai_totle;
    }

    public void setAi_totle(String ai_totle) {
        this.ai_totle = ai_totle;
    }

    public String getAi_money() {
        return ai_money;
    }

    public void setAi_money(String ai_money) {
        this.ai_money = ai_money;
    }

    /**
     * Static nested, so it can be created without an enclosing home_data_bean instance.
     */
    public static class BannerBean {

        private int doc_id;
        private String doc_img;

        public int getDoc_id() {
            return doc_id;
        }

        public void setDoc_id(int doc_id) {
            this.doc_id = doc_id;
        }

        public String getDoc_img() {
            return doc_img;
        }

        public void setDoc_img(String doc_img) {
            this.doc_img = doc_img;
        }
    }
}
