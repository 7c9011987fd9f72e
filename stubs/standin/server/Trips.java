package standin.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The server stand-in's orders (part of the stand-in for the passenger app's API server): placing
 * an order, and the driver's side of it (accept, depart, arrive, start, finish, position), which a
 * run or test drives. Each step changes the order and queues the push the real service would
 * send the passenger.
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

    /** An order placed earlier for the passenger with this mobile, starting at a point: its uuid. */
    public String book(String mobile, double lat, double lng) {
        Data.Order order = new Data.Order();
        order.passengeUuid = server.byMobile.get(mobile).uuid;
        order.orderType = 5;
        order.levelType = 1;
        order.originLat = lat;
        order.originLng = lng;
        order.originAddress = com.amap.api.services.core.Places.nearest(lat, lng)[0];
        order.deparTime = order.createTime;
        server.addOrder(order);
        return order.uuid;
    }

    /** The driver takes the order. */
    public void accept(String orderUuid, String driverUuid) {
        Data.Order order = order(orderUuid);
        order.driverUuid = driverUuid;
        order.successNum = order.totalNum;
        server.drivers.get(driverUuid).orderUuid = orderUuid;
        step(order, 2, 200, 1000, "司机已接单");
    }

    public void depart(String orderUuid) {
        step(order(orderUuid), 2, 201, 1001, "司机已出发");
    }

    public void arrive(String orderUuid) {
        step(order(orderUuid), 2, 202, 1002, "司机已到达上车地点");
    }

    public void start(String orderUuid) {
        step(order(orderUuid), 3, 300, 1003, "行程开始");
    }

    /** The trip ends with this fare; the passenger has it to pay. */
    public void finish(String orderUuid, double mileage, double fare) {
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

    /** A notice for the passenger's message centre. */
    public void notice(String passengerUuid, String title, String msg) {
        server.push(passengerUuid, "msg", 0, title, msg, null);
    }
}
