/*
 * Describes one pushed message and the operation codes it can carry. operateCode holds one of the
 * constants below, which fall into ranges: 1000s for driver actions, 2000s for passenger changes
 * and payments, and 3000s for back-office actions, going by their own comments. The payload in
 * data is kept as a raw string, so whoever handles a code must parse it into the right shape. The
 * class itself only stores values and does no dispatching.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

public class SocketBean {
    public static final int OPERATE_CODE_ORDER_DRIVER_TAKE = 1000;//司机接单(0x3E8)

    public static final int OPERATE_CODE_ORDER_DRIVER_START_TO_TAKE_PASSENGER = 1001;//司机从订单页面点开始去接乘客(0x3E9)

    public static final int OPERATE_CODE_ORDER_DRIVER_ARRIVE_WAIT = 1002;//司机到等待点(0x3EA)

    public static final int OPERATE_CODE_ORDER_DRIVER_START_SERVICE = 1003;//司机开始拉单(0x3EB)

    public static final int OPERATE_CODE_ORDER_DRIVER_ARRIVE_DEST = 1004;//司机到达目的地(0x3EC)

    public static final int OPERATE_CODE_ORDER_DRIVER_UPD_LOCATION = 1005;//司机修改定位信息(0x3ED)

    public static final int OPERATE_CODE_ORDER_DRIVER_HELP_PAYED_SUCCESS = 1008;//用户余额+神州付支付成功,(0x3F0)

    public static final int OPERATE_CODE_RENT_ORDER_DRIVER_TAKE = 1009;

    public static final int OPERATE_CODE_ORDER_PASSENGER_CHANGE = 2007;//修改订单(0x7D7)

    public static final int OPERATE_CODE_PASSENGER_BALANCE_PAY_SUCCESS = 2010;//用户余额支付成功(0x7DA)

    public static final int OPERATE_CODE_PASSENGER_BALANCE_PAY_FAILED = 2011;//用户余额支付失败(0x7DB)

    public static final int OPERATE_CODE_ORDER_ADMIN_CANCEL = 3000;//后台取消(0xBB8)

    public static final int OPERATE_CODE_ORDER_ADMIN_CHANGE_DRIVER = 3002;//后台修改订单(0xBBA)

    public static final int OPERATE_CODE_ORDER_ADMIN_ASSIGN_CANCEL = 3003;//后台指派取消(0xBBB)

    public static final int OPERATE_CODE_ORDER_ADMIN_CLOSE = 3004;//后台关闭订单(0xBBC)

    /**
     * Declared out of numeric order; the codes are plain int values, so declaration order has no
     * effect.
     */
    public static final int OPERATE_CODE_ORDER_PASSENGER_ORDER_ENT_PAY_SUCCESS = 2006;//企业账户支付成功(0x7D6)

    public static final int OPERATE_CODE_ORDER_ENT_CLOSE = 3005;//后台关闭企业订单(0xBBD)

    /**
     * success, errCode and msg are stored as received; nothing here ties errCode to success.
     */
    private boolean success;

    private String pushUUid;

    private String type;

    private String msg;

    /**
     * Held as a long; the class fixes no unit or clock for it.
     */
    private long createTime;

    /**
     * Raw text whose structure is not fixed by this class.
     */
    private String data;

    /**
     * Expected to hold one of the OPERATE_CODE constants; nothing here validates it, so an unknown
     * code is stored unchanged.
     */
    private int operateCode;

    private int errCode;

    public long getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    public int getOperateCode() {
        return operateCode;
    }

    public String getPushUUid() {
        return pushUUid;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOperateCode(int operateCode) {
        this.operateCode = operateCode;
    }

    public void setPushUUid(String pushUUid) {
        this.pushUUid = pushUUid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(String type) {
        this.type = type;
    }
}
