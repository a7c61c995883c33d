// Part of the content server stand-in: its endpoints, each reply computed from the request and the store.
package standin;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Store.Comment;
import standin.Store.Connect;
import standin.Store.Feedback;
import standin.Store.Item;
import standin.Store.User;

/**
 * The endpoints: each reply is computed from the request and the store, in the shapes the app's
 * client code reads.
 */
final class Api {
    /**
     * Every text reply body, whether JSON, HTML or plain text, is encoded with this charset.
     */
    static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Picture, avatar, ad and APK URLs in the replies all start with this prefix. dispatch sends
     * any key under images.example/cdn/ to file(), so the URLs handed out can be fetched back.
     */
    static final String CDN = "http://images.example/cdn/";
    /** item_action names by the numbers the app's action log keeps (batch sync). */
    static final String[] ACTIONS = {"", "digg", "bury", "download", "repin", "unrepin", "play", "share",
        "comment", "dislike", "undislike", "share_weixin", "share_wx_moments", "share_system", "share_qq"};

    /**
     * One parsed request. When session is set, dispatch looks it up in store.sessions to find the
     * signed-in user. An unknown or missing session leaves the request anonymous.
     */
    static final class Request {
        String method;
        String host;
        String path;
        String session;
        String body = "";
        final Map<String, String> params = new HashMap<String, String>();

        /**
         * A missing parameter reads as "", never null, so callers test isEmpty() rather than null.
         */
        String param(String name) {
            String value = params.get(name);
            return value != null ? value : "";
        }

