// Stand-in for the app's backend, which can't be had here: an HTTP answer (status, type, body).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

record Reply(int status, String type, byte[] body) {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String JSON = "application/json; charset=utf-8";

    /** An ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Reply json(Object value) { return json(200, value); }
    static Reply json(int status, Object value) { return new Reply(status, JSON, GSON.toJson(value).getBytes(StandardCharsets.UTF_8)); }
    static Reply ok() { return json(obj("error", "0")); }
    static Reply error(int status, String error) { return json(status, obj("error", error)); }
    static Reply text(int status, String text) { return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8)); }
    static Reply html(int status, String html) { return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
}
