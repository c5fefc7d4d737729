// Stand-in for the app's backend, which can't be had here: content calls (splash, theme, categories,
// thread lists and details, votes, comments, shares, favourites, history, search, statistics, push tokens).
package backend;

import com.google.gson.JsonObject;

import java.util.*;

import static backend.Reply.json;
import static backend.Reply.obj;

final class ContentApi {
    private final Store s;

    ContentApi(Store store) { s = store; }

    Reply splash(NewsServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Splash sp : s.seed.splash) {
            List<Object> pics = new ArrayList<>();
            for (Store.SplashPic p : sp.pics) {
                int[] size = Media.size(p.name);
                pics.add(obj("width", "" + size[0], "height", "" + size[1], "url", s.pic(p.name)));
            }
            list.add(obj("title", sp.title, "url", "", "update_time", sp.update_time, "pics", pics));
        }
        return json(obj("splash_list", list));
    }

    Reply theme(NewsServer.Req r) {
        JsonObject t = s.seed.theme.deepCopy();
        t.addProperty("bgTop", s.pic(t.get("bgTop").getAsString()));
        return json(t);
    }

    Reply update(NewsServer.Req r) { return json(s.seed.update); }

    Reply runtime(NewsServer.Req r) {
        JsonObject rt = s.seed.runtime.deepCopy();
        if (!rt.remove("access_key").getAsString().equals(r.param("access_key")))
            return json(403, obj("errmsg", "invalid access key"));
        JsonObject nav = rt.getAsJsonObject("extra_nav");
        nav.addProperty("url", s.url(nav.get("url").getAsString()));
        return json(rt);
    }

    Reply categories(NewsServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Category c : s.seed.categories)
            list.add(obj("fid", c.fid, "name", c.name, "type", c.type, "is_display", 1,
                    "display_order", c.display_order, "data", obj("url", s.url(c.url))));
        return json(obj("ver", Integer.toHexString(Reply.GSON.toJson(list).hashCode()), "cate_list", list));
    }

    Reply lunbo(NewsServer.Req r) {
        String fid = r.param("fid");
        return json(obj("thread_list", s.byWeight.stream().filter(t -> t.banner && t.fid.equals(fid))
                .limit(5).map(s::listItem).toList()));
    }

    /** Cursor paging: items with weight below max_id, by weight descending. Zone lists use their zone id as fid. */
    Reply list(NewsServer.Req r) {
        String fid = r.param("fid", "zone_id"), max = r.param("max_id");
        if (fid == null || fid.isEmpty()) throw new Fail(400, "invalid fid");
        long cursor;
        try {
            cursor = max == null || max.isEmpty() ? Long.MAX_VALUE : Long.parseLong(max);
        } catch (NumberFormatException e) {
            throw new Fail(400, "invalid max_id");
        }
        return json(obj("thread_list", s.byWeight.stream().filter(t -> t.fid.equals(fid) && t.weight < cursor)
                .limit(Store.PAGE).map(s::listItem).toList()));
    }

    /** Finds a thread for the detail views and applies the read side effects: hits, history, points. */
    private Store.ThreadItem read(NewsServer.Req r) {
        Store.ThreadItem t = s.threads.get(Objects.toString(r.param("pid"), ""));
        if (t == null) throw new Fail(json(404, obj("error", "thread unreadable", "message", "")));
        if (!t.published) throw new Fail(json(404, obj("error", "thread unpublished", "message", "")));
        t.hits++;
        String uid = r.uid();
        if (uid != null) {
            LinkedHashMap<String, Long> h = s.history.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            h.remove(t.pid);
            h.put(t.pid, System.currentTimeMillis());
            s.award(uid, "read");
        }
        return t;
    }

    Reply detail(NewsServer.Req r) {
        Store.ThreadItem t = read(r);
        return json(s.detail(t, r.uid()));
    }

    /** thread/detail.php, the older detail shape that the older article screen reads. */
    Reply legacyDetail(NewsServer.Req r) {
        Store.ThreadItem t = read(r);
        String uid = r.uid();
        boolean fav = uid != null && s.favourites.getOrDefault(uid, new LinkedHashMap<>()).containsKey(t.pid);
        Map<String, Object> live = obj("title", t.live == null ? "" : t.live.title, "intro", t.live == null ? "" : t.live.intro,
                "link", s.liveLink(t));
        return json(obj("tid", t.pid, "pid", t.pid, "is_favorited", fav ? 1 : 0, "subject", t.subject,
                "thumb_pic", s.pic(t.pics.get(0)), "share_url", s.shareUrl(t.pid), "html", s.articleHtml(t),
                "support_counts", t.support, "against_counts", t.against, "comment_list", s.commentList(t.pid),
                "data", obj("live", live)));
    }

    Reply vote(NewsServer.Req r, boolean up) {
        String uid = r.requireUid();
        Store.ThreadItem t = s.thread(r.param("pid", "tid"));
        if (s.votes.putIfAbsent(uid + ":" + t.pid, up) != null) throw new Fail(409, "you already voted");
        if (up) t.support++; else t.against++;
        return Reply.ok();
    }

    Reply comments(NewsServer.Req r) {
        Store.ThreadItem t = s.thread(r.param("tid", "pid"));
        return json(obj("comment_list", s.commentList(t.pid)));
    }

    Reply postComment(NewsServer.Req r) {
        String uid = r.requireUid();
        Store.ThreadItem t = s.thread(r.param("pid"));
        if (t.closed) throw new Fail(403, "thread closed");
        String message = Objects.toString(r.param("message"), "").trim();
        if (message.isEmpty() || message.length() > 500) throw new Fail(400, "invalid message");
        s.addComment(t, s.users.get(uid), message, System.currentTimeMillis());
        s.award(uid, "comment");
        return Reply.ok();
    }

    Reply share(NewsServer.Req r) {
        Store.ThreadItem t = s.thread(r.param("pid", "tid"));
        String type = Objects.toString(r.param("type"), "");
        t.shares++;
        if (type.equals("weixin")) t.shares_weixin++;
        if (type.equals("weibo")) t.shares_weibo++;
        String uid = r.uid();
        if (uid != null) s.award(uid, "share");
        return Reply.ok();
    }

    Reply favourites(NewsServer.Req r) {
        String uid = r.requireUid();
        List<Object> list = new ArrayList<>();
        newestFirst(s.favourites.get(uid)).forEach(e ->
                list.add(obj("pid", e.getKey(), "subject", s.threads.get(e.getKey()).subject, "favorited_time", Store.fmt(e.getValue()))));
        return json(obj("favorite_list", Store.page(list, r.page(), Store.USER_PAGE)));
    }

    /** Add and delete are idempotent: the app picks one from its own star state. */
    Reply favourite(NewsServer.Req r, boolean add) {
        String uid = r.requireUid();
        Store.ThreadItem t = s.thread(r.param("pid"));
        LinkedHashMap<String, Long> favs = s.favourites.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        if (add) favs.putIfAbsent(t.pid, System.currentTimeMillis());
        else favs.remove(t.pid);
        return Reply.ok();
    }

    Reply history(NewsServer.Req r) {
        String uid = r.requireUid();
        List<Object> list = new ArrayList<>();
        newestFirst(s.history.get(uid)).forEach(e -> {
            Store.ThreadItem t = s.threads.get(e.getKey());
            list.add(obj("pid", t.pid, "subject", t.subject, "dateline", Store.fmt(t.time), "read_time", Store.fmt(e.getValue())));
        });
        return json(obj("history_list", Store.page(list, r.page(), Store.USER_PAGE)));
    }

    private static List<Map.Entry<String, Long>> newestFirst(LinkedHashMap<String, Long> map) {
        List<Map.Entry<String, Long>> list = new ArrayList<>(map == null ? Map.<String, Long>of().entrySet() : map.entrySet());
        Collections.reverse(list);
        return list;
    }

    /** Search over subjects and text of published threads; matches wrapped in em tags; 10 per page. */
    Reply search(NewsServer.Req r) {
        String k = Objects.toString(r.param("k"), "").trim();
        int p;
        try {
            p = Integer.parseInt(Objects.toString(r.param("p"), "1"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "invalid page");
        }
        if (p < 1) throw new Fail(400, "invalid page");
        String needle = k.toLowerCase(Locale.ROOT);
        List<Store.ThreadItem> hits = k.isEmpty() ? List.of() : s.byWeight.stream().filter(t ->
                (t.subject + " " + Store.text(t)).toLowerCase(Locale.ROOT).contains(needle)).toList();
        List<Object> data = new ArrayList<>();
        for (Store.ThreadItem t : Store.page(hits, p, Store.PAGE)) {
            String text = Store.text(t);
            int at = Math.max(0, text.toLowerCase(Locale.ROOT).indexOf(needle) - 20);
            String snippet = text.substring(at, Math.min(text.length(), at + 80));
            data.add(obj("id", t.pid, "title", Store.highlight(t.subject, k), "content", Store.highlight(snippet, k),
                    "url", s.shareUrl(t.pid), "publish_time", Store.fmt(t.time)));
        }
        return json(obj("total", "" + hits.size(), "data", data));
    }

    /** User-behaviour statistics: one event per call, newest 10000 kept. */
    Reply behaviour(NewsServer.Req r) {
        String uuid = r.param("uuid");
        if (uuid == null || uuid.isEmpty()) return json(400, obj("code", 1, "error", "missing uuid"));
        s.events.add(obj("uuid", uuid, "ctime", r.param("ctime"), "from", r.param("from"), "to", r.param("to"),
                "uid", r.uid(), "received", Store.fmt(System.currentTimeMillis())));
        if (s.events.size() > 10_000) s.events.remove(0);
        return json(obj("code", 0));
    }

    /** Push-token registration; the checksum, when sent, must be SHA-1 or SHA-256 of "token model release". */
    Reply pushToken(NewsServer.Req r, String platform) {
        String token = r.param("token"), model = Objects.toString(r.param("device_type"), ""),
                release = Objects.toString(r.param("os_version"), ""), checksum = r.param("checksum");
        if (token == null || token.isEmpty()) return Reply.text(400, "missing token");
        String signed = token + " " + model + " " + release;
        if (checksum != null && !checksum.isEmpty() && !checksum.equalsIgnoreCase(Store.hash("SHA-1", signed))
                && !checksum.equalsIgnoreCase(Store.hash("SHA-256", signed)))
            return Reply.text(400, "checksum mismatch");
        s.pushTokens.put(token, obj("platform", platform, "token", token, "device_type", model, "os_version", release,
                "uid", r.uid(), "updated", System.currentTimeMillis()));
        return Reply.text(200, "ok");
    }
}