        /**
         * The value is trimmed before parsing. A missing parameter becomes "", which fails to
         * parse just as text does, so both give the fallback. For example, count=" 5" gives 5 and
         * count=abc gives the fallback.
         */
        long num(String name, long fallback) {
            try {
                return Long.parseLong(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /**
     * file is set only on replies made by file(). headers is a LinkedHashMap, so headers come out
     * in the order they were put.
     */
    static final class Reply {
        int status;
        String type;
        byte[] body;
        boolean file;
        final Map<String, String> headers = new LinkedHashMap<String, String>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Store store;
    /**
     * Generated file bytes, keyed by request path such as /cdn/large/7.jpg. Entries are added once
     * and never removed.
     */
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Api(Store store) {
        this.store = store;
    }

    /**
     * All of dispatch runs while holding the store's lock, so concurrent requests see and change
     * the store one at a time. A Reply goes out as it is, any other non-null result is sent as a
     * 200 JSON body, and null becomes a 404.
     */
    Reply handle(Request r) throws IOException {
        synchronized (store) {
            Object reply = dispatch(r, r.host + r.path);
            if (reply instanceof Reply) {
                return (Reply) reply;
            } else if (reply != null) {
                return new Reply(200, "application/json; charset=utf-8", Json.write(reply).getBytes(UTF8));
            }
            return new Reply(404, "text/plain", ("no such page: " + r.host + r.path + "\n").getBytes(UTF8));
        }
    }

    /**
     * The key is host plus path, with no scheme and no query. For endpoints that need a user, an
     * anonymous request gets expired(), which is a JSON error with status 200, not a 404.
     */
    private Object dispatch(Request r, String key) throws IOException {
        User user = r.session != null ? store.sessions.get(r.session) : null;
        switch (key) {
            case "ib.api.example/2/image/recent/":
                return list(r, user, 0);
            case "ib.api.example/2/image/top/":
                return list(r, user, 1);
            case "ib.api.example/2/image/rank/":
                return list(r, user, 2);
            case "updates.example/2/data/get_updates/":
                return updates(r);
            case "isub.api.example/2/data/get_favorites/":
                return user == null ? expired() : favorites(r, user);
            case "isub.service.example/2/data/item_action/":
                return itemAction(r, user);
            case "isub.service.example/2/data/batch_item_action/":
                return batch(r, user);
            case "api.example/2/data/comment_action/":
                return commentAction(r, user);
            case "isub.service.example/2/data/post_message/":
                return user == null ? expired() : postMessage(r, user);
            case "isub.service.example/2/data/get_comments/":
                return comments(r, user);
            case "isub.service.example/2/user/info/":
                return user == null ? expired() : ok("data", userInfo(user));
            case "isub.service.example/2/auth/sso_callback/v2/":
                return ssoCallback(r, user);
            case "api.newsapp.example/2/auth/login/v2/":
                return webLogin(r, user);
            case "isub.service.example/2/user/update/v2/":
                return user == null ? expired() : updateUser(r, user);
            case "ib.service.example/2/essay/zone/modify_gender/":
                return user == null ? expired() : modifyGender(r, user);
            case "api.newsapp.example/2/user/logout/":
                return user == null ? expired() : logout(r);
            case "api.newsapp.example/2/auth/logout/":
                return user == null ? expired() : unbind(r, user);
            case "api.newsapp.example/2/data/v2/app_share/":
                return user == null ? expired() : appShare(r, user);
            case "ib.example/service/3/app_components/":
                return banners(r);
            case "ichannel.example/service/2/app_notify/":
                return numbers(r);
            case "ichannel.example/service/2/app_alert/":
                return alerts(r);
            case "notify.example/service/2/app_notify/":
                return notify(r);
            case "ad.api.example/service/4/app_ad/":
                return ads(r);
            case "ad.api.example/service/4/track/":
                return track(r);
            case "isub.gallery.example/2/wap/app/":
                return wapApp(r);
            case "isub.service.example/2/feedback/post_message/":
                return postFeedback(r);
            case "isub.service.example/2/feedback/list/":
                return listFeedback(r);
            case "ib.example/service/2/check_version/":
                return checkVersion(r);
            case "images.example/cdn/":
            case "images.example/cdn_error/":
                // A POST to either bare CDN directory records its body as an image sample or an
                // image error. Any other method on these two keys gets a 404.
                if ("POST".equals(r.method)) {
                    (key.endsWith("cdn/") ? store.imageSamples : store.imageErrors).add(r.body);
                    return ok();
                }
                return null;
            default:
                // Paths under the CDN prefix go to file(), which gives null, and so a 404, for
                // names it cannot make.
                return key.startsWith("images.example/cdn/") ? file(r.path) : null;
        }
    }

    // ---- replies

    static Map<String, Object> ok(Object... pairs) {
        // The reply starts with message "success" and the given key/value pairs are merged over
        // it. A pair named message would replace that value.
        Map<String, Object> map = Json.obj("message", "success");
        map.putAll(Json.obj(pairs));
        return map;
    }

    /**
     * Errors still travel with HTTP 200. Clients tell them apart by message "error" and read
     * data.name and data.description.
     */
    static Map<String, Object> error(String name, String description) {
        return Json.obj("message", "error", "data", Json.obj("name", name, "description", description));
    }

    static Map<String, Object> expired() {
        return error("session_expired", "Please sign in again");
    }

    /**
     * The 302 reply also carries an HTML link to the same location. Set-Cookie is added only when
     * a cookie is given.
     */
    private Reply redirect(String location, String cookie) {
        String html = "<html><body><a href=\"" + location + "\">continue</a></body></html>";
        Reply reply = new Reply(302, "text/html; charset=utf-8", html.getBytes(UTF8));
        reply.headers.put("Location", location);
        if (cookie != null) {
            reply.headers.put("Set-Cookie", cookie);
        }
        return reply;
    }

    static String cookie(String session) {
        // The Max-Age is 30 * 86400 = 2592000 seconds, which is 30 days.
        return "sessionid=" + session + "; Path=/; Max-Age=" + 30 * 86400;
    }

    // ---- pictures

    Map<String, Object> itemJson(Item it, User u) {
        // A GIF item gets .gif, otherwise an even id gets .png and an odd id gets .jpg, so id 7
        // gives .../large/7.jpg. file() checks the same rule, so only these URLs resolve.
        String ext = it.gif ? ".gif" : it.id % 2 == 0 ? ".png" : ".jpg";
        String large = CDN + "large/" + it.id + ext;
        String middle = CDN + "bmiddle/" + it.id + ext;
        String thumb = CDN + "thumbnail/" + it.id + ext;
        // The user_digg, user_bury and user_repin flags are 1 or 0 for the viewer and always 0
        // when u is null. The middle size is half the large width and height, with integer
        // division.
        return Json.obj("group_id", it.id, "tag", it.tag, "behot_time", it.behotTime, "rank", it.rank,
                "share_url", "http://isub.gallery.example/2/wap/app/?group_id=" + it.id,
                "digg_count", it.diggCount, "bury_count", it.buryCount, "repin_count", it.repinCount,
                "comment_count", it.commentCount, "user_digg", u != null && u.digged.contains(it.id) ? 1 : 0,
                "user_bury", u != null && u.buried.contains(it.id) ? 1 : 0,
                "user_repin", u != null && u.repins.containsKey(it.id) ? 1 : 0, "description", it.description,
                "large_url", large, "middle_url", middle, "thumbnail_url", thumb,
                "large_url_list", Store.list(Json.obj("url", large)),
                "middle_url_list", Store.list(Json.obj("url", middle)),
                "thumbnail_url_list", Store.list(Json.obj("url", thumb)),
                "large_width", it.width, "large_height", it.height,
                "middle_width", it.width / 2, "middle_height", it.height / 2, "is_gif", it.gif);
    }

    /** Sorts newest first (0), by rank (2), or by diggs then newest (1). */
    static void sort(List<Item> items, final int mode) {
        // In mode 1, items with more diggs come first. Ties in mode 1, and all items in the other
        // modes, are ordered by key descending: rank in mode 2, behotTime otherwise. Items with
        // the same key then go by id descending, so two items with behotTime 100 and ids 3 and 5
        // sort as 5, then 3.
        Collections.sort(items, new Comparator<Item>() {
            @Override
            public int compare(Item a, Item b) {
                if (mode == 1 && a.diggCount != b.diggCount) {
                    return b.diggCount - a.diggCount;
                }
                long x = mode == 2 ? a.rank : a.behotTime;
                long y = mode == 2 ? b.rank : b.behotTime;
                return x != y ? (x < y ? 1 : -1) : (a.id < b.id ? 1 : a.id > b.id ? -1 : 0);
            }
        });
    }

    static int count(Request r, int fallback, int max) {
        // The requested count is clamped to the range 1 to max. With max 100, count=0 gives 1,
        // count=500 gives 100, and a missing count gives the fallback.
        return (int) Math.max(1, Math.min(max, r.num("count", fallback)));
    }

    /** recent (0): tag, min/max_behot_time; top (1): tag, days, by diggs; rank (2): min/max_rank, gif_deny. */
    private Object list(Request r, User u, int kind) {
        // For top (kind 1), the min and max bounds are read but not used.
        String tag = r.param("tag");
        long min = r.num(kind == 2 ? "min_rank" : "min_behot_time", 0);
        long max = r.num(kind == 2 ? "max_rank" : "max_behot_time", 0);
        // since is now minus days*86400; with the default of 7 days that is now - 604800.
        long since = Store.now() - r.num("days", 7) * 86400;
        boolean gifDeny = r.num("gif_deny", 0) == 1;
        List<Item> found = new ArrayList<Item>();
        for (Item it : store.items) {
            long key = kind == 2 ? it.rank : it.behotTime;
            // The tag filter is skipped for rank and when no tag is sent. With gif_deny=1, GIF
            // items are dropped. Top keeps items whose behotTime falls within the last days. The
            // other kinds keep keys strictly between min and max, where 0 or a negative bound
            // means no bound, so min_behot_time=100 and no max keeps keys of 101 and up.
            if ((tag.isEmpty() || kind == 2 || tag.equals(it.tag)) && !(gifDeny && it.gif)
                    && (kind == 1 ? it.behotTime >= since : (min <= 0 || key > min) && (max <= 0 || key < max))) {
                found.add(it);
            }
        }
        sort(found, kind);
        int count = count(r, 20, 100);
        List<Object> data = new ArrayList<Object>();
        for (int i = 0; i < found.size() && i < count; i++) {
            data.add(itemJson(found.get(i), u));
        }
        // has_more is true only when more items matched than the clamped count returned.
        Map<String, Object> reply = ok("data", data, "has_more", found.size() > count);
        // tips are looked up by the tag parameter as sent, including "" when no tag is given.
        if (store.tips.containsKey(tag)) {
            reply.put("tips", store.tips.get(tag));
        }
        return reply;
    }

    /** "tag-time|tag-time" or {"tag": time}. */
    static Map<String, Long> tagTimes(String text) {
        Map<String, Long> times = new LinkedHashMap<String, Long>();
        text = text.trim();
        if (text.startsWith("{")) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) Json.parse(text)).entrySet()) {
                times.put((String) e.getKey(), e.getValue() instanceof Number ? ((Number) e.getValue()).longValue() : 0L);
            }
        } else {
            for (String part : text.split("\\|")) {
                int dash = part.lastIndexOf('-');
                if (dash > 0) {
                    try {
                        times.put(part.substring(0, dash), Long.parseLong(part.substring(dash + 1)));
                    } catch (NumberFormatException e) {
                        times.put(part.substring(0, dash), 0L);
                    }
                }
            }
        }
        return times;
    }

