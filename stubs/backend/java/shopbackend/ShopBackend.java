// Stand-in for the shop's backend, which can't be had here: a plain HTTP server on this machine
// that answers the app's ApiService calls (POST /api/<call>, form fields) with the BaseResponse
// envelope {success, msg, code, result}, computed from its own in-memory state. The state is
// seeded from seed.json beside this class.
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ShopBackend {

    /** Server code for a missing or unknown token: the app sends the user to log in. */
    public static final String NOT_LOGIN = "R00003";

    private static ShopBackend running;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private List<Account> accounts;

    /** One call of the API: its result, or a Refusal. */
    interface Call {
        Object answer(Request request) throws Refusal;
    }

    /** A refused call: success false with a message and a code. */
    static class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The form fields of a call, and the account its token belongs to (null when none). */
    static class Request {
        final Map<String, List<String>> form;
        final Account account;

        Request(Map<String, List<String>> form, Account account) {
            this.form = form;
            this.account = account;
        }

        String field(String name) {
            List<String> values = form.get(name);
            return values == null ? null : values.get(0);
        }

        Account loggedIn() throws Refusal {
            if (account == null) {
                throw new Refusal(NOT_LOGIN, "登录已失效，请重新登录");
            }
            return account;
        }
    }

    /** A supplier's account and store, as seeded. */
    static class Account {
        String username;
        String password;
        String tel;
        String storeId;
        boolean employ;
        String name;
        String emchat;
        String mobile;
        String path;
        String customMgr;
        String mgrTel;
        String earnedBalance;
        String withdrawBalance;
    }

    private static class Seed {
        List<Account> accounts;
    }

    /**
     * Starts the backend on the host and port of baseUrl (the app's api_base_url setting), once
     * per process; a later call gets the running one.
     */
    public static synchronized ShopBackend start(String baseUrl) throws IOException {
        if (running == null) {
            URI uri = URI.create(baseUrl);
            running = new ShopBackend(new InetSocketAddress(uri.getHost(), uri.getPort()));
        }
        return running;
    }

    private ShopBackend(InetSocketAddress address) throws IOException {
        reset();
        registerUserCalls();
        server = HttpServer.create(address, 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Back to the seeded state: the seed's accounts, nobody logged in. */
    public synchronized void reset() {
        try (InputStream in = ShopBackend.class.getResourceAsStream("seed.json")) {
            accounts = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class).accounts;
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        tokens.clear();
    }

    private void registerUserCalls() {
        calls.put("login", request -> {
            Account account = find(request.field("username"));
            if (!"password".equals(request.field("grant_type")) || account == null
                    || !account.password.equals(request.field("password"))) {
                throw new Refusal("R00001", "账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, account);
            Map<String, Object> result = loginResult(account);
            result.put("access_token", token);
            result.put("token_type", "bearer");
            result.put("expires_in", "7200");
            result.put("scope", request.field("scope"));
            return result;
        });
        calls.put("checkLogin", request -> loginResult(request.loggedIn()));
        calls.put("getUserInfo", request -> {
            Account account = request.loggedIn();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", account.name);
            info.put("customMgr", account.customMgr);
            info.put("mgrTel", account.mgrTel);
            info.put("mobile", account.mobile);
            info.put("path", account.path);
            info.put("emchat", account.emchat);
            info.put("tel", account.tel);
            info.put("hasTel", !account.tel.isEmpty());
            info.put("earnedBalance", account.earnedBalance);
            info.put("withdrawBalance", account.withdrawBalance);
            return info;
        });
        calls.put("user", request -> {
            Account account = request.loggedIn();
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("emchat", account.emchat);
            user.put("mobile", account.mobile);
            user.put("name", account.name);
            user.put("path", account.path);
            return user;
        });
        calls.put("checkOut", request -> {
            Account account = request.loggedIn();
            tokens.values().removeIf(a -> a == account);
            return null;
        });
    }

    private Map<String, Object> loginResult(Account account) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("tel", account.tel);
        result.put("hasTel", !account.tel.isEmpty());
        Map<String, Object> myinfo = new LinkedHashMap<>();
        myinfo.put("storeId", account.storeId);
        result.put("myinfo", myinfo);
        Map<String, Object> authorities = new LinkedHashMap<>();
        authorities.put("employ", account.employ);
        result.put("authorities", authorities);
        return result;
    }

    private Account find(String username) {
        for (Account account : accounts) {
            if (account.username.equals(username)) {
                return account;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Call call = calls.get(name);
        JsonObject reply = new JsonObject();
        int status = 200;
        if (call == null) {
            status = 404;
            reply.addProperty("success", false);
            reply.addProperty("msg", "no such call: " + name);
            reply.addProperty("code", "R00404");
        } else {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Account account = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            try {
                Object result;
                synchronized (this) {
                    result = call.answer(new Request(parseForm(exchange), account));
                }
                reply.addProperty("success", true);
                reply.addProperty("msg", "操作成功");
                reply.addProperty("code", "R00000");
                reply.add("result", gson.toJsonTree(result));
            } catch (Refusal refusal) {
                reply.addProperty("success", false);
                reply.addProperty("msg", refusal.getMessage());
                reply.addProperty("code", refusal.code);
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, List<String>> parseForm(HttpExchange exchange) throws IOException {
        Map<String, List<String>> form = new HashMap<>();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
