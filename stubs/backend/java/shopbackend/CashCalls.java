// Part of the stand-in for the shop's backend: a store's money. Its ledger is worked out from the
// other state each time: income for every paid order, refunds for refunded after-sale requests,
// its withdrawals and the platform's adjustments. Income becomes withdrawable 7 days after
// payment. Also the payee account, the cash password and the withdrawals. Seeded from cash.json.
package shopbackend;

import shopbackend.ShopBackend.Refusal;
import shopbackend.ShopBackend.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopbackend.Shared.money;
import static shopbackend.Shared.obj;

final class CashCalls {

    /** Days after payment before an order's income may be withdrawn. */
    static final int SETTLE_DAYS = 7;

    static final String INCOME = "0";
    static final String REFUND = "1";
    static final String WITHDRAWAL = "2";
    static final String ADJUSTMENT = "3";

    static class Bank {
        String valuename;
        String path;
    }

    /** The account withdrawals go to: type "0" a company account, "1" a person's card. */
    static class Payee {
        String id;
        String storeId;
        String bank;
        String name;
        String cardno;
        String type;
        String userAuth;
        String userCardPath;
    }

    static class Withdrawal {
        String id;
        String storeId;
        String bank;
        String name;
        String cardno;
        String money;
        String applyTime;
        String acceptTime;
        String successTime;
    }

    /** A correction the platform made to a store's balance ("平账"). */
    static class Adjustment {
        String id;
        String storeId;
        String money;
        String memo;
        String ctime;
    }

    /** A line of the ledger; amount is signed. */
    static class Entry {
        String id;
        String type;
        double amount;
        String orderId;
        String refId;
        String buyerId;
        String ctime;
        String memo;
        /** The store's balance after this entry. */
        double balance;
    }

    private static class Seed {
        List<Bank> banks;
        List<Payee> payees;
        Map<String, String> payPasswords;
        List<Withdrawal> withdrawals;
        List<Adjustment> adjustments;
    }

    private final ShopBackend backend;
    List<Bank> banks;
    List<Payee> payees;
    Map<String, String> payPasswords;
    List<Withdrawal> withdrawals;
    List<Adjustment> adjustments;

    CashCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        Seed seed = Shared.seed("cash.json", Seed.class);
        banks = seed.banks;
        payees = seed.payees;
        payPasswords = seed.payPasswords;
        withdrawals = seed.withdrawals;
        for (Withdrawal withdrawal : withdrawals) {
            withdrawal.applyTime = Shared.time(withdrawal.applyTime);
            withdrawal.acceptTime = Shared.time(withdrawal.acceptTime);
            withdrawal.successTime = Shared.time(withdrawal.successTime);
        }
        adjustments = seed.adjustments;
        for (Adjustment adjustment : adjustments) {
            adjustment.ctime = Shared.time(adjustment.ctime);
        }
    }

    // ---- the ledger and what it adds up to ----

    private static Entry entry(String id, String type, double amount, String orderId, String refId, String buyerId, String ctime, String memo) {
        Entry entry = new Entry();
        entry.id = id;
        entry.type = type;
        entry.amount = amount;
        entry.orderId = orderId;
        entry.refId = refId;
        entry.buyerId = buyerId;
        entry.ctime = ctime;
        entry.memo = memo;
        return entry;
    }

    /** The store's ledger, newest first, each entry with the balance after it. */
    List<Entry> ledger(String store) {
        List<Entry> ledger = new ArrayList<>();
        for (OrderCalls.Order order : backend.orders.ordersOf(store)) {
            if (OrderCalls.paid(order)) {
                ledger.add(entry(order.id, INCOME, OrderCalls.total(order), order.id, order.id, order.buyerId,
                        order.times.get("paid"), "订单" + order.ordercode + "货款"));
            }
        }
        for (OrderCalls.Return request : backend.orders.returnsOf(store)) {
            if ("2".equals(request.status)) {
                OrderCalls.Order order = backend.orders.order(request.orderId);
                ledger.add(entry(request.id, REFUND, -Shared.number(request.money), order.id, request.id, order.buyerId,
                        request.refundTime, "订单" + order.ordercode + "退款"));
            }
        }
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.storeId.equals(store)) {
                ledger.add(entry(withdrawal.id, WITHDRAWAL, -Shared.number(withdrawal.money), null, withdrawal.id, null,
                        withdrawal.applyTime, "余额提现至" + withdrawal.bank + "(尾号" + tail(withdrawal.cardno) + ")"));
            }
        }
        for (Adjustment adjustment : adjustments) {
            if (adjustment.storeId.equals(store)) {
                ledger.add(entry(adjustment.id, ADJUSTMENT, Shared.number(adjustment.money), null, adjustment.id, null,
                        adjustment.ctime, adjustment.memo));
            }
        }
        ledger.sort(Comparator.comparing((Entry entry) -> entry.ctime).thenComparingLong(entry -> Shared.idNumber(entry.id)));
        double balance = 0;
        for (Entry entry : ledger) {
            balance += entry.amount;
            entry.balance = balance;
        }
        ledger.sort(Comparator.comparing((Entry entry) -> entry.ctime).thenComparingLong(entry -> Shared.idNumber(entry.id)).reversed());
        return ledger;
    }

    static boolean settled(Entry entry) {
        return !INCOME.equals(entry.type) || Shared.ageInDays(entry.ctime) >= SETTLE_DAYS;
    }

    /** 实收总额: the income less refunds, with adjustments. */
    double earned(String store) {
        double earned = 0;
        for (Entry entry : ledger(store)) {
            if (!WITHDRAWAL.equals(entry.type)) {
                earned += entry.amount;
            }
        }
        return earned;
    }

    /** Income paid in the last days, not yet withdrawable. */
    double unsettled(String store) {
        double unsettled = 0;
        for (Entry entry : ledger(store)) {
            if (!settled(entry)) {
                unsettled += entry.amount;
            }
        }
        return unsettled;
    }

    double withdrawable(String store) {
        double balance = 0;
        for (Entry entry : ledger(store)) {
            if (settled(entry)) {
                balance += entry.amount;
            }
        }
        return Math.max(0, balance);
    }

    private static String tail(String cardno) {
        return cardno == null || cardno.length() < 4 ? Shared.text(cardno) : cardno.substring(cardno.length() - 4);
    }

    private static String masked(String cardno) {
        return "**** **** **** " + tail(cardno);
    }

    private static String signed(double amount) {
        return (amount >= 0 ? "+" : "-") + money(Math.abs(amount));
    }

    private Payee payee(String store) {
        for (Payee payee : payees) {
            if (payee.storeId.equals(store)) {
                return payee;
            }
        }
        return null;
    }

    private Entry entryOf(String store, String id) throws Refusal {
        for (Entry entry : ledger(store)) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        throw ShopBackend.refusal("账单不存在");
    }

    private String buyerName(Entry entry) {
        ClientCalls.Buyer buyer = entry.buyerId == null ? null : backend.clients.buyer(entry.buyerId);
        if (buyer != null) {
            return buyer.name;
        }
        return WITHDRAWAL.equals(entry.type) ? "余额提现" : "平台";
    }

    private String buyerPath(Entry entry) {
        ClientCalls.Buyer buyer = entry.buyerId == null ? null : backend.clients.buyer(entry.buyerId);
        return buyer != null ? buyer.path : WITHDRAWAL.equals(entry.type) ? "platform/withdraw.png" : "platform/logo.png";
    }

    private static String typeName(String type) {
        switch (type) {
            case INCOME:
                return "订单收入";
            case REFUND:
                return "订单退款";
            case WITHDRAWAL:
                return "资金提现";
            default:
                return "平账";
        }
    }

    /** A ledger line as the older bill list calls answer it. */
    private Map<String, Object> billRow(Entry entry) {
        return obj("id", entry.id, "type", entry.type, "typename", typeName(entry.type), "money", signed(entry.amount),
                "orderid", entry.orderId, "refid", entry.refId, "name", buyerName(entry), "path", buyerPath(entry),
                "memo", entry.memo, "ctime", entry.ctime, "balance", money(entry.balance));
    }

    private Object billPage(Request request, String pageNumField, String type) throws Refusal {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry entry : ledger(request.store())) {
            if (Shared.blank(type) || type.equals(entry.type)) {
                rows.add(billRow(entry));
            }
        }
        Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field(pageNumField), request.field("pageSize"));
        return obj("size", page.pages, "list", page.items);
    }

    /** Incomes and refunds (all of them, or the unsettled incomes) as TradeCashResponse. */
    private Object tradePage(Request request, boolean unsettledOnly) throws Refusal {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry entry : ledger(request.store())) {
            boolean trade = INCOME.equals(entry.type) || REFUND.equals(entry.type);
            if (trade && (!unsettledOnly || !settled(entry))) {
                rows.add(obj("type", entry.type, "money", INCOME.equals(entry.type) ? money(entry.amount) : signed(entry.amount),
                        "orderId", entry.orderId, "name", buyerName(entry), "storeImg", "http://files.example/" + buyerPath(entry),
                        "ctime", entry.ctime));
            }
        }
        Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
        return obj("size", String.valueOf(page.pages), "list", page.items);
    }

    private Withdrawal withdrawal(String store, String id) throws Refusal {
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.id.equals(id) && withdrawal.storeId.equals(store)) {
                return withdrawal;
            }
        }
        throw ShopBackend.refusal("提现记录不存在");
    }

    private void register() {
        // ---- turnover ----
        backend.on("tradeCashList", request -> tradePage(request, false));
        backend.on("canNotTradeCashList", request -> tradePage(request, true));
        backend.on("tradeDetailCash", request -> {
            String store = request.store();
            String id = request.text("id");
            OrderCalls.Return refund = backend.orders.returnOf(id);
            OrderCalls.Order order = refund != null ? backend.orders.own(store, refund.orderId) : backend.orders.own(store, id);
            if (refund == null && REFUND.equals(request.text("type"))) {
                for (OrderCalls.Return other : backend.orders.returnsOf(store)) {
                    if (other.orderId.equals(order.id) && "2".equals(other.status)) {
                        refund = other;
                    }
                }
            }
            if (refund != null) {
                return obj("status", 12, "reason", refund.reason, "returnId", refund.id,
                        "goodsOrderGoods", OrderCalls.tradeLines(order), "totalMoney", refund.money);
            }
            ClientCalls.Buyer buyer = backend.clients.buyer(order.buyerId);
            OrderCalls.Ship ship = order.ship;
            return obj("status", Integer.parseInt(order.status), "payOrigin", "2".equals(order.payType) ? "货到付款" : "在线支付",
                    "totalMoney", money(OrderCalls.total(order)), "allAmount", money(OrderCalls.goodsTotal(order)),
                    "totalCount", String.valueOf(OrderCalls.count(order)),
                    "recAddr", buyer == null ? "" : backend.clients.address(buyer),
                    "sendTypeName", "1".equals(order.sendType) ? "物流" : "快递",
                    "shipName", ship == null ? "未发货" : ship.name + " " + ship.number,
                    "goodsOrderGoods", OrderCalls.tradeLines(order));
        });

        // ---- the ledger, as the screens list it ----
        backend.on("getBillingDetails", request -> {
            String store = request.store();
            String month = Shared.blank(request.field("time")) ? Shared.month(Shared.now()) : request.text("time");
            double income = 0;
            double pay = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Entry entry : ledger(store)) {
                if (!Shared.month(entry.ctime).equals(month)) {
                    continue;
                }
                if (entry.amount >= 0) {
                    income += entry.amount;
                } else {
                    pay -= entry.amount;
                }
                rows.add(obj("id", entry.id, "refid", entry.refId, "orderid", entry.orderId, "money", signed(entry.amount),
                        "ctime", entry.ctime, "utime", entry.ctime, "type", entry.type, "typename", typeName(entry.type),
                        "storeid", store, "countOrder", entry.orderId == null ? "0" : "1", "imgPath", buyerPath(entry),
                        "memo", entry.memo, "cuserid", entry.buyerId, "cusername", buyerName(entry), "cusertype", "2",
                        "ainmoney", money(entry.balance - entry.amount), "binmoney", money(entry.balance),
                        "awithdrawmoney", money(entry.balance - entry.amount), "bwithdrawmoney", money(entry.balance)));
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
            return obj("currentIncome", money(income), "currentPay", money(pay),
                    "details", obj("size", page.pages, "list", page.items));
        });
        backend.on("withDrawDetailLogs", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Entry entry : ledger(request.store())) {
                rows.add(obj("type", INCOME.equals(entry.type) ? "4" : entry.type, "refId", entry.refId,
                        "storeName", buyerName(entry), "storeImg", "http://files.example/" + buyerPath(entry),
                        "money", INCOME.equals(entry.type) ? money(entry.amount) : signed(entry.amount),
                        "createtime", entry.ctime, "withdrawMoney", money(entry.balance)));
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
            return obj("size", String.valueOf(page.pages), "list", page.items);
        });
        backend.on("loadBill", request -> billPage(request, "page", request.field("type")));
        backend.on("loadDetailedfund", request -> billPage(request, "pageNum", null));
        backend.on("loadBillDetail", request -> {
            String store = request.store();
            Entry entry = entryOf(store, request.text("id"));
            OrderCalls.Order order = entry.orderId == null ? null : backend.orders.order(entry.orderId);
            Withdrawal withdrawal = WITHDRAWAL.equals(entry.type) ? withdrawal(store, entry.refId) : null;
            return obj("type", entry.amount >= 0 ? "收入" : "支出", "money", signed(entry.amount), "createTime", entry.ctime,
                    "payType", order == null ? (withdrawal == null ? "平台调整" : "银行转账") : "2".equals(order.payType) ? "货到付款" : "在线支付",
                    "orderCode", order == null ? null : order.ordercode,
                    "fromName", withdrawal == null ? buyerName(entry) : withdrawal.bank, "path", buyerPath(entry),
                    "cardEnd", withdrawal == null ? null : tail(withdrawal.cardno));
        });

        // ---- withdrawing ----
        backend.on("withdrawCash", request -> {
            Payee payee = payee(request.store());
            return payee == null ? obj() : obj("cardno", payee.bank + "(尾号" + tail(payee.cardno) + ")", "cardid", payee.id);
        });
        backend.on("applicantCase", request -> {
            String store = request.store();
            Payee payee = payee(store);
            if (payee == null || !payee.id.equals(request.text("id"))) {
                throw ShopBackend.refusal("请先设置收款账号");
            }
            String password = payPasswords.get(store);
            if (password == null) {
                throw ShopBackend.refusal("请先设置提现密码");
            }
            if (!password.equals(request.text("pwd"))) {
                throw ShopBackend.refusal("提现密码错误");
            }
            double amount = Shared.number(request.field("money"));
            if (amount <= 0) {
                throw ShopBackend.refusal("请输入提现金额");
            }
            double withdrawable = withdrawable(store);
            if (amount > withdrawable + 0.001) {
                throw ShopBackend.refusal("本次最多可提现" + money(withdrawable) + "元");
            }
            Withdrawal withdrawal = new Withdrawal();
            withdrawal.id = backend.newId();
            withdrawal.storeId = store;
            withdrawal.bank = payee.bank;
            withdrawal.name = payee.name;
            withdrawal.cardno = payee.cardno;
            withdrawal.money = money(amount);
            withdrawal.applyTime = Shared.now();
            withdrawals.add(withdrawal);
            return withdrawal.id;
        });
        backend.on("withDrawDetail", request -> {
            Withdrawal withdrawal = withdrawal(request.store(), request.text("id"));
            return obj("bank", withdrawal.bank, "name", withdrawal.name, "cardno", masked(withdrawal.cardno),
                    "withDrawMoney", withdrawal.money, "applyTime", withdrawal.applyTime,
                    "acceptTime", withdrawal.acceptTime == null ? "处理中" : withdrawal.acceptTime,
                    "successTime", withdrawal.successTime == null ? "预计1-3个工作日到账" : withdrawal.successTime);
        });

        // ---- the payee account ----
        backend.on("selectBank", request -> {
            request.loggedIn();
            return banks;
        });
        backend.on("accountNumber", request -> {
            Payee payee = payee(request.store());
            Map<String, Object> share = obj("title", "收款账户授权书模板", "memo", "下载授权书模板，填写盖章后拍照上传",
                    "url", "http://www.supplier.example/wallet/authorization.html", "path", "wallet/template.png");
            if (payee == null) {
                return obj("type", "0", "share", share);
            }
            return obj("bank", payee.bank, "name", payee.name, "cardno", payee.cardno, "type", payee.type,
                    "userAuth", payee.userAuth, "userCardPath", payee.userCardPath, "share", share);
        });
        backend.on("accountReceiveSave", request -> {
            String store = request.store();
            String bank = request.required("bank", "请选择开户银行");
            String name = request.required("name", "请输入户名");
            String cardno = request.required("cardno", "请输入银行卡号").replace(" ", "");
            if (!cardno.matches("\\d{12,19}")) {
                throw ShopBackend.refusal("银行卡号格式不正确");
            }
            String type = "1".equals(request.text("type")) ? "1" : "0";
            if ("1".equals(type)) {
                if (Shared.split(request.field("cardPath")).size() < 2) {
                    throw ShopBackend.refusal("请上传身份证正反面照片");
                }
                if (request.text("userAuths").isEmpty()) {
                    throw ShopBackend.refusal("请上传授权书");
                }
            }
            Payee payee = payee(store);
            if (payee == null) {
                payee = new Payee();
                payee.id = backend.newId();
                payee.storeId = store;
                payees.add(payee);
            }
            payee.bank = bank;
            payee.name = name;
            payee.cardno = cardno;
            payee.type = type;
            payee.userCardPath = "1".equals(type) ? String.join(",", Shared.split(request.field("cardPath"))) : "";
            payee.userAuth = "1".equals(type) ? request.text("userAuths") : "";
            return payee.id;
        });
    }
}
