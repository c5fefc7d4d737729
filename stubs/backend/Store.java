// Stand-in for the app's backend, which can't be had here: the server's whole in-memory state,
// seeded from seed.json at start, plus the JSON shapes built from it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Reply.obj;

final class Store {
    // ---- seed / model classes (field names follow seed.json) ----
    static final class Category { String fid, name, display_order, url = ""; int type; }
    static final class Zone { String id, name; }
    static final class Topic { String id, title, pic; List<String> pids = List.of(); }
    static final class Video { String title = "", intro = "", file; }
    static final class Live { String title = "", intro = ""; }
    static final class ThreadItem {
        String pid, fid, type = "1", stype = "1", subject, desc = "", author = "", source = "", link;
        int minutes_ago, support, against, hits, comments, shares, shares_weixin, shares_weibo;
        boolean banner, closed, published = true;
        List<String> pics = List.of(), body = List.of();
        Video video; Live live;
        long time, weight;
    }
    static final class SeedUser { String mobile, name, password; boolean must_reset; }
    static final class SeedComment { String pid, mobile, name, message; int minutes_ago; }
    static final class SplashPic { String name; }
    static final class Splash { String title = "", update_time = ""; List<SplashPic> pics = List.of(); }
    static final class PointRule { String action, name; double delta; int daily_max; }
    static final class ArTarget { String targetId, name, color, video, pid; }
    static final class ArKey { String apiKey, secret; }
    static final class Page { String title; List<String> paragraphs = List.of(); }
    static final class Seed {
        List<Category> categories; List<Zone> zones; List<Topic> topics; List<ThreadItem> threads;
        List<SeedUser> users; List<SeedComment> comments; List<Splash> splash; JsonObject theme, update, runtime;
        List<PointRule> point_rules; List<ArTarget> ar_targets; List<ArKey> ar_keys; Map<String, Page> pages;
    }

    // ---- runtime state classes ----
    static final class User { String uid, username, mobile, salt, hash; long regdate; boolean mustReset; }
    static final class Comment { String id, pid, uid, author, message; long time; }
    static final class Credit { String cid, action, name; double delta; long time; }
    static final class SmsCode { String code; long issued, expires; int attempts; boolean used; }
    static final class Session { final String id; String uid; java.math.BigInteger dhPrivate; Session(String id) { this.id = id; } }

    static final int PAGE = 10, USER_PAGE = 20;
    static final SecureRandom RANDOM = new SecureRandom();

    final String base;
    final Seed seed;
    final Map<String, ThreadItem> threads = new LinkedHashMap<>();
    final List<ThreadItem> byWeight;                                       // published, weight descending
    final Map<String, User> users = new HashMap<>();                       // uid -> user
    final Map<String, List<Comment>> comments = new HashMap<>();           // pid -> comments, oldest first
    final Map<String, Boolean> votes = new HashMap<>();                    // "uid:pid" -> up?
    final Map<String, LinkedHashMap<String, Long>> favourites = new HashMap<>(); // uid -> pid -> time (oldest first)
    final Map<String, LinkedHashMap<String, Long>> history = new HashMap<>();
    final Map<String, List<Credit>> credits = new HashMap<>();
    final Map<String, SmsCode> sms = new HashMap<>();                      // mobile -> last code
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Map<String, Object>> pushTokens = new HashMap<>();   // token -> registration
    final List<Map<String, Object>> events = new ArrayList<>();            // behaviour statistics
    final Map<String, Long> arTokens = new HashMap<>();                    // token -> expiry millis
    final Set<String> pictures = new HashSet<>(), media = new HashSet<>();
    private int nextUid = 10001, nextComment = 1, nextCredit = 1;

    Store(String base) throws IOException {
        this.base = base;
        seed = new Gson().fromJson(readSeed(), Seed.class);
        long now = System.currentTimeMillis() / 60_000 * 60_000;
        for (ThreadItem t : seed.threads) {
            t.time = now - t.minutes_ago * 60_000L;
            t.weight = t.time / 60_000 * 100_000 + Long.parseLong(t.pid);
            if (t.pics.isEmpty()) t.pics = List.of("p" + t.pid);
            if ("3".equals(t.stype) && t.pics.size() < 3) t.stype = "1";
            t.pics.forEach(pictures::add);
            t.body.stream().filter(p -> p.startsWith("img:")).forEach(p -> pictures.add(p.substring(4)));
            if (t.video != null) media.add(t.video.file);
            threads.put(t.pid, t);
        }
        byWeight = threads.values().stream().filter(t -> t.published)
                .sorted(Comparator.comparingLong((ThreadItem t) -> t.weight).reversed()).toList();
        for (SeedUser u : seed.users) {
            User user = addUser(u.mobile, u.name, u.password);
            user.mustReset = u.must_reset;
        }
        for (SeedComment c : seed.comments)
            addComment(threads.get(c.pid), findUser(c.mobile != null ? c.mobile : c.name), c.message, now - c.minutes_ago * 60_000L);
        seed.topics.forEach(t -> pictures.add(t.pic));
        seed.splash.forEach(s -> s.pics.forEach(p -> pictures.add(p.name)));
        pictures.add(seed.theme.get("bgTop").getAsString());
        for (ArTarget a : seed.ar_targets) { media.add(a.video); pictures.add(a.targetId); }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/backend/seed.json"));
    }

