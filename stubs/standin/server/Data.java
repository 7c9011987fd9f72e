package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The server stand-in's records (part of the stand-in for the passenger app's API server): the
 * seed lists read from seed.json, and the passengers, drivers and orders it keeps in memory. Field
 * names are those of the JSON the app's beans read.
 */
public final class Data {
    private Data() {
    }

    static JsonObject seed() {
        try (InputStreamReader in = new InputStreamReader(Data.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A message the push service would deliver to a passenger's device. */
    static class Push {
        String title;
        String message;
        String extra;
    }

    static class Driver {
        String uuid;
        String userName;
        String mobile;
        String carNo;
        String carColor;
        String brandName;
        String face = "";
        int levelType;
        double avgScore;
        double currentLat;
        double currentLng;
        double currentAngle;
        String orderUuid;
        int totalNum;
        int successNum;
    }

    /** An order, in the fields of the app's OrderInfo/RouteInfo. */
    static class Order {
        String uuid = id();
        String passengeUuid;
        int orderType;
        int mainStatus = 1;
        int subStatus = 100;
        int levelType;
        int prepayType = 2;
        String originAddress;
        String originCity;
        double originLat;
        double originLng;
        String destAddress;
        String destCity;
        double destLat;
        double destLng;
        long deparTime;
        long createTime = System.currentTimeMillis();
        double planFare;
        double planTrip;
        double actualFare;
        double actualTrip;
        double payFare;
        String actualPassengeName;
        String actualPassengeMobile;
        String driverUuid;
        String flightNum;
        String remark;
        String cancelReason;
        int isBilled;
        int totalNum = 1;
        int successNum;
        double tip;
    }

    public static class Passenger {
        public final String uuid = id();
        public final String mobile;
        public String tokenId;
        public String face = "";
        public String nickname;
        public String realName = "";
        public int sex;
        public String email = "";
        transient double balance;
        transient final List<Push> pushes = new ArrayList<>();

        Passenger(String mobile) {
            this.mobile = mobile;
            this.nickname = "乘客" + mobile.substring(mobile.length() - 4);
        }
    }
}
