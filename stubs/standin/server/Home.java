package standin.server;

import com.amap.api.services.core.Places;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's home-screen endpoints (part of the stand-in for the passenger app's API
 * server): nearby drivers, distance limits, the version check and its download, the passenger's
 * unfinished orders, and the promotions with their pages.
 */
final class Home {
    private Home() {
    }

    static final int PAGE = 10;

    static void routes(final ApiServer server) {
        server.json("/api/passenger/homePage/nearbyDriver.arport", call -> {
            double lat = Double.parseDouble(call.param("lat"));
            double lng = Double.parseDouble(call.param("lng"));
            List<Map<String, Object>> near = new ArrayList<>();
            for (Data.Driver driver : server.drivers.values()) {
                if (driver.orderUuid == null && Places.distance(lat, lng, driver.currentLat, driver.currentLng) < 5000) {
                    Map<String, Object> cover = new LinkedHashMap<>();
                    cover.put("uuid", driver.uuid);
                    cover.put("userName", driver.userName);
                    cover.put("currentLat", driver.currentLat);
                    cover.put("currentLng", driver.currentLng);
                    cover.put("currentAngle", driver.currentAngle);
                    near.add(cover);
                }
            }
            return near;
        });
        server.json("/api/base/orderDistanceLimit.arport", call -> server.seed.get("limit"));
        server.json("/api/common/version.arport", call -> {
            JsonObject version = server.seed.getAsJsonObject("version");
            int sent = Integer.parseInt(call.param("versionNo"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("update", sent < version.get("latest").getAsInt());
            info.put("isUsed", sent >= version.get("oldestUsable").getAsInt());
            info.put("isReview", false);
            info.put("versionName", version.get("versionName").getAsString());
            info.put("fileSize", version.get("fileSize").getAsInt());
            info.put("updContent", version.get("updContent").getAsString());
            info.put("updUrl", server.url() + version.get("file").getAsString());
            return info;
        });
        server.json("/api/passenger/homePage/jugStatus.arport", call -> {
            Data.Passenger passenger = call.passenger();
            Map<String, Object> status = new LinkedHashMap<>();
            List<Data.Order> toPay = new ArrayList<>();
            for (Data.Order order : server.orders.values()) {
                if (!order.passengeUuid.equals(passenger.uuid)) {
                    continue;
                }
                if (order.mainStatus == 1) {
                    status.put("defaultOrder", order);
                } else if (order.mainStatus == 2 || order.mainStatus == 3) {
                    status.put("ongoingOrders", order);
                } else if (order.mainStatus == 4) {
                    toPay.add(order);
                }
            }
            status.put("toPayOrders", toPay);
            return status;
        });
        server.json("/api/activity/list.arport", call -> {
            int page = Integer.parseInt(call.param("pageNum"));
            List<JsonObject> events = new ArrayList<>();
            List<JsonElement> all = new ArrayList<>();
            server.seed.getAsJsonArray("events").forEach(all::add);
            for (int i = (page - 1) * PAGE; i >= 0 && i < all.size() && i < page * PAGE; i++) {
                JsonObject event = all.get(i).getAsJsonObject().deepCopy();
                event.addProperty("jumpLink", server.url() + event.get("jumpLink").getAsString());
                event.addProperty("picture", server.url() + "/download/" + event.get("uuid").getAsString() + ".png");
                event.addProperty("createTime", System.currentTimeMillis());
                events.add(event);
            }
            return events;
        });
        for (JsonElement element : server.seed.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            server.page(event.get("jumpLink").getAsString(), "<html><head><meta charset=\"utf-8\"></head><body><h1>"
                    + event.get("name").getAsString() + "</h1><p>" + event.get("introduce").getAsString() + "</p></body></html>");
        }
    }
}