    /** Items of a tag newer than time; a name that is no tag counts pictures ranked above time. */
    private int newCount(String tag, long time) {
        // A name found in Store.TAGS counts that tag's items with behotTime above time. Any other
        // name counts the non-GIF items of all tags whose rank is above time, so newCount("x", 50)
        // counts non-GIF items ranked 51 or higher.
        boolean known = false;
        for (String t : Store.TAGS) {
            known |= t.equals(tag);
        }
        int n = 0;
        for (Item it : store.items) {
            if (known ? tag.equals(it.tag) && it.behotTime > time : !it.gif && it.rank > time) {
                n++;
            }
        }
        return n;
    }

    private Object updates(Request r) {
        // Without tag_timestamp the reply is an error. With it, each name gets its own count, in
        // the order the names were sent.
        if (r.param("tag_timestamp").isEmpty()) {
            return error("missing_parameter", "tag_timestamp is required");
        }
        Map<String, Object> counts = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Long> e : tagTimes(r.param("tag_timestamp")).entrySet()) {
            counts.put(e.getKey(), newCount(e.getKey(), e.getValue()));
        }
        return ok("data", Json.obj("updates", counts));
    }

    /** The user's favourites of a tag with repin time above min_repin_time, in repin order. */
    private Object favorites(Request r, User u) {
        // Repins are sorted by repin time, newest first for order=desc and oldest first otherwise.
        // min_repin_time is exclusive. A repin whose item is no longer in the store is skipped.
        final boolean desc = "desc".equals(r.param("order"));
        long min = r.num("min_repin_time", 0);
        String tag = r.param("tag");
        List<Map.Entry<Long, Long>> found = new ArrayList<Map.Entry<Long, Long>>();
        for (Map.Entry<Long, Long> e : u.repins.entrySet()) {
            Item it = store.item(e.getKey());
            if (it != null && e.getValue() > min && (tag.isEmpty() || tag.equals(it.tag))) {
                found.add(e);
            }
        }
        Collections.sort(found, new Comparator<Map.Entry<Long, Long>>() {
            @Override
            public int compare(Map.Entry<Long, Long> a, Map.Entry<Long, Long> b) {
                return desc ? b.getValue().compareTo(a.getValue()) : a.getValue().compareTo(b.getValue());
            }
        });
        // This list allows up to 200 entries per page, where the picture lists allow 100.
        int count = count(r, 20, 200);
        List<Object> data = new ArrayList<Object>();
        for (int i = 0; i < found.size() && i < count; i++) {
            Map<String, Object> json = itemJson(store.item(found.get(i).getKey()), u);
            // user_repin_time is added to each item's JSON, so a client can send the last value it
            // got back as min_repin_time to page on.
            json.put("user_repin_time", found.get(i).getValue());
            data.add(json);
        }
        return ok("data", data, "has_more", found.size() > count);
    }

    // ---- actions

    static boolean needsUser(String action) {
        // Of the names in ACTIONS, exactly four match: repin, unrepin, dislike and undislike.
        // act() dereferences u for these, so callers turn anonymous requests for them away first.
        return action.endsWith("repin") || action.endsWith("dislike");
    }

    /** Applies action for u (null: anonymous); returns the action already taken, or null. */
    private String act(User u, Item it, String action) {
        // digg and bury give a signed-in user one vote per item in total: a second vote of either
        // kind returns the earlier one and leaves the counts unchanged. Anonymous votes always
        // count. unrepin never takes repinCount below 0. Names without a branch of their own, such
        // as play or share, are tallied per name in it.actions and are never reported as already
        // taken.
        Long id = it.id;
        if (action.equals("digg") || action.equals("bury")) {
            if (u != null) {
                if (u.digged.contains(id) || u.buried.contains(id)) {
                    return u.digged.contains(id) ? "digg" : "bury";
                }
                (action.equals("digg") ? u.digged : u.buried).add(id);
            }
            if (action.equals("digg")) {
                it.diggCount++;
            } else {
                it.buryCount++;
            }
        } else if (action.equals("repin")) {
            if (u.repins.containsKey(id)) {
                return action;
            }
            u.repins.put(id, store.nextRepinTime());
            it.repinCount++;
        } else if (action.equals("unrepin")) {
            if (u.repins.remove(id) == null) {
                return action;
            }
            it.repinCount = Math.max(0, it.repinCount - 1);
        } else if (action.equals("dislike") || action.equals("undislike")) {
            if (action.equals("dislike") ? !u.disliked.add(id) : !u.disliked.remove(id)) {
                return action;
            }
        } else {
            Integer n = it.actions.get(action);
            it.actions.put(action, n == null ? 1 : n + 1);
        }
        return null;
    }

