// Stands in for the app backend's goods endpoints (the shop's channels, goods, themes and free goods).
package stubs.backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * goods_channels, goods_list, goods_search, goods_detail, goods_by_ids, goods_themes, theme_goods
 * and help_progress, answered from the goods, channels and themes in shop-data.json; order_list
 * from {@link #orders}. Lists take page (from 1) and limit.
 */
public class ShopEndpoints {

    static class Channel {
        String id, title, color;
    }

    static class Theme {
        String id, name, image_url;
    }

    static class Goods {
        String goods_id, goods_name, goods_desc, goods_thumbnail_url, goods_pic, goods_image_url, sales_tip, short_url;
        List<String> goods_gallery_urls, channels, themes;
        long min_group_price, coupon_discount, coupon_start_time, coupon_end_time, promotion_rate;
        int coupon_total_quantity, coupon_remain_quantity, help_need, help_num;
    }

    /** An order placed through a user's promotion link. */
    public static class Order {
        public String goods_thumbnail_url, goods_name, order_sn, order_amount, promotion_amount, order_status_desc;
        public long order_group_success_time;
        public int order_status;
    }

    static class Data {
        List<Channel> channels;
        List<Theme> themes;
        List<Goods> goods;
    }

    static final Data data = load();
    /** "user id:goods id" -> friends who helped that user to that free goods */
    public static final Map<String, Integer> helps = new HashMap<>();
    /** user id -> the orders the platform reported for that user's links (none until a test adds them) */
    public static final Map<Integer, List<Order>> orders = new HashMap<>();

    static Data load() {
        try {
            File file = new File(System.getProperty("user.dir"), "stubs/host/stubs/backend/shop-data.json");
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void register() {
        Backend.on("goods_channels", req -> Backend.ok("ok", data.channels));
        Backend.on("goods_list", ShopEndpoints::goodsList);
        Backend.on("goods_search", ShopEndpoints::search);
        Backend.on("goods_detail", req -> {
            Goods goods = find(req.get("goods_id"));
            return goods == null ? Backend.fail(1, "商品不存在") : Backend.ok("ok", goods);
        });
        Backend.on("goods_by_ids", ShopEndpoints::byIds);
        Backend.on("goods_themes", req -> Backend.ok("ok", data.themes));
        Backend.on("theme_goods", ShopEndpoints::themeGoods);
        Backend.on("help_progress", ShopEndpoints::helpProgress);
        Backend.on("order_list", ShopEndpoints::orderList);
    }

    static Goods find(String id) {
        for (Goods goods : data.goods) {
            if (goods.goods_id.equals(id)) return goods;
        }
        return null;
    }

    static <T> Map<String, Object> page(Backend.Req req, List<T> all) {
        int page = req.get("page").isEmpty() ? 1 : Integer.parseInt(req.get("page"));
        int limit = req.get("limit").isEmpty() ? 20 : Integer.parseInt(req.get("limit"));
        int from = Math.min(Math.max(page - 1, 0) * limit, all.size());
        return Backend.ok("ok", new ArrayList<>(all.subList(from, Math.min(from + limit, all.size()))));
    }

    static Map<String, Object> goodsList(Backend.Req req) {
        boolean known = false;
        for (Channel channel : data.channels) known |= channel.id.equals(req.get("channel_id"));
        if (!known) return Backend.fail(1, "频道不存在");
        List<Goods> found = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (goods.channels.contains(req.get("channel_id"))) found.add(goods);
        }
        return page(req, found);
    }

    static Map<String, Object> search(Backend.Req req) {
        String keyword = req.get("keyword").toLowerCase();
        if (keyword.isEmpty()) return Backend.fail(1, "请输入搜索关键词");
        List<Goods> found = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (goods.goods_name.toLowerCase().contains(keyword)) found.add(goods);
        }
        return page(req, found);
    }

    /** goods_ids: ids as a JSON array or as a list's text ([a, b]); the goods in that order. */
    static Map<String, Object> byIds(Backend.Req req) {
        List<Goods> found = new ArrayList<>();
        for (String id : req.get("goods_ids").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            Goods goods = find(id);
            if (goods != null) found.add(goods);
        }
        return page(req, found);
    }

    static Map<String, Object> themeGoods(Backend.Req req) {
        List<Goods> found = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (goods.themes.contains(req.get("theme_id"))) found.add(goods);
        }
        return page(req, found);
    }

    /** The user's help of a free goods, started on the first call: the goods with help_num. */
    static Map<String, Object> helpProgress(Backend.Req req) {
        if (req.user == null) return Backend.fail(401, "请先登录");
        Goods goods = find(req.get("goods_id"));
        if (goods == null || goods.help_need == 0) return Backend.fail(1, "该商品不参与免单");
        Goods progress = new Gson().fromJson(new Gson().toJson(goods), Goods.class);
        synchronized (helps) {
            String key = req.user.id + ":" + goods.goods_id;
            helps.putIfAbsent(key, 0);
            progress.help_num = helps.get(key);
        }
        return Backend.ok("ok", progress);
    }

    /** The user's orders of status type ("" for all) in the BaseInfo shape: current_page, data. */
    static Map<String, Object> orderList(Backend.Req req) {
        if (req.user == null) return Backend.fail(401, "请先登录");
        List<Order> found = new ArrayList<>();
        synchronized (orders) {
            for (Order order : orders.getOrDefault(req.user.id, new ArrayList<>())) {
                if (req.get("type").isEmpty() || req.get("type").equals(String.valueOf(order.order_status))) found.add(order);
            }
        }
        Map<String, Object> info = new HashMap<>();
        info.put("current_page", req.get("page").isEmpty() ? 1 : Integer.parseInt(req.get("page")));
        info.put("data", page(req, found).get("data"));
        return Backend.ok("ok", info);
    }
}
