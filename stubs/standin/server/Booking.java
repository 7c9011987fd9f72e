/*
 * Registers the booking endpoints: car models, a price-rule page built from each model's rates,
 * and fare estimates. A trip estimate is startFare plus km times perKm plus minutes times
 * perMinute, so 10 + 5×2 + 10×0.5 gives 25. A rental estimate is count times the halfDay rate for
 * order type 6, or the day rate otherwise. coupon() takes the asked coupon if it fits, none if no
 * coupon has that uuid, and otherwise the one taking most off. Order type 5 is refused while
 * another type-5 order is below main status 4, and a rental makes nums orders sharing one group
 * id.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's booking endpoints (part of the stand-in for the passenger app's API
 * server): car models and the price-rule page made from their rates, fare estimates from distance,
 * duration and the model's rates (or the rental rates), the coupons an estimate may use, and
 * placing advance, immediate and rental orders.
 */
final class Booking {
    private Booking() {
    }

    static JsonObject model(ApiServer server, int levelType) {
        for (JsonElement model : server.seed.getAsJsonArray("carModels")) {
            if (model.getAsJsonObject().get("levelType").getAsInt() == levelType) {
                return model.getAsJsonObject();
            }
        }
        throw new ApiServer.Failure(1000, "没有这种车型");
    }

    static double round(double value) {
        // Rounds half up to one decimal: 12.345 becomes 123.45, rounds to 123, and gives 12.3.
        return Math.round(value * 10) / 10.0;
    }