    /** Forwards to each listed platform; returns the first one not bound or expired, or null. */
    private String forward(User u, String platforms, String action, long groupId, String text) {
        // Platform names are split on commas and trimmed, so "a, b" covers a and b. A platform
        // that is not bound, or whose expiresAt is set and already past, is skipped, and only the
        // first such name is returned. The other platforms are still recorded in u.forwards. An
        // expiresAt of 0 never expires.
        String expired = null;
        for (String p : platforms.split(",")) {
            Connect c = u.connects.get(p.trim());
            if (c == null || (c.expiresAt > 0 && c.expiresAt < Store.now())) {
                expired = expired == null ? p.trim() : expired;
            } else {
                u.forwards.add(c.platform + " " + action + " " + groupId + " " + text);
            }
        }
        return expired;
    }

    private Object itemAction(Request r, User u) {
        String action = r.param("action");
        Item it = store.item(r.num("group_id", 0));
        if (it == null) {
            // The checks run in order: the item exists, then the action is known, then a user is
            // present when the action or a platform needs one. Only the first failure is reported.
            return error("item_not_found", "No item " + r.param("group_id"));
        } else if (!Arrays.asList(ACTIONS).contains(action) || action.isEmpty()) {
            return error("unknown_action", "Unknown action " + action);
        } else if (u == null && (needsUser(action) || !r.param("platform").isEmpty())) {
            return expired();
        }
        String exist = act(u, it, action);
        Map<String, Object> reply = ok();
        if (exist != null) {
            reply.put("action_exist", exist);
        }
        // The counts are read after act(), so they include this action when it was applied.
        reply.putAll(Json.obj("digg_count", it.diggCount, "bury_count", it.buryCount,
                "repin_count", it.repinCount, "comment_count", it.commentCount));
        if (!r.param("platform").isEmpty()) {
            // u is non-null here, because an anonymous request that named a platform already got
            // expired() above.
            String expired = forward(u, r.param("platform"), action, it.id, "");
            if (expired != null) {
                reply.put("expired_platform", expired);
            }
        }
        return reply;
    }

    /** actions: JSON array of {item_id, action (number)} or {item_id, repin, digg, bury, dislike}. */
    private Object batch(Request r, User u) {
        Object parsed;
        try {
            parsed = Json.parse(r.param("actions"));
        } catch (IllegalArgumentException e) {
            return error("bad_actions", "actions is not a JSON array");
        }
        // Input that does not parse, and valid JSON that is not an array, both get the same
        // bad_actions error. The whole batch is rejected, and nothing is applied.
        if (!(parsed instanceof List)) {
            return error("bad_actions", "actions is not a JSON array");
        }
        int applied = 0;
        for (Object entry : (List<?>) parsed) {
            // An entry that is not an object is treated as empty and does nothing. An unknown
            // item_id also skips the entry, without an error.
            Map<?, ?> e = entry instanceof Map ? (Map<?, ?>) entry : Collections.emptyMap();
            Item it = e.get("item_id") instanceof Number ? store.item(((Number) e.get("item_id")).longValue()) : null;
            List<String> todo = new ArrayList<String>();
            if (e.get("action") instanceof Number) {
                int n = ((Number) e.get("action")).intValue();
                // A numeric action is an index into ACTIONS. Values of 0 or less, and values past
                // the end, become "" and are skipped, so 1 means digg and 4 means repin.
                todo.add(n > 0 && n < ACTIONS.length ? ACTIONS[n] : "");
            } else if (u != null) {
                String[] flags = {"repin", "digg", "bury", "dislike"};
                for (String flag : flags) {
                    if (e.get(flag) instanceof Number) {
                        boolean on = ((Number) e.get(flag)).intValue() > 0;
                        // The flag form is read only for a signed-in user. A flag above 0 applies
                        // that action. A 0 for repin or dislike undoes it. A 0 for digg or bury
                        // becomes "", since votes have no undo.
                        todo.add(on ? flag : flag.equals("repin") || flag.equals("dislike") ? "un" + flag : "");
                    }
                }
            }
            for (String action : todo) {
                // applied counts only the actions that act() really performed. So for a signed-in
                // user, {"item_id":3,"repin":0,"digg":1} on an item that was not repinned gives
                // applied 1: the unrepin reports it was already taken, and the digg counts. The
                // reply is success even when applied is 0.
                if (it != null && !action.isEmpty() && (u != null || !needsUser(action)) && act(u, it, action) == null) {
                    applied++;
                }
            }
        }
        return ok("data", Json.obj("applied", applied));
    }

    private Map<String, Object> commentJson(Comment c, User viewer) {
        // If the author is no longer in the store, the comment shows an empty name and unverified.
        // The avatar URL is still built from the author's id, but file() serves avatars only for
        // users in the store.
        User author = store.user(c.userId);
        return Json.obj("id", c.id, "group_id", c.groupId, "user_id", c.userId,
                "user_name", author != null ? author.name : "", "user_profile_image_url", CDN + "avatar/" + c.userId + ".png",
                "user_verified", author != null && author.verified, "create_time", c.createTime, "text", c.text,
                "digg_count", c.diggCount, "bury_count", c.buryCount,
                "user_digg", viewer != null && viewer.diggedComments.contains(c.id) ? 1 : 0,
                "user_bury", viewer != null && viewer.buriedComments.contains(c.id) ? 1 : 0);
    }

