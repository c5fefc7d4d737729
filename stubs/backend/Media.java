// Stand-in for the app's backend, which can't be had here: pictures (solid-colour PNGs drawn in code),
// placeholder video files, and the AR calls (token, image search, video URL).
//
// AR match rule: the posted Base64 image (JPEG or PNG) is sampled on a 64x64 grid. It matches a target
// when it is nearly one solid colour (mean absolute deviation per channel <= 16) and that colour lies within
// RGB distance 60 of the target's colour; the nearest such target wins. Each target's own image is served
// at pic/<targetId>.png in its exact colour, so a photo or copy of it matches.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Reply.json;
import static backend.Reply.obj;

final class Media {
    private static final Pattern SIZE = Pattern.compile("-(\\d{1,4})x(\\d{1,4})$");
    private final Store s;
    private final Map<String, byte[]> pngs = new HashMap<>();

    Media(Store store) {
        s = store;
        System.setProperty("java.awt.headless", "true");
    }

    /** Width and height from a "-WxH" name suffix (default 480x270), each kept within 1..2400. */
    static int[] size(String name) {
        Matcher m = SIZE.matcher(name);
        if (!m.find()) return new int[] {480, 270};
        return new int[] {Math.max(1, Math.min(2400, Integer.parseInt(m.group(1)))), Math.max(1, Math.min(2400, Integer.parseInt(m.group(2))))};
    }

    /** AR targets keep their colour; every other picture gets its own hue by its rank among all names. */
    private Color colour(String name) {
        for (Store.ArTarget t : s.seed.ar_targets) if (t.targetId.equals(name)) return Color.decode(t.color);
        int rank = new TreeSet<>(s.pictures).headSet(name).size();
        return Color.getHSBColor((float) ((rank * 0.618034) % 1.0), rank % 2 == 0 ? 0.45f : 0.7f, 0.85f);
    }

    Reply picture(NewsServer.Req r) throws IOException {
        String file = r.path.substring("/pic/".length());
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : null;
        if (name == null || !s.pictures.contains(name)) return Reply.error(404, "not found");
        byte[] png = pngs.get(name);
        if (png == null) {
            int[] size = size(name);
            BufferedImage img = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            var g = img.createGraphics();
            g.setColor(colour(name));
            g.fillRect(0, 0, size[0], size[1]);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            pngs.put(name, png = out.toByteArray());
        }
        return new Reply(200, "image/png", png);
    }

    /** A known video path answers a tiny MP4 header (ftyp + free box) as a placeholder. */
    Reply video(NewsServer.Req r) {
        if (!s.media.contains(r.path.substring(1))) return Reply.error(404, "not found");
        byte[] boxes = "\0\0\0\u0018ftypisom\0\0\u0002\0isommp41\0\0\0\u0008free".getBytes(StandardCharsets.ISO_8859_1);
        return new Reply(200, "video/mp4", boxes);
    }

    private static JsonObject jsonBody(NewsServer.Req r) {
        try {
            JsonElement e = JsonParser.parseString(r.body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) { }
        return new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * token/v2: issues a random token valid for "expires" seconds (default 3600, 60..86400). The
     * signature must be the SHA-256 (hex) of the other fields in name order, each name followed by
     * its value, then the key's secret.
     */
    Reply arToken(NewsServer.Req r) {
        JsonObject req = jsonBody(r);
        long now = System.currentTimeMillis();
        String apiKey = str(req, "apiKey"), expires = str(req, "expires");
        if (apiKey == null || apiKey.isEmpty() || str(req, "timestamp") == null)
            return json(400, obj("statusCode", 400, "timestamp", now, "msg", "apiKey and timestamp required"));
        Store.ArKey key = s.seed.ar_keys.stream().filter(k -> k.apiKey.equals(apiKey)).findFirst().orElse(null);
        TreeMap<String, String> signed = new TreeMap<>();
        req.keySet().stream().filter(k -> !k.equals("signature")).forEach(k -> signed.put(k, str(req, k)));
        StringBuilder text = new StringBuilder();
        signed.forEach((k, v) -> text.append(k).append(v));
        if (key == null || !Store.hash("SHA-256", text + key.secret).equals(str(req, "signature")))
            return json(401, obj("statusCode", 401, "timestamp", now, "msg", "invalid signature"));
        int seconds;
        try {
            seconds = expires == null ? 3600 : Math.max(60, Math.min(86400, Integer.parseInt(expires)));
        } catch (NumberFormatException e) {
            return json(400, obj("statusCode", 400, "timestamp", now, "msg", "invalid expires"));
        }
        String token = Store.randomHex(24);
        s.arTokens.values().removeIf(t -> t < now);
        s.arTokens.put(token, now + seconds * 1000L);
        return json(obj("statusCode", 0, "timestamp", now, "msg", "success", "result",
                obj("apiKey", apiKey, "expires", seconds, "token", token, "expiration", Store.fmt(now + seconds * 1000L))));
    }

    /** mini/project/search: image in "image" or "file"; a token, when sent (header or body), must be valid. */
    Reply arSearch(NewsServer.Req r) throws IOException {
        JsonObject req = jsonBody(r);
        long now = System.currentTimeMillis();
        String token = Objects.toString(r.headers.get("authorization"), Objects.toString(str(req, "token"), "")).replaceFirst("^Bearer ", "");
        if (!token.isEmpty() && s.arTokens.getOrDefault(token, 0L) < now) return json(401, obj("msg", "invalid token", "code", 401));
        String image = str(req, "image") != null ? str(req, "image") : str(req, "file");
        BufferedImage img = null;
        try {
            if (image != null) img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
        } catch (IllegalArgumentException ignored) { }
        if (img == null) return json(400, obj("msg", "image required (Base64 JPEG or PNG)", "code", 400));

        double[] mean = new double[3], dev = new double[3];
        List<int[]> samples = new ArrayList<>();
        for (int i = 0; i < 64; i++)
            for (int j = 0; j < 64; j++) {
                int rgb = img.getRGB(i * img.getWidth() / 64, j * img.getHeight() / 64);
                int[] px = {(rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255};
                samples.add(px);
                for (int c = 0; c < 3; c++) mean[c] += px[c] / 4096.0;
            }
        for (int[] px : samples) for (int c = 0; c < 3; c++) dev[c] += Math.abs(px[c] - mean[c]) / 4096.0;
        boolean uniform = dev[0] <= 16 && dev[1] <= 16 && dev[2] <= 16;

        Store.ArTarget best = null;
        double bestDistance = 60;
        for (Store.ArTarget t : s.seed.ar_targets) {
            Color c = Color.decode(t.color);
            double d = Math.sqrt(Math.pow(c.getRed() - mean[0], 2) + Math.pow(c.getGreen() - mean[1], 2) + Math.pow(c.getBlue() - mean[2], 2));
            if (uniform && d <= bestDistance) { best = t; bestDistance = d; }
        }
        Map<String, Object> result = best == null ? obj("message", "target not found")
                : obj("target", obj("targetId", best.targetId), "message", "success");
        return json(obj("msg", "success", "code", 0,
                "data", obj("result", result, "date", Store.fmt(now), "statusCode", 0, "timestamp", now)));
    }

    /** mini/project/getVideoUrl: the target's video path, relative (the app prefixes its media host). */
    Reply arVideo(NewsServer.Req r) {
        String id = r.param("targetId");
        for (Store.ArTarget t : s.seed.ar_targets)
            if (t.targetId.equals(id)) return json(obj("msg", "success", "code", 0, "webUrl", s.shareUrl(t.pid), "url", t.video));
        return json(404, obj("msg", "target not found", "code", 404));
    }
}
