/*
 * Handles JPush broadcasts for a logged-in user. Custom messages are parsed into a SocketBean.
 * Order updates are posted on the EventBus as CarEvent objects. System messages and certain
 * operate codes become local notifications through NotifyUtils, and every other JPush action is
 * only logged. Order events are posted before the "accept" preference is read, so screens receive
 * them even when notifications are turned off.
 */
package cn.com.ixdato.yxzc.passenger.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.menu.MsgActivity;
import cn.com.ixdato.yxzc.passenger.menu.RouteActivity;
import cn.com.ixdato.yxzc.passenger.order.entities.SocketBean;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.cynemex.library.util.DeviceUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The check runs before the action is read, so registration, connection and notification
		// broadcasts are also ignored while logged out.
		if(!DeviceUtil.isLoggedIn()) return; //未登录，则不走极光
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Logger.d("[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Logger.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			try {
				// The extra holds JSON whose data field is itself a JSON string, so it takes two
				// parse steps. A malformed payload or a null type throws and ends in the catch
				// below.
				JPushMsgBean content = JSON.parseObject(extra, JPushMsgBean.class);
				SocketBean socketBean = JSON.parseObject(content.getData(), SocketBean.class);
				if(socketBean.getType().equals("order")){ //订单类型
					Logger.d("收到极光推送的订单");
					// Code 1008 carries driver details, so its data is parsed into DriverInfo.
					// Every other order code is posted as code 5000 with the whole SocketBean for
					// subscribers to inspect.
					if(socketBean.getOperateCode() == 1008){
						CarEvent carEvent = new CarEvent();
						carEvent.setCode(1008);
						carEvent.setData(JSON.parseObject(socketBean.getData(), DriverInfo.class));
						EventBus.getDefault().post(carEvent);
					}else{
						CarEvent carEvent = new CarEvent();
						carEvent.setCode(5000);
						carEvent.setData(socketBean);
						EventBus.getDefault().post(carEvent);
					}
				}
				// LoginPresenter sets this flag to true on a successful login.
				if(!PreferenceUtil.getInstance().getBoolean("accept")) return; //是否接收消息
				Intent intent_temp = new Intent();
				if(socketBean.getType().equals("msg")){ //消息类型
					Logger.d("收到系统消息");
					intent_temp.setClass(context, MsgActivity.class);
					NotifyUtils.postNotification(context, bundle, intent_temp);
				}
				// Every code except 3004 must carry data with an order UUID, or the method returns
				// before the route notification. Any msg notification above has already been
				// posted by then.
				if(socketBean.getOperateCode() != 3004){
					DriverInfo driverInfo = JSON.parseObject(socketBean.getData(), DriverInfo.class);
					if (socketBean.getData() == null || driverInfo.getOrderUuid() == null) return; //如果DATA为NULL 则不做处理
				}
				switch (socketBean.getOperateCode()){
					case 2007:
					case 3000:
					case 3003:
					case 3004:
						intent_temp.setClass(context, RouteActivity.class);
						NotifyUtils.postNotification(context, bundle, intent_temp);
						break;
				}
			} catch (Exception e) {
				Logger.d("极光推送消息解析异常");
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Logger.d("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Logger.d("[MyReceiver] 用户点击打开了通知");
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Logger.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		}  else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Logger.i("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Logger.d("[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	
}
