// Stand-in for the account server (outside code): a small in-memory HTTP server on 127.0.0.1 doing the real work; a payment stays unpaid unless a test's own call pays it.
package server;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.*;
import org.json.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AccountServer {
    static final long GB = 1L << 30;
    public static final String HELP = "Сервис даёт доступ к VPN по подписке. Войдите по номеру аккаунта или по почте, выберите тариф и сервер. "
            + "Номер аккаунта — ключ к подписке, храните его надёжно.";
    static final Map<String, long[]> PROMOS = Map.of("WELCOME7", new long[]{7, 10}, "BONUS50", new long[]{0, 50});

    static class Account {
        String number, email, planTitle; long expires, used, total; boolean trialUsed;
        Set<String> promos = new HashSet<>(); List<JSONObject> pending = new ArrayList<>();
    }
    static class Session { String id, token, device; Account acc; long seen; int n; }
    static class Fail extends RuntimeException { final int status; Fail(int s, String m) { super(m); status = s; } }

    public volatile boolean canPayInApp = true;
    HttpServer http;
    SecureRandom rnd = new SecureRandom();
    Map<String, Account> accounts = new HashMap<>(), codes = new HashMap<>();
    Map<String, Session> sessions = new LinkedHashMap<>();
    Map<String, String> emailCodes = new HashMap<>(), servers = new LinkedHashMap<>();
    Map<String, JSONObject> plans = new LinkedHashMap<>();
    int counter;

    AccountServer() throws IOException {
        servers.put("nl", "Нидерланды"); servers.put("de", "Германия"); servers.put("fi", "Финляндия");
        plan("basic", "Базовый", 300, 100, 3, 100, 1620, 2880);
        plan("pro", "Про", 500, 300, 5, 500, 2700, 4800);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/", this::handle);
    }

    public static AccountServer start() {
        try { AccountServer s = new AccountServer(); s.http.start(); return s; }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public void stop() { http.stop(0); }

    public synchronized String createAccount() { return newAccount(null).number; }

    public synchronized String signIn(String accountNumber, String device) {
        Account a = accounts.get(accountNumber);
        if (a == null) throw new IllegalArgumentException(accountNumber);
        return newSession(a, device).token;
    }

    public synchronized String lastEmailCode(String email) { return emailCodes.get(email); }

    public synchronized int payPending() {
        int n = 0;
        for (Account a : accounts.values()) {
            for (JSONObject p : a.pending) {
                JSONObject plan = plans.get(p.optString("plan_id"));
                extend(a, p.optInt("days")); a.planTitle = plan.optString("title"); a.total += plan.optInt("quota_gb") * GB; n++;
            }
            a.pending.clear();
        }
        return n;
    }

    // key, value pairs; null is JSON null
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject();
        try { for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]); }
        catch (JSONException e) { throw new IllegalArgumentException(e); }
        return j;
    }

    void plan(String id, String title, int price, int gb, int devices, int speed, int p6, int p12) {
        JSONArray periods = new JSONArray();
        for (int[] r : new int[][]{{30, 1, 0, price}, {180, 6, 10, p6}, {365, 12, 20, p12}})
            periods.put(o("days", r[0], "months", r[1], "discount", r[2], "price_rub", r[3]));
        plans.put(id, o("id", id, "title", title, "price_rub", price, "quota_gb", gb, "devices", devices, "speed_mbps", speed, "periods", periods));
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static void extend(Account a, long days) { a.expires = Math.max(now(), a.expires) + days * 86400; }

    String random(int n, boolean hex) {
        byte[] b = new byte[n]; rnd.nextBytes(b);
        return hex ? HexFormat.of().formatHex(b) : Base64.getEncoder().encodeToString(b);
    }

    Account newAccount(String email) {
        Account a = new Account();
        do a.number = String.valueOf(10_000_000 + rnd.nextInt(90_000_000)); while (accounts.containsKey(a.number));
        a.email = email; accounts.put(a.number, a);
        return a;
    }

    String code(Account a) { String c = random(12, true); codes.put(c, a); return c; }

    Session newSession(Account a, String device) {
        Session s = new Session();
        s.id = "s" + ++counter; s.n = 2 + counter % 253; s.token = random(24, true);
        s.acc = a; s.device = device; s.seen = now();
        sessions.put(s.token, s); return s;
    }

    JSONObject login(Account a, String device) { return o("token", newSession(a, device).token, "account_number", a.number); }

    JSONObject account(Account a) {
        return o("account_number", a.number, "email", a.email, "subscribed", a.expires > now(), "expires_at", a.expires,
                "plan_title", a.planTitle, "traffic_used_bytes", a.used, "traffic_total_bytes", a.total,
                "trial_used", a.trialUsed, "pending_payments", new JSONArray(a.pending));
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200; String out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            out = route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(5),
                    body.isBlank() ? new JSONObject() : new JSONObject(body)).toString();
        } catch (Fail f) { status = f.status; out = o("error", f.getMessage()).toString(); }
        catch (JSONException | RuntimeException e) { status = 400; out = o("error", "Неверный запрос").toString(); }
        byte[] bytes = out.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    JSONObject route(HttpExchange ex, String r, JSONObject in) {
        String device = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("X-Device"), "Android");
        String email = in.optString("email"), auth = ex.getRequestHeaders().getFirst("Authorization");
        Account a = accounts.get(in.optString("account_number"));
        switch (r) {
            case "POST accounts": a = newAccount(null); return o("account_number", a.number, "code", code(a));
            case "POST login":
                if (a == null) throw new Fail(404, "Аккаунт не найден");
                return o("code", code(a));
            case "POST auth/exchange":
                a = codes.remove(in.optString("code"));
                if (a == null) throw new Fail(400, "Код недействителен");
                return login(a, device);
            case "POST email/code":
                if (email.isBlank()) throw new Fail(400, "Укажите почту");
                emailCodes.put(email, String.format("%06d", rnd.nextInt(1_000_000)));
                return o();
            case "POST email/login":
                if (!in.optString("code").equals(emailCodes.get(email))) throw new Fail(400, "Неверный код");
                emailCodes.remove(email);
                return login(accounts.values().stream().filter(x -> email.equals(x.email)).findFirst().orElseGet(() -> newAccount(email)), device);
            case "GET content": return o("text", HELP);
        }
        if (!r.matches("GET (account|status|sessions|servers/[^/]+/config)|POST (sessions/(logout-others|[^/]+/logout)|logout|promo|trial|payments)"))
            throw new Fail(404, "Не найдено");
        Session s = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        if (s == null) throw new Fail(401, "Требуется вход");
        s.seen = now();
        Account me = a = s.acc;
        String[] p = r.split("[ /]");
        JSONArray list = new JSONArray();
        switch (r) {
            case "GET account": return account(a);
            case "GET status":
                servers.forEach((id, name) -> list.put(o("id", id, "name", name)));
                return o("servers", list, "default_server", "nl", "plans", new JSONArray(plans.values()), "can_pay_in_app", canPayInApp);
            case "GET sessions":
                sessions.values().stream().filter(x -> x.acc == me).sorted(Comparator.comparing(x -> x != s))
                        .forEach(x -> list.put(o("id", x.id, "device", x.device, "current", x == s, "last_seen_at", x.seen)));
                return o("sessions", list);
            case "POST sessions/logout-others":
                int before = sessions.size();
                sessions.values().removeIf(x -> x.acc == me && x != s);
                return o("count", before - sessions.size());
            case "POST logout": sessions.remove(s.token); return o();
            case "POST promo":
                String c = in.optString("code");
                long[] gift = PROMOS.get(c);
                if (gift == null) throw new Fail(404, "Промокод не найден");
                if (!a.promos.add(c)) throw new Fail(409, "Промокод уже использован");
                extend(a, gift[0]); a.total += gift[1] * GB;
                return account(a);
            case "POST trial":
                if (a.trialUsed) throw new Fail(409, "Пробный период уже использован");
                a.trialUsed = true; extend(a, 3); a.total += 5 * GB;
                return account(a);
            case "POST payments":
                JSONObject plan = plans.get(in.optString("plan_id"));
                JSONArray periods = plan == null ? list : plan.optJSONArray("periods");
                for (int k = 0; k < periods.length(); k++) if (periods.optJSONObject(k).optInt("days") == in.optInt("days")) {
                    String id = "p" + ++counter;
                    JSONObject pay = o("id", id, "plan_id", plan.optString("id"), "days", in.optInt("days"),
                            "price_rub", periods.optJSONObject(k).optInt("price_rub"), "url", url() + "pay/" + id, "status", "pending");
                    a.pending.add(pay);
                    return pay;
                }
                throw new Fail(400, "Тариф не найден");
        }
        if (p[1].equals("servers")) {
            String name = servers.get(p[2]);
            if (name == null) throw new Fail(404, "Сервер не найден");
            if (a.expires <= now()) throw new Fail(403, "Нет активной подписки");
            return o("config", o("server", p[2], "name", name, "address", "10.8.0." + s.n + "/32", "dns", "1.1.1.1",
                    "endpoint", p[2] + ".vpn-account.example:51820", "mtu", 1280, "private_key", random(32, false)));
        }
        Session x = sessions.values().stream().filter(y -> y.acc == me && y.id.equals(p[2])).findFirst()
                .orElseThrow(() -> new Fail(404, "Устройство не найдено"));
        sessions.remove(x.token);
        return o();
    }
}
