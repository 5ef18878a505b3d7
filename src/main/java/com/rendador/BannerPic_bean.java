/*
 * Plain holder of a banner picture's id, image and title, with a getter and setter for each and
 * nothing computed.
 */
package com.rendador;

public class BannerPic_bean {

    private int id;
    private String img;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
