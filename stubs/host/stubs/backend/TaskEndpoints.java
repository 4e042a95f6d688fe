// Stands in for the app backend's Task tab endpoints: daily sign-in, share rewards, ads, articles.
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * get_sign_info, sign_in, get_share_task_info, get_share_reward, get_ads (by mark) and get_article.
 * Signing in on day n of a run of days in a row gives SIGN_BEANS[(n - 1) % 7] beans; each share kind
 * (9 WeChat group, 10 moments) is rewarded SHARE_LIMIT times a day. Beans go to the user's balance and
 * its bean log.
 */
public class TaskEndpoints {

    static final Store store = Backend.store;
    public static final int[] SIGN_BEANS = {10, 20, 30, 40, 50, 60, 100};
    public static final int SHARE_LIMIT = 3;
    public static final Map<Integer, Integer> SHARE_BEANS = new HashMap<>();

    /** user id -> the days that user signed in */
    public static final Map<Integer, TreeSet<LocalDate>> signedDays = new HashMap<>();
    /** "user id:kind:day" -> shares rewarded */
    public static final Map<String, Integer> shares = new HashMap<>();
    /** mark -> its ads, in the app's AdvModel shape */
    public static final Map<String, List<Map<String, Object>>> ads = new HashMap<>();
    /** article id -> {id, title, content} */
    public static final Map<Integer, Map<String, Object>> articles = new HashMap<>();

    static {
        SHARE_BEANS.put(9, 20);
        SHARE_BEANS.put(10, 30);
        ads.put("SHARE_WX", new ArrayList<>(Arrays.asList(
                ad(1, "邀请好友一起砍价", 1, picture(new Color(0xFF8A3D)), "www.example.com/invite", "", 0),
                ad(2, "朋友圈晒单领糖豆", 1, picture(new Color(0xFF5B45)), "www.example.com/moments", "", 0))));
        ads.put("BARGAIN_BANNER", new ArrayList<>(Arrays.asList(
                ad(3, "砍价攻略", 1, picture(new Color(0x3D8AFF)), "www.example.com/guide", "", 0),
                ad(4, "下载示例商城", 2, picture(new Color(0x3DBF6B)), "", "app-downloads.example/download/app/", 0),
                ad(5, "新手必读", 3, picture(new Color(0x9B59B6)), "", "", 1))));
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", 1);
        article.put("title", "新手必读");
        article.put("content", "<p>每日签到、分享和完成任务都能赚糖豆。</p><img src=\"https://img.example/guide.png\">");
        articles.put(1, article);
    }

    public static void register() {
        Backend.on("get_sign_info", req -> req.user == null ? UserEndpoints.notLoggedIn() : Backend.ok("ok", signInfo(req.user)));
        Backend.on("sign_in", TaskEndpoints::signIn);
        Backend.on("get_share_task_info", req -> req.user == null ? UserEndpoints.notLoggedIn() : Backend.ok("ok", shareInfo(req.user)));
        Backend.on("get_share_reward", TaskEndpoints::shareReward);
        Backend.on("get_ads", TaskEndpoints::getAds);
        Backend.on("get_article", req -> {
            Map<String, Object> found = articles.get(parse(req.get("article_id")));
            return found == null ? Backend.fail(1, "文章不存在") : Backend.ok("ok", found);
        });
    }

    public static Map<String, Object> getAds(Backend.Req req) {
        List<Map<String, Object>> list = ads.get(req.get("mark"));
        return Backend.ok("ok", list == null ? new ArrayList<>() : list);
    }

    static synchronized TreeSet<LocalDate> days(Store.User user) {
        return signedDays.computeIfAbsent(user.id, id -> new TreeSet<>());
    }

    /** Days signed in a row up to today, or up to yesterday while today is not signed. */
    static synchronized int run(Store.User user) {
        TreeSet<LocalDate> days = days(user);
        LocalDate day = LocalDate.now();
        if (!days.contains(day)) day = day.minusDays(1);
        int run = 0;
        while (days.contains(day)) {
            run++;
            day = day.minusDays(1);
        }
        return run;
    }

    static synchronized Map<String, Object> signInfo(Store.User user) {
        boolean signed = days(user).contains(LocalDate.now());
        int run = run(user);
        List<String> labels = new ArrayList<>();
        for (int beans : SIGN_BEANS) labels.add("+" + beans);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("list", labels);
        info.put("continue_days", run);
        info.put("today_sign", signed ? 1 : 2);
        info.put("today_beans", SIGN_BEANS[(signed ? run - 1 : run) % 7]);
        info.put("tomorrow_beans", SIGN_BEANS[(signed ? run : run + 1) % 7]);
        return info;
    }

    static synchronized Map<String, Object> signIn(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        if (days(req.user).contains(LocalDate.now())) return Backend.fail(1, "今天已经签到过了，明天再来吧");
        int beans = SIGN_BEANS[run(req.user) % 7];
        days(req.user).add(LocalDate.now());
        earn(req.user, beans, "签到", "连续签到" + run(req.user) + "天");
        return Backend.ok("签到成功", beans);
    }

    static synchronized int shared(Store.User user, int kind) {
        Integer n = shares.get(user.id + ":" + kind + ":" + LocalDate.now());
        return n == null ? 0 : n;
    }

    static synchronized Map<String, Object> shareInfo(Store.User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("share_friend_complete_num", shared(user, 9));
        info.put("share_friend_num", SHARE_LIMIT);
        info.put("share_circle_complete_num", shared(user, 10));
        info.put("share_circle_num", SHARE_LIMIT);
        return info;
    }

    /** A share past the day's limit is answered with empty data and the reason. */
    static synchronized Map<String, Object> shareReward(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        int kind = parse(req.get("share_type"));
        Integer beans = SHARE_BEANS.get(kind);
        if (beans == null) return Backend.fail(1, "分享类型错误");
        int done = shared(req.user, kind);
        if (done >= SHARE_LIMIT) return Backend.ok("今日分享奖励已领完，明天再来吧", "");
        shares.put(req.user.id + ":" + kind + ":" + LocalDate.now(), done + 1);
        earn(req.user, beans, "分享奖励", kind == 9 ? "分享到微信群" : "分享到朋友圈");
        return Backend.ok("分享成功", beans);
    }

    static void earn(Store.User user, int beans, String title, String desc) {
        synchronized (store) {
            user.bean += beans;
            user.todayBeans += beans;
            user.allBeans += beans;
            WalletEndpoints.log(user, title, beans, desc);
        }
    }

    static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> ad(int id, String title, int type, String thumb, String link, String modelLink, int articleId) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("title", title);
        ad.put("thumb", thumb);
        ad.put("link", link);
        ad.put("model_link", modelLink);
        ad.put("article_id", articleId);
        ad.put("type", type);
        ad.put("status", 1);
        ad.put("sort", id);
        return ad;
    }

    /** An ad's picture, as a data URL. */
    static String picture(Color color) {
        try {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(color);
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
