package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's endpoints for an order after it is placed (part of the stand-in for the
 * passenger app's API server): trip details, the driver's waiting time, cancelling (with the fee
 * due once the driver has arrived), tips, the fare and its coupon, paying the money the app
 * confirmed and signed (from the wallet for real; Alipay and WeChat answer the order string the
 * payment stand-ins take), and rating.
 */
final class Orders {
    private Orders() {
    }

    static Data.Order order(ApiServer server, ApiServer.Call call, String param) {
        Data.Order order = server.orders.get(call.param(param));
        if (order == null || !order.passengeUuid.equals(call.passenger().uuid)) {
            throw new ApiServer.Failure(1005, "订单不存在");
        }
        return order;
    }

    static Map<String, Object> driver(ApiServer server, Data.Order order) {
        Data.Driver driver = order.driverUuid == null ? null : server.drivers.get(order.driverUuid);
        if (driver == null) {
            return null;
        }
        Map<String, Object> info = Places.driver(driver);
        info.put("mobile", driver.mobile);
        info.put("face", driver.face);
        info.put("currentLat", driver.currentLat);
        info.put("currentLng", driver.currentLng);
        info.put("orderUuid", order.uuid);
        info.put("totalNum", order.totalNum);
        info.put("successNum", order.successNum);
        return info;
    }

    static double due(Data.Order order) {
        return order.actualFare + order.tip;
    }

    /** The fare of an order to pay, in the fields of the app's CostInfo; waitPayFee is before the coupon. */
    static Map<String, Object> fare(ApiServer server, Data.Passenger passenger, Data.Order order, String askedCoupon) {
        List<Map<String, Object>> items = new ArrayList<>();
        if (order.subStatus == 401) {
            items.add(Booking.item("取消费", order.actualFare, 1));
        } else {
            items.add(Booking.item("行程费用（" + order.actualTrip + "公里）", order.actualFare, 1));
        }
        if (order.tip > 0) {
            items.add(Booking.item("小费", order.tip, 2));
        }
        String coupon = askedCoupon != null ? askedCoupon : order.userCouponUuid;
        Map<String, Object> cost = Booking.cost(passenger, order.levelType, order.orderType, due(order), items,
                order.subStatus == 401 ? "-1" : coupon);
        cost.put("orderUuid", order.uuid);
        cost.put("isCancelPay", order.subStatus == 401);
        cost.put("waitPayFee", Booking.round(due(order)));
        return cost;
    }

