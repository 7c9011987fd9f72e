package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The server stand-in's orders (part of the stand-in for the passenger app's API server): placing
 * an order, and the driver's side of it (accept, depart, arrive, start, finish, position), which a
 * run or test drives. Each step changes the order and queues the push the real service would
 * send the passenger. Requests are answered one at a time with these steps (on this object).
 */
public final class Trips {
    private final ApiServer server;

    Trips(ApiServer server) {
        this.server = server;
    }

    static long time(String text) {
        if (text == null || text.isEmpty()) {
            return System.currentTimeMillis();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new ApiServer.Failure(1000, "时间格式不正确");
        }
    }

    private Data.Order order(String orderUuid) {
        Data.Order order = server.orders.get(orderUuid);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderUuid);
        }
        return order;
    }

    private Map<String, Object> driverInfo(Data.Order order) {
        Data.Driver driver = server.drivers.get(order.driverUuid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uuid", driver.uuid);
        info.put("userName", driver.userName);
        info.put("mobile", driver.mobile);
        info.put("face", driver.face);
        info.put("carNo", driver.carNo);
        info.put("carColor", driver.carColor);
        info.put("brandName", driver.brandName);
        info.put("levelType", driver.levelType);
        info.put("avgScore", driver.avgScore);
        info.put("currentLat", driver.currentLat);
        info.put("currentLng", driver.currentLng);
        info.put("orderUuid", order.uuid);
        info.put("totalNum", order.totalNum);
        info.put("successNum", order.successNum);
        return info;
    }

    private void step(Data.Order order, int mainStatus, int subStatus, int operateCode, String msg) {
        order.mainStatus = mainStatus;
        order.subStatus = subStatus;
        server.push(order.passengeUuid, "order", operateCode, "订单消息", msg, driverInfo(order));
    }

    /** An order to go now, placed earlier for the passenger with this mobile, starting at a point: its uuid. */
    public String book(String mobile, double lat, double lng) {
        return book(mobile, lat, lng, 5);
    }

    /** An order of this type, placed earlier for the passenger with this mobile: its uuid. */
    public synchronized String book(String mobile, double lat, double lng, int orderType) {
        Data.Order order = new Data.Order();
        order.passengeUuid = server.byMobile.get(mobile).uuid;
        order.orderType = orderType;
        order.levelType = 1;
        order.originLat = lat;
        order.originLng = lng;
        order.originAddress = com.amap.api.services.core.Places.nearest(lat, lng)[0];
        order.deparTime = order.createTime;
        server.addOrder(order);
        return order.uuid;
    }

    /**
     * The driver takes the order. Of a rental booking for several cars, each order of it counts
     * the answers so far, and the passenger is told of them (1009) until every car has a driver.
     */
    public synchronized void accept(String orderUuid, String driverUuid) {
        Data.Order order = order(orderUuid);
        order.driverUuid = driverUuid;
        server.drivers.get(driverUuid).orderUuid = orderUuid;
        if (order.group == null) {
            order.successNum = order.totalNum;
            step(order, 2, 200, 1000, "司机已接单");
            return;
        }
        int answered = 0;
        for (Data.Order each : server.orders.values()) {
            if (order.group.equals(each.group) && each.driverUuid != null) {
                answered++;
            }
        }
        for (Data.Order each : server.orders.values()) {
            if (order.group.equals(each.group)) {
                each.successNum = answered;
            }
        }
        step(order, 2, 200, 1009, "已应答" + answered + "辆");
    }

    public synchronized void depart(String orderUuid) {
        step(order(orderUuid), 2, 201, 1001, "司机已出发");
    }

    public synchronized void arrive(String orderUuid) {
        order(orderUuid).arrivedAt = System.currentTimeMillis();
        step(order(orderUuid), 2, 202, 1002, "司机已到达上车地点");
    }

    /** The driver's position on the way or on the trip. */
    public synchronized void position(String orderUuid, double lat, double lng, double mileage, double fee) {
        Data.Order order = order(orderUuid);
        Data.Driver driver = server.drivers.get(order.driverUuid);
        driver.currentLat = lat;
        driver.currentLng = lng;
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("uuid", driver.uuid);
        cover.put("userName", driver.userName);
        cover.put("orderUuid", orderUuid);
        cover.put("currentLat", lat);
        cover.put("currentLng", lng);
        cover.put("currentMileage", mileage);
        cover.put("fee", fee);
        server.push(order.passengeUuid, "order", 1005, "订单消息", "司机位置", cover);
    }

    /** The back office cancels the order. */
    public synchronized void cancelFromBackOffice(String orderUuid) {
        Data.Order order = order(orderUuid);
        if (order.driverUuid != null) {
            server.drivers.get(order.driverUuid).orderUuid = null;
        }
        order.mainStatus = 6;
        order.subStatus = 600;
        Map<String, Object> cancel = new LinkedHashMap<>();
        cancel.put("orderUuid", orderUuid);
        cancel.put("needToPay", false);
        cancel.put("needToEvaluation", false);
        server.push(order.passengeUuid, "order", 3000, "订单消息", "您的订单已被客服取消", cancel);
    }

    public synchronized void start(String orderUuid) {
        step(order(orderUuid), 3, 300, 1003, "行程开始");
    }

    /** The trip ends with this fare; the passenger has it to pay. */
    public synchronized void finish(String orderUuid, double mileage, double fare) {
        Data.Order order = order(orderUuid);
        order.actualTrip = mileage;
        order.actualFare = fare;
        order.payFare = fare;
        server.drivers.get(order.driverUuid).orderUuid = null;
        order.mainStatus = 4;
        order.subStatus = 400;
        Map<String, Object> cost = new LinkedHashMap<>();
        cost.put("orderUuid", order.uuid);
        cost.put("totalFee", fare);
        cost.put("waitPayFee", fare);
        server.push(order.passengeUuid, "order", 2011, "订单消息", "行程结束，请支付车费", cost);
    }

    /** A notice for the passenger's message centre: kept as a message, and pushed. */
    public void notice(String passengerUuid, String title, String msg) {
        notice(passengerUuid, title, msg, null);
    }

    /** A promotion's notice: its name and introduction, linking to its page. */
    public void promote(String passengerUuid, String eventUuid) {
        for (JsonElement element : server.seed.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (event.get("uuid").getAsString().equals(eventUuid)) {
                notice(passengerUuid, event.get("name").getAsString(), event.get("introduce").getAsString(),
                        server.url() + event.get("jumpLink").getAsString());
            }
        }
    }

    private synchronized void notice(String passengerUuid, String title, String msg, String linkUrl) {
        Data.Passenger passenger = server.byUuid(passengerUuid);
        if (passenger != null) {
            passenger.messages.add(0, Profile.message(title, msg, linkUrl));
        }
        server.push(passengerUuid, "msg", 0, title, msg, null);
    }
}