    private Object commentAction(Request r, User u) {
        Comment c = store.comment(r.num("comment_id", 0));
        String action = r.param("action");
        if (c == null) {
            return error("comment_not_found", "No comment " + r.param("comment_id"));
        } else if (!action.equals("digg") && !action.equals("bury")) {
            return error("unknown_action", "Unknown action " + action);
        }
        Map<String, Object> reply = ok();
        // Comment votes follow the item-vote rule: one digg or bury per signed-in user in total,
        // while anonymous votes always count. The viewer's flags are read after the change.
        if (u != null && (u.diggedComments.contains(c.id) || u.buriedComments.contains(c.id))) {
            reply.put("action_exist", u.diggedComments.contains(c.id) ? "digg" : "bury");
        } else {
            if (u != null) {
                (action.equals("digg") ? u.diggedComments : u.buriedComments).add(c.id);
            }
            if (action.equals("digg")) {
                c.diggCount++;
            } else {
                c.buryCount++;
            }
        }
        reply.putAll(Json.obj("digg_count", c.diggCount, "bury_count", c.buryCount,
                "user_digg", u != null && u.diggedComments.contains(c.id) ? 1 : 0,
                "user_bury", u != null && u.buriedComments.contains(c.id) ? 1 : 0));
        return reply;
    }

    /** is_comment=1 posts text as a comment; otherwise the item (and text) is forwarded only. */
    private Object postMessage(Request r, User u) {
        // dispatch calls this only with a signed-in user, which u.id below relies on.
        Item it = store.item(r.num("group_id", 0));
        String text = r.param("text").trim();
        // Only is_comment exactly "1" makes a comment. Otherwise an empty text is allowed, because
        // the message is then only forwarded.
        boolean isComment = "1".equals(r.param("is_comment"));
        if (it == null) {
            return error("item_not_found", "No item " + r.param("group_id"));
        } else if (isComment && text.isEmpty()) {
            return error("empty_text", "Write something first");
        }
        long replyTo = r.num("reply_to_comment_id", 0);
        // A reply_to_comment_id of 0 or less means no reply target. A positive id has to name an
        // existing comment.
        if (replyTo > 0 && store.comment(replyTo) == null) {
            return error("comment_not_found", "No comment " + replyTo);
        }
        // A message that is only forwarded is not stored, so its data carries id 0.
        Map<String, Object> data = Json.obj("id", 0, "group_id", it.id, "user_id", u.id, "text", text);
        if (isComment) {
            data = commentJson(store.addComment(it, u, text, replyTo), u);
        }
        Map<String, Object> reply = ok("data", data);
        if (!r.param("platform").isEmpty()) {
            // The forward records the action parameter, or "comment" when none is sent.
            String action = r.param("action").isEmpty() ? "comment" : r.param("action");
            String expired = forward(u, r.param("platform"), action, it.id, text);
            if (expired != null) {
                reply.put("expired_platform", expired);
            }
        }
        return reply;
    }

    /** list_type 1 pages the hot comments (3 diggs or more); -1 pages the recent ones, with the hot ones on the first page. */
    private Object comments(Request r, User u) {
        final Item it = store.item(r.num("group_id", 0));
        if (it == null) {
            return error("item_not_found", "No item " + r.param("group_id"));
        }
        List<Comment> recent = new ArrayList<Comment>();
        List<Comment> hot = new ArrayList<Comment>();
        // Walking store.comments from its end puts recent newest-first, by position in the list.
        for (int i = store.comments.size() - 1; i >= 0; i--) {
            Comment c = store.comments.get(i);
            if (c.groupId == it.id) {
                recent.add(c);
                if (c.diggCount >= 3) {
                    hot.add(c);
                }
            }
        }
        // Hot comments, those with at least 3 diggs, are ordered by diggs descending, then by id
        // descending.
        Collections.sort(hot, new Comparator<Comment>() {
            @Override
            public int compare(Comment a, Comment b) {
                return a.diggCount != b.diggCount ? b.diggCount - a.diggCount : Long.compare(b.id, a.id);
            }
        });
        boolean hotList = r.num("list_type", -1) == 1;
        // A negative offset is treated as 0.
        int offset = (int) Math.max(0, r.num("offset", 0));
        int count = count(r, 20, 100);
        List<Comment> paged = hotList ? hot : recent;
        List<Object> page = new ArrayList<Object>();
        for (int i = offset; i < paged.size() && i < offset + count; i++) {
            page.add(commentJson(paged.get(i), u));
        }
        List<Object> hotFirst = new ArrayList<Object>();
        // The recent list shows up to 5 hot comments on its first page only (offset 0). When the
        // hot list itself is paged, the page goes in hot_comments and recent_comments is empty.
        for (int i = 0; !hotList && offset == 0 && i < hot.size() && i < 5; i++) {
            hotFirst.add(commentJson(hot.get(i), u));
        }
        // total_number and has_more refer to the list being paged. With 7 comments and count 5,
        // offset 0 returns 5 with has_more true, and offset 5 returns 2 with has_more false.
        return ok("data", Json.obj("hot_comments", hotList ? page : hotFirst,
                "recent_comments", hotList ? new ArrayList<Object>() : page, "total_number", paged.size(),
                "has_more", offset + count < paged.size(), "user_digg", u != null && u.digged.contains(it.id) ? 1 : 0));
    }

    // ---- accounts

    Map<String, Object> userInfo(User u) {
        List<Object> connects = new ArrayList<Object>();
        for (Connect c : u.connects.values()) {
            // expires_in is the number of seconds left, never below 1 while an expiry is set, and
            // 0 when there is no expiry.
            connects.add(Json.obj("platform", c.platform, "platform_screen_name", c.screenName,
                    "profile_image_url", CDN + "avatar/" + u.id + ".png",
                    "expires_in", c.expiresAt > 0 ? Math.max(1, c.expiresAt - Store.now()) : 0));
        }
        return Json.obj("user_id", u.id, "name", u.name, "screen_name", u.name, "gender", u.gender,
                "description", u.description, "is_generated", u.generated, "avatar_url", CDN + "avatar/" + u.id + ".png",
                "user_verified", u.verified, "connects", connects);
    }