    static void routes(final ApiServer server) {
        JsonObject seed = server.seed;
        server.json("/api/passenger/order/tripDetail.arport", call -> {
            Data.Order order = order(server, call, "orderUuid");
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("order", order);
            details.put("actualDriver", driver(server, order));
            details.put("driverName", order.driverUuid == null ? null : server.drivers.get(order.driverUuid).userName);
            details.put("successNum", order.successNum);
            details.put("totalNum", order.totalNum);
            details.put("sysTime", System.currentTimeMillis());
            details.put("evaluate", order.evaluate);
            if (order.mainStatus >= 4) {
                Map<String, Object> fare = fare(server, call.passenger(), order, null);
                details.put("costItems", fare.get("costItems"));
                details.put("couponMoney", order.mainStatus == 5 ? order.paidCoupon : fare.get("couponMoney"));
            }
            return details;
        });
        server.json("/api/passenger/order/token/getDriverWaitInfo.arport", call -> {
            Data.Order order = order(server, call, "orderUuid");
            int waited = order.arrivedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - order.arrivedAt) / 1000);
            Map<String, Object> wait = new LinkedHashMap<>();
            wait.put("realWaitTime", waited);
            wait.put("beyondWaitFee", Math.max(0, waited / 60 - seed.get("freeWaitMinutes").getAsInt()) * seed.get("waitFeePerMinute").getAsDouble());
            return wait;
        });
        server.json("/api/passenger/order/token/editAdvance.arport", call -> {
            Data.Order order = order(server, call, "uuid");
            if (order.mainStatus > 2 || !"6".equals(call.param("mainStatus"))) {
                throw new ApiServer.Failure(1006, "行程已开始，不能取消");
            }
            Map<String, Object> cancel = new LinkedHashMap<>();
            cancel.put("orderUuid", order.uuid);
            boolean fee = order.subStatus == 202;
            if (order.driverUuid != null) {
                server.drivers.get(order.driverUuid).orderUuid = null;
            }
            if (!fee) {
                order.mainStatus = 6;
                order.subStatus = Integer.parseInt(call.param("subStatus"));
            } else if (order.prepayType == 1) {
                Data.Passenger passenger = call.passenger();
                order.actualFare = seed.get("cancelFee").getAsDouble();
                passenger.entBalance -= order.actualFare;
                order.mainStatus = 5;
                order.subStatus = 401;
                cancel.put("needToEvaluation", true);
            } else {
                order.actualFare = seed.get("cancelFee").getAsDouble();
                order.mainStatus = 4;
                order.subStatus = 401;
                cancel.put("needToPay", true);
            }
            return cancel;
        });
        server.json("/api/passenger/order/token/leaveATip.arport", call -> {
            Data.Order order = order(server, call, "orderUuid");
            if (order.mainStatus != 1) {
                throw new ApiServer.Failure(1007, "司机已接单，不能再加小费");
            }
            order.tip = Double.parseDouble(call.param("tip"));
            return null;
        });
        server.json("/api/passenger/order/orderFare.arport", call ->
                fare(server, call.passenger(), order(server, call, "orderUuid"), null));
        server.json("/api/passenger/order/token/countOrderFare.arport", call ->
                fare(server, call.passenger(), order(server, call, "orderUuid"), call.params.getOrDefault("userCouponUuid", "-1")));
        server.json("/api/passenger/coupon/findEnableCouponWithUseCarType.arport", call -> {
            Data.Order order = order(server, call, "orderUuid");
            List<Data.Coupon> fit = new ArrayList<>();
            for (Data.Coupon coupon : call.passenger().coupons) {
                if (coupon.fits(order.orderType)) {
                    fit.add(coupon);
                }
            }
            return fit;
        });
        server.json("/api/passenger/coupon/release.arport", call -> {
            for (Data.Order order : server.orders.values()) {
                if (call.param("userCouponUuid").equals(order.userCouponUuid) && order.passengeUuid.equals(call.passenger().uuid)) {
                    order.userCouponUuid = "-1";
                }
            }
            return null;
        });
        server.json("/api/passenger/order/token/getDriverByOrder.arport", call -> driver(server, order(server, call, "orderUuid")));
        server.json("/api/passenger/order/pay.arport", call -> {
            Data.Passenger passenger = call.passenger();
            Data.Order order = order(server, call, "orderUuid");
            if (order.mainStatus != 4) {
                throw new ApiServer.Failure(1008, "订单无需支付");
            }
            String coupon = call.params.getOrDefault("userCouponUuid", "-1");
            Map<String, Object> fare = fare(server, passenger, order, coupon);
            String signed = "money=" + call.param("money") + "&orderUuid=" + order.uuid + "&tokenId=" + call.token
                    + "&type=" + call.param("type") + (call.params.containsKey("userCouponUuid") ? "&userCouponUuid=" + coupon : "");
            if (!ApiServer.md5(signed + "&key=YOUR_SIGN_KEY").equals(call.param("sign"))) {
                throw new ApiServer.Failure(1014, "签名错误");
            }
            double money = Double.parseDouble(call.param("money"));
            switch (Integer.parseInt(call.param("type"))) {
                case 2:
                    if (passenger.balance < money) {
                        throw new ApiServer.Failure(1009, "余额不足，请选择其他支付方式");
                    }
                    passenger.balance = Booking.round(passenger.balance - money);
                    Wallet.bill(passenger, "支付车费", money, 2);
                    for (Data.Coupon used : passenger.coupons) {
                        if (used.uuid.equals(fare.get("userCouponUuid"))) {
                            used.status = 2;
                        }
                    }
                    order.payFare = money;
                    order.paidCoupon = (Double) fare.get("couponMoney");
                    order.mainStatus = 5;
                    order.subStatus = 500;
                    return null;
                case 3:
                    return Wallet.alipayOrder(order.uuid, money, "车费");
                default:
                    return Wallet.wechatOrder(order.uuid, money);
            }
        });
        server.json("/api/tag/list.arport", call -> seed.getAsJsonArray("tags"));
        server.json("/api/passenger/orderEvaluate/add.arport", call -> {
            Data.Order order = order(server, call, "orderUuid");
            if (order.evaluate != null) {
                throw new ApiServer.Failure(1010, "该行程已评价");
            }
            Map<String, Object> evaluate = new LinkedHashMap<>();
            evaluate.put("orderUuid", order.uuid);
            evaluate.put("driverUuid", call.param("driverUuid"));
            evaluate.put("evaluateScore", (int) Double.parseDouble(call.param("evaluateScore")));
            evaluate.put("evaluateTag", call.params.getOrDefault("evaluateTag", ""));
            evaluate.put("evaluateContent", call.params.getOrDefault("evaluateContent", ""));
            evaluate.put("createTime", System.currentTimeMillis());
            order.evaluate = evaluate;
            if (order.mainStatus == 5) {
                order.subStatus = 501;
            }
            return null;
        });
    }
}
