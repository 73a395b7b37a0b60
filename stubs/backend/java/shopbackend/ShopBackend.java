// Stand-in for the shop's backend, which can't be had here: a plain HTTP server on this machine
// that answers the app's ApiService calls (POST /api/<call>, form fields) with the BaseResponse
// envelope {success, msg, code, result}, computed from its own in-memory state, and that keeps
// the objects the app uploads to its file store. The state is seeded from the JSON files beside
// these classes; the calls live in the *Calls files by area, each holding its own state.
// Verification codes are always the last six digits of the phone number (see UserCalls).
package shopbackend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShopBackend {

    /** Server code for a missing or unknown token: the app sends the user to log in. */
    public static final String NOT_LOGIN = "R00003";
    /** Server code of a call refused for what it asked (a wrong code, an unknown id, ...). */
    static final String REFUSED = "R00002";
    /** Server code of an answered call. */
    static final String DONE = "R00000";

    private static ShopBackend running;

    private final HttpServer server;
    private final Map<String, Call> calls = new HashMap<>();
    final Map<String, Account> tokens = new ConcurrentHashMap<>();
    List<Account> accounts;
    private long nextId;

    final UserCalls users;
    final CatalogCalls catalog;
    final StoreCalls stores;
    final ProductCalls products;
    final ClientCalls clients;
    final OrderCalls orders;
    final CashCalls cash;
    final NewsCalls news;
    final HomeCalls home;
    final ObjectStore objects;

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

    /** A call refused for what it asked, with the message the app shows. */
    static Refusal refusal(String message) {
        return new Refusal(REFUSED, message);
    }

    /** A result that comes with its own message and success code instead of "操作成功" R00000. */
    static final class Answer {
        final String code;
        final String msg;
        final Object result;

        Answer(String code, String msg, Object result) {
            this.code = code;
            this.msg = msg;
            this.result = result;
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

        /** Every value of a repeated field. */
        List<String> fields(String name) {
            List<String> values = form.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        /** The field trimmed, "" when it was left out. */
        String text(String name) {
            String value = field(name);
            return value == null ? "" : value.trim();
        }

        /** The field, refused with the message when it is blank. */
        String required(String name, String message) throws Refusal {
            String value = text(name);
            if (value.isEmpty()) {
                throw refusal(message);
            }
            return value;
        }

        Account loggedIn() throws Refusal {
            if (account == null) {
                throw new Refusal(NOT_LOGIN, "登录已失效，请重新登录");
            }
            return account;
        }

        /** The store of the logged-in account. */
        String store() throws Refusal {
            return loggedIn().storeId;
        }
    }

    /** A supplier's account and store, as seeded; child accounts have employ set. */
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
        /** Child accounts only: their id and whether they are told of new orders. */
        String employId;
        boolean notify;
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
        users = new UserCalls(this);
        catalog = new CatalogCalls(this);
        stores = new StoreCalls(this);
        products = new ProductCalls(this);
        clients = new ClientCalls(this);
        orders = new OrderCalls(this);
        cash = new CashCalls(this);
        news = new NewsCalls(this);
        home = new HomeCalls(this);
        objects = new ObjectStore();
        reset();
        server = HttpServer.create(address, 0);
        server.createContext("/api/", this::handle);
        server.createContext(UserCalls.AGREEMENT, users::agreement);
        server.createContext(ObjectStore.STS, objects::issue);
        server.createContext("/", objects::handle);
        server.start();
    }

    /** Back to the seeded state: the seed's accounts and data, nobody logged in, no objects. */
    public synchronized void reset() {
        accounts = Shared.seed("seed.json", Seed.class).accounts;
        tokens.clear();
        nextId = 100001;
        catalog.reset();
        stores.reset();
        products.reset();
        clients.reset();
        orders.reset();
        cash.reset();
        news.reset();
        home.reset();
        users.reset();
        objects.reset();
    }

    /** Registers a call under its name. */
    void on(String name, Call call) {
        calls.put(name, call);
    }

    /** Where the stand-in answers, e.g. "http://127.0.0.1:18080/". */
    String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** A new id, never used before since the last reset. */
    String newId() {
        return String.valueOf(nextId++);
    }

    Account find(String username) {
        for (Account account : accounts) {
            if (account.username.equals(username)) {
                return account;
            }
        }
        return null;
    }

    /** The main (not child) account of a store, or null. */
    Account owner(String storeId) {
        for (Account account : accounts) {
            if (account.storeId.equals(storeId) && !account.employ) {
                return account;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (!"POST".equals(exchange.getRequestMethod()) || (host != null && host.startsWith(ObjectStore.BUCKET + "."))) {
            objects.handle(exchange);
            return;
        }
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
            try {
                Map<String, List<String>> form = parseForm(exchange);
                Object result;
                synchronized (this) {
                    // the token is looked up with the state it belongs to (a reset ends every login)
                    Account account = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
                    result = call.answer(new Request(form, account));
                }
                Answer answer = result instanceof Answer ? (Answer) result : new Answer(DONE, "操作成功", result);
                reply.addProperty("success", true);
                reply.addProperty("msg", answer.msg);
                reply.addProperty("code", answer.code);
                reply.add("result", Shared.GSON.toJsonTree(answer.result));
            } catch (Refusal refusal) {
                reply.addProperty("success", false);
                reply.addProperty("msg", refusal.getMessage());
                reply.addProperty("code", refusal.code);
            } catch (RuntimeException e) {
                // a fault of the stand-in itself: answered, and told on stderr
                e.printStackTrace();
                status = 500;
                reply.addProperty("success", false);
                reply.addProperty("msg", "服务器错误：" + e);
                reply.addProperty("code", "R00500");
            }
        }
        send(exchange, status, Shared.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static void send(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean empty = body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, empty ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!empty) {
                out.write(body);
            }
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

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
