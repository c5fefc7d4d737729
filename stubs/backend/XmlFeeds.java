// Stand-in for the app's backend, which can't be had here: the oldest app's CMS feeds. The news and
// photo list (cms/index.php, both hosts) is RSS-like XML of a channel's published threads, newest
// first, Store.PAGE at a time; "fromid" asks for the items after that id.
package backend;

import java.util.List;

final class XmlFeeds {
    private final Store s;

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
}
