/*
 * Rounds half up through the value's decimal string, so round(2.675, 2) gives 2.68 rather than
 * 2.67.
 */
package cn.com.ixdato.yxzc.passenger.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、里程保留小数（四舍五入）
 */
public class MoneyFormat {
    public static double round(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
