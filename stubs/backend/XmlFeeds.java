// Stand-in for the app's backend, which can't be had here: the oldest app's CMS feeds. The news and
// photo list (cms/index.php, both hosts) is RSS-like XML of a channel's published threads, newest
// first, Store.PAGE at a time; "fromid" asks for the items after that id. Tip-offs (guestbook.php)
// are kept in order and answered <result>1</result>; comments (feedback.php) join the thread's
// comments under the name given.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class XmlFeeds {
    private final Store s;

    final List<Map<String, Object>> tipOffs = new ArrayList<>();

    XmlFeeds(Store store) { s = store; }

    private static String x(String text) { return Pages.esc(text); }

    Reply newsList(NewsServer.Req r) {
        String fid = r.param("id"), from = r.param("fromid");
        List<Store.ThreadItem> all = s.byWeight.stream().filter(t -> t.fid.equals(fid)).toList();
        int start = 0;
        if (from != null && !from.isEmpty()) {
            start = all.size();
            for (int i = 0; i < all.size(); i++) if (all.get(i).pid.equals(from)) start = i + 1;
        }
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><channel>");
        for (Store.ThreadItem t : all.subList(start, Math.min(all.size(), start + Store.PAGE)))
            b.append("<item><title>").append(x(t.subject)).append("</title><description>").append(x(t.desc))
                    .append("</description><enclosure url=\"").append(t.pics.isEmpty() ? "" : x(s.pic(t.pics.get(0))))
                    .append("\" type=\"image/png\"></enclosure><id>").append(t.pid).append("</id><link>")
                    .append(x(s.shareUrl(t.pid))).append("</link><comments>")
                    .append(s.comments.getOrDefault(t.pid, List.of()).size()).append("</comments></item>");
        return new Reply(200, "text/xml; charset=utf-8", b.append("</channel></rss>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    Reply tipOff(NewsServer.Req r) {
        String content = r.param("content");
        if (content == null || content.isBlank()) return Reply.text(200, "<result>0</result>");
        tipOffs.add(Reply.obj("content", content, "username", r.param("username"), "time", System.currentTimeMillis()));
        return Reply.text(200, "<result>1</result>");
    }

    Reply comment(NewsServer.Req r) {
        Store.ThreadItem t = s.thread(r.param("id"));
        String message = r.param("content");
        if (message == null || message.isBlank()) throw new Fail(400, "invalid message");
        Store.User guest = new Store.User();
        guest.uid = "";
        guest.username = r.param("username") == null ? "" : r.param("username");
        s.addComment(t, guest, message.trim(), System.currentTimeMillis());
        return Reply.text(200, "ok");
    }
}
