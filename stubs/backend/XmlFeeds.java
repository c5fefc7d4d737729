// Stand-in for the app's backend, which can't be had here: the oldest app's CMS feeds. The news and
// photo list (cms/index.php, both hosts) is RSS-like XML of a channel's published threads, newest
// first, Store.PAGE at a time; "fromid" asks for the items after that id. Categories 48-54 are
// the phone book: <item><title/><telphone/></item>. /wzcx.html is the traffic-violation query page
// the oldest side menu opens. An item's link is its content feed (cms/content.php): the article's
// fields, then its cover and each picture as <item><enclosure url/><description/></item>. Tip-offs (guestbook.php)
// with content are answered <result>1</result>; comments (feedback.php) join the thread's
// comments under the name given.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class XmlFeeds {
    private final Store s;

    /** The phone book by category: name, number, name, number, ... */
    final Map<String, List<String>> phoneBook = new HashMap<>(Map.of(
            "48", List.of("市政府总值班室", "0519-85000001", "市民热线", "12345"),
            "49", List.of("市第一人民医院", "0519-85000101", "急救中心", "120"),
            "50", List.of("供电服务", "95598", "自来水服务", "0519-85000201"),
            "51", List.of("老街面馆", "0519-85000301"),
            "52", List.of("消费者投诉", "12315", "价格举报", "12358"),
            "53", List.of("市人民银行", "0519-85000501"),
            "54", List.of("公交服务", "0519-85000601", "出租车调度", "0519-85000602")));

    XmlFeeds(Store store) { s = store; }

    private static String x(String text) { return Pages.esc(text); }

    Reply newsList(NewsServer.Req r) {
        String fid = r.param("id"), from = r.param("fromid");
        if (phoneBook.containsKey(fid)) return phones(phoneBook.get(fid));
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
                    .append(x(s.base + "cms/content.php?id=" + t.pid)).append("</link><comments>")
                    .append(s.comments.getOrDefault(t.pid, List.of()).size()).append("</comments></item>");
        return new Reply(200, "text/xml; charset=utf-8", b.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
    }

    Reply tipOff(NewsServer.Req r) {
        String content = r.param("content");
        if (content == null || content.isBlank()) return Reply.text(200, "<result>0</result>");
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

    private static Reply phones(List<String> book) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><channel>");
        for (int i = 0; i + 1 < book.size(); i += 2)
            b.append("<item><title>").append(x(book.get(i))).append("</title><telphone>").append(x(book.get(i + 1))).append("</telphone></item>");
        return new Reply(200, "text/xml; charset=utf-8", b.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
    }

    Reply violationQuery(NewsServer.Req r) {
        return Reply.html(200, Pages.layout("违章查询", "<h1>违章查询</h1><form><p>车牌号码 <input name=\"plate\"></p>"
                + "<p>发动机号后六位 <input name=\"engine\"></p><p><button>查询</button></p></form>"));
    }

    Reply content(NewsServer.Req r) {
        Store.ThreadItem t = s.thread(r.param("id"));
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><channel><title>").append(x(t.subject))
                .append("</title><source>").append(x(t.source)).append("</source><pubDate>").append(Store.fmt(t.time))
                .append("</pubDate><id>").append(t.pid).append("</id>");
        List<String> pics = new ArrayList<>(t.pics.isEmpty() ? List.of() : List.of(t.pics.get(0)));
        pics.addAll(t.pics);
        for (int i = 0; i < pics.size(); i++)
            b.append("<item><enclosure url=\"").append(x(s.pic(pics.get(i)))).append("\"></enclosure><description>")
                    .append(x(i == 0 ? t.subject : t.subject + " (" + i + "/" + t.pics.size() + ")")).append("</description></item>");
        return new Reply(200, "text/xml; charset=utf-8", b.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
