// Part of the stand-in for the shop's backend: accounts and sessions (log in, registration,
// passwords, the bound phone, avatar), child accounts, verification codes and chat.
//
// Verification codes: sendVerifyCode keeps a code per phone and type ("400" registration, "200"
// forgotten password, "500" binding a phone), and that code is always the LAST SIX DIGITS OF THE
// PHONE NUMBER (13800000001 gets 000001). register, updatePassword and resetPhone need the code
// of a sendVerifyCode for that phone and type; a missing or wrong code is refused with a message,
// and a code works once.
//
// It also serves the platform's service agreement, the web page the registration screen opens.
package shopbackend;

import com.sun.net.httpserver.HttpExchange;

import shopbackend.ShopBackend.Account;
import shopbackend.ShopBackend.Answer;
import shopbackend.ShopBackend.Refusal;
import shopbackend.ShopBackend.Request;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static shopbackend.Shared.obj;

final class UserCalls {

    static final String REGISTER = "400";
    static final String FORGOT_PASSWORD = "200";
    static final String BIND_PHONE = "500";
    /** Where the agreement page lies; its storeName query names the store that signs it. */
    static final String AGREEMENT = "/web/supplier/netprotocol/netprotocol.html";

    /** A chat line sent through the backend. */
    static class Chat {
        String id;
        String fromc;
        String toc;
        String content;
        String client;
        String plateform;
        String stime;
    }

    private final ShopBackend backend;
    /** "type:phone" to the code sent. */
    private final Map<String, String> codes = new HashMap<>();
    final List<Chat> chats = new ArrayList<>();

    UserCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        codes.clear();
        chats.clear();
    }

    /** The code sent to a phone: its last six digits. */
    static String codeFor(String phone) {
        return phone.substring(phone.length() - 6);
    }

    private static String phone(String phone) throws Refusal {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw ShopBackend.refusal("请输入正确的手机号");
        }
        return phone.trim();
    }

    /** Refuses unless captcha is the code last sent to the phone for the type; a code works once. */
    private void checkCode(String type, String phone, String captcha) throws Refusal {
        String sent = codes.get(type + ":" + phone);
        if (sent == null) {
            throw ShopBackend.refusal("请先获取验证码");
        }
        if (!sent.equals(captcha)) {
            throw ShopBackend.refusal("验证码错误");
        }
        codes.remove(type + ":" + phone);
    }

    /** The account using a phone as its login or bound phone, or null. */
    private Account byPhone(String phone) {
        for (Account account : backend.accounts) {
            if (phone.equals(account.tel) || phone.equals(account.username)) {
                return account;
            }
        }
        return null;
    }

    private static void password(String password) throws Refusal {
        if (password.length() < 6 || password.length() > 20) {
            throw ShopBackend.refusal("密码长度须为6-20位");
        }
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

    private Account owner(Request request) throws Refusal {
        Account account = request.loggedIn();
        if (account.employ) {
            throw ShopBackend.refusal("子账号不能管理子账号");
        }
        return account;
    }

    private Account employee(String store, String employId) throws Refusal {
        for (Account account : backend.accounts) {
            if (account.employ && account.storeId.equals(store) && account.employId.equals(employId)) {
                return account;
            }
        }
        throw ShopBackend.refusal("子账号不存在");
    }

    private void logOut(Account account) {
        backend.tokens.values().removeIf(a -> a == account);
    }

    /** The service agreement page, naming the store of the storeName query (blank when none). */
    void agreement(HttpExchange exchange) throws IOException {
        String store = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("storeName=")) {
                store = URLDecoder.decode(pair.substring("storeName=".length()), "UTF-8").trim();
            }
        }
        store = store.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>网络平台服务协议</title></head><body>\n"
                + "<h1>“示例汽配”网络平台服务协议</h1>\n"
                + "<p>甲方（供应商）：" + (store.isEmpty() ? "________" : store) + "</p>\n"
                + "<p>乙方（平台）：示例汽配网络平台</p>\n"
                + "<p>一、甲方在平台开设店铺，如实填写企业资料，对所售商品的质量负责。</p>\n"
                + "<p>二、平台为甲方展示商品、撮合订单并按约定结算货款，货款在订单完成7个工作日后可提现。</p>\n"
                + "<p>三、甲方妥善保管账号和密码，经甲方账号进行的操作视为甲方本人所为。</p>\n"
                + "</body></html>\n";
        ShopBackend.send(exchange, 200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private void register() {
        // ---- sessions ----
        backend.on("login", request -> {
            Account account = backend.find(request.field("username"));
            if (!"password".equals(request.field("grant_type")) || account == null
                    || !account.password.equals(request.field("password"))) {
                throw new Refusal("R00001", "账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            backend.tokens.put(token, account);
            Map<String, Object> result = loginResult(account);
            result.put("access_token", token);
            result.put("token_type", "bearer");
            result.put("expires_in", "7200");
            result.put("scope", request.field("scope"));
            return result;
        });
        backend.on("checkLogin", request -> loginResult(request.loggedIn()));
        backend.on("getUserInfo", request -> {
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
            info.put("earnedBalance", Shared.money(backend.cash.earned(account.storeId)));
            info.put("withdrawBalance", Shared.money(backend.cash.withdrawable(account.storeId)));
            return info;
        });
        backend.on("user", request -> {
            Account account = request.loggedIn();
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("emchat", account.emchat);
            user.put("mobile", account.mobile);
            user.put("name", account.name);
            user.put("path", account.path);
            return user;
        });
        backend.on("checkOut", request -> {
            logOut(request.loggedIn());
            return null;
        });

        // ---- codes, registration, passwords, phone ----
        backend.on("sendVerifyCode", request -> {
            String type = request.required("type", "验证码类型不能为空");
            List<String> phones = request.fields("mobiles");
            if (phones.isEmpty()) {
                throw ShopBackend.refusal("请输入手机号");
            }
            for (String phone : phones) {
                phone = phone(phone);
                Account user = byPhone(phone);
                if (REGISTER.equals(type) && user != null) {
                    throw ShopBackend.refusal("该手机号已注册");
                }
                if (FORGOT_PASSWORD.equals(type) && user == null) {
                    throw ShopBackend.refusal("该手机号未注册");
                }
                if (BIND_PHONE.equals(type) && user != null && user != request.account) {
                    throw ShopBackend.refusal("该手机号已被其他账号绑定");
                }
                codes.put(type + ":" + phone, codeFor(phone));
            }
            return new Answer(ShopBackend.DONE, "验证码已发送", "验证码已发送");
        });
        backend.on("register", request -> {
            String tel = phone(request.field("tel"));
            if (byPhone(tel) != null) {
                throw ShopBackend.refusal("该手机号已注册");
            }
            String name = request.required("name", "企业名称不能为空");
            String owner = request.required("username", "店主姓名不能为空");
            String password = request.required("password", "请输入密码");
            password(password);
            if (!backend.stores.validAddress(request.text("provinceId"), request.text("cityId"), request.text("areaId"))) {
                throw ShopBackend.refusal("请选择所在地区");
            }
            String address = request.required("address", "请输入详细地址");
            String worktel = request.required("worktel", "办公电话不能为空");
            // the code is used up only by a registration that goes through
            checkCode(REGISTER, tel, request.text("captcha"));

            String store = backend.newId();
            Account account = new Account();
            account.username = tel;
            account.password = password;
            account.tel = tel;
            account.storeId = store;
            account.name = name;
            account.emchat = "im-" + store;
            account.mobile = "im_" + tel;
            account.path = "";
            account.customMgr = request.text("customManager");
            account.mgrTel = "";
            backend.accounts.add(account);

            StoreCalls.Profile profile = backend.stores.create(store);
            profile.name = name;
            profile.username = owner;
            profile.worktel = worktel;
            profile.provinceid = request.text("provinceId");
            profile.cityid = request.text("cityId");
            profile.areaid = request.text("areaId");
            profile.addr = address;
            profile.longitude = request.text("longitude");
            profile.latitude = request.text("latitude");
            profile.mgrscope = request.text("mgrScope");
            profile.personnum = request.text("personNum");
            profile.storeImages = String.join(",", Shared.split(request.field("storeImages")));
            profile.path = Shared.split(profile.storeImages).isEmpty() ? "" : Shared.split(profile.storeImages).get(0);
            profile.mgrbrands = request.text("mgrbrands");
            profile.comment = request.text("comment");
            profile.preferential = request.text("preferential");
            profile.memo = "";

            ProductCalls.Category category = new ProductCalls.Category();
            category.id = backend.newId();
            category.storeId = store;
            category.name = "默认分类";
            backend.products.categories.add(category);
            return new Answer(ShopBackend.DONE, "注册成功", store);
        });
        backend.on("changePassword", request -> {
            Account account = request.loggedIn();
            if (!account.password.equals(request.text("oPassword"))) {
                throw ShopBackend.refusal("原密码错误");
            }
            String password = request.required("nPassword", "请输入新密码");
            password(password);
            account.password = password;
            logOut(account);
            return null;
        });
        backend.on("updatePassword", request -> {
            String phone = phone(request.field("phone"));
            checkCode(FORGOT_PASSWORD, phone, request.text("captcha"));
            Account account = byPhone(phone);
            if (account == null) {
                throw ShopBackend.refusal("该手机号未注册");
            }
            String password = request.required("password", "请输入新密码");
            password(password);
            account.password = password;
            logOut(account);
            return null;
        });
        backend.on("resetPhone", request -> {
            Account account = request.loggedIn();
            String tel = phone(request.field("tel"));
            checkCode(BIND_PHONE, tel, request.text("captcha"));
            Account other = byPhone(tel);
            if (other != null && other != account) {
                throw ShopBackend.refusal("该手机号已被其他账号绑定");
            }
            account.tel = tel;
            return null;
        });
        backend.on("saveUserAvatar", request -> {
            Account account = request.loggedIn();
            account.path = request.required("path", "请选择头像");
            return account.path;
        });

        // ---- chat ----
        backend.on("sendChatTxt", request -> {
            request.loggedIn();
            Chat chat = new Chat();
            chat.id = backend.newId();
            chat.fromc = request.required("fromc", "发送人不能为空");
            chat.toc = request.required("toc", "接收人不能为空");
            chat.content = request.required("content", "消息内容不能为空");
            chat.client = request.text("client");
            chat.plateform = request.text("plateform");
            chat.stime = request.text("stime").isEmpty() ? Shared.now() : request.text("stime");
            chats.add(chat);
            return chat.id;
        });
        backend.on("imStoreInfo", request -> {
            request.loggedIn();
            List<Map<String, Object>> stores = new ArrayList<>();
            for (String im : Shared.split(request.field("ids"))) {
                for (ClientCalls.Buyer buyer : backend.clients.buyers) {
                    if (buyer.im.equals(im)) {
                        stores.add(obj("im", im, "id", buyer.id, "name", buyer.name, "path", buyer.path));
                    }
                }
                for (Account account : backend.accounts) {
                    StoreCalls.Profile profile = backend.stores.profile(account.storeId);
                    if (!account.employ && im.equals(account.emchat) && profile != null) {
                        stores.add(obj("im", im, "id", account.storeId, "name", profile.name, "path", profile.path));
                    }
                }
            }
            return stores;
        });

        // ---- child accounts: they log in with their phone and password, on the same store ----
        backend.on("getEmploy", request -> {
            Account owner = owner(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account account : backend.accounts) {
                if (account.employ && account.storeId.equals(owner.storeId)) {
                    list.add(obj("employId", account.employId, "name", account.name, "tel", account.tel,
                            "pwd", account.password, "isnotify", account.notify));
                }
            }
            Shared.Page<Map<String, Object>> page = Shared.page(list, request.field("pageNum"), request.field("pageSize"));
            return obj("size", page.pages, "list", page.items);
        });
        backend.on("addEmploy", request -> {
            Account owner = owner(request);
            String name = request.required("name", "请输入子账号姓名");
            String tel = phone(request.field("tel"));
            if (byPhone(tel) != null) {
                throw ShopBackend.refusal("该手机号已被使用");
            }
            String password = request.required("pwd", "请输入密码");
            password(password);
            Account account = new Account();
            account.employId = backend.newId();
            account.username = tel;
            account.password = password;
            account.tel = tel;
            account.storeId = owner.storeId;
            account.employ = true;
            account.notify = "true".equals(request.text("isnotify"));
            account.name = name;
            account.emchat = owner.emchat + "-" + account.employId;
            account.mobile = "im_" + tel;
            account.path = "";
            account.customMgr = owner.customMgr;
            account.mgrTel = owner.mgrTel;
            backend.accounts.add(account);
            return account.employId;
        });
        backend.on("delEmploy", request -> {
            Account account = employee(owner(request).storeId, request.text("employId"));
            backend.accounts.remove(account);
            logOut(account);
            return null;
        });
        backend.on("notifyEmploy", request -> {
            Account account = employee(owner(request).storeId, request.text("employId"));
            account.notify = !account.notify;
            return account.notify;
        });
    }
}
