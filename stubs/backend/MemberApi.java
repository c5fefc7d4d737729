// Stand-in for the app's backend, which can't be had here: member calls (SMS key exchange and codes,
// register, login, logout, password reset, unregister) and the points log.
package backend;

import java.math.BigInteger;
import java.util.*;

import static backend.Reply.json;
import static backend.Reply.obj;

final class MemberApi {
    static final long CODE_TTL = 5 * 60_000, RESEND_AFTER = 60_000;
    static final int MAX_ATTEMPTS = 5;
    private final Store s;

    MemberApi(Store store) { s = store; }

    Reply getToken(NewsServer.Req r) {
        Store.Session session = r.session(true);
        session.dhPrivate = SmsKeyExchange.newPrivate();
        return json(obj("prime", SmsKeyExchange.PRIME.toString(), "generator", SmsKeyExchange.GENERATOR.toString(),
                "publicKey", SmsKeyExchange.publicKey(session.dhPrivate).toString()));
    }

    /** Decodes the mobile with the session's DH value (used once), then issues a 6-digit code. */
    Reply sendAuthCode(NewsServer.Req r) {
        Store.Session session = r.session(false);
        if (session == null || session.dhPrivate == null)
            return json(400, obj("error", "token missing", "result", false, "message", "请先获取令牌"));
        BigInteger priv = session.dhPrivate;
        session.dhPrivate = null;
        String mobile = SmsKeyExchange.decodeMobile(priv, Objects.toString(r.param("clientKey"), ""), Objects.toString(r.param("mobile"), ""));
        if (mobile == null || !mobile.matches("\\d{11}")) return json(obj("result", false, "message", "，手机号无效"));
        long now = System.currentTimeMillis();
        Store.SmsCode last = s.sms.get(mobile);
        if (last != null && now - last.issued < RESEND_AFTER)
            return json(obj("result", false, "message", "，请" + ((RESEND_AFTER - (now - last.issued)) / 1000 + 1) + "秒后再试"));
        Store.SmsCode code = new Store.SmsCode();
        code.code = String.format("%06d", Store.RANDOM.nextInt(1_000_000));
        code.issued = now;
        code.expires = now + CODE_TTL;
        s.sms.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code.code);
        return json(obj("result", true, "message", ""));
    }

    /** Null when the code is right (it is then used up), else the error string the app maps. */
    private String checkCode(String mobile, String given) {
        Store.SmsCode c = s.sms.get(mobile);
        if (c == null || given == null) return "auth wrong";
        if (c.used || System.currentTimeMillis() > c.expires || c.attempts >= MAX_ATTEMPTS) return "auth expire";
        if (!c.code.equals(given.trim())) {
            c.attempts++;
            return "auth wrong";
        }
        c.used = true;
        return null;
    }

    Reply register(NewsServer.Req r) {
        String mobile = Objects.toString(r.param("mobile"), ""), password = r.param("password");
        if (password == null || password.isEmpty()) throw new Fail(400, "wrong input password");
        if (!mobile.matches("\\d{11}")) throw new Fail(400, "invalid mobile");
        if (s.findUser("mb_" + mobile) != null) throw new Fail(409, "username exist");
        String err = checkCode(mobile, r.param("authcode"));
        if (err != null) throw new Fail(400, err);
        Store.User u = s.addUser(mobile, null, password);
        return json(obj("uid", u.uid, "username", u.username));
    }

    /** Business outcomes are HTTP 200: status 0 with the uid, or -1 no user, -2 wrong password, -3 must reset. */
    Reply login(NewsServer.Req r) {
        String name = Objects.toString(r.param("username"), "").trim();
        Store.User u = name.isEmpty() ? null : s.findUser(name);
        int status = u == null ? -1 : u.mustReset ? -3 : !Store.checkPassword(u, r.param("password")) ? -2 : 0;
        if (status != 0) return json(obj("status", status, "result", "" + status));
        r.newSession().uid = u.uid;
        s.award(u.uid, "daily_login");
        return json(obj("status", 0, "result", u.uid));
    }

    Reply logout(NewsServer.Req r) {
        boolean loggedIn = r.uid() != null;
        r.dropSession();
        return json(obj("result", loggedIn ? "0" : "1"));
    }

    Reply resetPassword(NewsServer.Req r) {
        String mobile = Objects.toString(r.param("mobile"), ""), password = r.param("password");
        if (password == null || password.isEmpty()) throw new Fail(400, "wrong input password");
        Store.User u = s.findUser("mb_" + mobile);
        if (u == null) throw new Fail(404, "user not exist");
        String err = checkCode(mobile, r.param("authcode"));
        if (err != null) throw new Fail(400, err);
        Store.setPassword(u, password);
        u.mustReset = false;
        return Reply.ok();
    }

    /** Deletes the account and everything tied to it (favourites, history, points, votes, comments, sessions). */
    Reply unregister(NewsServer.Req r) {
        String mobile = Objects.toString(r.param("mobile"), "");
        Store.User u = s.findUser("mb_" + mobile);
        if (u == null) return json(404, obj("result", "-1", "error", "user not exist"));
        String uid = r.uid();
        if (uid != null && !uid.equals(u.uid)) return json(403, obj("result", "-1", "error", "not your account"));
        String err = checkCode(mobile, r.param("authcode"));
        if (err != null) return json(400, obj("result", "-1", "error", err));
        s.deleteUser(u);
        r.dropSession();
        return json(obj("result", "0"));
    }

    /** The points log, newest first, 20 per page; month (yyyy-MM) filters when given. */
    Reply credits(NewsServer.Req r) {
        String uid = r.requireUid(), month = r.param("month");
        List<Object> list = new ArrayList<>();
        List<Store.Credit> all = s.credits.getOrDefault(uid, List.of());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Credit c = all.get(i);
            String created = Store.fmt(c.time);
            if (month != null && !month.isEmpty() && !created.startsWith(month)) continue;
            list.add(obj("cid", c.cid, "action", c.action, "action_name", c.name, "delta", c.delta,
                    "created", created, "expire", Store.fmt(c.time + 365L * 24 * 3600_000)));
        }
        return json(obj("credit_list", Store.page(list, r.page(), Store.USER_PAGE)));
    }
}
