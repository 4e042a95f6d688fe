// Stands in for the app backend's bargain task endpoints (the app's bargain.api.TaskApi).
package stubs.backend;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * get_task_cate (categories and the app's version), get_task_add_config, upload/image, add_task,
 * task_list, rand_task, task_info, get_task, submit_task, user_get_task, user_task, get_task_users,
 * review_user_task_status, get_task_not_review_num, complain_task, report_task (get_ads and
 * get_article are TaskEndpoints'; the tutorials' ads are added there).
 * A released task costs a release (VIP: none) and sum_num * once_gold beans. A taker claims it
 * (one place less), submits a screenshot (in review), and the publisher passes it (the taker earns
 * once_gold beans and a release) or not (the place is free again; the taker may appeal). A claim
 * not submitted within CLAIM_MILLIS times out; a task past its valid time, or done as often as it
 * asked, ends.
 */
public class BargainEndpoints {

    static final Store store = Backend.store;
    public static long CLAIM_MILLIS = 60 * 60 * 1000L;
    static final String[] TASK_STATUS = {"", "进行中", "已结束", "违规关闭", "已删除"};
    static final String[] CLAIM_STATUS = {"未领取", "待提交", "审核中", "已完成", "未通过", "申诉中", "已超时"};

    public static class Task {
        public int id, userId, catId, type, sumNum, onceGold, surplusNum, completeNum, status = 1;
        public String title, examplePic, word, url, expireDesc;
        public int expireHours;
        public long createdAt = System.currentTimeMillis();
    }

    public static class Claim {
        public int id, taskId, userId, status = 1;
        public String reviewPic = "", reviewRemark = "", complainReason = "";
        public long claimedAt = System.currentTimeMillis(), updatedAt = claimedAt;
    }

    public static final List<Map<String, Object>> categories = new ArrayList<>();
    /** the app's version as get_task_cate sends it (VersionInfo, every value a string) */
    public static final Map<String, Object> app = new LinkedHashMap<>();
    public static final Map<Integer, List<Map<String, Object>>> addConfig = new LinkedHashMap<>();
    public static final List<Task> tasks = new ArrayList<>();
    public static final List<Claim> claims = new ArrayList<>();
    public static final List<String> reports = new ArrayList<>();
    private static int uploads;

    static {
        categories.add(category(1, "拼多多", "砍价免费拿", new Color(0xE02E24)));
        categories.add(category(2, "京东", "好友助力", new Color(0xD71C1E)));
        app.put("id", "1");
        app.put("update_version", "0");
        app.put("version_name", "1.0");
        app.put("update_content", "");
        app.put("update_model", "2");
        app.put("update_method", "2");
        app.put("bargain_status", "0");
        app.put("qq_market_version", "0");
        app.put("market_adr", "");
        app.put("local_adr", "");
        addConfig.put(1, options("1糖豆/单", "1", "2糖豆/单", "2", "5糖豆/单", "5"));
        addConfig.put(2, options("6小时", "6", "12小时", "12", "24小时", "24"));
        TaskEndpoints.ads.put("PDD_TASK_TUTORIAL_KANJIA", new ArrayList<>(Arrays.asList(
                TaskEndpoints.ad(11, "砍价任务教程", 1, TaskEndpoints.picture(new Color(0xE02E24)), "www.example.com/bargain-guide", "", 0))));
        TaskEndpoints.ads.put("PDD_TASK_TUTORIAL_XIANJIN", new ArrayList<>(Arrays.asList(
                TaskEndpoints.ad(12, "领现金任务教程", 1, TaskEndpoints.picture(new Color(0xFF8A3D)), "www.example.com/cash-guide", "", 0))));
    }

    public static void register() {
        Backend.on("get_task_cate", req -> Backend.ok("ok", config()));
        Backend.on("get_task_add_config", req -> {
            List<Map<String, Object>> list = addConfig.get(TaskEndpoints.parse(req.get("type")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", list == null ? new ArrayList<>() : list);
            return Backend.ok("ok", data);
        });
        Backend.on("upload/image", BargainEndpoints::upload);
        Backend.on("add_task", BargainEndpoints::addTask);
        Backend.on("task_list", BargainEndpoints::taskList);
        Backend.on("rand_task", BargainEndpoints::randTask);
        Backend.on("task_info", BargainEndpoints::taskInfo);
        Backend.on("get_task", BargainEndpoints::claim);
        Backend.on("submit_task", BargainEndpoints::submit);
        Backend.on("user_get_task", BargainEndpoints::myClaims);
        Backend.on("user_task", BargainEndpoints::myTasks);
        Backend.on("get_task_users", BargainEndpoints::takers);
        Backend.on("review_user_task_status", BargainEndpoints::review);
        Backend.on("get_task_not_review_num", BargainEndpoints::notReviewed);
        Backend.on("complain_task", BargainEndpoints::complain);
        Backend.on("report_task", BargainEndpoints::report);
    }

    static Map<String, Object> category(int id, String name, String describe, Color color) {
        Map<String, Object> cate = new LinkedHashMap<>();
        cate.put("id", id);
        cate.put("cat_name", name);
        cate.put("describe", describe);
        cate.put("boost_pic", TaskEndpoints.picture(color));
        cate.put("get_cash_pic", TaskEndpoints.picture(color.darker()));
        return cate;
    }

    static List<Map<String, Object>> options(String... pairs) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("title", pairs[i]);
            option.put("values", pairs[i + 1]);
            list.add(option);
        }
        return list;
    }

    static synchronized Map<String, Object> config() {
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("id", 1);
        root.put("cate", categories);
        root.put("app", app);
        return root;
    }

    static boolean allowed(String value, int configType) {
        for (Map<String, Object> option : addConfig.get(configType)) {
            if (option.get("values").equals(value)) return true;
        }
        return false;
    }

    static synchronized Map<String, Object> upload(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        byte[] image = req.files.get("image");
        if (image == null || image.length == 0) return Backend.fail(1, "请选择图片");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("path", Backend.publish("upload_" + (++uploads) + ".jpg", image));
        return Backend.ok("上传成功", data);
    }

    static synchronized Map<String, Object> addTask(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        int catId = TaskEndpoints.parse(req.get("cat_id"));
        int type = TaskEndpoints.parse(req.get("type"));
        int sum = TaskEndpoints.parse(req.get("sum_num"));
        if (categories.stream().noneMatch(c -> c.get("id").equals(catId))) return Backend.fail(1, "任务分类不存在");
        if (type != 1 && type != 2) return Backend.fail(1, "任务类型错误");
        if (sum < 3) return Backend.fail(1, "最小任务单数必须大于3");
        if (!allowed(req.get("once_gold"), 1)) return Backend.fail(1, "请选择任务价格");
        if (!allowed(req.get("expire_time"), 2)) return Backend.fail(1, "请选择有效时间");
        if (req.get("word").isEmpty() || req.get("word").equals("null")) return Backend.fail(1, "请输入完整任务口令");
        if (req.get("example_pic").isEmpty() || req.get("example_pic").equals("null")) return Backend.fail(1, "请选择验证图");
        int cost = sum * TaskEndpoints.parse(req.get("once_gold"));
        Store.User user = req.user;
        if (!user.vip() && user.extraTimes <= 0) return Backend.fail(3, "可发布次数不足");
        if (user.bean < cost) return Backend.fail(2, "糖豆不足，发布需要" + cost + "糖豆");
        synchronized (store) {
            user.bean -= cost;
            WalletEndpoints.log(user, "发布任务", -cost, req.get("title"));
            if (!user.vip()) user.extraTimes--;
        }
        Task task = new Task();
        task.id = tasks.size() + 1;
        task.userId = user.id;
        task.catId = catId;
        task.type = type;
        task.title = req.get("title");
        task.word = req.get("word");
        Matcher link = Pattern.compile("https?://\\S+").matcher(task.word);
        task.url = link.find() ? link.group() : "";
        task.examplePic = req.get("example_pic");
        task.sumNum = sum;
        task.surplusNum = sum;
        task.onceGold = TaskEndpoints.parse(req.get("once_gold"));
        task.expireDesc = req.get("expire_desc");
        task.expireHours = TaskEndpoints.parse(req.get("expire_time"));
        tasks.add(task);
        return Backend.ok("发布成功", null);
    }

    /** Applies the time rules: a task past its valid time ends, a claim not submitted in time times out. */
    static void age() {
        long now = System.currentTimeMillis();
        for (Task task : tasks) {
            if (task.status == 1 && now > task.createdAt + task.expireHours * 3600_000L) task.status = 2;
        }
        for (Claim claim : claims) {
            if (claim.status == 1 && now > claim.claimedAt + CLAIM_MILLIS) {
                claim.status = 6;
                claim.updatedAt = now;
                Task task = task(claim.taskId);
                if (task.status == 1) task.surplusNum++;
            }
        }
    }

    static Task task(int id) {
        for (Task task : tasks) if (task.id == id) return task;
        return null;
    }

    /** The user's latest claim of the task, or null. */
    static Claim claimOf(int userId, int taskId) {
        Claim found = null;
        for (Claim claim : claims) if (claim.userId == userId && claim.taskId == taskId) found = claim;
        return found;
    }

    static Store.User user(int id) {
        for (Store.User user : store.users) if (user.id == id) return user;
        return null;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The task as the app's TaskModel reads it. */
    static Map<String, Object> json(Task task) {
        Store.User publisher = user(task.userId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", task.id);
        json.put("user_id", task.userId);
        json.put("cat_id", task.catId);
        json.put("title", task.title);
        json.put("type", task.type);
        json.put("type_text", task.type == 1 ? "砍价" : "领现金");
        json.put("word", task.word);
        json.put("url", task.url);
        json.put("example_pic", task.examplePic);
        json.put("sum_num", task.sumNum);
        json.put("surplus_num", task.surplusNum);
        json.put("complete_num", task.completeNum);
        json.put("once_gold", task.onceGold);
        json.put("expire_desc", task.expireDesc);
        json.put("expire_time", String.valueOf(task.expireHours));
        json.put("status", task.status);
        json.put("status_text", TASK_STATUS[task.status]);
        json.put("avatarUrl", publisher.avatarUrl);
        json.put("nickName", publisher.nickName);
        json.put("created_at", time(task.createdAt));
        return json;
    }

    static List<Object> page(List<?> all, Backend.Req req) {
        int page = Math.max(1, TaskEndpoints.parse(req.get("page")));
        int limit = TaskEndpoints.parse(req.get("limit"));
        if (limit <= 0) limit = 10;
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        return list;
    }

    static Map<String, Object> pageData(List<?> all, Backend.Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", Math.max(1, TaskEndpoints.parse(req.get("page"))));
        data.put("data", page(all, req));
        return data;
    }

    /** Open tasks of the category (any category for none), newest first. */
    static synchronized Map<String, Object> taskList(Backend.Req req) {
        age();
        int catId = TaskEndpoints.parse(req.get("cat_id"));
        List<Map<String, Object>> open = new ArrayList<>();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Task task = tasks.get(i);
            if (task.status == 1 && task.surplusNum > 0 && (catId <= 0 || task.catId == catId)) open.add(json(task));
        }
        return Backend.ok("ok", pageData(open, req));
    }

    /** Ids of the open tasks the user may still claim. */
    static synchronized Map<String, Object> randTask(Backend.Req req) {
        age();
        List<Integer> ids = new ArrayList<>();
        for (Task task : tasks) {
            Claim claim = req.user == null ? null : claimOf(req.user.id, task.id);
            boolean mine = req.user != null && task.userId == req.user.id;
            if (task.status == 1 && task.surplusNum > 0 && !mine && (claim == null || claim.status == 6)) ids.add(task.id);
        }
        return Backend.ok("ok", ids);
    }

    static synchronized Map<String, Object> taskInfo(Backend.Req req) {
        age();
        Task task = task(TaskEndpoints.parse(req.get("task_id")));
        if (task == null) return Backend.fail(1, "任务不存在");
        Claim claim = req.user == null ? null : claimOf(req.user.id, task.id);
        Map<String, Object> userTask = new LinkedHashMap<>();
        userTask.put("status", claim == null ? 0 : claim.status);
        if (claim != null) {
            userTask.put("review_pic", claim.reviewPic);
            userTask.put("review_remark", claim.reviewRemark);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("task", json(task));
        data.put("user_task", userTask);
        return Backend.ok("ok", data);
    }

    static synchronized Map<String, Object> claim(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        age();
        Task task = task(TaskEndpoints.parse(req.get("task_id")));
        if (task == null) return Backend.fail(1, "任务不存在");
        if (task.status != 1) return Backend.fail(1, "任务已结束");
        if (task.userId == req.user.id) return Backend.fail(1, "不能领取自己发布的任务");
        Claim claim = claimOf(req.user.id, task.id);
        if (claim != null && claim.status != 6) return Backend.fail(1, "您已领取过该任务");
        if (task.surplusNum <= 0) return Backend.fail(1, "任务已被领完");
        if (claim == null) {
            claim = new Claim();
            claim.id = claims.size() + 1;
            claim.taskId = task.id;
            claim.userId = req.user.id;
            claims.add(claim);
        }
        claim.status = 1;
        claim.claimedAt = claim.updatedAt = System.currentTimeMillis();
        task.surplusNum--;
        return Backend.ok("领取成功，请在" + CLAIM_MILLIS / 60000 + "分钟内完成助力并提交验证", null);
    }

    static synchronized Map<String, Object> submit(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        age();
        Claim claim = claimOf(req.user.id, TaskEndpoints.parse(req.get("task_id")));
        if (claim == null || claim.status != 1) return Backend.fail(1, "该任务无需提交");
        if (req.get("review_pic").isEmpty() || req.get("review_pic").equals("null")) return Backend.fail(4, "请上传验证图");
        claim.reviewPic = req.get("review_pic");
        claim.status = 2;
        claim.updatedAt = System.currentTimeMillis();
        return Backend.ok("提交成功，请等待审核", null);
    }

    /** The claim with its task, as TasksBean.data (user_get_task) and TaskModel (get_task_users) read it. */
    static Map<String, Object> json(Claim claim) {
        Task task = task(claim.taskId);
        Store.User taker = user(claim.userId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", claim.id);
        json.put("task_id", claim.taskId);
        json.put("user_id", claim.userId);
        json.put("status", claim.status);
        json.put("status_text", CLAIM_STATUS[claim.status]);
        json.put("review_pic", claim.reviewPic);
        json.put("review_remark", claim.reviewRemark);
        json.put("title", task.title);
        json.put("once_gold", task.onceGold);
        json.put("avatarUrl", user(task.userId).avatarUrl);
        json.put("created_at", time(claim.updatedAt));
        Map<String, Object> users = new LinkedHashMap<>();
        users.put("id", String.valueOf(taker.id));
        users.put("nickName", taker.nickName);
        users.put("avatarUrl", taker.avatarUrl);
        users.put("phone", taker.phone);
        json.put("users", users);
        return json;
    }

    /** The user's claims; status 0 is all of them, 4 (not passed) takes in the appealed ones (5). */
    static synchronized Map<String, Object> myClaims(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        age();
        int status = TaskEndpoints.parse(req.get("status"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = claims.size() - 1; i >= 0; i--) {
            Claim claim = claims.get(i);
            boolean match = status == 0 || claim.status == status || (status == 4 && claim.status == 5);
            if (claim.userId == req.user.id && match) list.add(json(claim));
        }
        return Backend.ok("ok", pageData(list, req));
    }

    static int count(Task task, int status) {
        int n = 0;
        for (Claim claim : claims) if (claim.taskId == task.id && (status < 0 || claim.status == status)) n++;
        return n;
    }

    /** The tasks the user released, newest first, with their claims counted by status. */
    static synchronized Map<String, Object> myTasks(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        age();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Task task = tasks.get(i);
            if (task.userId != req.user.id) continue;
            Map<String, Object> json = json(task);
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("all_num", count(task, -1));
            count.put("not_submit_num", count(task, 1));
            count.put("not_review_num", count(task, 2));
            count.put("complete_num", count(task, 3));
            count.put("not_pass_num", count(task, 4));
            count.put("dispute_num", count(task, 5));
            json.put("count", count);
            list.add(json);
        }
        return Backend.ok("ok", pageData(list, req));
    }

    /** The claims of one of the user's tasks; status -1 is all of them. */
    static synchronized Map<String, Object> takers(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        age();
        Task task = task(TaskEndpoints.parse(req.get("task_id")));
        if (task == null || task.userId != req.user.id) return Backend.fail(1, "只能查看自己发布的任务");
        int status = TaskEndpoints.parse(req.get("status"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Claim claim : claims) {
            if (claim.taskId == task.id && (status == -1 || claim.status == status)) list.add(json(claim));
        }
        return Backend.ok("ok", pageData(list, req));
    }

    /** The publisher passes (3) or fails (4, with a reason) a submission in review. */
    static synchronized Map<String, Object> review(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        Task task = task(TaskEndpoints.parse(req.get("task_id")));
        if (task == null || task.userId != req.user.id) return Backend.fail(1, "只能审核自己发布的任务");
        Claim claim = claimOf(TaskEndpoints.parse(req.get("get_user_id")), task.id);
        if (claim == null || claim.status != 2) return Backend.fail(1, "该任务不在审核中");
        String remark = req.get("review_remark");
        if (req.get("status").equals("3")) {
            Store.User taker = user(claim.userId);
            TaskEndpoints.earn(taker, task.onceGold, "完成任务", task.title);
            synchronized (store) {
                taker.extraTimes++;
            }
            task.completeNum++;
            if (task.completeNum >= task.sumNum) task.status = 2;
            claim.status = 3;
        } else if (req.get("status").equals("4")) {
            if (remark.isEmpty() || remark.equals("null")) return Backend.fail(1, "请填写不通过的原因");
            claim.status = 4;
            if (task.status == 1) task.surplusNum++;
        } else {
            return Backend.fail(1, "审核状态错误");
        }
        claim.reviewRemark = remark;
        claim.updatedAt = System.currentTimeMillis();
        return Backend.ok(claim.status == 3 ? "审核通过" : "已提交审核结果", null);
    }

    /** Submissions waiting for the user's review (0 for nobody logged in). */
    static synchronized Map<String, Object> notReviewed(Backend.Req req) {
        int n = 0;
        for (Task task : tasks) if (req.user != null && task.userId == req.user.id) n += count(task, 2);
        return Backend.ok("ok", n);
    }

    static synchronized Map<String, Object> complain(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        Claim claim = claimOf(req.user.id, TaskEndpoints.parse(req.get("task_id")));
        if (claim == null || claim.status != 4) return Backend.fail(1, "只有未通过的任务可以申诉");
        claim.status = 5;
        claim.complainReason = req.get("complain_reason");
        claim.updatedAt = System.currentTimeMillis();
        return Backend.ok("申诉已提交，请等待平台处理", null);
    }

    static synchronized Map<String, Object> report(Backend.Req req) {
        if (req.user == null) return UserEndpoints.notLoggedIn();
        if (task(TaskEndpoints.parse(req.get("task_id"))) == null) return Backend.fail(1, "任务不存在");
        reports.add(req.get("task_id") + ":" + req.user.id + ":" + req.get("report_reason"));
        return Backend.ok("举报成功", null);
    }
}
