/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the in-memory data, seeded from
 * stubs/seed.json, with the server clock and the one way balances change (a stored row per change).
 */
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Data {
    /** The shape of stubs/seed.json. */
    static class Seed {
        String qq, close_content, tixian_des;
        boolean ai_open;
        Doc share, about, people;
        List<Doc> banners;
        List<Article> articles;
        List<Map<String, String>> welfare;   // ai_fuli_bean.TextListBean fields, all strings
        List<Level> levels;
        double renew_instegral, renew_money, extension_share;
        int renew_days;
        int server_app_version_code;
        String server_app_version_name, updateLog, must_update_versioncodes;
        User demo;
    }

    static class Doc { int doc_id; String doc_img; }

    static class Article { int id, cat_id; String title, time, content; }

    static class Level { int level, daily; double price; }

    static class User {
        int id;
        Integer inviter;
        String mobile, password, nickname, name, alipay, code;
        double money, points;
    }

    static class Robot {
        int id, user, level, start, end, add;
        String del;
        long claimedDay;     // the last day whose points are claimed or settled into pending
        double pending, claimed;
    }

    /** An exchange order: side 1 buy, 2 sell; status 0 open, 1 filled, 2 cancelled. */
    static class Order {
        int id, user, side, amount, filled, status, time;
        double price;
    }

    /** A change of money or points; extend is the robot, order or invitee it came from. */
    static class Row {
        int id, user, type, time, extend, status = 1;
        double num, total;
        String text, bankNum = "", bankName = "";
    }

    // points row types
    static final int P_SEED = 0, P_AI = 1, P_EXTENSION = 2, P_RENEW = 3, P_UPGRADE = 4, P_SELL = 5, P_BUY = 6, P_BACK = 7;
    // money row types
    static final int M_SEED = 0, M_WITHDRAW = 1, M_BUY = 2, M_SELL = 3, M_BACK = 4, M_RENEW = 5, M_UPGRADE = 6;

    final Seed seed;
    final List<User> users = new ArrayList<>();
    final List<Robot> robots = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Row> moneyRows = new ArrayList<>(), pointRows = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    double traded;     // sum of money of all trades
    long offsetSeconds;
    private int nextId = 1;

    Data(String seedPath) throws IOException {
        seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), Seed.class);
        User demo = seed.demo;
        double money = demo.money, points = demo.points;
        demo.money = demo.points = 0;
        addUser(demo);
        money(demo, money, M_SEED, "初始余额", 0);
        points(demo, points, P_SEED, "初始积分", 0);
    }

    int id() {
        return nextId++;
    }

    void addUser(User u) {
        u.id = id();
        if (u.code == null) u.code = "Y" + (100000 + u.id * 37);
        users.add(u);
    }

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    // ---- clock: real time plus the advanceDays offset ----

    int now() {
        return (int) (System.currentTimeMillis() / 1000 + offsetSeconds);
    }

    static long day(int time) {
        return Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    long today() {
        return day(now());
    }

    static String time(int time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time * 1000L));
    }

    /** "yyyy-MM-dd" to a day number; empty gives the fallback. */
    static long parseDay(String s, long fallback) {
        try {
            return s.isEmpty() ? fallback : LocalDate.parse(s).toEpochDay();
        } catch (RuntimeException e) {
            throw new Fail("日期格式不正确");
        }
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- balances: every change is a row, none goes below zero ----

    Row money(User u, double num, int type, String text, int extend) {
        num = round(num);
        if (u.money + num < -0.001) throw new Fail("余额不足");
        u.money = round(u.money + num);
        return row(moneyRows, u, num, u.money, type, text, extend);
    }

    Row points(User u, double num, int type, String text, int extend) {
        num = round(num);
        if (u.points + num < -0.001) throw new Fail("积分不足");
        u.points = round(u.points + num);
        return row(pointRows, u, num, u.points, type, text, extend);
    }

    private Row row(List<Row> rows, User u, double num, double total, int type, String text, int extend) {
        Row r = new Row();
        r.id = id();
        r.user = u.id;
        r.num = num;
        r.total = total;
        r.type = type;
        r.text = text;
        r.extend = extend;
        r.time = now();
        rows.add(r);
        return r;
    }

    // ---- robots ----

    Level level(int n) {
        for (Level l : seed.levels) if (l.level == n) return l;
        return null;
    }

    /** The user's robot that is not deleted, or null. */
    Robot robotOf(User u) {
        for (Robot r : robots) if (r.user == u.id && r.del == null) return r;
        return null;
    }

    boolean live(Robot r) {
        return r != null && r.end > now();
    }

    /** Days not yet claimed, up to today or the robot's last day, at the robot's level. */
    double accrued(Robot r) {
        long last = Math.min(today(), day(r.end) - 1);
        return Math.max(0, last - r.claimedDay) * level(r.level).daily;
    }

    double waiting(Robot r) {
        return r.pending + accrued(r);
    }

    /** Books what has accrued so far at the current level, before the level or the end changes. */
    void settle(Robot r) {
        r.pending += accrued(r);
        r.claimedDay = Math.max(r.claimedDay, Math.min(today(), day(r.end) - 1));
    }

    /** Points a robot brought its owner on one day. */
    double earnedOn(Robot r, long day) {
        double sum = 0;
        for (Row p : pointRows) if (p.type == P_AI && p.extend == r.id && day(p.time) == day) sum += p.num;
        return round(sum);
    }

    /** Thrown to answer state 1 with msg. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }
}
