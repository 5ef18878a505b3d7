/*
 * Stand-in for the app's HTTP API server, which can't be had: a small working replacement on the JDK's
 * com.sun.net.httpserver that answers the paths of zalreno.HttpService in the shapes of the com.rendador beans.
 * All data lives in memory, seeded from stubs/seed.json (demo account 13800000000 / 123456); every reply is
 * computed from that data and from what earlier requests stored. SMS codes are printed on the console.
 *
 * Start (after `mvn -q -B test-compile`, from the project directory):
 *   java -cp target/test-classes:target/classes:<test class path> stubs.server.ApiServer [port, default 8089] [seed.json]
 * Tests start it in-process with ApiServer.start(0) and point the system property cc.base_url at getBaseUrl().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static stubs.server.Data.fmt;
import static stubs.server.Data.need;

public class ApiServer {
    /** One endpoint: returns a reply map (JSON), a String (HTML page) or a byte[] (file). */
    interface Api {
        Object call(Req q);
    }

    /** One request: its GET and POST parameters and the user of its token (null if none). */
    static class Req {
        final Map<String, String> p;
        final Data.User u;
        String cookie;

        Req(Map<String, String> p, Data.User u) {
            this.p = p;
            this.u = u;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(s("pages")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        int i(String key, String msg) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                throw new Data.Fail(msg);
            }
        }

        /** A positive amount. */
        double num(String key, String msg) {
            try {
                double v = Double.parseDouble(s(key));
                need(v > 0 && v < 1e9, msg);
                return v;
            } catch (NumberFormatException e) {
                throw new Data.Fail(msg);
            }
        }
    }

    /** A picture in one solid, opaque colour taken from its file name, so that the pictures can be told apart. */
    private static byte[] png(String path) {
        int rgb = Color.HSBtoRGB((path.hashCode() * 0x9E3779B9 >>> 16) / 65536f, 0.7f, 0.85f); // hues spread apart
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Data data;
    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Set<String> failing = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(int port, String seedPath) throws IOException {
        data = new Data(seedPath);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        route(true, "/api/common/sendSms", this::sendSms);
        route(true, "/api/login/reg", this::reg);
        route(true, "/api/login/login", this::login);
        route(true, "/api/User/reset_password", this::resetPassword);
        route(false, "/api/User/edit_password", this::editPassword);
        route(false, "/api/User/getUserInfo", this::userInfo);
        route(false, "/api/User/edit_user", this::editUser);
        route(false, "/api/User/user_home", this::userHome);
        route(false, "/api/User/money_list", this::moneyList);
        route(false, "/api/User/user_tixian_des", q -> reply(0, "ok", "data", data.seed.tixian_des));
        route(false, "/api/User/user_tixian", this::withdraw);
        route(true, "/api/index/home", this::home);
        route(true, "/api/Article/article_list", this::articleList);
        route(true, "/home/Article/detail", this::articlePage);
        route(true, "/apk/android_code.php", this::version);
        route(true, "/apk/app.apk", q -> "stand-in apk: no real package here".getBytes(StandardCharsets.UTF_8));
        route(true, "/home/Goods/index", this::shopPage);
        route(true, "/home/Pay/recharge", q -> page("充值", "<p>充值暂未开放</p><p>本服务不收取任何款项。</p>"));
        new AiApi(this).addRoutes();
    }

    void route(boolean isOpen, String path, Api api) {
        routes.put(path, api);
        if (isOpen) open.add(path);
    }

    // ---- control, for main and tests ----

    public static ApiServer start(int port) throws IOException {
        return start(port, "stubs/seed.json");
    }

    public static ApiServer start(int port, String seedPath) throws IOException {
        ApiServer s = new ApiServer(port, seedPath);
        s.http.start();
        return s;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastCode(String mobile) {
        return data.codes.get(mobile);
    }

    public synchronized void setLatestVersion(int code) {
        data.seed.server_app_version_code = code;
    }

    public synchronized void setAiOpen(boolean isOpen) {
        data.seed.ai_open = isOpen;
    }

    /** The next request to this path fails with HTTP 503, as when the server can't be reached for a moment. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    public synchronized void advanceDays(int days) {
        data.offsetSeconds += days * 86400L;
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println("server stand-in at " + s.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        p.putAll(params(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        Integer id = data.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        Req q = new Req(p, id == null ? null : data.user(id));
        Object out;
        int status = 200;
        try {
            Api api = routes.get(path);
            if (api == null && path.startsWith("/uploads/") && path.endsWith(".png")) api = x -> png(path);
            if (failing.remove(path)) {
                status = 503;
                throw new Data.Fail("服务暂不可用");
            }
            if (api == null) {
                status = 404;
                throw new Data.Fail("接口不存在");
            }
            need(q.u != null || open.contains(path) || path.startsWith("/uploads/"), "请先登录");
            out = api.call(q);
        } catch (Data.Fail f) {
            out = reply(1, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = reply(1, "服务器错误");
        }
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (out instanceof byte[]) {
            body = (byte[]) out;
            type = path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
        } else if (out instanceof String) {
            body = ((String) out).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (q.cookie != null) ex.getResponseHeaders().add("Set-Cookie", q.cookie);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> params(String s) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (s == null || s.isEmpty()) return p;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    /** {state, msg, then key/value pairs}. */
    static Map<String, Object> reply(int state, String msg, Object... kv) {
        Map<String, Object> m = map(kv);
        m.put("state", state);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Page n (from "pages", 1-based) of ten. */
    static <T> List<T> page(List<T> all, Req q) {
        int from = Math.min(all.size(), (q.page() - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- accounts ----

    private Data.User byMobile(String mobile) {
        for (Data.User u : data.users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private void checkMobile(String mobile) {
        need(mobile.matches("1\\d{10}"), "请输入正确的手机号");
    }

    private void checkCode(String mobile, String code) {
        need(!code.isEmpty(), "请输入验证码");
        need(code.equals(data.codes.get(mobile)), "验证码错误");
    }

    private Object sendSms(Req q) {
        String mobile = q.s("mobile");
        checkMobile(mobile);
        String code = String.format("%06d", random.nextInt(1000000));
        data.codes.put(mobile, code);
        System.out.println("[短信] " + mobile + " 验证码 " + code);
        return reply(0, "验证码已发送");
    }

    private Object reg(Req q) {
        String mobile = q.s("mobile"), password = q.s("password"), mask = q.s("message_mask");
        checkMobile(mobile);
        checkCode(mobile, q.s("mobile_verify_code"));
        need(!password.isEmpty(), "请输入密码");
        need(password.equals(q.s("re_password")), "两次输入的密码不一致");
        need(byMobile(mobile) == null, "该手机号已注册");
        Data.User inviter = null;
        if (!mask.isEmpty()) {
            for (Data.User u : data.users) if (u.code.equals(mask)) inviter = u;
            need(inviter != null, "邀请码不存在");
        }
        Data.User u = new Data.User();
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(7);
        u.name = q.s("name");
        u.alipay = q.s("alipay");
        u.inviter = inviter == null ? null : inviter.id;
        data.addUser(u);
        return reply(0, "注册成功");
    }

    private Object login(Req q) {
        Data.User u = byMobile(q.s("mobile"));
        need(u != null, "该手机号未注册");
        need(u.password.equals(q.s("password")), "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        data.tokens.put(token, u.id);
        q.cookie = "cc_session=" + token + "; Path=/";
        return reply(0, "登录成功", "data", map("user_id", u.id, "token", token));
    }

    private Object resetPassword(Req q) {
        String mobile = q.s("mobile"), password = q.s("password");
        Data.User u = byMobile(mobile);
        need(u != null, "该手机号未注册");
        checkCode(mobile, q.s("mobile_verify_code"));
        need(!password.isEmpty(), "请输入新密码");
        need(password.equals(q.s("re_password")), "两次输入的密码不一致");
        u.password = password;
        return reply(0, "密码重置成功");
    }

    private Object editPassword(Req q) {
        String mobile = q.s("mobile"), password = q.s("new_password");
        need(mobile.equals(q.u.mobile), "手机号与当前账号不符");
        checkCode(mobile, q.s("mobile_verify_code"));
        need(q.u.password.equals(q.s("password")), "原密码错误");
        need(!password.isEmpty(), "请输入新密码");
        q.u.password = password;
        return reply(0, "密码修改成功");
    }

    /** The level of the user's live robot, "100" without one. */
    private String aiLevel(Data.User u) {
        Data.Robot r = data.robotOf(u);
        return data.live(r) ? String.valueOf(r.level) : "100";
    }

    private Object userInfo(Req q) {
        Data.User u = q.u;
        return reply(0, "ok", "ai_level", aiLevel(u), "data", map("user_id", u.id, "nickname", u.nickname, "mobile", u.mobile,
                "name", u.name, "alipay", u.alipay, "user_money", fmt(u.money), "message_mask", u.code));
    }

    private Object editUser(Req q) {
        String nickname = q.s("nickname"), mobile = q.s("mobile");
        need(!nickname.isEmpty(), "请输入昵称");
        checkMobile(mobile);
        checkCode(mobile, q.s("mobile_verify_code"));
        Data.User other = byMobile(mobile);
        need(other == null || other == q.u, "该手机号已被使用");
        q.u.nickname = nickname;
        q.u.mobile = mobile;
        q.u.name = q.s("name");
        q.u.alipay = q.s("alipay");
        return reply(0, "修改成功");
    }

    private Object userHome(Req q) {
        Data.User u = q.u;
        return reply(0, "ok", "data", map("user_id", u.id, "nickname", u.nickname, "mobile", u.mobile, "user_money", fmt(u.money),
                "user_instegral", fmt(u.points), "message_mask", u.code, "ai_level", aiLevel(u)));
    }

    private Object moneyList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Row r : page(newestFirst(data.moneyRows, q.u), q)) {
            rows.add(map("money_id", r.id, "money_num", fmt(r.num), "money_type", r.type, "money_text", r.text,
                    "money_time", r.time, "money_user_id", r.user, "money_status", r.status, "money_totle", fmt(r.total),
                    "money_bank_num", r.bankNum, "money_bank_name", r.bankName, "money_bank_tel", "", "money_bank_bank", "",
                    "money_time_str", Data.time(r.time)));
        }
        return reply(0, "ok", "data", rows);
    }

    static List<Data.Row> newestFirst(List<Data.Row> rows, Data.User u) {
        return rows.stream().filter(r -> r.user == u.id).sorted(Comparator.comparingInt((Data.Row r) -> r.id).reversed())
                .collect(Collectors.toList());
    }

    private Object withdraw(Req q) {
        double amount = Data.round(q.num("money_num", "请输入正确的提现金额"));
        need(amount > 0, "请输入正确的提现金额");
        need(!q.s("money_bank_num").isEmpty(), "请填写收款账号");
        need(amount <= q.u.money, "余额不足");
        Data.Row r = data.money(q.u, -amount, Data.M_WITHDRAW, "提现", 0);
        r.status = 0;
        r.bankNum = q.s("money_bank_num");
        r.bankName = q.s("money_bank_name");
        return reply(0, "提现申请已提交");
    }

    // ---- content ----

    private List<Data.Article> articles(int cat) {
        return data.seed.articles.stream().filter(a -> a.cat_id == cat)
                .sorted(Comparator.comparing((Data.Article a) -> a.time).thenComparingInt(a -> a.id).reversed())
                .collect(Collectors.toList());
    }

    private Object home(Req q) {
        List<Object> news = new ArrayList<>(), notice = new ArrayList<>();
        for (Data.Article a : articles(1)) if (news.size() < 5) news.add(map("id", a.id, "title", a.title, "time", a.time));
        for (Data.Article a : articles(2)) notice.add(map("id", a.id, "title", a.title));
        long live = data.users.stream().filter(u -> data.live(data.robotOf(u))).count();
        double earned = data.pointRows.stream().filter(r -> r.type == Data.P_AI).mapToDouble(r -> r.num).sum();
        Data.Seed s = data.seed;
        return reply(0, "ok", "banner", s.banners, "share", s.share, "about", s.about, "people", s.people, "news", news,
                "notice", notice, "qq", s.qq, "ai_server", String.valueOf(live), "ai_totle", fmt(data.traded), "ai_money", fmt(earned));
    }

    private Object articleList(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Data.Article a : page(articles(q.i("cat_id", "栏目不存在")), q)) rows.add(map("id", a.id, "title", a.title, "time", a.time));
        return reply(0, "ok", "data", rows);
    }

    private Object articlePage(Req q) {
        for (Data.Article a : data.seed.articles) {
            if (String.valueOf(a.id).equals(q.s("id"))) return page(a.title, "<p>" + esc(a.time) + "</p>" + a.content);
        }
        return page("文章不存在", "<p>没有找到这篇文章</p>");
    }

    private Object version(Req q) {
        Data.Seed s = data.seed;
        return reply(0, "ok", "server_app_version_code", s.server_app_version_code, "server_app_version_name",
                s.server_app_version_name, "downurl", getBaseUrl() + "/apk/app.apk", "updateLog", s.updateLog,
                "must_update_versioncodes", s.must_update_versioncodes);
    }

    private Object shopPage(Req q) {
        Integer id = data.tokens.get(q.s("token"));
        if (id == null || !String.valueOf(id).equals(q.s("user_id"))) return page("积分商城", "<p>请先登录</p>");
        Data.User u = data.user(id);
        return page("积分商城", "<p>" + esc(u.nickname) + "</p><p>余额：" + fmt(u.money) + "元</p><p>积分："
                + fmt(u.points) + "</p><p>商品即将上架</p>");
    }
}