    /**
     * Signs in with or binds the platform account (platform, uid). Returns {user, "1" or "0" for a
     * newly bound platform}, or an error reply when the account belongs to another signed-in user.
     */
    private Object[] bind(User current, String platform, String uid, long expiresIn) {
        // The result is an array of length 1 holding the error reply, or of length 2 holding the
        // user and the new_platform flag. Callers tell the two apart by length.
        User owner = store.userByConnect(platform, uid);
        // It is an error only when a signed-in user binds an account that another user already
        // owns. An anonymous caller signs in as that owner.
        if (current != null && owner != null && owner != current) {
            return new Object[] {error("connect_switch", "This " + platform + " account is bound to another user")};
        }
        User user = current != null ? current : owner;
        if (user == null) {
            // With no current user and no owner, a new generated account is made and named "user"
            // plus its id. The next line reads the connect for this platform straight after
            // addUser, so it relies on addUser having made that connect.
            user = store.addUser("", platform, uid);
            user.name = "user" + user.id;
            user.generated = true;
            user.connects.get(platform).screenName = user.name;
        }
        boolean added = !user.connects.containsKey(platform);
        if (added) {
            user.connects.put(platform, new Connect(platform, uid, user.name));
        }
        // Every bind refreshes the expiry: now plus expiresIn, or 0 (never expires) when expiresIn
        // is 0 or less.
        user.connects.get(platform).expiresAt = expiresIn > 0 ? Store.now() + expiresIn : 0;
        // "1" is returned when the platform was just added, or when the account had no owner
        // before. A newly created user therefore gets "1" even though addUser already made its
        // connect.
        return new Object[] {user, added || owner == null ? "1" : "0"};
    }

    static boolean knownPlatform(String platform) {
        return Arrays.asList(Store.PLATFORMS).contains(platform);
    }

    private Object ssoCallback(Request r, User current) {
        String platform = r.param("platform");
        // access_token only has to be present. Its value is not checked or stored.
        if (!knownPlatform(platform)) {
            return error("unsupported_platform", "Unknown platform " + platform);
        } else if (r.param("access_token").isEmpty() || r.param("uid").isEmpty()) {
            return error("auth_failed", "access_token and uid are required");
        }
        Object[] bound = bind(current, platform, r.param("uid"), r.num("expires_in", 0));
        if (bound.length == 1) {
            return bound[0];
        }
        User user = (User) bound[0];
        Map<String, Object> json = ok("data", userInfo(user), "new_platform", bound[1]);
        Reply reply = new Reply(200, "application/json; charset=utf-8", Json.write(json).getBytes(UTF8));
        // The session cookie is set only when this call signs someone in. A user who is already
        // signed in keeps their session.
        if (current == null) {
            reply.headers.put("Set-Cookie", cookie(store.login(user)));
        }
        return reply;
    }

    /** The web sign-in page: signs in (or binds) the platform's account and redirects to the app's scheme. */
    private Object webLogin(Request r, User current) {
        String platform = r.param("platform");
        String callback = "snssdk" + r.param("aid") + "://account/auth?platform=" + platform;
        if (!knownPlatform(platform)) {
            return redirect(callback + "&error_name=unsupported_platform&error_description=Unknown+platform", null);
        }
        // The uid is always "web-" plus the platform, so every web sign-in through one platform
        // reaches the same account. Accounts.signIn in the tests sets a sessionid cookie for this
        // endpoint's URL before asking for the account state.
        Object[] bound = bind(current, platform, "web-" + platform, 30 * 86400);
        if (bound.length == 1) {
            return redirect(callback + "&error_name=connect_switch&error_description=Account+bound+to+another+user", null);
        }
        // A signed-in user keeps their session, and no cookie is set. Otherwise a new session is
        // made and sent both as session_key and as the cookie.
        String session = current != null ? r.session : store.login((User) bound[0]);
        return redirect(callback + "&session_key=" + session + "&new_platform=" + bound[1],
                current != null ? null : cookie(session));
    }

    private Object updateUser(Request r, User u) {
        // When both parameters are sent, name wins and description is ignored. These errors carry
        // "tip" where error() carries "description".
        if (r.params.containsKey("name")) {
            String name = r.param("name").trim();
            User other = store.userByName(name);
            // The name is trimmed first and has to be 1 to 20 chars long, counted as Java String
            // length. Keeping one's own current name is not counted as taken.
            if (name.isEmpty() || name.length() > 20) {
                return Json.obj("message", "error", "data", Json.obj("name", "invalid_name", "tip", "Use 1 to 20 characters"));
            } else if (other != null && other != u) {
                return Json.obj("message", "error", "data", Json.obj("name", "name_existed", "tip", "This name is taken"));
            }
            u.name = name;
            u.generated = false;
        } else if (r.params.containsKey("description")) {
            u.description = r.param("description").trim();
        } else {
            return error("missing_parameter", "name or description is required");
        }
        return ok("data", Json.obj("name", u.name, "description", u.description));
    }

    private Object modifyGender(Request r, User u) {
        // A missing or non-numeric gender reads as -1 and is rejected, so only 0, 1 and 2 pass.
        long gender = r.num("gender", -1);
        if (gender < 0 || gender > 2) {
            return error("invalid_gender", "gender is 0, 1 or 2");
        }
        u.gender = (int) gender;
        return ok("data", Json.obj("gender", gender));
    }

    private Object logout(Request r) {
        store.sessions.remove(r.session);
        Reply reply = new Reply(200, "application/json; charset=utf-8", Json.write(ok()).getBytes(UTF8));
        // An empty sessionid with Max-Age=0 tells the client to delete its session cookie.
        reply.headers.put("Set-Cookie", "sessionid=; Path=/; Max-Age=0");
        return reply;
    }

    private Object unbind(Request r, User u) {
        // Unbinding removes only the platform's connect. The user stays signed in.
        if (u.connects.remove(r.param("platform")) == null) {
            return error("platform_not_bound", "Not bound to " + r.param("platform"));
        }
        return ok();
    }

