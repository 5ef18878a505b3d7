/*
 * Mutable holder for one titled group: an id, an info string, a boolean state flag and a list of
 * childbean entries, each read and written through plain getters and setters.
 */
package com.rendador;

import java.util.List;

public class mmGroupBean {

    private int id;
    private String title;
    private String info;
    private boolean zhankai_state;
    /**
     * The setter stores the given list reference and the getter returns it, so changes made
     * through either reference are shared.
     */
    private List<childbean> childbean;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isZhankai_state() {
        return zhankai_state;
    }

    public void setZhankai_state(boolean zhankai_state) {
        this.zhankai_state = zhankai_state;
    }

    public List<childbean> getChildbean() {
        return childbean;
    }

    public void setChildbean(List<childbean> childbean) {
        this.childbean = childbean;
    }
}
