// Stands in for the app backend's wallet endpoints (VIP and bean orders, payment, income, withdrawals).
package stubs.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * cash_package, recharge_package, make_cash_order, make_beans_order, go_pay, shop_income,
 * beans_change_logs, beans_withdraw, cash_withdraw and withdraw_list. Orders take their price and
 * beans from the package, not from the app. go_pay with is_cash_pay "1" pays from the user's cash
 * (if it covers the price) at once; otherwise it answers a WeChat prepay and the order stays unpaid
 * until WeChat's notice, {@link #paid(String)}, which only a test calls. 10000 beans make a yuan.
 */
public class WalletEndpoints {

    static final Store store = Backend.store;
    static final int BEANS_A_YUAN = 10000;

    public static class Order {
        public String orderSn;
        public int userId, packageId, beans, days;
        public boolean vip, paid;
        public BigDecimal price;
    }

    static final List<Map<String, Object>> vipPackages = new ArrayList<>();
    static final List<Map<String, Object>> rechargePackages = new ArrayList<>();
    /** order_sn -> order */
    public static final Map<String, Order> orders = new LinkedHashMap<>();
    /** user id -> bean changes, newest first */
    public static final Map<Integer, List<Map<String, Object>>> beanLogs = new HashMap<>();
    /** user id -> withdrawals (type 1 beans, 2 cash), newest first */
    public static final Map<Integer, List<Map<String, Object>>> withdrawals = new HashMap<>();

    static {
        vipPackages.add(pack(1, "月卡会员", "price", "30.00", "days", 30, 0));
        vipPackages.add(pack(2, "季卡会员", "price", "80.00", "days", 90, 1));
        vipPackages.add(pack(3, "年卡会员", "price", "288.00", "days", 365, 0));
        rechargePackages.add(pack(1, "10000糖豆", "recharge_price", "1", "beans", 10000, 0));
        rechargePackages.add(pack(2, "60000糖豆", "recharge_price", "6", "beans", 60000, 1));
        rechargePackages.add(pack(3, "300000糖豆", "recharge_price", "30", "beans", 300000, 0));
        rechargePackages.get(1).put("handsel_beans", "6000");
        rechargePackages.get(2).put("handsel_beans", "50000");
    }

