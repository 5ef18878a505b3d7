/*
 * Holds one tab's id, state string and title. Because it is Serializable, it can be put into an
 * Intent extra or a Bundle.
 */
package com.rendador;

import java.io.Serializable;

public class tablayout_bean implements Serializable {

    private int id;
    private String state;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
