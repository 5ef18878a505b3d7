/*
 * Reply shape with a state, a message, two whole-team totals and a list of LevelBean breakdowns.
 * Each breakdown carries a level name, a friend count and an ai_num count, all set and read
 * through plain accessors.
 */
package com.rendador;

import java.util.List;

public class tuandui_bean {

    private int state;
    private String msg;
    /**
     * A reflective JSON parser such as Gson maps keys by field name, so the spelling of
     * totle_friends and totle_ai must stay as it is for the values to be filled.
     */
    private int totle_friends;
    private int totle_ai;
    private List<LevelBean> level;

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

    public int getTotle_friends() {
        return totle_friends;
    }

    public void setTotle_friends(int totle_friends) {
        this.totle_friends = totle_friends;
    }

    public int getTotle_ai() {
        return totle_ai;
    }

    public void setTotle_ai(int totle_ai) {
        this.totle_ai = totle_ai;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }

    /**
     * Static nested class, so a parser can build each level entry without an outer instance;
     * numeric counts stay 0 when a key is absent.
     */
    public static class LevelBean {

        private String level_name;
        private int friends;
        private int ai_num;

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getFriends() {
            return friends;
        }

        public void setFriends(int friends) {
            this.friends = friends;
        }

        public int getAi_num() {
            return ai_num;
        }

        public void setAi_num(int ai_num) {
            this.ai_num = ai_num;
        }
    }
}