    static Map<String, Object> item(String name, double cost, int sort) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("item", name);
        item.put("cost", String.valueOf(round(cost)));
        item.put("sort", sort);
        return item;
    }

    /** The coupon a fare uses: the one asked for, none for "-1", else the best that fits. */
    static Data.Coupon coupon(Data.Passenger passenger, String asked, int orderType, double fare) {
        Data.Coupon best = null;
        for (Data.Coupon coupon : passenger.coupons) {
            if (asked != null && !asked.isEmpty()) {
                if (coupon.uuid.equals(asked) && coupon.fits(orderType)) {
                    return coupon;
                }
            } else if (coupon.fits(orderType) && (best == null || coupon.off(fare) > best.off(fare))) {
                best = coupon;
            }
        }
        return best;
    }

    /** A CostInfo for a fare: items, coupon, balance and what the enterprise account allows. */
    static Map<String, Object> cost(Data.Passenger passenger, int levelType, int orderType, double total,
                                    List<Map<String, Object>> items, String askedCoupon) {
        Map<String, Object> cost = new LinkedHashMap<>();
        Data.Coupon coupon = coupon(passenger, askedCoupon, orderType, total);
        cost.put("levelType", levelType);
        cost.put("totalFee", round(total));
        cost.put("costItems", items);
        cost.put("couponMoney", coupon == null ? 0 : coupon.off(total));
        cost.put("couponName", coupon == null ? null : coupon.couponName);
        cost.put("userCouponUuid", coupon == null ? null : coupon.uuid);
        cost.put("balance", passenger.balance);
        cost.put("isShowEnt", passenger.entBalance == null ? 0 : 1);
        if (passenger.entBalance != null) {
            cost.put("entAvailableBalance", String.valueOf(Math.min(passenger.entBalance, passenger.entLimitLeft)));
            cost.put("entBalanceIsEnough", passenger.entBalance >= total);
            cost.put("limitIsEnough", passenger.entLimitLeft >= total);
        }
        return cost;
    }

    static void routes(final ApiServer server) {
        server.json("/api/base/carModels.arport", call -> server.seed.getAsJsonArray("carModels"));
        StringBuilder rule = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>计价规则</title></head><body><h1>计价规则</h1>");
        for (JsonElement element : server.seed.getAsJsonArray("carModels")) {
            JsonObject model = element.getAsJsonObject();
            rule.append("<h2>").append(model.get("modelName").getAsString()).append("</h2><p>起步价").append(model.get("startFare"))
                    .append("元，里程费每公里").append(model.get("perKm")).append("元，时长费每分钟").append(model.get("perMinute"))
                    .append("元；半日租").append(model.get("halfDay")).append("元，日租").append(model.get("day")).append("元</p>");
        }
        server.page("/api/base/priceRule", rule.append("</body></html>").toString());
        server.json("/api/passenger/order/token/estimatedFare.arport", call -> {
            Data.Passenger passenger = call.passenger();
            int levelType = Integer.parseInt(call.param("levelType"));
            JsonObject model = model(server, levelType);
            double km = Double.parseDouble(call.param("planMileage"));
            int minutes = Integer.parseInt(call.param("planDuration"));
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(item("起步价", model.get("startFare").getAsDouble(), 1));
            items.add(item("里程费（" + km + "公里）", km * model.get("perKm").getAsDouble(), 2));
            items.add(item("时长费（" + minutes + "分钟）", minutes * model.get("perMinute").getAsDouble(), 3));
            double total = model.get("startFare").getAsDouble() + km * model.get("perKm").getAsDouble()
                    + minutes * model.get("perMinute").getAsDouble();
            return cost(passenger, levelType, Integer.parseInt(call.param("orderType")), total, items, call.params.get("userCouponUuid"));
        });
        server.json("/api/passenger/order/token/rentEstimatedFare.arport", call -> {
            Data.Passenger passenger = call.passenger();
            int orderType = Integer.parseInt(call.param("orderType"));
            String rate = orderType == 6 ? "halfDay" : "day";
            double total = 0;
            int level = 1;
            List<Map<String, Object>> items = new ArrayList<>();
            for (int levelType = 1; levelType <= 3; levelType++) {
                int nums = Integer.parseInt(call.params.getOrDefault("levelType" + levelType + "Num", "0"));
                if (nums > 0) {
                    JsonObject model = model(server, levelType);
                    double fare = nums * model.get(rate).getAsDouble();
                    items.add(item(model.get("modelName").getAsString() + " × " + nums, fare, levelType));
                    total += fare;
                    level = levelType;
                }
            }
            return cost(passenger, level, orderType, total, items, call.params.get("userCouponUuid"));
        });
        server.json("/api/passenger/coupon/findEnableCouponForEstimate.arport", call -> {
            Data.Passenger passenger = call.passenger();
            int orderType = Integer.parseInt(call.param("orderType"));
            List<Data.Coupon> fit = new ArrayList<>();
            for (Data.Coupon coupon : passenger.coupons) {
                if (coupon.fits(orderType)) {
                    fit.add(coupon);
                }
            }
            return fit;
        });
        server.json("/api/passenger/order/token/advance.arport", call -> {
            Data.Passenger passenger = call.passenger();
            int orderType = Integer.parseInt(call.param("orderType"));
            if (orderType == 5) {
                for (Data.Order order : server.orders.values()) {
                    if (order.passengeUuid.equals(passenger.uuid) && order.orderType == 5 && order.mainStatus < 4) {
                        throw new ApiServer.Failure(3001, "您有未完成的行程，暂不能叫车");
                    }
                }
            }
            Data.Order order = order(passenger, orderType, call);
            order.planFare = Double.parseDouble(call.params.getOrDefault("planFare", "0"));
            order.designatedDrivers = call.params.get("driverUuid");
            order.allowAssignOtherDriver = Integer.parseInt(call.params.getOrDefault("allowAssignOtherDriver", "1"));
            order.flightNum = call.params.get("flightNum");
            order.deparTimeDiff = Integer.parseInt(call.params.getOrDefault("deparTimeDiff", "0"));
            server.addOrder(order);
            return order.uuid;
        });
        server.json("/api/passenger/order/token/rent.arport", call -> {
            Data.Passenger passenger = call.passenger();
            int orderType = Integer.parseInt(call.param("orderType"));
            int nums = Integer.parseInt(call.param("nums"));
            String[] drivers = call.params.getOrDefault("driverUuids", "").split(",");
            double fare = model(server, Integer.parseInt(call.param("levelType"))).get(orderType == 6 ? "halfDay" : "day").getAsDouble();
            List<String> uuids = new ArrayList<>();
            String group = Data.id();
            for (int i = 0; i < nums; i++) {
                Data.Order order = order(passenger, orderType, call);
                order.planFare = fare;
                order.totalNum = nums;
                order.group = group;
                order.designatedDrivers = i < drivers.length && !"-1".equals(drivers[i]) ? drivers[i] : null;
                order.allowAssignOtherDriver = Integer.parseInt(call.params.getOrDefault("allowAssignOtherDriver", "-1"));
                server.addOrder(order);
                uuids.add(order.uuid);
            }
            Map<String, Object> rent = new LinkedHashMap<>();
            rent.put("totalNum", nums);
            rent.put("successNum", 0);
            rent.put("orderUuids", uuids);
            return rent;
        });
    }

    private static Data.Order order(Data.Passenger passenger, int orderType, ApiServer.Call call) {
        Data.Order order = new Data.Order();
        order.passengeUuid = passenger.uuid;
        order.orderType = orderType;
        order.levelType = Integer.parseInt(call.params.getOrDefault("levelType", "1"));
        order.prepayType = Integer.parseInt(call.params.getOrDefault("prepayType", "2"));
        order.originAddress = call.param("originAddress");
        order.originCity = call.params.get("originCity");
        order.originLat = Double.parseDouble(call.param("originLat"));
        order.originLng = Double.parseDouble(call.param("originLng"));
        order.destAddress = call.params.get("destAddress");
        order.destCity = call.params.get("destCity");
        order.destLat = Double.parseDouble(call.params.getOrDefault("destLat", "0"));
        order.destLng = Double.parseDouble(call.params.getOrDefault("destLng", "0"));
        order.planTrip = Double.parseDouble(call.params.getOrDefault("planTrip", "0"));
        order.deparTime = Trips.time(call.params.get("deparTime"));
        order.actualPassengeName = call.params.get("actualPassengeName");
        order.actualPassengeMobile = call.params.get("actualPassengeMobile");
        order.userCouponUuid = call.params.get("preChoiceUserCouponUuid");
        return order;
    }
}
