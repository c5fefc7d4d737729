// Stand-in for the app's backend, which can't be had here: the calls of the older (Retrofit era)
// screens, served from the same store as the current ones: comment list paged by max_id, comment
// votes, daily sign-in and change password.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static backend.Reply.json;
import static backend.Reply.obj;

final class LegacyApi {
    interface Add { void add(String key, NewsServer.Handler h); }

    private final Store s;

    LegacyApi(Store s) { this.s = s; }

    void register(Add get, Add post, ContentApi content) {
        get.add("/comment/list.php", this::comments);
        post.add("/comment/vote_up.php", r -> voteComment(r, true));
        post.add("/comment/vote_down.php", r -> voteComment(r, false));
        get.add("/member/daily_sign.php", this::dailySign);
        post.add("/member/change_password.php", this::changePassword);
        get.add("/thread/list.php", r -> list(r, content));
        get.add("/zw/list.php", r -> list(r, content));
        get.add("/thread/recommend.php", this::recommend);
        get.add("/zw/recommend.php", this::recommend);
    }

    /** The current list (paged by weight) in the older item shape: list_type, thumb_pic, thumb_extra. */
    @SuppressWarnings("unchecked")
    Reply list(NewsServer.Req r, ContentApi content) {
        Map<String, Object> page = Reply.GSON.fromJson(new String(content.list(r).body(), StandardCharsets.UTF_8), Map.class);
        for (Map<String, Object> item : (List<Map<String, Object>>) page.get("thread_list")) {
            Store.ThreadItem t = s.threads.get(item.get("pid"));
            List<String> pics = s.picUrls(t);
            item.put("tid", t.pid);
            item.put("list_type", "2".equals(t.stype) ? 1 : "3".equals(t.stype) ? 2 : 0);
            item.put("thumb_pic", obj("url", pics.get(0)));
            item.put("thumb_extra", obj("pic2", pics.size() > 1 ? pics.get(1) : "", "pic3", pics.size() > 2 ? pics.get(2) : ""));
        }
        return json(page);
    }

    /** The banner threads of a category or zone. */
    Reply recommend(NewsServer.Req r) {
        String fid = r.param("fid", "zone_id");
        return json(obj("recommend_list", s.byWeight.stream().filter(t -> t.banner && t.fid.equals(fid)).limit(5)
                .map(t -> obj("pid", t.pid, "subject", t.subject, "thumb_pic", obj("url", s.picUrls(t).get(0)))).toList()));
    }

    /** Newest first, 10 a page; max_id (the last comment shown) asks for the comments older than it. */
    Reply comments(NewsServer.Req r) {
        Store.ThreadItem t = s.thread(r.param("tid", "pid"));
        String maxId = r.param("max_id");
        return json(obj("comment_list", s.commentList(t.pid).stream()
                .filter(c -> maxId == null || maxId.isEmpty() || Integer.parseInt((String) c.get("id")) < Integer.parseInt(maxId))
                .limit(Store.PAGE).toList()));
    }

    /** One vote per user and comment, kept with the thread votes under "uid:c<comment id>". */
    Reply voteComment(NewsServer.Req r, boolean up) {
        String uid = r.requireUid(), id = Objects.toString(r.param("pid"), "");
        boolean exists = s.comments.values().stream().flatMap(List::stream).anyMatch(c -> c.id.equals(id));
        if (!exists) throw new Fail(404, "invalid pid");
        if (s.votes.putIfAbsent(uid + ":c" + id, up) != null) throw new Fail(409, "you already voted");
        return Reply.ok();
    }

    /** Awards the sign-in points once a day; errors come as {"message": …}. */
    Reply dailySign(NewsServer.Req r) {
        String uid = r.uid();
        if (uid == null) throw new Fail(json(401, obj("message", "user not login")));
        if (!s.award(uid, "daily_sign")) throw new Fail(json(409, obj("message", "reach max today")));
        return json(obj("result", true, "message", "签到成功"));
    }

    /** The passwords come Base64-encoded; the uid must be the session's. */
    Reply changePassword(NewsServer.Req r) {
        String uid = r.requireUid();
        if (!uid.equals(r.param("uid"))) throw new Fail(401, "user not login");
        String oldPassword = decode(r.param("old_password")), newPassword = decode(r.param("new_password"));
        Store.User u = s.users.get(uid);
        if (!Store.checkPassword(u, oldPassword)) throw new Fail(400, "wrong old password");
        if (oldPassword.equals(newPassword)) throw new Fail(400, "same password");
        if (newPassword.length() < 6 || newPassword.length() > 16) throw new Fail(400, "invalid password");
        Store.setPassword(u, newPassword);
        u.mustReset = false;
        return Reply.ok();
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(Objects.toString(base64, "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "invalid password");
        }
    }
}
