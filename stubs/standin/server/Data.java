package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
        public int levelType;
        double avgScore;
        double currentLat;
        double currentLng;
        double currentAngle;
        String orderUuid;
        int totalNum;
        int successNum;
    }

    /**
     * A passenger's coupon, in the fields of the app's CouponInfo: type 1 takes a discount (at most
     * highestMoney), type 2 a fixed amount; status 1 usable, 2 used, 3 expired.
     */
    static class Coupon {
        public String uuid = id();
        String sysCouponUuid;
        String couponName;
        int type;
        double money;
        double discount;
        double highestMoney;
        int useCarType;
        String useCondition;
        long useEndTime;
        transient int status = 1;

        /** What it takes off a fare. */
        double off(double fare) {
            double off = type == 2 ? money : Math.min(fare * (1 - discount), highestMoney);
            return Math.round(Math.min(off, fare) * 100) / 100.0;
        }

        boolean fits(int orderType) {
            return status == 1 && useEndTime > System.currentTimeMillis() && (useCarType == 0 || useCarType == orderType);
        }
    }

    /** An order, in the fields of the app's OrderInfo/RouteInfo. */
    public static class Order {
        public String uuid = id();
        public String passengeUuid;
        public int orderType;
        public int mainStatus = 1;
        public int subStatus = 100;
        public int levelType;
        public int prepayType = 2;
        public String originAddress;
        public String originCity;
        public double originLat;
        public double originLng;
        public String destAddress;
        public String destCity;
        public double destLat;
        public double destLng;
        public long deparTime;
        public long createTime = System.currentTimeMillis();
        public double planFare;
        public double planTrip;
        public double actualFare;
        public double actualTrip;
        public double payFare;
        public String actualPassengeName;
        public String actualPassengeMobile;
        public String driverUuid;
        public String flightNum;
        public String remark;
        public String cancelReason;
        public int isBilled;
        public int totalNum = 1;
        public int successNum;
        public double tip;
        public String userCouponUuid;
        public int allowAssignOtherDriver = 1;
        public String designatedDrivers;
        public int deparTimeDiff;
        public transient long arrivedAt;
        /** What the coupon paid with took off. */
        transient double paidCoupon;
        /** What of payFare is invoiced by amount. */
        transient double invoicedMoney;
        /** The orders of one rental booking share this. */
        transient String group;
        public transient Map<String, Object> evaluate;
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

        /** The wallet balance. */
        public double balance() {
            return balance;
        }

        transient final List<Push> pushes = new ArrayList<>();
        transient final List<Coupon> coupons = new ArrayList<>();
        /** Wallet statement rows, in the fields of the app's DetailsInfo. */
        transient final List<java.util.Map<String, Object>> bills = new ArrayList<>();
        /** Messages, in the fields of the app's MsgInfo (status 1 unread, 2 read). */
        transient final List<java.util.Map<String, Object>> messages = new ArrayList<>();
        /** Feedback sent, in the fields of the app's AdviceInfo (status 2 answered). */
        transient final List<java.util.Map<String, Object>> feedback = new ArrayList<>();
        transient byte[] faceFile;
        /** Invoices asked for, in the fields of the app's InHistoryInfo. */
        transient final List<java.util.Map<String, Object>> invoices = new ArrayList<>();
        /** Home (2) and company (3) address, in the fields of the app's PlaceInfo. */
        transient final java.util.Map<Integer, java.util.Map<String, Object>> addresses = new java.util.TreeMap<>();
        /** Enterprise account: balance left and this month's personal limit left; null without one. */
        transient Double entBalance;
        transient double entLimitLeft;

        Passenger(String mobile) {
            this.mobile = mobile;
            this.nickname = "乘客" + mobile.substring(mobile.length() - 4);
        }
    }
}