    private Object appShare(Request r, User u) {
        if (!u.connects.containsKey(r.param("platform"))) {
            return error("platform_not_bound", "Not bound to " + r.param("platform"));
        }
        u.appShares++;
        // The forward line uses group id 0 and empty text, since no item is involved.
        u.forwards.add(r.param("platform") + " app_share 0 ");
        return ok();
    }

    // ---- recommend, notices, ads, feedback, updates

    private Object banners(Request r) {
        String type = r.param("screen_type");
        // screen_type=banner returns only store.appBanners. list puts one entry per tag with items
        // before them, in Store.TAGS order.
        if (!type.equals("list") && !type.equals("banner")) {
            return error("unknown_screen_type", "screen_type is list or banner");
        }
        String[] titles = {"Heavy", "Comics", "Cute", "GIFs"};
        List<Object> data = new ArrayList<Object>();
        for (int t = 0; type.equals("list") && t < Store.TAGS.length; t++) {
            List<Item> inTag = new ArrayList<Item>();
            for (Item it : store.items) {
                if (it.tag.equals(Store.TAGS[t])) {
                    inTag.add(it);
                }
            }
            sort(inTag, 0);
            if (!inTag.isEmpty()) {
                Item top = inTag.get(0);
                // titles is indexed by the tag's position in Store.TAGS, so it has to have at
                // least as many entries as there are tags that hold items. Each entry uses the
                // tag's newest item for its thumbnail and type.
                data.add(Json.obj("type", top.gif ? "gif" : "tag", "tag", top.tag, "title", titles[t],
                        "image_url", itemJson(top, null).get("thumbnail_url"),
                        "description", inTag.size() + " pictures", "params", Store.list("recent", "hot")));
            }
        }
        data.addAll(store.appBanners);
        return ok("data", data);
    }

    /** New items per tag since the tag times sent, or within the last hours. */
    private Object numbers(Request r) {
        Map<String, Long> times = new LinkedHashMap<String, Long>();
        // Without tag_timestamp, every tag counts items newer than now minus hours*3600, so the
        // default of 2 hours is now - 7200.
        if (!r.param("tag_timestamp").isEmpty()) {
            times = tagTimes(r.param("tag_timestamp"));
        } else {
            for (String tag : Store.TAGS) {
                times.put(tag, Store.now() - r.num("hours", 2) * 3600);
            }
        }
        Map<String, Object> counts = new LinkedHashMap<String, Object>();
        int total = 0;
        for (Map.Entry<String, Long> e : times.entrySet()) {
            int n = newCount(e.getKey(), e.getValue());
            counts.put(e.getKey(), n);
            total += n;
        }
        return ok("data", Json.obj("update_number", total, "update_numbers", counts));
    }

    private Object alerts(Request r) {
        // has_market defaults to 1. With 0, alerts whose open_url starts with market: are left
        // out.
        boolean market = r.num("has_market", 1) == 1;
        List<Object> data = new ArrayList<Object>();
        for (Map<String, Object> alert : store.alerts) {
            // Every stored alert has to hold a numeric expire_time, or this cast fails. A value of
            // 0 never expires.
            long expire = ((Number) alert.get("expire_time")).longValue();
            if ((expire == 0 || expire > Store.now()) && (market || !String.valueOf(alert.get("open_url")).startsWith("market:"))) {
                data.add(alert);
            }
        }
        return ok("data", data);
    }

    /** A queued notification, else one about items newer than the tag times; none when not allowed. */
    private Object notify(Request r) {
        // delay_time and wakeup are in every reply. When allow_notify is other than 1, nothing
        // else is added.
        Map<String, Object> reply = ok("delay_time", 30, "wakeup", 0);
        if (r.num("allow_notify", 1) != 1) {
            return reply;
        }
        if (!store.notifications.isEmpty()) {
            // Queued notifications come first, one per call, and each is removed from the queue
            // once sent.
            reply.put("data", store.notifications.remove(0));
        } else if (!r.param("tag_timestamp").isEmpty()) {
            int total = 0;
            long newest = 0;
            for (Map.Entry<String, Long> e : tagTimes(r.param("tag_timestamp")).entrySet()) {
                total += newCount(e.getKey(), e.getValue());
                for (Item it : store.items) {
                    if (it.tag.equals(e.getKey()) && it.behotTime > e.getValue()) {
                        // newest is the highest id among the items newer than the time sent for a
                        // listed tag. A name that is not a tag can add to total here but never to
                        // newest.
                        newest = Math.max(newest, it.id);
                    }
                }
            }
            if (total > 0) {
                reply.put("data", Json.obj("id", newest, "title", "New pictures",
                        "text", total + " new pictures since your last visit", "app_data", Json.obj("t", 1, "p", 1, "uid", 0)));
            }
        }
        return reply;
    }

    /** Splash ads sized for the display_density sent (default 480x800), ad areas and bind apps. */
    private Object ads(Request r) {
        String density = r.param("display_density");
        // Only a size made of two numbers of 2 to 4 digits each, neither starting with 0, is used.
        // So 720x1280 passes, while 0720x1280 or 100000x5 falls back to 480x800.
        if (!density.matches("[1-9]\\d{1,3}x[1-9]\\d{1,3}")) {
            density = "480x800";
        }
        List<Object> splash = new ArrayList<Object>();
        for (Map<String, Object> ad : store.splashAds) {
            Map<String, Object> json = new LinkedHashMap<String, Object>(ad);
            // This URL has the form ad/<id>_<WxH>.png, which file() serves for ads listed in
            // store.adImages.
            json.put("url", CDN + "ad/" + ad.get("id") + "_" + density + ".png");
            json.put("display_density", density);
            json.put("track_url", "http://ad.api.example/service/4/track/?ad_id=" + ad.get("id"));
            splash.add(json);
        }
        return ok("data", Json.obj("splash", splash, "ad_area", store.adAreas, "app_bind", store.appBind));
    }

