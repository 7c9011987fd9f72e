/*
 * Shows a bottom-anchored menu of share targets (WeChat chat, WeChat Moments, QQ, QZone, Weibo)
 * plus a cancel row, and a tap sends a fixed invitation through ShareSDK to the chosen platform.
 * build creates the dialog and wires each row to onClick, so it must run before show. Each share
 * case caches an icon as a file through saveResourceToFile for the image path, registers this
 * object as the platform's action listener and closes the dialog. The SDK then calls onCancel,
 * onComplete or onError, and each one reports the outcome as a toast.
 */
package cn.com.ixdato.yxzc.passenger.widge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixdato.yxzc.passenger.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cynemex.library.util.KeyboardUtil;
import com.cynemex.library.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class ShareDialog implements View.OnClickListener,PlatformActionListener {
	private Dialog dialog;
	private Display display;
	private Context context;
	/**
	 * Bound to the thread that constructs the dialog. It toasts the string carried in a message's
	 * obj, so text from onError appears on that thread whichever thread the SDK calls back on.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ToastUtil.getInstance().show((String) msg.obj);
		};
	};
	public ShareDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public void show() {
		dialog.show();
	}

	public ShareDialog build() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.menu_invite,
				null);
		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.WheelDialog);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		dialogWindow.setAttributes(lp);
		// Taps outside the window leave the menu open.
		dialog.setCanceledOnTouchOutside(false);

		dialog.findViewById(R.id.ll_wechat).setOnClickListener(this);
		dialog.findViewById(R.id.ll_circle).setOnClickListener(this);
		dialog.findViewById(R.id.ll_qq).setOnClickListener(this);
		dialog.findViewById(R.id.ll_space).setOnClickListener(this);
		dialog.findViewById(R.id.ll_weibo).setOnClickListener(this);
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);

		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			dialog.dismiss();
			break;
		case R.id.ll_wechat:
			// When isFastClick reports true, the tap is ignored and the dialog stays open. Each
			// case initializes the SDK before asking it for a platform.
			if (!KeyboardUtil.isFastClick()) {
				ShareSDK.initSDK(context);
				Platform.ShareParams sp = new Platform.ShareParams();
				// WeChat chat and Moments send a web-page share with a title, text, a link and the
				// launcher icon as the image; Moments uses a shorter title.
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle("畅行专车-空港品质，尊享之旅");
				sp.setText("邀请您使用畅行专车，空港品牌，值得信赖！经济舱的价格，头等舱的出行体验！");
				sp.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.passenger");
				sp.setImagePath(saveResourceToFile(context,R.mipmap.ic_launcher));

				Platform plat = ShareSDK.getPlatform(Wechat.NAME);
				plat.setPlatformActionListener(this);
				plat.share(sp);
				dialog.dismiss();
			}
			break;
		case R.id.ll_circle:
			if (!KeyboardUtil.isFastClick()) {
				ShareSDK.initSDK(context);
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle("畅行专车");
				sp.setText("邀请您使用畅行专车，高端车辆，专业司机，极速接驾体验！");
				sp.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.passenger");
				sp.setImagePath(saveResourceToFile(context,R.mipmap.ic_launcher));

				Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
				plat.setPlatformActionListener(this);
				plat.share(sp);
				dialog.dismiss();
			}
			break;
		case R.id.ll_qq:
			if (!KeyboardUtil.isFastClick()) {
				ShareSDK.initSDK(context);
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("畅行专车");
				sp.setText("邀请您使用畅行专车，高端车辆，专业司机，极速接驾体验！");
				// QQ takes the link as a title link instead of a page URL, and uses the share icon
				// in place of the launcher icon.
				sp.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.passenger"); // 标题的超链接
				sp.setImagePath(saveResourceToFile(context,R.mipmap.icon_share));
				Platform plat = ShareSDK.getPlatform(QQ.NAME);
				plat.setPlatformActionListener(this);
				plat.share(sp);
				dialog.dismiss();
			}
			break;
		case R.id.ll_space:
			if (!KeyboardUtil.isFastClick()) {
				ShareSDK.initSDK(context);
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setText("邀请您使用畅行专车，高端车辆，专业司机，极速接驾体验！");
				sp.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.passenger"); // 标题的超链接
				// QZone has no title and adds the app name as the site.
				sp.setSite(context.getResources().getString(R.string.app_name));
				sp.setImagePath(saveResourceToFile(context,R.mipmap.icon_share));
				Platform plat = ShareSDK.getPlatform(QZone.NAME);
				plat.setPlatformActionListener(this);
				plat.share(sp);
				dialog.dismiss();
			}
			break;
		case R.id.ll_weibo:
			if (!KeyboardUtil.isFastClick()) {
				ShareSDK.initSDK(context);
				Platform.ShareParams sp = new Platform.ShareParams();
				// No link field is set for Weibo, so the link is appended to the text.
				sp.setText("邀请您使用畅行专车，高端车辆，专业司机，极速接驾体验！ http://a.app.qq.com/o/simple.jsp?pkgname=com.example.passenger");
				sp.setImagePath(saveResourceToFile(context,R.mipmap.icon_share));
				Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
				plat.setPlatformActionListener(this);
				plat.SSOSetting(false);
				plat.share(sp);
				dialog.dismiss();
			}
			break;
		}
	}


	/**
	 * Returns a cache file path that holds the resource encoded as JPEG, or null on any failure;
	 * callers pass the result straight on as the share's image path.
	 */
	private static String saveResourceToFile(Context context, int resId) {
		String path = null;
		try {
			// The file is named after the resource id, e.g. resId 123 gives the cache path
			// followed by "123.jpg".
			path = com.mob.tools.utils.R.getCachePath(context, null) + String.valueOf(resId) + ".jpg";
			File file = new File(path);
			// An existing file is returned as is, so each resource id is decoded and written only
			// while no file of that name exists. The JPEG is written at quality 100.
			if (!file.exists()) {
				file.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(context.getResources(), resId);
				FileOutputStream fos = new FileOutputStream(file);
				try {
					pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
				} finally {
					// Closing in finally releases the stream even if compress or flush throws; the
					// outer catch then removes the file.
					fos.close();
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
			// A file left empty or half written is not reused by a later share.
			if (path != null) {
				new File(path).delete();
			}
			path = null;
		}
		return path;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// onCancel and onComplete toast on whatever thread calls them, whereas onError passes its
		// text through handler.
		ToastUtil.getInstance().show("分享取消");
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		ToastUtil.getInstance().show("分享成功");
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		// WeChat and QQ failures are told apart only by the exception's simple class name. Any
		// other failure shows a general message.
		String detail = error.getClass().getSimpleName();
		// Only obj carries data; handler reads it as the toast text.
		Message msg = new Message();
		// 微信 QQ 可通过 error.class.simpleName来区别
		if ( "WechatClientNotExistException".equals(detail) ||
				"WechatTimelineNotSupportedException".equals(detail) ||
				"WechatFavoriteNotSupportedException".equals(detail) ) {
			msg.obj = "没有安装微信";
		} else if("QQClientNotExistException".equals(detail) ){
			msg.obj = "没有安装QQ";
		} else {
			msg.obj = "分享失败";
		}
		handler.sendMessage(msg);
	}
}
