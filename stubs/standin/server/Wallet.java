package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's wallet (part of the stand-in for the passenger app's API server): balance
 * and coupon count, top-up amounts and their payment orders (handed to the Alipay and WeChat
 * stand-ins, which leave them unpaid), the statement, coupons by status, the enterprise account,
 * and invoices by trip or by amount (which uses up the oldest trips first) from what the passenger
 * has paid.
 */
final class Wallet {
    private Wallet() {
    }

    static final int PAGE = 10;

    static <T> List<T> page(List<T> all, String pageNum) {
        int page = Integer.parseInt(pageNum);
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
    }

    /** Paid trips not yet invoiced, newest first. */
    static List<Data.Order> unbilled(ApiServer server, Data.Passenger passenger) {
        List<Data.Order> trips = new ArrayList<>();
        for (Data.Order order : server.orders.values()) {
            if (order.passengeUuid.equals(passenger.uuid) && order.mainStatus == 5 && order.isBilled == 0 && order.payFare > 0) {
                trips.add(0, order);
            }
        }
        return trips;
    }

    /** What is paid and not yet invoiced. */
    static double invoiceable(ApiServer server, Data.Passenger passenger) {
        double total = 0;
        for (Data.Order order : unbilled(server, passenger)) {
            total += order.payFare - order.invoicedMoney;
        }
        return Booking.round(total);
    }

    static Map<String, Object> invoice(ApiServer.Call call, double money) {
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("createTime", System.currentTimeMillis());
        invoice.put("money", money);
        invoice.put("header", call.param("header"));
        invoice.put("recipient", call.param("recipient"));
        invoice.put("mobile", call.param("mobile"));
        invoice.put("area", call.param("area"));
        invoice.put("detailAddress", call.param("detailAddress"));
        invoice.put("status", 0);
        return invoice;
    }

    static void routes(final ApiServer server) {
        server.json("/api/passenger/myWallet/detail.arport", call -> {
            Data.Passenger passenger = call.passenger();
            int usable = 0;
            for (Data.Coupon coupon : passenger.coupons) {
                usable += coupon.status == 1 && coupon.useEndTime > System.currentTimeMillis() ? 1 : 0;
            }
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("balance", String.valueOf(passenger.balance));
            wallet.put("availableCouponNums", String.valueOf(usable));
            wallet.put("userCredit", String.valueOf(server.seed.get("creditLimit").getAsInt()));
            return wallet;
        });
        server.json("/api/passenger/myWallet/rechargeMoneyList.arport", call -> server.seed.getAsJsonArray("rechargeMoney"));
        server.json("/api/passenger/myWallet/recharge/alipay/tradeUrl.arport", call -> {
            call.passenger();
            return alipayOrder("R" + Data.id(), topUp(call), "余额充值");
        });
        server.json("/api/passenger/myWallet/recharge/wechat/tradeUrl.arport", call -> {
            call.passenger();
            return wechatOrder("R" + Data.id(), topUp(call));
        });
        server.json("/api/passenger/myWallet/bill/detail.arport", call -> page(call.passenger().bills, call.param("pageNum")));
        server.json("/api/passenger/coupon/my.arport", call -> {
            Data.Passenger passenger = call.passenger();
            int status = Integer.parseInt(call.param("status"));
            List<Data.Coupon> mine = new ArrayList<>();
            for (Data.Coupon coupon : passenger.coupons) {
                boolean expired = coupon.useEndTime < System.currentTimeMillis();
                if (status == (coupon.status == 1 && expired ? 3 : coupon.status)) {
                    mine.add(coupon);
                }
            }
            return page(mine, call.param("pageNum"));
        });
        server.json("/api/passenger/credit/my.arport", call -> {
            call.passenger();
            return new LinkedHashMap<String, Object>();
        });
        server.json("/api/passenger/myWallet/entAccount.arport", call -> {
            Data.Passenger passenger = call.passenger();
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("haveEnt", passenger.entBalance != null);
            if (passenger.entBalance != null) {
                com.google.gson.JsonObject enterprise = server.seed.getAsJsonObject("enterprise");
                account.put("entName", enterprise.get("entName").getAsString());
                account.put("departmentName", enterprise.get("departmentName").getAsString());
                account.put("entLogo", enterprise.get("entLogo").getAsString());
                account.put("entAvailableBalance", String.valueOf(passenger.entBalance));
                account.put("monthlyLimit", enterprise.get("monthlyLimit").getAsInt());
                account.put("myLimit", passenger.entLimitLeft);
            }
            return account;
        });
        server.json("/api/passenger/invoice/available.arport", call -> invoiceable(server, call.passenger()));
        server.json("/api/passenger/invoice/unBillingTrip.arport", call -> page(unbilled(server, call.passenger()), call.param("pageNum")));
        server.json("/api/passenger/invoice/billingByTrip.arport", call -> {
            Data.Passenger passenger = call.passenger();
            List<String> asked = Arrays.asList(call.param("orderUuids").split(","));
            double money = 0;
            List<Data.Order> trips = unbilled(server, passenger);
            for (String uuid : asked) {
                Data.Order trip = server.orders.get(uuid);
                if (trip == null || !trips.contains(trip)) {
                    throw new ApiServer.Failure(1011, "行程不可开票");
                }
                money += trip.payFare - trip.invoicedMoney;
            }
            for (String uuid : asked) {
                server.orders.get(uuid).isBilled = 1;
            }
            passenger.invoices.add(0, invoice(call, Booking.round(money)));
            return null;
        });
        server.json("/api/passenger/invoice/billingByMoney.arport", call -> {
            Data.Passenger passenger = call.passenger();
            double money = Double.parseDouble(call.param("money"));
            if (money <= 0 || money > invoiceable(server, passenger)) {
                throw new ApiServer.Failure(1012, "超出可开票金额");
            }
            double left = money;
            List<Data.Order> trips = unbilled(server, passenger);
            for (int i = trips.size() - 1; i >= 0 && left > 0; i--) {
                Data.Order trip = trips.get(i);
                double used = Math.min(left, trip.payFare - trip.invoicedMoney);
                trip.invoicedMoney += used;
                left = Booking.round(left - used);
                if (Booking.round(trip.payFare - trip.invoicedMoney) == 0) {
                    trip.isBilled = 1;
                }
            }
            passenger.invoices.add(0, invoice(call, money));
            return null;
        });
        server.json("/api/passenger/invoice/history.arport", call -> page(call.passenger().invoices, call.param("pageNum")));
    }

    /** A top-up amount: at most 5000. */
    private static double topUp(ApiServer.Call call) {
        double money = Double.parseDouble(call.param("money"));
        if (money <= 0 || money > 5000) {
            throw new ApiServer.Failure(1013, "单次充值金额不能大于5000");
        }
        return money;
    }

    /** A statement row: type 1 money in, 2 money out. */
    static void bill(Data.Passenger passenger, String remark, double money, int type) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("createTime", System.currentTimeMillis());
        bill.put("remark", remark);
        bill.put("money", money);
        bill.put("type", type);
        passenger.bills.add(0, bill);
    }

    /** The order string the Alipay client takes. */
    static String alipayOrder(String tradeNo, double money, String subject) {
        return "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&total_fee=\"" + money + "\"";
    }

    /** What the WeChat client takes to pay. */
    static Map<String, Object> wechatOrder(String tradeNo, double money) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("appid", "wx-stand-in");
        order.put("partnerid", "stand-in");
        order.put("prepayid", tradeNo);
        order.put("packageValue", "Sign=WXPay");
        order.put("noncestr", Data.id());
        order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("sign", ApiServer.md5(tradeNo + money));
        return order;
    }
}
