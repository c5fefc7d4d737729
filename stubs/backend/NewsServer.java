// Stand-in for the app's backend, which can't be had here: a small in-memory news server on the
// loopback interface. It serves every host the app names (the app's HTTP client sends every request
// here, keeping path and query), routes index.php by its c and m parameters, and keeps sessions by cookie.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NewsServer {
    static final String COOKIE = "newsid";

    interface Handler { Reply handle(Req req) throws Exception; }
    private record Route(boolean postOnly, Handler handler) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String baseUrl;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private NewsServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        baseUrl = "http://" + host + ":" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        ContentApi content = new ContentApi(store);
        MemberApi member = new MemberApi(store);
        Pages pages = new Pages(store);
        Media media = new Media(store);

        get("Splash/list", content::splash);
        get("System/theme", content::theme);
        get("System/updateInfo", content::update);
        post("System/runtime", content::runtime);
        get("Category/list", content::categories);
        get("Thread/lunbo", content::lunbo);
        get("Thread/list", content::list);
        get("Thread/detail", content::detail);
        get("/thread/detail.php", content::legacyDetail);
        post("Thread/voteUp", r -> content.vote(r, true));
        post("Thread/voteDown", r -> content.vote(r, false));
        get("Thread/articleHistory", content::history);
        get("Comment/list", content::comments);
        post("Comment/post", content::postComment);
        post("Share/update", content::share);
        get("Favourite/list", content::favourites);
        post("Favourite/add", r -> content.favourite(r, true));
        post("Favourite/del", r -> content.favourite(r, false));
        get("/api-cznews.php", content::search);
        post("T/cznews", content::behaviour);
        post("/member/update_hms_token.php", r -> content.pushToken(r, "hms"));
        post("/member/update_mipush_token.php", r -> content.pushToken(r, "mipush"));
        post("/member/", r -> content.pushToken(r, "other"));

        post("Member/getToken", member::getToken);
        post("Member/sendAuthcode2", member::sendAuthCode);
        post("Member/register", member::register);
        post("Member/login", member::login);
        post("Member/logout", member::logout);
        post("Member/resetPassword", member::resetPassword);
        post("Member/unregister", member::unregister);
        post("/member/credit_list.php", member::credits);
        LoopjApi.routes(this::get, this::post, store, content, member);

        post("/token/v2", media::arToken);
        post("/mini/project/search", media::arSearch);
        get("/mini/project/getVideoUrl", media::arVideo);
        get("/pic/", media::picture);
        get("/media/", media::video);

        new LegacyApi(store).register(this::get, this::post, content);

        get("/ztIndex", pages::statement);
        get("Special/list", pages::topics);
        get("Special/detail", pages::topic);
        get("Wap/detail", pages::article);
        get("Wap/zwIndex", pages::zones);
        get("Wap/zwList", pages::zone);
        get("Wap/paper", pages::paper);
        get("Wap/password", pages::password);
        XmlFeeds xml = new XmlFeeds(store);
        get("/cms/index.php", xml::newsList);
        post("/cms/plus/guestbook.php", xml::tipOff);
        post("/cms/feedback/feedback.php", xml::comment);
        get("/wzcx.html", xml::violationQuery);
        get("/cms/content.php", xml::content);

        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    private void get(String key, Handler h) { routes.put(key, new Route(false, h)); }
    private void post(String key, Handler h) { routes.put(key, new Route(true, h)); }

    public static NewsServer start(int port) throws IOException {
        NewsServer server = new NewsServer(port);
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String lastSmsCode(String mobile) {
        synchronized (store) {
            Store.SmsCode code = store.sms.get(mobile);
            return code == null ? null : code.code;
        }
    }

    public static void main(String[] args) throws IOException {
        NewsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("News server at " + server.baseUrl());
    }

    private void serve(HttpExchange ex) {
        try (ex) {
            Req req = new Req(ex, store);
            Reply reply;
            try {
                reply = route(req);
            } catch (Fail f) {
                reply = f.reply;
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.error(500, "Server error");
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            req.setCookies.forEach(c -> ex.getResponseHeaders().add("Set-Cookie", c));
            boolean noBody = reply.body().length == 0 || req.method.equals("HEAD");
            ex.sendResponseHeaders(reply.status(), noBody ? -1 : reply.body().length);
            if (!noBody) ex.getResponseBody().write(reply.body());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private Reply route(Req req) throws Exception {
        String key = req.path;
        if (key.equals("/index.php")) key = Objects.toString(req.query.get("c"), "") + "/" + req.query.get("m");
        else if (key.startsWith("/pic/") || key.startsWith("/media/")) key = key.substring(0, key.indexOf('/', 1) + 1);
        Route r = routes.get(key);
        if (r == null) return Reply.error(404, "not found");
        if (r.postOnly && !req.method.equals("POST")) return Reply.error(405, "method not allowed");
        synchronized (store) {
            return r.handler.handle(req);
        }
    }

    /** One parsed request: path, query and form parameters (query wins), raw body, session by cookie. */
    static final class Req {
        final String method, path, body;
        final Map<String, String> query = new HashMap<>(), params = new HashMap<>();
        final List<String> setCookies = new ArrayList<>();
        final Map<String, String> headers = new HashMap<>();
        private final Store store;
        private String sessionId;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod();
            path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            form(ex.getRequestURI().getRawQuery(), query);
            params.putAll(query);
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (type.contains("application/x-www-form-urlencoded")) {
                Map<String, String> fields = new HashMap<>();
                form(body, fields);
                fields.forEach(params::putIfAbsent);
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String part : header.split("[;,]")) {   // also accepts RFC 2965 style: $Version="1"; newsid="..."
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) sessionId = kv[1].replace("\"", "");
                }
        }

        private static void form(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }

        /** The first of the named parameters that is present. */
        String param(String... names) {
            for (String n : names) if (params.containsKey(n)) return params.get(n);
            return null;
        }

        int page() {
            String p = param("page");
            try {
                int n = p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
                if (n >= 1) return n;
            } catch (NumberFormatException ignored) { }
            throw new Fail(400, "invalid page");
        }

        /** The request's session, or null; with create, a new one is issued with a cookie when missing. */
        Store.Session session(boolean create) {
            Store.Session s = sessionId == null ? null : store.sessions.get(sessionId);
            if (s == null && create) s = newSession();
            return s;
        }

        Store.Session newSession() {
            if (sessionId != null) store.sessions.remove(sessionId);
            Store.Session s = new Store.Session(Store.randomHex(16));
            store.sessions.put(s.id, s);
            sessionId = s.id;
            setCookies.add(COOKIE + "=" + s.id + "; Path=/; Max-Age=2592000; HttpOnly");
            return s;
        }

        void dropSession() {
            if (sessionId != null) store.sessions.remove(sessionId);
            setCookies.add(COOKIE + "=; Path=/; Max-Age=0");
        }

        String uid() {
            Store.Session s = session(false);
            return s == null || s.uid == null || !store.users.containsKey(s.uid) ? null : s.uid;
        }

        String requireUid() {
            String uid = uid();
            if (uid == null) throw new Fail(401, "user not login");
            return uid;
        }
    }
}
