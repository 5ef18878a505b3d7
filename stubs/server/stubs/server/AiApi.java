/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the robot, the points records, the team and
 * the points exchange (/api/Ai/*, /api/User/user_team).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.page;
import static stubs.server.ApiServer.reply;
import static stubs.server.Data.fmt;
import static stubs.server.Data.need;
import static stubs.server.Data.round;

class AiApi {
    private final ApiServer server;
    private final Data data;

    AiApi(ApiServer server) {
        this.server = server;
        this.data = server.data;
    }

    void addRoutes() {
        server.route(false, "/api/Ai/ai_home", this::aiHome);
        server.route(false, "/api/Ai/ai_detail", this::aiDetail);
        server.route(false, "/api/Ai/ai_add_do", this::addRobot);
        server.route(false, "/api/Ai/ai_instegral_receive", this::claim);
        server.route(false, "/api/Ai/ai_delete_do", this::deleteRobot);
        server.route(false, "/api/Ai/renew", this::renew);
        server.route(false, "/api/Ai/ai_upgrade", this::upgradeInfo);
        server.route(false, "/api/Ai/ai_upgrade_do", this::upgrade);
        server.route(false, "/api/Ai/user_instegral_list", this::pointsList);
        server.route(false, "/api/Ai/user_ai_instegral", this::incomeList);
        server.route(false, "/api/User/user_team", this::team);
        server.route(false, "/api/Ai/business_list", this::openOrders);
        server.route(false, "/api/Ai/business_buy", q -> place(q, 1));
        server.route(false, "/api/Ai/bussiness_sale", q -> place(q, 2));
        server.route(false, "/api/Ai/business_delete", this::cancel);
        server.route(false, "/api/Ai/business_user_list", this::myOrders);
    }

    // ---- robot ----

    private Object aiHome(ApiServer.Req q) {
        Data.Seed s = data.seed;
        return reply(0, "ok", "is_open", s.ai_open ? "0" : "1", "close_content", s.close_content,
                "totle_instegral", fmt(q.u.points), "about_id", String.valueOf(s.about.doc_id), "text_list", s.welfare);
    }

    /** The robot as ai_details_bean.DataBean (detail) or ai_shengji_bean.DataBean. */
    private Map<String, Object> robot(Data.Robot r, boolean detail) {
        long wait = Math.round(data.waiting(r));
        Map<String, Object> m = map("ai_id", r.id, "ai_user_id", r.user, "ai_start_time", r.start, "ai_end_time", r.end,
                "ai_add_time", r.add, "ai_del_time", r.del, "ai_level", r.level, "ai_open", data.live(r) ? 1 : 0,
                "ai_integral_wait", detail ? (Object) String.valueOf(wait) : (Object) (int) wait, "ai_intergal", fmt(r.claimed));
        if (detail) {
            m.put("ai_end_time_str", Data.time(r.end));
            m.put("today_money", fmt(data.earnedOn(r, data.today())));
            m.put("yesterday_money", fmt(data.earnedOn(r, data.today() - 1)));
        }
        return m;
    }

    private Object aiDetail(ApiServer.Req q) {
        Data.Robot r = data.robotOf(q.u);
        if (r == null) return reply(0, "ok", "ai_status", 1, "ai_text", "您还没有机器人");
        boolean live = data.live(r);
        return reply(0, "ok", "ai_status", live ? 0 : 2, "ai_text", live ? "运行中" : "已过期", "data", robot(r, true));
    }

    private Object addRobot(ApiServer.Req q) {
        need(data.seed.ai_open, "福利活动已关闭");
        need(data.robotOf(q.u) == null, "您已领取过机器人");
        Data.Robot r = new Data.Robot();
        r.id = data.id();
        r.user = q.u.id;
        r.level = 1;
        r.start = r.add = data.now();
        r.end = r.start + data.seed.renew_days * 86400;
        r.claimedDay = data.today() - 1;    // the first day counts
        data.robots.add(r);
        return reply(0, "领取成功");
    }

    /** The caller's robot with the id in that parameter. */
    private Data.Robot own(ApiServer.Req q, String key) {
        Data.Robot r = data.robotOf(q.u);
        need(r != null && String.valueOf(r.id).equals(q.s(key)), "机器人不存在");
        return r;
    }

    private Object claim(ApiServer.Req q) {
        Data.Robot r = own(q, "id");
        double w = data.waiting(r);
        need(w > 0, "暂无可领取的积分，请明天再来");
        data.settle(r);
        r.pending = 0;
        r.claimed += w;
        data.points(q.u, w, Data.P_AI, "机器人收益", r.id);
        if (q.u.inviter != null) {
            double share = round(w * data.seed.extension_share);
            if (share > 0) data.points(data.user(q.u.inviter), share, Data.P_EXTENSION, "推广收益", q.u.id);
        }
        return reply(0, "领取成功，获得" + fmt(w) + "积分");
    }

    private Object deleteRobot(ApiServer.Req q) {
        own(q, "id").del = Data.time(data.now());
        return reply(0, "删除成功");
    }

    /** Pays by points ("instegral") or balance ("money"); a shortfall refuses with its msg. */
    private void pay(ApiServer.Req q, double points, double money, int pointType, int moneyType, String text, int extend) {
        String type = q.s("pay_type");
        if (type.equals("instegral")) data.points(q.u, -points, pointType, text, extend);
        else if (type.equals("money")) data.money(q.u, -money, moneyType, text, extend);
        else throw new Data.Fail("请选择支付方式");
    }

    private Object renew(ApiServer.Req q) {
        Data.Robot r = own(q, "ai_id");
        pay(q, data.seed.renew_instegral, data.seed.renew_money, Data.P_RENEW, Data.M_RENEW, "机器人续费", r.id);
        data.settle(r);
        boolean expired = !data.live(r);
        r.end = Math.max(r.end, data.now()) + data.seed.renew_days * 86400;
        if (expired) r.claimedDay = data.today() - 1;   // earns again from today
        return reply(0, "续费成功，到期时间 " + Data.time(r.end));
    }

    private Object upgradeInfo(ApiServer.Req q) {
        Data.Robot r = data.robotOf(q.u);
        List<Object> levels = new ArrayList<>();
        for (Data.Level l : data.seed.levels) {
            levels.add(map("id", l.level, "name", l.level + "级", "value", fmt(l.price), "inc_type", "instegral",
                    "desc", String.valueOf(l.daily), "is_open", 1, "config_order", l.level, "notice_1", "每日产出" + l.daily + "积分"));
        }
        return reply(0, "ok", "data", r == null ? null : robot(r, false), "instegralPay", data.seed.renew_instegral > 0 ? "1" : "0",
                "moneyPay", data.seed.renew_money > 0 ? "1" : "0", "level", levels);
    }

    private Object upgrade(ApiServer.Req q) {
        Data.Robot r = data.robotOf(q.u);
        need(r != null, "请先领取机器人");
        need(data.live(r), "机器人已过期，请先续费");
        Data.Level l = data.level(q.i("level", "请选择等级"));
        need(l != null, "等级不存在");
        need(l.level > r.level, "只能升级到更高的等级");
        pay(q, l.price, l.price, Data.P_UPGRADE, Data.M_UPGRADE, "机器人升级到" + l.level + "级", r.id);
        data.settle(r);     // days so far keep the old level's rate
        r.level = l.level;
        return reply(0, "升级成功");
    }

    // ---- points records and team ----

    /** The user's point rows of those types (all if none), within start_time..end_time, newest first. */
    private List<Data.Row> rows(ApiServer.Req q, Integer... types) {
        long from = Data.parseDay(q.s("start_time"), Long.MIN_VALUE), to = Data.parseDay(q.s("end_time"), Long.MAX_VALUE);
        List<Integer> kinds = java.util.Arrays.asList(types);
        return ApiServer.newestFirst(data.pointRows, q.u).stream()
                .filter(r -> (kinds.isEmpty() || kinds.contains(r.type)) && Data.day(r.time) >= from && Data.day(r.time) <= to)
                .collect(Collectors.toList());
    }

    private static Map<String, Object> row(Data.Row r, boolean intId) {
        return map("integral_id", intId ? (Object) r.id : (Object) String.valueOf(r.id), "integral_user_id", String.valueOf(r.user),
                "integral_type", String.valueOf(r.type), "integral_num", fmt(r.num), "integral_text", r.text,
                "integral_extend_id", String.valueOf(r.extend), "integral_time", String.valueOf(r.time),
                "integral_totle", fmt(r.total), "integral_chang_num", fmt(r.num), "integral_time_str", Data.time(r.time));
    }

    private double sum(List<Data.Row> rows, int type) {
        return round(rows.stream().filter(r -> r.type == type).mapToDouble(r -> r.num).sum());
    }

    /** jifen_mingxi_bean: totleInstegral = the user's points now, dayInstegral = today's income (robot + extension). */
    private Object pointsList(ApiServer.Req q) {
        List<Data.Row> today = rows(q).stream().filter(r -> Data.day(r.time) == data.today()).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Data.Row r : page(rows(q), q)) out.add(row(r, false));
        return reply(0, "ok", "totleInstegral", fmt(q.u.points), "dayInstegral", round(sum(today, Data.P_AI) + sum(today, Data.P_EXTENSION)),
                "data", out);
    }

    /** shouyi_bean: rows are the income rows (robot, extension) in the range; the totals are over all time. */
    private Object incomeList(ApiServer.Req q) {
        List<Data.Row> all = ApiServer.newestFirst(data.pointRows, q.u);
        double ai = sum(all, Data.P_AI), ext = sum(all, Data.P_EXTENSION);
        double out = Math.abs(all.stream().filter(r -> r.num < 0).mapToDouble(r -> r.num).sum());
        List<Object> rows = new ArrayList<>();
        for (Data.Row r : page(rows(q, Data.P_AI, Data.P_EXTENSION), q)) rows.add(row(r, true));
        return reply(0, "ok", "totleInstegral", fmt(ai + ext), "aiInstegral", fmt(ai), "extensionInstegral", fmt(ext),
                "outInstegral", fmt(out), "data", rows);
    }

    private Object team(ApiServer.Req q) {
        List<Object> levels = new ArrayList<>();
        List<Integer> uplines = java.util.Collections.singletonList(q.u.id);
        int friends = 0, ai = 0;
        for (String name : new String[]{"一级", "二级"}) {
            List<Integer> ups = uplines;
            List<Data.User> members = data.users.stream().filter(u -> u.inviter != null && ups.contains(u.inviter)).collect(Collectors.toList());
            int live = (int) members.stream().filter(u -> data.live(data.robotOf(u))).count();
            levels.add(map("level_name", name, "friends", members.size(), "ai_num", live));
            friends += members.size();
            ai += live;
            uplines = members.stream().map(u -> u.id).collect(Collectors.toList());
        }
        return reply(0, "ok", "totle_friends", friends, "totle_ai", ai, "level", q.page() == 1 ? levels : new ArrayList<>());
    }

    // ---- exchange: a sell order holds its points, a buy order price x amount of the balance ----

    /** jifen_weiduo_bean rows: business_stock = the points still open, business_sales = those filled. */
    private Object openOrders(ApiServer.Req q) {
        int side = q.i("business_type", "请选择买单或卖单");
        List<Data.Order> open = data.orders.stream().filter(o -> o.side == side && o.status == 0)
                .sorted(Comparator.comparingInt((Data.Order o) -> o.id).reversed()).collect(Collectors.toList());
        List<Object> rows = new ArrayList<>();
        for (Data.Order o : page(open, q)) {
            rows.add(map("business_id", o.id, "business_user_id", String.valueOf(o.user), "business_stock", (double) (o.amount - o.filled),
                    "business_sales", (double) o.filled, "business_price", o.price, "business_totle_price", fmt(o.price * o.amount),
                    "business_order", o.id, "business_add_time", o.time, "business_service", 0.0, "business_open", 1,
                    "business_type", o.side, "business_add_time_str", Data.time(o.time), "is_self", o.user == q.u.id ? 1 : 0));
        }
        return reply(0, "ok", "data", rows);
    }

    private Object place(ApiServer.Req q, int side) {
        double price = round(q.num("price", "请输入正确的价格"));
        need(price > 0, "请输入正确的价格");
        int amount = q.i("amount", "请输入正确的数量");
        need(amount > 0, "请输入正确的数量");
        Data.Order o = new Data.Order();
        o.id = data.id();
        o.user = q.u.id;
        o.side = side;
        o.price = price;
        o.amount = amount;
        o.time = data.now();
        if (side == 1) data.money(q.u, -price * amount, Data.M_BUY, "买入委托冻结", o.id);
        else data.points(q.u, -amount, Data.P_SELL, "卖出委托冻结", o.id);
        data.orders.add(o);
        // fill against other users' open orders of the other side that meet the price, best price first
        Comparator<Data.Order> best = Comparator.comparingDouble(x -> side == 1 ? x.price : -x.price);
        List<Data.Order> others = data.orders.stream()
                .filter(x -> x.side != side && x.status == 0 && x.user != o.user && (side == 1 ? x.price <= price : x.price >= price))
                .sorted(best.thenComparingInt(x -> x.id)).collect(Collectors.toList());
        for (Data.Order x : others) {
            if (o.status != 0) break;
            trade(side == 1 ? o : x, side == 1 ? x : o, x.price, Math.min(o.amount - o.filled, x.amount - x.filled));
        }
        return reply(0, o.status == 1 ? "委托已全部成交" : o.filled > 0 ? "委托已部分成交" : "委托已提交");
    }

    /** n points at the resting order's price; the buyer gets back what his own higher price held. */
    private void trade(Data.Order buy, Data.Order sell, double price, int n) {
        Data.User buyer = data.user(buy.user), seller = data.user(sell.user);
        data.points(buyer, n, Data.P_BUY, "买入成交", buy.id);
        data.money(seller, price * n, Data.M_SELL, "卖出成交", sell.id);
        double back = round((buy.price - price) * n);
        if (back > 0) data.money(buyer, back, Data.M_BACK, "成交退回差价", buy.id);
        data.traded = round(data.traded + price * n);
        for (Data.Order o : new Data.Order[]{buy, sell}) {
            o.filled += n;
            if (o.filled == o.amount) o.status = 1;
        }
    }

    private Object cancel(ApiServer.Req q) {
        Data.Order o = data.orders.stream().filter(x -> String.valueOf(x.id).equals(q.s("id"))).findFirst().orElse(null);
        need(o != null && o.user == q.u.id, "委托不存在");
        need(o.status == 0, "该委托已完成或已撤销");
        int left = o.amount - o.filled;
        if (o.side == 1) data.money(q.u, o.price * left, Data.M_BACK, "撤销委托退回", o.id);
        else data.points(q.u, left, Data.P_BACK, "撤销委托退回", o.id);
        o.status = 2;
        return reply(0, "撤销成功");
    }

    /** jiaohuan_bean: business_stock = points ordered, business_sales = filled; buyTotle and salesTotle are the COUNTS of the user's buy and sell orders (any status). */
    private Object myOrders(ApiServer.Req q) {
        List<Data.Order> mine = data.orders.stream().filter(o -> o.user == q.u.id)
                .sorted(Comparator.comparingInt((Data.Order o) -> o.id).reversed()).collect(Collectors.toList());
        List<Object> rows = new ArrayList<>();
        for (Data.Order o : page(mine, q)) {
            rows.add(map("business_id", o.id, "business_user_id", o.user, "business_stock", o.amount, "business_sales", o.filled,
                    "business_price", fmt(o.price), "business_totle_price", fmt(o.price * o.amount), "business_order", o.id,
                    "business_add_time", o.time, "business_service", "0.00", "business_open", o.status == 0 ? 1 : 0,
                    "business_type", o.side, "add_time_str", Data.time(o.time),
                    "statusText", new String[]{"进行中", "已完成", "已撤销"}[o.status]));
        }
        return reply(0, "ok", "buyTotle", (int) mine.stream().filter(o -> o.side == 1).count(),
                "salesTotle", (int) mine.stream().filter(o -> o.side == 2).count(), "data", rows);
    }
}
