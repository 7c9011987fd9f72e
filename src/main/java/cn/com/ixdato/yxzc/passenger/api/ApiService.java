package cn.com.ixdato.yxzc.passenger.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.com.ixdato.yxzc.passenger.car.entities.AttachBean;
import cn.com.ixdato.yxzc.passenger.car.entities.CarBean;
import cn.com.ixdato.yxzc.passenger.car.entities.CityBean;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverBean;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightBean;
import cn.com.ixdato.yxzc.passenger.car.entities.OrderBean;
import cn.com.ixdato.yxzc.passenger.car.entities.PlaceBean;
import cn.com.ixdato.yxzc.passenger.car.entities.RentBean;
import cn.com.ixdato.yxzc.passenger.home.entities.CoverBean;
import cn.com.ixdato.yxzc.passenger.home.entities.LimitBean;
import cn.com.ixdato.yxzc.passenger.home.entities.MainBean;
import cn.com.ixdato.yxzc.passenger.home.entities.UpdateBean;
import cn.com.ixdato.yxzc.passenger.login.LoginBean;
import cn.com.ixdato.yxzc.passenger.menu.entities.MsgBean;
import cn.com.ixdato.yxzc.passenger.menu.entities.ProblemBean;
import cn.com.ixdato.yxzc.passenger.menu.entities.RouteBean;
import cn.com.ixdato.yxzc.passenger.menu.entities.WalletBean;
import cn.com.ixdato.yxzc.passenger.order.entities.CancelBean;
import cn.com.ixdato.yxzc.passenger.order.entities.CostBean;
import cn.com.ixdato.yxzc.passenger.order.entities.DriverEvaBean;
import cn.com.ixdato.yxzc.passenger.order.entities.EvaBean;
import cn.com.ixdato.yxzc.passenger.order.entities.OverBean;
import cn.com.ixdato.yxzc.passenger.order.entities.PayBean;
import cn.com.ixdato.yxzc.passenger.others.entities.AdviceBean;
import cn.com.ixdato.yxzc.passenger.others.entities.EventBean;
import cn.com.ixdato.yxzc.passenger.others.entities.MessageBean;
import cn.com.ixdato.yxzc.passenger.others.entities.RoDetailsBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CompanyBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CreditBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.DetailsBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.InHistoryBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.InvoiceBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.MoneyBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.WechatBean;

import com.cynemex.library.net.BaseResponse;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.HashMap;

public interface ApiService {

    /*Home Page*/
    /**
     * 获取主页面数据
     *
     * @return Observable
     */
    @GET("/api/passenger/homePage/jugStatus.arport")
    Observable<MainBean> getHomeStatus();

    /**
     * 获取城市事件活动
     *
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/activity/list.arport")
    Observable<EventBean> getActivityList(@Query("pageNum") int pageNum);


    /**
     * 意见反馈
     *
     * @param content 问题描述
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/feedback/token/doFeedBack.arport")
    Observable<BaseResponse> submitFeedback(@Field("content") String content);

    /**
     * 获取附加服务列表
     *
     * @return Observable
     */
    @GET("/api/passenger/orderService/list.arport")
    Observable<AttachBean> getOrderServices();

    /*Order Service Page*/

    /**
     * 获取当前位置最近的司机
     *
     * @param params HashMap
     * @return Observable
     */
    @GET("/api/passenger/homePage/nearbyDriver.arport")
    Observable<CoverBean> getNearbyDrivers(@QueryMap HashMap<String, Object> params);

    /**
     * 获取车型列表
     *
     * @return Observable
     */
    @GET("/api/base/carModels.arport")
    Observable<CarBean> getCarModels();

    /**
     * 获取预估费用
     *
     * @param params HashMap
     * @return Observable
     */
    @GET("/api/passenger/order/token/estimatedFare.arport")
    Observable<CostBean> getEstimatedFare(@QueryMap HashMap<String, Object> params);

    /**
     * 呼叫即时单
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/order/token/findDriver.arport")
    Observable<DriverBean> findDriver(@FieldMap HashMap<String, Object> params);

    /**
     * 呼叫预约单
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/order/token/advance.arport")
    Observable<OrderBean> createAdvanceOrder(@FieldMap HashMap<String, Object> params);

    /**
     * 获取租车最新预估
     *
     * @param params HashMap
     * @return Observable
     */
    @GET("/api/passenger/order/token/rentEstimatedFare.arport")
    Observable<CostBean> getRentEstimatedFare(@QueryMap HashMap<String, Object> params);

    /**
     * 呼叫租车单
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/order/token/rent.arport")
    Observable<RentBean> createRentOrder(@FieldMap HashMap<String, Object> params);

    /**
     * 获取下单的距离限制
     *
     * @return Observable
     */
    @GET("/api/base/orderDistanceLimit.arport")
    Observable<LimitBean> getOrderDistanceLimit();

    /*Order Confirm Page*/

