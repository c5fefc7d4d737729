// Stand-in for the app's backend, which can't be had here: the older paths the loopj-era DAOs call
// (thread/, favorite/, comment/post, share/, member/ *.php), answered from the same state as the current calls.
package backend;

import java.util.*;
import java.util.function.BiConsumer;

import static backend.Reply.json;
import static backend.Reply.obj;

final class LoopjApi {
    private LoopjApi() { }

    static void routes(BiConsumer<String, NewsServer.Handler> get, BiConsumer<String, NewsServer.Handler> post,
                       Store s, ContentApi content, MemberApi member) {
        get.accept("/favorite/list.php", content::favourites);
        post.accept("/favorite/add.php", r -> content.favourite(r, true));
        post.accept("/favorite/del.php", r -> content.favourite(r, false));
        post.accept("/thread/history.php", content::history);
        post.accept("/thread/vote_up.php", r -> content.vote(r, true));
        post.accept("/thread/vote_down.php", r -> content.vote(r, false));
        post.accept("/comment/post.php", content::postComment);
        post.accept("/share/update.php", content::share);
        get.accept("/member/logout.php", member::logout);
        get.accept("/member/get_profile.php", r -> profile(s, r));
        get.accept("/member/verify_account.php", LoopjApi::verify);
    }

    /** A member's profile, for a logged-in caller; credits is the sum of the points log. */
    private static Reply profile(Store s, NewsServer.Req r) {
        r.requireUid();
        Store.User u = s.users.get(Objects.toString(r.param("uid"), ""));
        if (u == null) throw new Fail(404, "user not exist");
        double credits = s.credits.getOrDefault(u.uid, List.of()).stream().mapToDouble(c -> c.delta).sum();
        return json(obj("uid", u.uid, "username", u.username, "email", "", "mobile", Objects.toString(u.mobile, ""),
                "regdate", Store.fmt(u.regdate), "gender", 0, "credits", (long) credits, "avatar", ""));
    }

    /** can_comment is "1" when the caller is logged in as uid. */
    private static Reply verify(NewsServer.Req r) {
        String uid = r.uid();
        return json(obj("can_comment", uid != null && uid.equals(r.param("uid")) ? "1" : "0"));
    }
}