    private Object track(Request r) {
        long id = r.num("ad_id", 0);
        // Only ads in store.adImages can be tracked. Each hit adds one impression for that ad id.
        if (!store.adImages.containsKey(id)) {
            return error("ad_not_found", "No ad " + id);
        }
        Integer n = store.adImpressions.get(id);
        store.adImpressions.put(id, n == null ? 1 : n + 1);
        return ok();
    }

    private Object wapApp(Request r) {
        StringBuilder html = new StringBuilder("<html><head><title>Apps we like</title></head><body>");
        Item it = store.item(r.num("group_id", 0));
        // A missing or unknown group_id gives the page without the picture, just the app list.
        if (it != null) {
            html.append("<p>").append(it.description).append("</p><img src=\"").append(itemJson(it, null).get("large_url")).append("\">");
        }
        html.append("<ul>");
        for (Map<String, Object> app : store.appBanners) {
            html.append("<li><a href=\"market://details?id=").append(app.get("package_name")).append("\"><img src=\"")
                    .append(app.get("image_url")).append("\">").append(app.get("title")).append("</a></li>");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(UTF8));
    }

    private Object postFeedback(Request r) {
        String content = r.param("content").trim();
        // The content is trimmed first, so whitespace alone counts as empty.
        if (content.isEmpty()) {
            return error("empty_content", "Write your feedback first");
        }
        return ok("data", Json.obj("id", store.addFeedback(r.param("appkey"), content, r.param("contact"), 0).id));
    }

    /** The conversation of an app key, oldest first; replies count as read once listed. */
    private Object listFeedback(Request r) {
        List<Object> data = new ArrayList<Object>();
        List<Feedback> list = store.feedback.get(r.param("appkey"));
        for (Iterator<Feedback> i = list != null ? list.iterator() : Collections.<Feedback>emptyIterator(); i.hasNext();) {
            Feedback f = i.next();
            // The map is built before status is reset, so this reply still shows each entry's
            // status and the next call shows 0. An unknown appkey gives an empty list.
            data.add(Json.obj("id", f.id, "content", f.content, "timestamp", f.timestamp, "status", f.status, "type", f.type));
            f.status = 0;
        }
        return ok("data", data);
    }

    private Object checkVersion(Request r) {
        // The package has to match releasePackage exactly. The download_url is built the same way
        // as file()'s apk branch checks names, so it can be fetched.
        if (!store.releasePackage.equals(r.param("package"))) {
            return error("unknown_package", "No releases of " + r.param("package"));
        }
        return ok("data", Json.obj("version_code", store.releaseCode, "version_name", store.releaseName,
                "whats_new", store.releaseNotes,
                "download_url", CDN + "apk/" + store.releasePackage + "-" + store.releaseCode + ".apk"));
    }

    // ---- files

    /** Pictures, GIFs, avatars, ad images and the APK under /cdn/; made once and kept. */
    private Object file(String path) throws IOException {
        byte[] bytes = files.get(path);
        // Only paths of the form /cdn/<dir>/<name> split into four parts. For /cdn/bmiddle/12.png
        // that is dir bmiddle, base 12 and ext png. Other shapes, and cached paths, skip the
        // generation.
        String[] parts = path.split("/");
        if (bytes == null && parts.length == 4) {
            String dir = parts[2];
            String name = parts[3];
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot + 1) : "";
            // Allowing at most 18 digits keeps parseLong from overflowing. Names that are not
            // numbers get id -1.
            long id = base.matches("\\d{1,18}") ? Long.parseLong(base) : -1;
            Item it = store.item(id);
            if (it != null && ext.equals(it.gif ? "gif" : id % 2 == 0 ? "png" : "jpg")
                    && (dir.equals("large") || dir.equals("bmiddle") || dir.equals("thumbnail"))) {
                // The size is divided by 1 for large, 2 for bmiddle and 4 for thumbnail. So a
                // 640x480 item's thumbnail is drawn at 160x120, and the extension has to match
                // itemJson's rule.
                int div = dir.equals("large") ? 1 : dir.equals("bmiddle") ? 2 : 4;
                bytes = it.gif ? Images.gif(it.width / div, it.height / div, id)
                        : Images.picture(it.width / div, it.height / div, id, ext);
            } else if (dir.equals("avatar") && ext.equals("png") && store.user(id) != null) {
                bytes = Images.picture(64, 64, id, "png");
            } else if (dir.equals("ad") && ext.equals("png") && base.matches("\\d{1,18}(_\\d{2,4}x\\d{2,4})?")) {
                // Splitting "5_720x1280" on "_" or "x" gives 5, 720 and 1280. A plain "5" gives
                // 96x96. The width is capped at 1440 and the height at 2560.
                String[] size = base.contains("_") ? base.split("[_x]") : new String[] {base, "96", "96"};
                long adId = Long.parseLong(size[0]);
                if (store.adImages.containsKey(adId)) {
                    bytes = Images.picture(Math.min(1440, Integer.parseInt(size[1])),
                            Math.min(2560, Integer.parseInt(size[2])), adId, "png");
                }
            } else if (dir.equals("apk") && name.equals(store.releasePackage + "-" + store.releaseCode + ".apk")) {
                bytes = Images.apk(store.releasePackage, store.releaseCode, store.releaseName);
            }
            // Only bytes that were made get cached. A name that cannot be made now is checked
            // again on each request, so it can appear once the store holds it.
            if (bytes != null) {
                files.put(path, bytes);
            }
        }
        if (bytes == null) {
            return null;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1);
        // jpg maps to image/jpeg and apk to the package-archive type. Every other extension
        // becomes image/<ext>.
        String type = ext.equals("apk") ? "application/vnd.android.package-archive"
                : ext.equals("jpg") ? "image/jpeg" : "image/" + ext;
        Reply reply = new Reply(200, type, bytes);
        reply.file = true;
        // The ETag joins the path's hash, in hex, with the body length, so it stays the same for
        // as long as the cached bytes do.
        reply.headers.put("ETag", "\"" + Integer.toHexString(path.hashCode()) + "-" + bytes.length + "\"");
        return reply;
    }
}
