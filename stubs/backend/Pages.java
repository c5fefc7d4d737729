// Stand-in for the app's backend, which can't be had here: the HTML pages the app's web views open
// (privacy and terms, topic list and topic pages, zone portal and zone lists, article WAP pages,
// digital paper, forum password page). Article links end in "index.php?c=Wap&m=detail&id=<pid>" and
// zone links in "index.php?c=Wap&m=zwList&id=<zone>" (id last), the patterns the app intercepts.
package backend;

import java.util.List;
import java.util.Objects;

final class Pages {
    private final Store s;

    Pages(Store store) { s = store; }

    static String esc(String text) {
        return Objects.toString(text, "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String layout(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;font-size:1em;line-height:1.7;margin:0 16px}"
                + "h1{font-size:1.4em}.meta{color:#888;font-size:.85em}img{width:100%;height:auto}a{color:#1e50a0;text-decoration:none}"
                + "li{margin:.4em 0}</style></head><body>" + body + "</body></html>";
    }

    private Reply page(String title, String body) { return Reply.html(200, layout(title, "<h1>" + esc(title) + "</h1>" + body)); }

    private static Reply missing() { return Reply.html(404, layout("页面不存在", "<h1>页面不存在</h1>")); }

    private String articleLinks(List<Store.ThreadItem> items) {
        StringBuilder b = new StringBuilder("<ul>");
        for (Store.ThreadItem t : items)
            b.append("<li><a href=\"").append(s.shareUrl(t.pid)).append("\">").append(esc(t.subject))
                    .append("</a> <span class=\"meta\">").append(Store.fmt(t.time)).append("</span></li>");
        return b.append("</ul>").toString();
    }

    private List<Store.ThreadItem> inFid(String fid) { return s.byWeight.stream().filter(t -> t.fid.equals(fid)).toList(); }

    private String paragraphs(Store.Page p) {
        StringBuilder b = new StringBuilder();
        p.paragraphs.forEach(x -> b.append("<p>").append(esc(x)).append("</p>"));
        return b.toString();
    }

    /** index.php?m=ztIndex&id=524 (privacy) / 528 (terms). */
    Reply statement(NewsServer.Req r) {
        String id = Objects.toString(r.param("id"), "");
        Store.Page p = id.matches("\\d+") ? s.seed.pages.get(id) : null;
        return p == null ? missing() : page(p.title, paragraphs(p));
    }

    Reply password(NewsServer.Req r) {
        Store.Page p = s.seed.pages.get("password");
        return page(p.title, paragraphs(p));
    }

    Reply topics(NewsServer.Req r) {
        StringBuilder b = new StringBuilder();
        for (Store.Topic t : s.seed.topics) {
            String link = s.base + "index.php?c=Special&m=detail&id=" + t.id;
            b.append("<h2><a href=\"").append(link).append("\">").append(esc(t.title)).append("</a></h2><a href=\"")
                    .append(link).append("\"><img src=\"").append(s.pic(t.pic)).append("\" alt=\"\"></a>").append(articleLinks(topicItems(t)));
        }
        return page("专题", b.toString());
    }

    private List<Store.ThreadItem> topicItems(Store.Topic t) {
        return t.pids.stream().map(s.threads::get).filter(x -> x != null && x.published).toList();
    }

    Reply topic(NewsServer.Req r) {
        String id = r.param("id");
        return s.seed.topics.stream().filter(t -> t.id.equals(id)).findFirst()
                .map(t -> page(t.title, "<img src=\"" + s.pic(t.pic) + "\" alt=\"\">" + articleLinks(topicItems(t))))
                .orElseGet(Pages::missing);
    }

    Reply article(NewsServer.Req r) {
        Store.ThreadItem t = s.threads.get(Objects.toString(r.param("id"), ""));
        if (t == null || !t.published) return missing();
        String counters = "<p class=\"meta\">阅读 " + t.hits + " · 点赞 " + t.support + " · 评论 " + t.comments + " · 分享 " + t.shares + "</p>";
        StringBuilder comments = new StringBuilder();
        for (Store.Comment c : s.comments.getOrDefault(t.pid, List.of()))
            comments.insert(0, "<li>" + esc(mask(c.author)) + "：" + esc(c.message) + "</li>");
        String live = t.live == null ? "" : "<p>" + esc(t.live.intro) + "</p>";
        return Reply.html(200, layout(t.subject, s.articleBody(t) + live + counters + "<ul>" + comments + "</ul>"));
    }

    private static String mask(String author) {
        String name = author.startsWith("mb_") ? author.substring(3) : author;
        return name.length() < 7 ? name : name.substring(0, 3) + "****" + name.substring(7);
    }

    /** The type-6 category page: links to each zone list, plus the latest zone articles. */
    Reply zones(NewsServer.Req r) {
        StringBuilder b = new StringBuilder("<ul>");
        for (Store.Zone z : s.seed.zones)
            b.append("<li><a href=\"").append(s.base).append("index.php?c=Wap&m=zwList&id=").append(z.id).append("\">")
                    .append(esc(z.name)).append("</a></li>");
        b.append("</ul><h2>最新</h2>").append(articleLinks(s.byWeight.stream()
                .filter(t -> s.seed.zones.stream().anyMatch(z -> z.id.equals(t.fid))).limit(Store.PAGE).toList()));
        return page("政务", b.toString());
    }

    Reply zone(NewsServer.Req r) {
        String id = r.param("id");
        return s.seed.zones.stream().filter(z -> z.id.equals(id)).findFirst()
                .map(z -> page(z.name, articleLinks(inFid(z.id)))).orElseGet(Pages::missing);
    }

    /** The type-5 category page: one section per news category, today's edition. */
    Reply paper(NewsServer.Req r) {
        StringBuilder b = new StringBuilder("<p class=\"meta\">" + Store.today() + "</p>");
        int n = 1;
        for (Store.Category c : s.seed.categories)
            if (c.type == 0) b.append(String.format("<h2>A%02d %s</h2>", n++, esc(c.name))).append(articleLinks(inFid(c.fid)));
        return page("数字报", b.toString());
    }
}