    static Map<String, Object> pack(int id, String title, String priceKey, String price, String amountKey, int amount, int hot) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("title", title);
        p.put(priceKey, price);
        if (amountKey.equals("beans")) {
            p.put("beans", String.valueOf(amount));
            p.put("handsel_beans", "0");
        } else {
            p.put(amountKey, amount);
        }
        p.put("is_hot", hot);
        p.put("status", 1);
        return p;
    }

    public static void register() {
        Backend.on("cash_package", req -> Backend.ok("ok", vipPackages));
        Backend.on("recharge_package", req -> Backend.ok("ok", rechargePackages));
        Backend.on("make_cash_order", req -> makeOrder(req, true));
        Backend.on("make_beans_order", req -> makeOrder(req, false));
        Backend.on("go_pay", WalletEndpoints::goPay);
        Backend.on("shop_income", WalletEndpoints::shopIncome);
        Backend.on("beans_change_logs", req -> req.user == null ? UserEndpoints.notLoggedIn() : page(req, beanLogs, null));
        Backend.on("beans_withdraw", WalletEndpoints::beansWithdraw);
        Backend.on("cash_withdraw", WalletEndpoints::cashWithdraw);
        Backend.on("withdraw_list", req -> req.user == null ? UserEndpoints.notLoggedIn() : page(req, withdrawals, req.get("type")));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> makeOrder(Backend.Req req, boolean vip) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        Map<String, Object> pack = null;
        for (Map<String, Object> p : vip ? vipPackages : rechargePackages) {
            if (String.valueOf(p.get("id")).equals(req.get("package_id"))) pack = p;
        }
        if (pack == null) return Backend.fail(1, "套餐不存在");
        Order order = new Order();
        order.orderSn = (vip ? "V" : "B") + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        order.userId = req.user.id;
        order.packageId = (Integer) pack.get("id");
        order.vip = vip;
        order.price = new BigDecimal((String) pack.get(vip ? "price" : "recharge_price"));
        if (vip) {
            order.days = (Integer) pack.get("days");
        } else {
            order.beans = Integer.parseInt((String) pack.get("beans")) + Integer.parseInt((String) pack.get("handsel_beans"));
        }
        synchronized (store) {
            orders.put(order.orderSn, order);
        }
        return Backend.ok("下单成功", order.orderSn);
    }

    static Map<String, Object> goPay(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        synchronized (store) {
            Order order = orders.get(req.get("order_sn"));
            if (order == null || order.userId != req.user.id) return Backend.fail(1, "订单不存在");
            if (order.paid) return Backend.fail(1, "订单已支付");
            if (req.get("is_cash_pay").equals("1")) {
                BigDecimal cash = new BigDecimal(req.user.cash);
                if (cash.compareTo(order.price) < 0) return Backend.fail(1, "零钱余额不足");
                req.user.cash = cash.subtract(order.price).setScale(2).toPlainString();
                fulfil(order);
                return Backend.ok("ok", "支付成功");
            }
        }
        // In WeChat Pay these fields come back from its unified order call. Here they are built
        // locally, with a fixed appid and partnerid and no call to WeChat.
        Map<String, Object> prepay = new LinkedHashMap<>();
        prepay.put("appid", "YOUR_WX_APP_ID");
        prepay.put("partnerid", "1900000109");
        // WeChat issues the prepay id itself. Here it is only the order_sn with a "wx" prefix, so
        // one order gets the same id on every go_pay.
        prepay.put("prepayid", "wx" + req.get("order_sn"));
        prepay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        prepay.put("packagevalue", "Sign=WXPay");
        // WeChat Pay signs these fields with the merchant's key. This sign is only the hex hash
        // code of the map, so it would not pass WeChat's signature check.
        prepay.put("sign", Integer.toHexString(prepay.hashCode()));
        return Backend.ok("ok", prepay);
    }

    /**
     * WeChat's notice that the order is paid (its pay result reaching the server). For tests only:
     * no endpoint leads here.
     */
    public static void paid(String orderSn) {
        synchronized (store) {
            Order order = orders.get(orderSn);
            if (order != null && !order.paid) fulfil(order);
        }
    }

    /** Beans credited, or VIP days added from the later of now and the current expiry. */
    static void fulfil(Order order) {
        order.paid = true;
        Store.User user = null;
        for (Store.User u : store.users) if (u.id == order.userId) user = u;
        if (order.vip) {
            Calendar until = Calendar.getInstance();
            try {
                if (user.vip()) {
                    until.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(user.vipTime));
                }
            } catch (Exception ignored) {
            }
            until.add(Calendar.DAY_OF_MONTH, order.days);
            user.isVip = 1;
            user.vipTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(until.getTime());
        } else {
            user.bean += order.beans;
            log(user, "购买糖豆", order.beans, "订单" + order.orderSn);
        }
    }

    static void log(Store.User user, String title, int value, String desc) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("title", title);
        entry.put("value", (value > 0 ? "+" : "") + value);
        entry.put("desc", desc);
        entry.put("created_at", now());
        beanLogs.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, entry);
    }

    /** A page (page from 1, limit default 10) of the user's entries, as {current_page, data}. */
    static Map<String, Object> page(Backend.Req req, Map<Integer, List<Map<String, Object>>> all, String type) {
        int page = req.get("page").isEmpty() ? 1 : Integer.parseInt(req.get("page"));
        int limit = req.get("limit").isEmpty() ? 10 : Integer.parseInt(req.get("limit"));
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> e : all.getOrDefault(req.user.id, new ArrayList<>())) {
                if (type == null || type.isEmpty() || type.equals("0") || type.equals(String.valueOf(e.get("type")))) found.add(e);
            }
        }
        int from = Math.min(Math.max(page - 1, 0) * limit, found.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("data", new ArrayList<>(found.subList(from, Math.min(from + limit, found.size()))));
        return Backend.ok("ok", data);
    }

    static Map<String, Object> beansWithdraw(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        if (req.get("real_name").isEmpty()) return Backend.fail(1, "请填写真实姓名");
        BigDecimal amount = amount(req);
        if (amount == null) return Backend.fail(1, "提现金额错误");
        int beans = amount.multiply(new BigDecimal(BEANS_A_YUAN)).intValue();
        synchronized (store) {
            if (req.user.bean < beans) return Backend.fail(1, "糖豆不足");
            req.user.bean -= beans;
            log(req.user, "糖豆提现", -beans, "提现" + amount.toPlainString() + "元");
            record(req, 1, amount, beans);
        }
        return Backend.ok("申请成功,请等待审核", null);
    }

    static Map<String, Object> cashWithdraw(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        if (req.get("real_name").isEmpty()) return Backend.fail(1, "请填写真实姓名");
        BigDecimal amount = amount(req);
        if (amount == null) return Backend.fail(1, "提现金额错误");
        synchronized (store) {
            BigDecimal cash = new BigDecimal(req.user.cash);
            if (cash.compareTo(amount) < 0) return Backend.fail(1, "零钱余额不足");
            req.user.cash = cash.subtract(amount).setScale(2).toPlainString();
            record(req, 2, amount, 0);
        }
        return Backend.ok("申请成功,请等待审核", null);
    }

    /** The amount in yuan, if a positive number with at most two decimals. */
    static BigDecimal amount(Backend.Req req) {
        try {
            BigDecimal amount = new BigDecimal(req.get("amount"));
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A withdrawal waiting for review (status 1); status 2 would be paid out. */
    static void record(Backend.Req req, int type, BigDecimal amount, int beans) {
        Map<String, Object> users = new LinkedHashMap<>();
        users.put("id", req.user.id);
        users.put("nickName", req.user.nickName);
        users.put("avatarUrl", req.user.avatarUrl);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("user_id", req.user.id);
        r.put("order_sn", "W" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        r.put("amount", amount.setScale(2).toPlainString());
        r.put("beans", beans);
        r.put("real_name", req.get("real_name"));
        r.put("status", 1);
        r.put("status_text", "审核中");
        r.put("created_at", now());
        r.put("updated_at", now());
        r.put("users", users);
        withdrawals.computeIfAbsent(req.user.id, k -> new ArrayList<>()).add(0, r);
    }

    /**
     * Income of a time range (1 today, 2 yesterday, 3 this month, 4 last month) from the platform
     * orders of the user (self_*) and of the user with the users they invited (the others); an
     * order's commission to the user is half its promotion amount, and cancelled orders (status 4)
     * don't count as valid. month_commission and last_month_commission don't depend on the range.
     */
    static Map<String, Object> shopIncome(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        int time = req.get("time").isEmpty() ? 1 : Integer.parseInt(req.get("time"));
        long[] range = range(time);
        int allCount = 0, validCount = 0, selfAll = 0, selfValid = 0;
        BigDecimal orderPrice = BigDecimal.ZERO, commission = BigDecimal.ZERO, selfPrice = BigDecimal.ZERO, selfCommission = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO, lastMonth = BigDecimal.ZERO;
        synchronized (ShopEndpoints.orders) {
            for (Store.User u : store.users) {
                if (u != req.user && u.inviterId != req.user.id) continue;
                for (ShopEndpoints.Order o : ShopEndpoints.orders.getOrDefault(u.id, new ArrayList<>())) {
                    boolean valid = o.order_status != 4;
                    BigDecimal share = new BigDecimal(o.promotion_amount).multiply(new BigDecimal("0.5"));
                    if (valid && in(o, range(3))) month = month.add(share);
                    if (valid && in(o, range(4))) lastMonth = lastMonth.add(share);
                    if (!in(o, range)) continue;
                    allCount++;
                    if (u == req.user) selfAll++;
                    if (!valid) continue;
                    validCount++;
                    orderPrice = orderPrice.add(new BigDecimal(o.order_amount));
                    commission = commission.add(share);
                    if (u == req.user) {
                        selfValid++;
                        selfPrice = selfPrice.add(new BigDecimal(o.order_amount));
                        selfCommission = selfCommission.add(share);
                    }
                }
            }
        }
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("cash", req.user.cash);
        income.put("all_count", allCount);
        income.put("valid_count", validCount);
        income.put("order_price", money(orderPrice));
        income.put("commission", money(commission));
        income.put("self_all_count", selfAll);
        income.put("self_valid_count", selfValid);
        income.put("self_order_price", money(selfPrice));
        income.put("self_commission", money(selfCommission));
        income.put("expect_income", money(commission));
        income.put("month_commission", money(month));
        income.put("last_month_commission", money(lastMonth));
        return Backend.ok("ok", income);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean in(ShopEndpoints.Order o, long[] range) {
        long ms = o.order_group_success_time * 1000;
        return ms >= range[0] && ms < range[1];
    }

    /** [start, end) in ms of a time range. */
    static long[] range(int time) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        if (time == 1) {
            end.add(Calendar.DAY_OF_MONTH, 1);
        } else if (time == 2) {
            start.add(Calendar.DAY_OF_MONTH, -1);
        } else {
            start.set(Calendar.DAY_OF_MONTH, 1);
            end = (Calendar) start.clone();
            if (time == 3) {
                end.add(Calendar.MONTH, 1);
            } else {
                start.add(Calendar.MONTH, -1);
            }
        }
        return new long[]{start.getTimeInMillis(), end.getTimeInMillis()};
    }
}
