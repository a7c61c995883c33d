// Part of the content server stand-in: its in-memory data (pictures, GIFs, users, sessions, comments, ads and more).
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's data: pictures and GIFs, users with their sessions, votes and favourites,
 * comments, feedback, alerts, notifications, banners, ads and the app release. Times are Unix
 * seconds. Every request runs while holding this object's lock; a test that changes the store
 * while the server runs holds it too (the methods here do).
 */
public class Store {
    public static final String[] TAGS = {"heavy", "comic", "meng", "gif"};
    public static final String[] PLATFORMS = {"sina_weibo", "qq_weibo", "renren_sns", "kaixin_sns", "qzone_sns"};

    public static class Item {
        public final long id;
        public final String tag;
        public final boolean gif;
        public long behotTime;
        public long rank;
        public int width;
        public int height;
        public int diggCount;
        public int buryCount;
        public int repinCount;
        public int commentCount;
        public String description;
        /** Counts of the other actions (play, share, download, ...), by action name. */
        public final Map<String, Integer> actions = new HashMap<String, Integer>();

        Item(long id, String tag, boolean gif) {
            this.id = id;
            this.tag = tag;
            this.gif = gif;
        }
    }

    public static class Connect {
        public final String platform;
        public final String uid;
        public String screenName;
        /** Unix seconds; 0 for never. */
        public long expiresAt;

        Connect(String platform, String uid, String screenName) {
            this.platform = platform;
            this.uid = uid;
            this.screenName = screenName;
        }
    }

    public static class User {
        public final long id;
        public String name;
        public String description = "";
        public int gender;
        public boolean generated;
        public boolean verified;
        public final Map<String, Connect> connects = new LinkedHashMap<String, Connect>();
        public final Set<Long> digged = new HashSet<Long>();
        public final Set<Long> buried = new HashSet<Long>();
        public final Set<Long> disliked = new HashSet<Long>();
        /** Favourites: group id to repin time. */
        public final Map<Long, Long> repins = new LinkedHashMap<Long, Long>();
        public final Set<Long> diggedComments = new HashSet<Long>();
        public final Set<Long> buriedComments = new HashSet<Long>();
        /** What was forwarded to the bound platforms: "platform action group_id text". */
        public final List<String> forwards = new ArrayList<String>();
        public int appShares;