    /**
     * 获取优惠券列表
     *
     * @param orderType 车型
     * @return Observable
     */
    @GET("/api/passenger/coupon/findEnableCouponForEstimate.arport")
    Observable<CouponBean> getEnableCouponsForEstimate(@Query("orderType") int orderType);


    /*Cancel Page*/

    /**
     * 获取司机等待费用
     *
     * @param orderUuid 订单号
     * @return Observable
     */
    @GET("/api/passenger/order/token/getDriverWaitInfo.arport")
    Observable<OverBean> getDriverWaitInfo(@Query("orderUuid") String orderUuid);

    /**
     * 取消订单
     *
     * @param params HashMap
     * @return Observable
     */
    @Multipart
    @POST("/api/passenger/order/token/editAdvance.arport")
    Observable<CancelBean> editAdvanceOrder(@Part MultipartBody.Part params, @PartMap HashMap<String, RequestBody> senceId);

    /**
     * 计算当前订单费用
     *
     * @param params HashMap
     * @return Observable
     */
    @GET("/api/passenger/order/token/countOrderFare.arport")
    Observable<CostBean> countOrderFare(@QueryMap HashMap<String, String> params);

    /**
     * 获取订单费用
     *
     * @param orderUuid 订单号
     * @return Observable
     */
    @GET("/api/passenger/order/orderFare.arport")
    Observable<CostBean> getOrderFare(@Query("orderUuid") String orderUuid);

    /**
     * 获取订单的司机信息
     *
     * @param orderUuid 订单号
     * @return Observable
     */
    @GET("/api/passenger/order/token/getDriverByOrder.arport")
    Observable<DriverEvaBean> getDriverByOrder(@Query("orderUuid") String orderUuid);

    /**
     * 订单支付
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/order/pay.arport")
    Observable<PayBean> payOrderByAlipay(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/passenger/order/pay.arport")
    Observable<WechatBean> payOrderByWechat(@FieldMap HashMap<String, Object> params);

    /**
     * 订单支付成功后为司机评分
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/orderEvaluate/add.arport")
    Observable<BaseResponse> addEvaluate(@FieldMap HashMap<String, Object> params);

    /**
     * 获取评价标签列表
     *
     * @return Observable
     */
    @GET("/api/tag/list.arport")
    Observable<EvaBean> getTagList();

    /*Invoice Page*/

    /**
     * 获取可开票信息
     *
     * @return Observable
     */
    @GET("/api/passenger/invoice/available.arport")
    Observable<InvoiceBean> getAvailableInvoice();

    /**
     * 获取开票历史信息
     *
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/passenger/invoice/history.arport")
    Observable<InHistoryBean> getInvoiceHistory(@Query("pageNum") int pageNum);

    /**
     * 获取当月的可开票订单
     *
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/passenger/invoice/unBillingTrip.arport")
    Observable<RouteBean> getUnBillingTrips(@Query("pageNum") int pageNum);

    /**
     * 开具手动金额发票
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/invoice/billingByMoney.arport")
    Observable<BaseResponse> billByMoney(@FieldMap HashMap<String, Object> params);

    /**
     * 开具按行程发票
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/invoice/billingByTrip.arport")
    Observable<BaseResponse> billByTrip(@FieldMap HashMap<String, Object> params);

    /*Menu Page*/

    /**
     * 获取常用地址
     *
     * @return Observable
     */
    @GET("/api/passenger/address/token/homeAndCompanyAddress.arport")
    Observable<PlaceBean> getHomeAndCompanyAddress(@Query("pageNum") int pageNum);

    /**
     * 添加地址
     *
     * @param params HashMap
     * @return Observable
     */
    @GET("/api/passenger/address/token/addAddress.arport")
    Observable<BaseResponse> addAddress(@QueryMap HashMap<String, Object> params);

    /**
     * 获取常见问题
     *
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/base/problemList.arport")
    Observable<ProblemBean> getProblemList(@Query("pageNum") int pageNum, @Query("issueType") int type);

    /**
     * 查看自己提交的反馈意见
     *
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/passenger/feedback/token/myFeedBack.arport")
    Observable<AdviceBean> getMyFeedback(@Query("pageNum") int pageNum);

    /**
     * 获取消息列表
     *
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/passenger/userMsg/token/msgList.arport")
    Observable<MsgBean> getMessageList(@Query("pageNum") int pageNum);

    /*Passenger Mate Page*/

    /**
     * 获取附近司机
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/order/token/driverListByPassenger.arport")
    Observable<DriverBean> getDriverList(@FieldMap HashMap<String, Object> params);

    /*Notice Page*/

    /**
     * 阅读消息
     *
     * @param uuid 唯一码
     * @return Observable
     */
    @GET("/api/passenger/userMsg/token/readMsg.arport")
    Observable<MessageBean> readMessage(@Query("msgUuid") String uuid);

    /*Driver Page*/

    /**
     * 给司机留小费
     *
     * @param orderUuid 订单号
     * @param tip       小费
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/order/token/leaveATip.arport")
    Observable<BaseResponse> leaveTip(@Field("orderUuid") String orderUuid, @Field("tip") double tip);

    /*Driver Message Page*/

