// Stands in for the app backend's daily-share endpoint (ShareInvitation.DayShareReporter's report).
package stubs.backend;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * dayshare/success: a finished daily share, reported with fo=Y and no token or sign. The stand-in
 * counts the reports of each day.
 */
public class ShareEndpoints {

    /** day -> daily shares reported */
    public static final Map<LocalDate, Integer> dayShares = new HashMap<>();

    public static void register() {
        Backend.on("dayshare/success", ShareEndpoints::dayShare);
    }

    static synchronized Map<String, Object> dayShare(Backend.Req req) {
        if (!"Y".equals(req.get("fo"))) {
            return Backend.fail(1, "参数错误");
        }
        dayShares.merge(LocalDate.now(), 1, Integer::sum);
        return Backend.ok("分享成功", null);
    }
}
