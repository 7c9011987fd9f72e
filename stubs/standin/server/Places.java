package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server stand-in's endpoints for the places and people a booking form fills in (part of the
 * stand-in for the passenger app's API server): open cities, home and company addresses, the
 * drivers a passenger may name (by level or by plate number), flights by number and date, extra
 * services, and custom-car requests.
 */
final class Places {
    private Places() {
    }

    static void routes(final ApiServer server) {
        server.json("/api/city/opened.arport", call -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (JsonElement name : server.seed.getAsJsonArray("openCities")) {
                cities.add(java.util.Collections.singletonMap("name", name.getAsString()));
            }
            return cities;
        });
        server.json("/api/passenger/address/token/homeAndCompanyAddress.arport", call ->
                new ArrayList<>(call.passenger().addresses.values()));
        server.json("/api/passenger/address/token/addAddress.arport", call -> {
            Data.Passenger passenger = call.passenger();
            int type = Integer.parseInt(call.param("type"));
            if (type != 2 && type != 3) {
                throw new ApiServer.Failure(1000, "地址类型不正确");
            }
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("ADDRESSID", Data.id());
            place.put("TYPE", type);
            place.put("CITY", call.param("city"));
            place.put("DISTRICT", call.param("district"));
            place.put("ADDRESS", call.param("address"));
            place.put("LAT", Double.parseDouble(call.param("lat")));
            place.put("LNG", Double.parseDouble(call.param("lng")));
            passenger.addresses.put(type, place);
            return null;
        });
        server.json("/api/passenger/order/token/driverListByPassenger.arport", call -> {
            call.passenger();
            int levelType = Integer.parseInt(call.param("levelType"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Data.Driver driver : server.drivers.values()) {
                if (driver.levelType == levelType) {
                    found.add(driver(driver));
                }
            }
            return found;
        });
        server.json("/api/passenger/order/token/findDriver.arport", call -> {
            call.passenger();
            String carNo = call.param("carNo").toUpperCase(Locale.ROOT);
            if (carNo.length() < 3) {
                throw new ApiServer.Failure(1000, "请至少输入三位车牌号");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Data.Driver driver : server.drivers.values()) {
                if (driver.carNo.toUpperCase(Locale.ROOT).contains(carNo)) {
                    found.add(driver(driver));
                }
            }
            return found;
        });
        server.json("/api/flight/srhArriveFlight.arport", call -> flight(server, call.param("flight"), call.param("arriveTime")));
        server.json("/api/flight/srhDepartFlight.arport", call -> flight(server, call.param("flight"), call.param("departTime")));
        server.json("/api/passenger/orderService/list.arport", call -> server.seed.getAsJsonArray("orderServices"));
        server.json("/api/passenger/customCar/add.arport", call -> {
            Map<String, String> request = new LinkedHashMap<>();
            request.put("contact", call.param("contact"));
            request.put("mobile", call.param("mobile"));
            request.put("useCarDemand", call.param("useCarDemand"));
            server.customCars.add(request);
            return null;
        });
    }

    static Map<String, Object> driver(Data.Driver driver) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uuid", driver.uuid);
        info.put("userName", driver.userName);
        info.put("carNo", driver.carNo);
        info.put("carColor", driver.carColor);
        info.put("brandName", driver.brandName);
        info.put("levelType", driver.levelType);
        info.put("avgScore", driver.avgScore);
        return info;
    }

    /** The flight with this number on a day (yyyyMMdd), its times on that day. */
    private static Map<String, Object> flight(ApiServer server, String number, String day) {
        try {
            new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(day);
        } catch (ParseException e) {
            throw new ApiServer.Failure(1000, "日期格式不正确");
        }
        for (JsonElement element : server.seed.getAsJsonArray("flights")) {
            JsonObject flight = element.getAsJsonObject();
            if (flight.get("flight").getAsString().equalsIgnoreCase(number)) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("flight", flight.get("flight").getAsString());
                info.put("scheduledeparturetime", day + flight.get("departs").getAsString() + "00");
                info.put("schedulearrivaltime", day + flight.get("arrives").getAsString() + "00");
                info.put("terminal", flight.get("terminal").getAsString());
                info.put("lat", flight.get("lat").getAsDouble());
                info.put("lng", flight.get("lng").getAsDouble());
                info.put("address", flight.get("address").getAsString());
                return info;
            }
        }
        throw new ApiServer.Failure(1004, "未查询到该航班，请核对航班号");
    }
}
