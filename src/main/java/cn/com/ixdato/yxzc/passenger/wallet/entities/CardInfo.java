/*
 * Holds the parameters of a card payment order as plain text, one private field per parameter with
 * a matching getter and setter and no other logic. Every field starts as null, each setter stores
 * its argument unchanged and each getter returns the last value stored, so callers can fill the
 * object field by field and read it back in any order.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

/**
 * No field is validated, trimmed or converted, so an empty string, a null or a badly formed value
 * passes straight through to whoever reads it.
 */
public class CardInfo {

	private String bgUrl; // 后台通知地址
	private String ext1; // 扩展字段1
	private String ext2; // 扩展字段2
	private String inputCharset; // 编字集
	private String merchantAcctId; // 商户账号
	private String mobileGateway; // 手机网关地址
	/**
	 * Kept as a String rather than a number, so whatever digits and decimal format the caller
	 * supplies come back exactly as given, with no rounding.
	 */
	private String orderAmount; // 金额
	private String orderId; // 订单号
	private String orderTime; // 订单时间
	private String payType; // 业务类型
	private String payerId; // 付款人标识
	private String payerIdType; // 付款人标识类型
	private String productName; // 商品名称
	private String recvmerchantUrl; // 商户接收地址
	/**
	 * Nothing in this class computes or checks the signature, so if other fields are changed after
	 * it is set, this value is not updated to match them.
	 */
	private String signMsgVal; // 签名
	private String signType; // 签名类型
	private String version; // 版本

	public String getBgUrl() {
		return bgUrl;
	}

	public String getExt1() {
		return ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public String getInputCharset() {
		return inputCharset;
	}

	public String getMerchantAcctId() {
		return merchantAcctId;
	}

	public String getMobileGateway() {
		return mobileGateway;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getPayType() {
		return payType;
	}

	public String getPayerId() {
		return payerId;
	}

	public String getPayerIdType() {
		return payerIdType;
	}

	public String getProductName() {
		return productName;
	}

	public String getRecvmerchantUrl() {
		return recvmerchantUrl;
	}

	public String getSignMsgVal() {
		return signMsgVal;
	}

	public String getSignType() {
		return signType;
	}

	public String getVersion() {
		return version;
	}

	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setInputCharset(String inputCharset) {
		this.inputCharset = inputCharset;
	}

	public void setMerchantAcctId(String merchantAcctId) {
		this.merchantAcctId = merchantAcctId;
	}

	public void setMobileGateway(String mobileGateway) {
		this.mobileGateway = mobileGateway;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}

	public void setPayerIdType(String payerIdType) {
		this.payerIdType = payerIdType;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRecvmerchantUrl(String recvmerchantUrl) {
		this.recvmerchantUrl = recvmerchantUrl;
	}

	public void setSignMsgVal(String signMsgVal) {
		this.signMsgVal = signMsgVal;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