    /**
     * 提交定制用车
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/customCar/add.arport")
    Observable<BaseResponse> addCustomCar(@FieldMap HashMap<String, String> params);

    /*Trip Page*/

    /**
     * 获取所有行程账单
     *
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/passenger/order/myTrip.arport")
    Observable<RouteBean> getMyTrips(@Query("pageNum") int pageNum);

    /**
     * 获取行程详情
     *
     * @param orderUuid 订单号
     * @return Observable
     */
    @GET("/api/passenger/order/tripDetail.arport")
    Observable<RoDetailsBean> getTripDetail(@Query("orderUuid") String orderUuid);

    /*Wallet Page*/

    /**
     * 获取钱包详情
     *
     * @return Observable
     */
    @GET("/api/passenger/myWallet/detail.arport")
    Observable<WalletBean> getWalletDetail(@QueryMap HashMap<String, String> params);

    /**
     * 发起支付宝付款
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/myWallet/recharge/alipay/tradeUrl.arport")
    Observable<PayBean> getAlipayTradeUrl(@FieldMap HashMap<String, Object> params);

    /**
     * 发起微信支付
     *
     * @param params HashMap
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/myWallet/recharge/wechat/tradeUrl.arport")
    Observable<WechatBean> getWechatTradeUrl(@FieldMap HashMap<String, Object> params);

    /**
     * 获取账户账单详情信息
     *
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/passenger/myWallet/bill/detail.arport")
    Observable<DetailsBean> getBillDetail(@Query("pageNum") int pageNum);

    /**
     * 获取钱包充值档
     *
     * @return Observable
     */
    @GET("/api/passenger/myWallet/rechargeMoneyList.arport")
    Observable<MoneyBean> getRechargeMoneyList();

    /*Coupon Page*/

    /**
     * 作废单张优惠券
     *
     * @param couponUuid 优惠码
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/passenger/coupon/release.arport")
    Observable<BaseResponse> releaseCoupon(@Field("userCouponUuid") String couponUuid);

    /**
     * 获取可用优惠券列表
     *
     * @param orderUuid 订单号
     * @return Observable
     */
    @GET("/api/passenger/coupon/findEnableCouponWithUseCarType.arport")
    Observable<CouponBean> getEnableCouponsWithCarType(@Query("orderUuid") String orderUuid);

    /**
     * 获取我的优惠券列表
     *
     * @param status  优惠券状态
     * @param pageNum 页码
     * @return Observable
     */
    @GET("/api/passenger/coupon/my.arport")
    Observable<CouponBean> getMyCoupons(@Query("status") int status, @Query("pageNum") int pageNum);

    /*Credit Page*/

    /**
     * 获取我的信用信息
     *
     * @return Observable
     */
    @GET("/api/passenger/credit/my.arport")
    Observable<CreditBean> getMyCredit();

    /*Company Page*/

    /**
     * 获取企业钱包
     *
     * @return Observable
     */
    @GET("/api/passenger/myWallet/entAccount.arport")
    Observable<CompanyBean> getEnterpriseAccount();

    /*Provide Page*/

    /**
     * 编辑个人资料
     *
     * @param headImg 头像图片
     * @param params  HashMap
     * @return 结果
     */
    @Multipart
    @POST("/api/passenger/userPassenger/token/editInfo.arport")
    Observable<BaseResponse> editUserInfo(@Part MultipartBody.Part headImg, @PartMap HashMap<String, RequestBody> params);

    /*Verify Page*/

    /**
     * 发送注册或者登录的验证码
     *
     * @param params HashMap
     * @return 结果
     */
    @GET("/api/identify/sendCode.arport")
    Observable<BaseResponse> sendCode(@QueryMap HashMap<String, String> params);

    /**
     * 注册或者登录
     *
     * @param params HashMap
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/passenger/userPassenger/login.arport")
    Observable<LoginBean> login(@FieldMap HashMap<String, Object> params);

    /*Flight Page*/

    /**
     * 根据起飞时间搜索航班
     *
     * @param flight     航班号
     * @param departTime 起飞时间
     * @return 查询结果
     */
    @GET("/api/flight/srhDepartFlight.arport")
    Observable<FlightBean> searchDepartFlight(@Query("flight") String flight, @Query("departTime") String departTime);

    /**
     * 根据降落时间搜索航班
     *
     * @param flight     航班号
     * @param arriveTime 降落时间
     * @return 查询结果
     */
    @GET("/api/flight/srhArriveFlight.arport")
    Observable<FlightBean> searchArriveFlight(@Query("flight") String flight, @Query("arriveTime") String arriveTime);

    /*SplashActivity*/

    /**
     * 检查最新版本信息
     *
     * @param version 版本信息
     * @return Observable
     */
    @GET("/api/common/version.arport")
    Observable<UpdateBean> checkVersion(@Query("platform") String platform, @Query("versionNo") int version);

    /**
     * 开放城市
     *
     * @return Observable
     */
    @GET("/api/city/opened.arport")
    Observable<CityBean> getOpenedCities();
}