    // ---- helpers ----
    String url(String rel) { return rel == null || rel.isEmpty() ? "" : rel.startsWith("http") ? rel : base + rel; }
    String pic(String name) { return base + "pic/" + name + ".png"; }
    String shareUrl(String pid) { return base + "index.php?c=Wap&m=detail&id=" + pid; }
    static String fmt(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis)); }
    static String today() { return fmt(System.currentTimeMillis()).substring(0, 10); }
    static String timePast(long millis) {
        long min = (System.currentTimeMillis() - millis) / 60_000;
        return min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前" : min / 1440 + "天前";
    }
    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
    static String hash(String algorithm, String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** A published thread by id, or a Fail with the strings the app maps. */
    ThreadItem thread(String pid) {
        if (pid == null || !pid.matches("\\d{1,9}")) throw new Fail(400, "invalid pid");
        ThreadItem t = threads.get(pid);
        if (t == null || !t.published) throw new Fail(404, "thread does not exist");
        return t;
    }

    // ---- users ----
    User addUser(String mobile, String name, String password) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.mobile = mobile;
        u.username = mobile != null ? "mb_" + mobile : name;
        u.regdate = System.currentTimeMillis();
        setPassword(u, password);
        users.put(u.uid, u);
        return u;
    }
    static void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.hash = hash("SHA-256", u.salt + password);
    }
    static boolean checkPassword(User u, String password) { return password != null && u.hash.equals(hash("SHA-256", u.salt + password)); }

    /** By user name, by "mb_" + mobile, or by mobile. */
    User findUser(String login) {
        if (login == null) return null;
        for (User u : users.values())
            if (u.username.equals(login) || u.username.equals("mb_" + login)) return u;
        return null;
    }

    void deleteUser(User u) {
        users.remove(u.uid);
        favourites.remove(u.uid);
        history.remove(u.uid);
        credits.remove(u.uid);
        votes.entrySet().removeIf(e -> {
            if (!e.getKey().startsWith(u.uid + ":")) return false;
            ThreadItem t = threads.get(e.getKey().substring(u.uid.length() + 1));   // null for a comment vote
            if (t != null) { if (e.getValue()) t.support--; else t.against--; }
            return true;
        });
        comments.forEach((pid, list) -> {
            int before = list.size();
            list.removeIf(c -> c.uid.equals(u.uid));
            threads.get(pid).comments -= before - list.size();
        });
        pushTokens.values().removeIf(p -> u.uid.equals(p.get("uid")));
        sessions.values().removeIf(s -> u.uid.equals(s.uid));
    }

    Comment addComment(ThreadItem t, User u, String message, long time) {
        Comment c = new Comment();
        c.id = String.valueOf(nextComment++);
        c.pid = t.pid; c.uid = u.uid; c.author = u.username; c.message = message; c.time = time;
        comments.computeIfAbsent(t.pid, k -> new ArrayList<>()).add(c);
        t.comments++;
        return c;
    }

    /** Awards the points of a rule unless the user reached the rule's daily cap. */
    boolean award(String uid, String action) {
        PointRule rule = seed.point_rules.stream().filter(r -> r.action.equals(action)).findFirst().orElseThrow();
        List<Credit> list = credits.computeIfAbsent(uid, k -> new ArrayList<>());
        String day = today();
        long done = list.stream().filter(c -> c.action.equals(action) && fmt(c.time).startsWith(day)).count();
        if (done >= rule.daily_max) return false;
        Credit c = new Credit();
        c.cid = String.valueOf(nextCredit++);
        c.action = action; c.name = rule.name; c.delta = rule.delta; c.time = System.currentTimeMillis();
        list.add(c);
        return true;
    }

    // ---- JSON shapes ----
    List<String> picUrls(ThreadItem t) { return t.pics.stream().map(this::pic).toList(); }

    String liveLink(ThreadItem t) { return t.live == null ? "" : shareUrl(t.pid); }

    Map<String, Object> listItem(ThreadItem t) {
        Map<String, Object> live = t.live == null ? obj("title", "", "link", "", "intro", "")
                : obj("title", t.live.title, "link", liveLink(t), "intro", t.live.intro);
        return obj("pid", t.pid, "subject", t.subject, "desc", t.desc, "type", t.type,
                "dateline", fmt(t.time), "time_past", timePast(t.time),
                "comment_counts", "" + t.comments, "support_counts", "" + t.support, "against_counts", "" + t.against,
                "shares_weibo", "" + t.shares_weibo, "shares_weixin", "" + t.shares_weixin, "hits", "" + t.hits,
                "weight", "" + t.weight, "pic", obj("stype", t.stype, "files", picUrls(t)),
                "data", obj("link", url(t.link), "live", live));
    }

    Map<String, Object> commentJson(Comment c) {
        return obj("id", c.id, "pid", c.id, "author", c.author, "authorid", c.uid, "message", c.message, "dateline", fmt(c.time),
                "time_past", timePast(c.time), "support_counts", "" + commentVotes(c.id, true),
                "against_counts", "" + commentVotes(c.id, false), "avatar", "");
    }

    /** Comment votes are kept with the thread votes, under "uid:c<comment id>". */
    long commentVotes(String commentId, boolean up) {
        return votes.entrySet().stream().filter(e -> e.getKey().endsWith(":c" + commentId) && e.getValue() == up).count();
    }

    List<Map<String, Object>> commentList(String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Comment> list = comments.getOrDefault(pid, List.of());
        for (int i = list.size() - 1; i >= 0; i--) out.add(commentJson(list.get(i)));
        return out;
    }

    Map<String, Object> detail(ThreadItem t, String uid) {
        Video v = t.video;
        Map<String, Object> video = v == null ? obj("title", "", "link", "", "poster", "", "intro", "")
                : obj("title", v.title, "link", url(v.file), "poster", pic(t.pics.get(0)), "intro", v.intro);
        boolean fav = uid != null && favourites.getOrDefault(uid, new LinkedHashMap<>()).containsKey(t.pid);
        return obj("pid", t.pid, "subject", t.subject, "desc", t.desc, "type", t.type, "dateline", fmt(t.time),
                "author", t.author, "article_author", t.author, "article_source", t.source,
                "comment_counts", "" + t.comments, "support_counts", "" + t.support, "against_counts", "" + t.against,
                "share_counts", "" + t.shares, "shares_weibo", "" + t.shares_weibo, "shares_weixin", "" + t.shares_weixin,
                "share_url", shareUrl(t.pid), "hits", "" + t.hits, "pic", obj("stype", t.stype, "files", picUrls(t)),
                "is_closed", t.closed ? "1" : "0", "is_favorited", fav ? 1 : 0, "comment_list", commentList(t.pid),
                "has_video", v != null, "data", obj("video", video), "html", articleHtml(t));
    }

    /** The article body as markup; every URL inside is absolute (the app loads it with no base URL). */
    String articleBody(ThreadItem t) {
        StringBuilder b = new StringBuilder("<h1>").append(Pages.esc(t.subject)).append("</h1><p class=\"meta\">")
                .append(Pages.esc(t.source)).append(" ").append(Pages.esc(t.author)).append(" ").append(fmt(t.time)).append("</p>");
        for (String p : t.body) {
            if (p.startsWith("img:")) b.append("<p><img src=\"").append(pic(p.substring(4))).append("\" alt=\"\"></p>");
            else b.append("<p>").append(Pages.esc(p)).append("</p>");
        }
        return b.toString();
    }

    String articleHtml(ThreadItem t) { return Pages.layout(t.subject, articleBody(t)); }

    /** Plain searchable text of a thread. */
    static String text(ThreadItem t) {
        StringBuilder b = new StringBuilder(t.desc);
        t.body.stream().filter(p -> !p.startsWith("img:")).forEach(p -> b.append(' ').append(p));
        return b.toString().trim();
    }

    /** HTML-escapes text and wraps every case-insensitive occurrence of the keyword in em tags. */
    static String highlight(String text, String keyword) {
        Matcher m = Pattern.compile(Pattern.quote(Pages.esc(keyword)), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                .matcher(Pages.esc(text));
        return m.replaceAll(r -> "<em>" + Matcher.quoteReplacement(r.group()) + "</em>");
    }
}