        User(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Comment {
        public final long id;
        public final long groupId;
        public final long userId;
        public final String text;
        public final long createTime;
        public final long replyTo;
        public int diggCount;
        public int buryCount;

        Comment(long id, long groupId, long userId, String text, long createTime, long replyTo) {
            this.id = id;
            this.groupId = groupId;
            this.userId = userId;
            this.text = text;
            this.createTime = createTime;
            this.replyTo = replyTo;
        }
    }

    public static class Feedback {
        public final long id;
        public final String content;
        public final String contact;
        public final long timestamp;
        /** 1: a reply not yet listed to the user. */
        public int status;
        /** 0: the user's message, 1: a reply of the team. */
        public final int type;

        Feedback(long id, String content, String contact, long timestamp, int type) {
            this.id = id;
            this.content = content;
            this.contact = contact;
            this.timestamp = timestamp;
            this.type = type;
            this.status = type;
        }
    }

    public final List<Item> items = new ArrayList<Item>();
    public final List<User> users = new ArrayList<User>();
    public final Map<String, User> sessions = new HashMap<String, User>();
    public final List<Comment> comments = new ArrayList<Comment>();
    public final Map<String, List<Feedback>> feedback = new HashMap<String, List<Feedback>>();
    /** Alerts {id, show_time, expire_time, title, message, button_text, open_url, image_url}. */
    public final List<Map<String, Object>> alerts = new ArrayList<Map<String, Object>>();
    /** Notifications waiting for the next app_notify poll {id, title, text, open_url}; each is sent once. */
    public final List<Map<String, Object>> notifications = new ArrayList<Map<String, Object>>();
    /** Recommend entries of type "app" {type, tag, title, package_name, image_url, description, params}. */
    public final List<Map<String, Object>> appBanners = new ArrayList<Map<String, Object>>();
    /** Splash ads {id, url, title, action, open_url, web_url, display_time, ...}; url is filled per request. */
    public final List<Map<String, Object>> splashAds = new ArrayList<Map<String, Object>>();
    public final List<Map<String, Object>> adAreas = new ArrayList<Map<String, Object>>();
    /** The app_bind section {min_interval, request_interval, exit_interval, apps}. */
    public Map<String, Object> appBind;
    /** Times each ad's track_url was hit, by ad id. */
    public final Map<Long, Integer> adImpressions = new HashMap<Long, Integer>();
    /** Captions of the promotional images served at images.example/cdn/ad/ID.png. */
    public final Map<Long, String> adImages = new HashMap<Long, String>();
    /** The tip sent with a list of a tag, {text, package_name, open_url}; none unless set. */
    public final Map<String, Map<String, Object>> tips = new HashMap<String, Map<String, Object>>();
    /** Bodies posted to images.example/cdn/ (samples) and /cdn_error/. */
    public final List<String> imageSamples = new ArrayList<String>();
    public final List<String> imageErrors = new ArrayList<String>();
    /** The newest release of the app: package, version code, name, notes. */
    public String releasePackage = "com.ss.android.gallery.funny";
    public int releaseCode = 2;
    public String releaseName = "1.1";
    public String releaseNotes = "Faster GIF playback.\nComments on every picture.";

    private long nextId = 1000;
    private long lastRepinTime;
    private final SecureRandom random = new SecureRandom();

    public Store() {
        seed();
    }

    /**
     * Wall time in seconds, read through java.util.Date: Robolectric's sandbox fakes calls to
     * System.currentTimeMillis() in the classes it loads, which may include these.
     */
    public static long now() {
        return new java.util.Date().getTime() / 1000;
    }

    synchronized long newId() {
        return ++nextId;
    }

    private void seed() {
        long now = now();
        // 40 items, newest first, tags in turn; item i is i*i hours old, so 1, 7 and 30 days hold
        // about 5, 13 and 27 of them.
        for (int i = 0; i < 40; i++) {
            String tag = TAGS[i % TAGS.length];
            Item item = addItem(tag, "gif".equals(tag));
            item.behotTime = now - 600 - i * i * 3600L;
            item.rank = 100 * (40 - i);
            int seed = (int) (item.id * 7919 % 97);
            item.diggCount = seed;
            item.buryCount = seed % 13;
            item.repinCount = seed % 9;
        }
        User fan = addUser("picture_fan", "sina_weibo", "10001");
        User lover = addUser("gif_lover", "qq_weibo", "20002");
        lover.verified = true;
        String[] texts = {"Ha, this one is great", "Seen it before", "More like this please", "LOL", "So cute"};
        for (int i = 0; i < 12; i++) {
            Item item = items.get(i % 6);
            Comment c = addComment(item, i % 2 == 0 ? fan : lover, texts[i % texts.length], 0);
            c.diggCount = (i * 5) % 11;
            c.buryCount = i % 3;
        }
        appBanners.add(promo(Json.obj("type", "app", "tag", "joke_app", "title", "Joke of the day",
                "package_name", "com.example.jokes", "description", "A joke every day",
                "params", list("com.example.jokes.MainActivity")), "Joke of the day"));
        splashAds.add(promo(Json.obj("title", "Picture contest", "action", "web",
                "web_url", "http://isub.gallery.example/2/wap/app/", "display_time", 3,
                "max_display_count", 5, "display_interval", 60, "expire_seconds", 7 * 86400), "Picture contest"));
        adAreas.add(Json.obj("area", "setting_app_recommend", "type", "wap_app", "interval", 0,
                "title", "Apps we like", "wap_app_url", "http://isub.gallery.example/2/wap/app/"));
        adAreas.add(Json.obj("area", "sdk_splash", "type", "splash", "interval", 600, "title", "", "wap_app_url", ""));
        List<Object> apps = list(promo(Json.obj("package_name", "com.example.jokes",
                "hint_text", "Bind the joke app", "start_text", "Open",
                "open_url", "snssdkjokes://home", "fallback_url", "market://details?id=com.example.jokes"), "Jokes"));
        appBind = Json.obj("min_interval", 3600, "request_interval", 1800, "exit_interval", 86400, "apps", apps);
        alerts.add(promo(Json.obj("show_time", 60, "expire_time", 0, "title", "Rate us",
                "message", "Do you like the gallery? Rate it in your market.", "button_text", "Rate",
                "open_url", "market://details?id=com.ss.android.gallery.funny"), "Rate us"));
    }

    /** Gives a promotional entry an id and an image at images.example/cdn/ad/ID.png. */
    private Map<String, Object> promo(Map<String, Object> entry, String caption) {
        long id = newId();
        entry.put("id", id);
        entry.put("image_url", "http://images.example/cdn/ad/" + id + ".png");
        adImages.put(id, caption);
        return entry;
    }

    static List<Object> list(Object... values) {
        List<Object> list = new ArrayList<Object>();
        for (Object v : values) {
            list.add(v);
        }
        return list;
    }

    /** A new item, newest of all: behot_time now and the highest rank. */
    public synchronized Item addItem(String tag, boolean gif) {
        Item item = new Item(newId(), tag, gif);
        long maxRank = 0;
        for (Item other : items) {
            maxRank = Math.max(maxRank, other.rank);
        }
        item.behotTime = now();
        item.rank = maxRank + 100;
        item.width = gif ? 200 : 480;
        item.height = (gif ? 150 : 300) + (int) (item.id % 3) * 60;
        item.description = tag + " " + (gif ? "GIF" : "picture") + " #" + item.id;
        items.add(item);
        return item;
    }

    public synchronized Item item(long id) {
        for (Item item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /** A user bound to platform with the given platform uid. */
    public synchronized User addUser(String name, String platform, String uid) {
        User user = new User(newId(), name);
        user.connects.put(platform, new Connect(platform, uid, name));
        users.add(user);
        return user;
    }

    public synchronized User user(long id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByName(String name) {
        for (User user : users) {
            if (user.name.equals(name)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByConnect(String platform, String uid) {
        for (User user : users) {
            Connect c = user.connects.get(platform);
            if (c != null && c.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    /** A new session key for user. */
    public synchronized String login(User user) {
        String key = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(key, user);
        return key;
    }

    public synchronized Comment addComment(Item item, User user, String text, long replyTo) {
        Comment c = new Comment(newId(), item.id, user.id, text, now(), replyTo);
        comments.add(c);
        item.commentCount++;
        return c;
    }

    public synchronized Comment comment(long id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** A reply of the team to the feedback of appKey, unread until the app lists it. */
    public synchronized Feedback replyFeedback(String appKey, String text) {
        return addFeedback(appKey, text, "", 1);
    }

    synchronized Feedback addFeedback(String appKey, String content, String contact, int type) {
        List<Feedback> list = feedback.get(appKey);
        if (list == null) {
            list = new ArrayList<Feedback>();
            feedback.put(appKey, list);
        }
        Feedback f = new Feedback(newId(), content, contact, now(), type);
        list.add(f);
        return f;
    }

    /** Queues a notification for the next app_notify poll; id must be 1000 or more to be shown. */
    public synchronized void queueNotification(long id, String title, String text, String openUrl) {
        notifications.add(Json.obj("id", id, "title", title, "text", text, "open_url", openUrl));
    }

    /** Repin times strictly increase, so favourites page cleanly by min_repin_time. */
    synchronized long nextRepinTime() {
        lastRepinTime = Math.max(now(), lastRepinTime + 1);
        return lastRepinTime;
    }
}
