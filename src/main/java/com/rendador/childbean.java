/*
 * Plain holder of a name string and a sex string, with a getter and setter for each and no other
 * logic.
 */
package com.rendador;

public class childbean {

    private String name;
    private String sex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
