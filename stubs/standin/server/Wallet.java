package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server stand-in's wallet (part of the stand-in for the passenger app's API server): the
 * statement rows, and the payment orders handed to the Alipay and WeChat stand-ins.
 */
final class Wallet {
    private Wallet() {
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
