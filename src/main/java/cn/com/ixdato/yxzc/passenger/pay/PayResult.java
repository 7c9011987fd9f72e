/*
 * Splits the raw string on ';' and keeps the text inside resultStatus={...}. For example,
 * "resultStatus={9000};memo={}" yields "9000", while null input or no such part leaves the status
 * null.
 */
package cn.com.ixdato.yxzc.passenger.pay;

/**
 * 支付宝同步返回结果，形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
