// Part of the stand-in for the shop's backend: the orders buyer stores placed with a supplier,
// their way through the statuses, the buyers' reviews and the after-sale (refund) requests.
// Order statuses: "1" waiting for the seller to accept, "22" waiting for payment, "33" waiting
// for shipment, "44" shipped (waiting for receipt), "55" completed, "12" closed (refused).
// Seeded from orders.json.
package shopbackend;

import shopbackend.ShopBackend.Answer;
import shopbackend.ShopBackend.Refusal;
import shopbackend.ShopBackend.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopbackend.Shared.money;
import static shopbackend.Shared.obj;

final class OrderCalls {

    /** One product line of an order, priced when the order was placed. */
    static class Line {
        String goodsId;
        String skuCfg;
        String price;
        int count;
        String name;
        String path;
        int feeType;
        String fee;
    }

    /** How an order went out: type "1" logistics, "2" express, "3" handed over on a scanned code. */
    static class Ship {
        String type;
        String name;
        String code;
        String number;
        String tel;
        String images;
    }

    static class Event {
        String memo;
        String createtime;

        Event(String memo, String createtime) {
            this.memo = memo;
            this.createtime = createtime;
        }
    }

    static class Order {
        String id;
        String storeId;
        String buyerId;
        String ordercode;
        String status;
        String ctime;
        /** "1" paid online, "2" cash on delivery (goes straight to shipment once accepted). */
        String payType;
        /** "1" logistics, "2" express. */
        String sendType;
        String fee;
        double discount;
        double couponMoney;
        double intergalDiscount;
        String buyerMsg;
        String sellMsg;
        String qrCode;
        String refuseReason;
        String sendTime;
        List<Line> goods;
        /** When it was accepted, paid, shipped, finished or closed. */
        Map<String, String> times;
        Ship ship;
        List<Event> events;
    }

    /** A buyer's review of an ordered product: type "0" the review, "1" a later addition to it. */
    static class Comment {
        String id;
        String orderId;
        String goodsId;
        String buyerStoreId;
        String skuname;
        String type;
        String parentid;
        String memo;
        List<String> images;
        String ctime;
        String reMemo;
        String reCheckMemo;
    }

    /** An after-sale request: status "0" waiting, "1" agreed and under way, "2" refunded, "3" refused. */
    static class Return {
        String id;
        String orderId;
        String goodsId;
        String skuCfg;
        int count;
        String money;
        String type;
        String reason;
        String status;
        String ctime;
        String refundTime;
        String imgs;
        List<Step> history;
    }

    /** A step of the negotiation over an after-sale request. */
    static class Step {
        String ctime;
        String operator;
        String reason;
        String statustext;
    }

    static class Express {
        String value;
        String memo;
    }

    /** What a buyer store bought from a supplier: paid or completed orders and their amount. */
    static class Totals {
        int count;
        double money;
    }

    private static class Seed {
        List<Express> expresses;
        List<Order> orders;
        List<Comment> comments;
        List<Return> returns;
    }

    private static final Map<String, String> STATUS_NAMES = new LinkedHashMap<>();

    static {
        STATUS_NAMES.put("1", "待接单");
        STATUS_NAMES.put("22", "待付款");
        STATUS_NAMES.put("33", "待发货");
        STATUS_NAMES.put("44", "待收货");
        STATUS_NAMES.put("55", "已完成");
        STATUS_NAMES.put("12", "已关闭");
    }

    private static final String[] RETURN_STATUS = {"待处理", "处理中", "退款成功", "已拒绝"};

    private final ShopBackend backend;
    List<Express> expresses;
    List<Order> orders;
    List<Comment> comments;
    List<Return> returns;

    OrderCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        Seed seed = Shared.seed("orders.json", Seed.class);
        expresses = seed.expresses;
        orders = seed.orders;
        for (Order order : orders) {
            order.ctime = Shared.time(order.ctime);
            order.times.replaceAll((what, when) -> Shared.time(when));
            for (Line line : order.goods) {
                ProductCalls.Product product = backend.products.product(line.goodsId);
                line.name = product.name;
                line.path = ProductCalls.path(product);
                line.feeType = product.freeType;
                line.fee = product.freeType == 1 ? money(Shared.number(product.fee)) : "0.00";
            }
            order.events = history(order);
        }
        comments = seed.comments;
        for (Comment comment : comments) {
            comment.ctime = Shared.time(comment.ctime);
        }
        returns = seed.returns;
        for (Return request : returns) {
            request.ctime = Shared.time(request.ctime);
            request.refundTime = Shared.time(request.refundTime);
            for (Step step : request.history) {
                step.ctime = Shared.time(step.ctime);
            }
        }
    }

    /** The status history a seeded order went through, from its times. */
    private static List<Event> history(Order order) {
        List<Event> events = new ArrayList<>();
        events.add(new Event("买家提交订单，等待卖家接单", order.ctime));
        if (order.times.containsKey("accepted")) {
            events.add(new Event("卖家已接单", order.times.get("accepted")));
        }
        if (order.times.containsKey("closed")) {
            events.add(new Event("卖家拒绝接单：" + order.refuseReason, order.times.get("closed")));
        }
        if (order.times.containsKey("paid")) {
            events.add(new Event("买家已付款", order.times.get("paid")));
        }
        if (order.times.containsKey("shipped")) {
            events.add(new Event("卖家已发货：" + order.ship.name + " " + order.ship.number, order.times.get("shipped")));
        }
        if (order.times.containsKey("finished")) {
            events.add(new Event("买家已确认收货，交易完成", order.times.get("finished")));
        }
        return events;
    }

    // ---- what other calls read ----

    List<Order> ordersOf(String store) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.storeId.equals(store)) {
                list.add(order);
            }
        }
        list.sort(Comparator.comparing((Order order) -> order.ctime).reversed());
        return list;
    }

    Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** An order of the store, refused when it is not one. */
    Order own(String store, String id) throws Refusal {
        Order order = order(id);
        if (order == null || !order.storeId.equals(store)) {
            throw ShopBackend.refusal("订单不存在");
        }
        return order;
    }

    static double goodsTotal(Order order) {
        double total = 0;
        for (Line line : order.goods) {
            total += Shared.number(line.price) * line.count;
        }
        return total;
    }

    static int count(Order order) {
        int count = 0;
        for (Line line : order.goods) {
            count += line.count;
        }
        return count;
    }

    /** What the buyer pays: the goods less the discounts, plus the freight. */
    static double total(Order order) {
        return Math.max(0, goodsTotal(order) - order.discount - order.couponMoney - order.intergalDiscount) + Shared.number(order.fee);
    }

    static boolean paid(Order order) {
        return order.times.containsKey("paid");
    }

    static String statusName(Order order) {
        return STATUS_NAMES.get(order.status);
    }

    /** The paid or completed orders a buyer store placed with a store. */
    Totals totals(String store, String buyerId) {
        Totals totals = new Totals();
        for (Order order : ordersOf(store)) {
            if (order.buyerId.equals(buyerId) && (paid(order) || "55".equals(order.status))) {
                totals.count++;
                totals.money += total(order);
            }
        }
        return totals;
    }

    List<Return> returnsOf(String store) {
        List<Return> list = new ArrayList<>();
        for (Return request : returns) {
            Order order = order(request.orderId);
            if (order != null && order.storeId.equals(store)) {
                list.add(request);
            }
        }
        list.sort(Comparator.comparing((Return request) -> request.ctime).reversed());
        return list;
    }

    Return returnOf(String id) {
        for (Return request : returns) {
            if (request.id.equals(id)) {
                return request;
            }
        }
        return null;
    }

    static String returnStatus(Return request) {
        return RETURN_STATUS[Shared.integer(request.status, 0)];
    }

    /** The reviews of a product (no additions), newest first. */
    List<Comment> commentsOn(String goodsId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.goodsId.equals(goodsId) && "0".equals(comment.type)) {
                list.add(comment);
            }
        }
        list.sort(Comparator.comparing((Comment comment) -> comment.ctime).reversed());
        return list;
    }

    /** The reviews of the store's orders, newest first, each followed by its additions. */
    List<Comment> commentsOf(String store) {
        List<Comment> list = new ArrayList<>();
        Map<String, String> reviewed = new LinkedHashMap<>();
        for (Comment comment : comments) {
            Order order = order(comment.orderId);
            if (order != null && order.storeId.equals(store)) {
                list.add(comment);
                reviewed.put(comment.id, comment.ctime);
            }
        }
        list.sort(Comparator.comparing((Comment comment) -> reviewed.get(comment.parentid == null ? comment.id : comment.parentid))
                .reversed().thenComparing(comment -> comment.ctime));
        return list;
    }

    // ---- the shapes the screens read ----

    private String buyerName(String buyerId) {
        ClientCalls.Buyer buyer = backend.clients.buyer(buyerId);
        return buyer == null ? "" : buyer.name;
    }

    private String buyerPath(String buyerId) {
        ClientCalls.Buyer buyer = backend.clients.buyer(buyerId);
        return buyer == null ? "" : buyer.path;
    }

    private static List<Map<String, Object>> lines(Order order) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Line line : order.goods) {
            lines.add(obj("goodsId", line.goodsId, "path", line.path, "name", line.name, "skuCfg", line.skuCfg,
                    "price", line.price, "count", String.valueOf(line.count), "fee", line.fee,
                    "feeType", String.valueOf(line.feeType), "feeTypeDesc", line.feeType == 2 ? "运费到付" : line.feeType == 1 ? "运费¥" + line.fee : "包邮"));
        }
        return lines;
    }

    /** Lines as the trade and month screens read them (TradeCashDetailResponse.GoodsOrderGoodsBean). */
    static List<Map<String, Object>> tradeLines(Order order) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Line line : order.goods) {
            lines.add(obj("imgPath", line.path, "goodsName", line.name, "standardName", line.skuCfg,
                    "price", line.price, "count", String.valueOf(line.count)));
        }
        return lines;
    }

    /** A row of the order lists (OrderListPageResponse.ListBean). */
    private Map<String, Object> row(Order order) {
        return obj("id", order.id, "ordercode", order.ordercode, "path", buyerPath(order.buyerId), "storeName", buyerName(order.buyerId),
                "status", order.status, "statusName", statusName(order), "totalfee", money(Shared.number(order.fee)),
                "totalmoney", money(total(order)), "totalcount", String.valueOf(count(order)), "sendType", order.sendType,
                "payType", order.payType, "createtime", order.ctime, "goodsOrderGoodss", lines(order));
    }

    private Map<String, Object> detail(Order order) {
        ClientCalls.Buyer buyer = backend.clients.buyer(order.buyerId);
        return obj("id", order.id, "orderNo", order.ordercode, "createTime", order.ctime, "status", order.status,
                "statusName", statusName(order), "payType", order.payType, "sendType", order.sendType,
                "totalfee", money(Shared.number(order.fee)), "totalgoods", money(goodsTotal(order)), "totalmoney", money(total(order)),
                "totalcount", String.valueOf(count(order)), "discount", order.discount, "couponMoney", order.couponMoney,
                "intergalDiscount", order.intergalDiscount, "storeName", buyer == null ? "" : buyer.name,
                "recName", buyer == null ? "" : buyer.owner, "recTel", buyer == null ? "" : buyer.tel,
                "recAddr", buyer == null ? "" : backend.clients.address(buyer), "buyerMsg", order.buyerMsg,
                "sellMsg", order.sellMsg, "sendTime", order.sendTime, "goodsOrderGoodss", lines(order));
    }

    private static Map<String, Object> commentRow(Comment comment, ClientCalls.Buyer buyer, String goodsName) {
        return obj("commentsid", comment.id, "orderid", comment.orderId, "goodsid", comment.goodsId, "goodsName", goodsName,
                "skuname", comment.skuname, "type", comment.type, "parentid", comment.parentid == null ? comment.id : comment.parentid,
                "memo", comment.memo, "path", comment.images, "ctime", comment.ctime, "reMemo", comment.reMemo,
                "reCheckMemo", comment.reCheckMemo, "storeName", buyer == null ? "" : buyer.name,
                "picturePath", buyer == null ? "" : buyer.path);
    }

    private Object commentPage(List<Comment> list, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : list) {
            Order order = order(comment.orderId);
            String goodsName = "";
            for (Line line : order.goods) {
                if (line.goodsId.equals(comment.goodsId)) {
                    goodsName = line.name;
                }
            }
            rows.add(commentRow(comment, backend.clients.buyer(comment.buyerStoreId), goodsName));
        }
        Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
        return obj("size", String.valueOf(page.pages), "list", page.items);
    }

    /** Orders of the store in a status ("" for all), for the list and analysis calls. */
    private List<Order> byType(String store, String type) {
        List<Order> list = new ArrayList<>();
        for (Order order : ordersOf(store)) {
            if (type.isEmpty() || type.equals(order.status)) {
                list.add(order);
            }
        }
        return list;
    }

    private static int countIn(List<Order> orders, String status) {
        int count = 0;
        for (Order order : orders) {
            if (order.status.equals(status)) {
                count++;
            }
        }
        return count;
    }

    private static void mustBe(Order order, String status) throws Refusal {
        if (!order.status.equals(status)) {
            throw ShopBackend.refusal("订单状态已变化，请刷新后重试");
        }
    }

    private void register() {
        // ---- lists ----
        backend.on("loadOrderByType", request -> {
            String store = request.store();
            List<Order> all = ordersOf(store);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order order : byType(store, request.text("type"))) {
                boolean hasGoods = Shared.blank(request.field("goodsName"));
                for (Line line : order.goods) {
                    hasGoods |= Shared.matches(line.name, request.field("goodsName"));
                }
                if (hasGoods && Shared.matches(order.ordercode, request.field("orderCode"))) {
                    rows.add(row(order));
                }
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("page"), request.field("pageSize"));
            return obj("acceptNum", String.valueOf(countIn(all, "1")), "payNum", String.valueOf(countIn(all, "22")),
                    "sendNum", String.valueOf(countIn(all, "33")), "sendedNum", String.valueOf(countIn(all, "44")),
                    "size", String.valueOf(page.pages), "list", page.items);
        });
        backend.on("loadOrderDetail", request -> detail(own(request.store(), request.text("orderId"))));
        backend.on("orderStatus", request -> {
            Order order = own(request.store(), request.text("orderId"));
            List<Map<String, Object>> events = new ArrayList<>();
            for (Event event : order.events) {
                events.add(0, obj("memo", event.memo, "createtime", event.createtime));
            }
            Ship ship = order.ship;
            Map<String, Object> shipped = ship == null
                    ? obj("name", "", "number", "", "description", "卖家尚未发货", "path", "")
                    : obj("name", ship.name, "number", ship.number, "path", Shared.split(ship.images).isEmpty() ? "" : Shared.split(ship.images).get(0),
                    "description", "1".equals(ship.type) ? "物流发货，联系电话：" + ship.tel : "2".equals(ship.type) ? "快递发货" : "买家当面扫码收货");
            return obj("messageOrderDtos", events, "goodsOrderShipDto", shipped);
        });

        // ---- what the seller does with an order ----
        backend.on("confirmOrder", request -> {
            Order order = own(request.store(), request.text("id"));
            mustBe(order, "1");
            String now = Shared.now();
            if ("22".equals(request.text("opt"))) {
                order.status = "2".equals(order.payType) ? "33" : "22";
                order.sendTime = request.text("time");
                order.times.put("accepted", now);
                order.events.add(new Event("卖家已接单" + (order.sendTime.isEmpty() ? "" : "，发货时间：" + order.sendTime), now));
            } else if ("12".equals(request.text("opt"))) {
                order.refuseReason = request.required("reason", "请输入拒绝理由");
                order.status = "12";
                order.times.put("closed", now);
                order.events.add(new Event("卖家拒绝接单：" + order.refuseReason, now));
            } else {
                throw ShopBackend.refusal("操作类型不正确");
            }
            return obj("id", order.id, "status", order.status, "statusName", statusName(order));
        });
        backend.on("editOrder", request -> {
            Order order = own(request.store(), request.text("orderId"));
            if (!"22".equals(order.status) && !("33".equals(order.status) && "2".equals(order.payType))) {
                throw ShopBackend.refusal("当前订单状态不能修改");
            }
            double change = Shared.number(request.field("changeMoney"));
            double fee = Shared.number(request.field("totalFee"));
            if (change < 0 || fee < 0) {
                throw ShopBackend.refusal("金额不能为负数");
            }
            if (change >= goodsTotal(order) - order.discount - order.couponMoney - order.intergalDiscount && change > 0) {
                throw ShopBackend.refusal("优惠金额不能大于或等于订单金额");
            }
            String remark = request.text("message");
            if (remark.length() > 100) {
                throw ShopBackend.refusal("备注不能超过100字");
            }
            order.discount += change;
            order.fee = money(fee);
            order.sellMsg = remark;
            order.events.add(new Event("卖家修改了订单，应付金额¥" + money(total(order)), Shared.now()));
            return money(total(order));
        });
        backend.on("confirmPost", request -> {
            Order order = own(request.store(), request.text("orderId"));
            mustBe(order, "33");
            Ship ship = new Ship();
            ship.type = "1".equals(request.text("type")) ? "1" : "2";
            ship.name = request.required("name", "1".equals(ship.type) ? "请输入物流公司" : "请选择快递公司");
            ship.number = request.required("number", "请输入运单号");
            ship.code = request.text("code");
            ship.tel = request.text("tel");
            ship.images = request.text("images");
            if ("1".equals(ship.type) && ship.tel.isEmpty()) {
                throw ShopBackend.refusal("请输入物流电话");
            }
            if ("2".equals(ship.type) && ship.code.isEmpty()) {
                throw ShopBackend.refusal("请选择快递公司");
            }
            String now = Shared.now();
            order.ship = ship;
            order.status = "44";
            order.times.put("shipped", now);
            order.events.add(new Event("卖家已发货：" + ship.name + " " + ship.number, now));
            return "发货成功";
        });
        backend.on("shouhuo", request -> {
            Order order = own(request.store(), request.text("orderId"));
            if (!request.text("qrCode").equals(order.qrCode)) {
                throw ShopBackend.refusal("二维码与订单不符");
            }
            if (!"33".equals(order.status) && !"44".equals(order.status)) {
                throw ShopBackend.refusal("该订单当前不能确认收货");
            }
            String now = Shared.now();
            if (order.ship == null) {
                order.ship = new Ship();
                order.ship.type = "3";
                order.ship.name = "当面交货";
                order.ship.number = order.ordercode;
                order.ship.images = "";
            }
            order.status = "55";
            order.times.put("finished", now);
            order.events.add(new Event("买家扫码确认收货，交易完成", now));
            return new Answer(ShopBackend.DONE, "确认收货成功", null);
        });
        backend.on("loadExpresses", request -> {
            request.loggedIn();
            return expresses;
        });

        // ---- reviews ----
        backend.on("getEvaluateOrderList", request -> commentPage(commentsOf(request.store()), request));
        backend.on("getEvaluateProductList", request -> {
            request.loggedIn();
            List<Comment> list = new ArrayList<>();
            for (Comment comment : comments) {
                if (comment.goodsId.equals(request.text("id"))) {
                    list.add(comment);
                }
            }
            list.sort(Comparator.comparing((Comment comment) -> comment.ctime).reversed());
            return commentPage(list, request);
        });
        backend.on("replyEvaluateOrder", request -> {
            String store = request.store();
            for (Comment comment : commentsOf(store)) {
                if (comment.id.equals(request.text("commentsid"))) {
                    String reply = request.required("reMemo", "请输入回复内容");
                    if (!Shared.blank(comment.reMemo)) {
                        throw ShopBackend.refusal("该评价已回复");
                    }
                    comment.reMemo = reply;
                    return null;
                }
            }
            throw ShopBackend.refusal("评价不存在");
        });

        // ---- after-sale ----
        backend.on("afterSal", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Return item : returnsOf(request.store())) {
                Order order = order(item.orderId);
                ProductCalls.Product product = backend.products.product(item.goodsId);
                String name = "";
                String path = "";
                for (Line line : order.goods) {
                    if (line.goodsId.equals(item.goodsId)) {
                        name = line.name;
                        path = line.path;
                    }
                }
                rows.add(obj("id", item.id, "orderNo", order.ordercode, "createtime", item.ctime,
                        "goodsName", product == null ? name : product.name, "path", path, "skuCfg", item.skuCfg,
                        "money", item.money, "reason", item.reason, "statusDesc", returnStatus(item)));
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
            return obj("size", page.pages, "list", page.items);
        });
        backend.on("consult", request -> {
            String store = request.store();
            Return item = returnOf(request.text("returnsId"));
            if (item == null) {
                throw ShopBackend.refusal("售后单不存在");
            }
            own(store, item.orderId);
            List<Map<String, Object>> steps = new ArrayList<>();
            int n = 0;
            for (Step step : item.history) {
                steps.add(0, obj("id", String.valueOf(++n), "returnsid", item.id, "ctime", step.ctime, "reason", step.reason,
                        "statustext", step.statustext, "moneytext", "退款金额：¥" + item.money, "typetext", item.type,
                        "operator", step.operator, "imgs", n == 1 ? item.imgs : ""));
            }
            return steps;
        });

        // ---- statistics ----
        backend.on("monthOrderList", request -> {
            String store = request.store();
            Map<String, Map<String, List<Order>>> months = new LinkedHashMap<>();
            Set<String> buyers = new LinkedHashSet<>();
            int total = 0;
            for (Order order : ordersOf(store)) {
                if (!"12".equals(order.status)) {
                    months.computeIfAbsent(Shared.month(order.ctime), month -> new LinkedHashMap<>())
                            .computeIfAbsent(order.buyerId, buyer -> new ArrayList<>()).add(order);
                    buyers.add(order.buyerId);
                    total++;
                }
            }
            List<Map<String, Object>> dtos = new ArrayList<>();
            for (Map.Entry<String, Map<String, List<Order>>> month : months.entrySet()) {
                List<Map<String, Object>> details = new ArrayList<>();
                for (Map.Entry<String, List<Order>> buyer : month.getValue().entrySet()) {
                    details.add(obj("cuserid", buyer.getKey(), "cusername", buyerName(buyer.getKey()), "imgPath", buyerPath(buyer.getKey()),
                            "ctime", buyer.getValue().get(0).ctime, "countOrder", String.valueOf(buyer.getValue().size())));
                }
                dtos.add(obj("yearMonth", month.getKey(), "detailDtos", details));
            }
            return obj("personTotal", String.valueOf(buyers.size()), "orderTotal", String.valueOf(total), "dtos", dtos);
        });
        backend.on("monthOrderDetail", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order order : ordersOf(request.store())) {
                if (!"12".equals(order.status) && order.buyerId.equals(request.text("id"))
                        && (request.text("type").isEmpty() || Shared.month(order.ctime).equals(request.text("type")))) {
                    rows.add(obj("ordercode", order.ordercode, "createtime", order.ctime, "statusMsg", statusName(order),
                            "actualmoney", money(total(order)), "totalMoney", money(goodsTotal(order)),
                            "totalcount", String.valueOf(count(order)), "goodsOrderGoodsResponseList", tradeLines(order)));
                }
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
            return obj("size", String.valueOf(page.pages), "list", page.items);
        });
        backend.on("loadOrderAnalyse", request -> {
            Map<String, List<Order>> byBuyer = new LinkedHashMap<>();
            for (Order order : byType(request.store(), request.text("type"))) {
                byBuyer.computeIfAbsent(order.buyerId, buyer -> new ArrayList<>()).add(order);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, List<Order>> entry : byBuyer.entrySet()) {
                double money = 0;
                for (Order order : entry.getValue()) {
                    money += total(order);
                }
                rows.add(obj("storeId", entry.getKey(), "storeName", buyerName(entry.getKey()), "path", buyerPath(entry.getKey()),
                        "totalcount", String.valueOf(entry.getValue().size()), "totalmoney", money(money)));
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("page"), request.field("pageSize"));
            return obj("size", page.pages, "list", page.items);
        });
        backend.on("loadOrderAnalyseDetail", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order order : byType(request.store(), request.text("type"))) {
                if (order.buyerId.equals(request.text("storeId"))) {
                    List<Map<String, Object>> lines = new ArrayList<>();
                    for (Line line : order.goods) {
                        lines.add(obj("path", line.path, "name", line.name, "price", line.price,
                                "count", String.valueOf(line.count), "skuCfg", line.skuCfg));
                    }
                    rows.add(obj("id", order.id, "createtime", order.ctime, "totalmoney", money(total(order)),
                            "totalcount", String.valueOf(count(order)), "goodsOrderGoodss", lines));
                }
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("page"), request.field("pageSize"));
            return obj("size", page.pages, "goodsOrderCountDetailDtos", page.items);
        });
    }
}
