/*
 * Shows a bottom-anchored dialog with one wheel of eleven prices, 0 to 20 元 in steps of 2, and
 * reports the confirmed choice as its position and numeric value. build must run before
 * setSelectedIndex and show, since it creates the dialog and wheel they use; setListener may be
 * called at any point before confirm. No selection is kept in fields: confirm reads the wheel's
 * current item directly.
 */
package cn.com.ixdato.yxzc.passenger.widge;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wheel.OnWheelChangedListener;
import cn.com.ixdato.yxzc.passenger.wheel.WheelView;
import cn.com.ixdato.yxzc.passenger.wheel.adapter.ArrayWheelAdapter;

public class PriceDialog implements View.OnClickListener, OnWheelChangedListener {
	private Dialog dialog;
	private Display display;
	private Context context;
	private WheelView wheel;
	private String[] prices = {"0元", "2元", "4元", "6元", "8元",
			"10元", "12元", "14元", "16元", "18元", "20元"};
	private OnPriceSelectedListener listener;

	public PriceDialog(Context context) {
		this.context = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
	}

	/**
	 * Index picks an entry of prices from 0 to 10; e.g. 3 preselects "6元".
	 */
	public PriceDialog setSelectedIndex(int index) {
		wheel.setCurrentItem(index);
		return this;
	}

	public PriceDialog setListener(OnPriceSelectedListener l) {
		listener = l;
		return this;
	}

	public void show() {
		dialog.show();
	}

	public PriceDialog build() {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.dialog_tips, null);
		view.setMinimumWidth(display.getWidth());

		dialog = new Dialog(context, R.style.WheelDialog);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标

		dialogWindow.setAttributes(lp);

		dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
		dialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

		wheel = dialog.findViewById(R.id.id_item);
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, prices));
		wheel.addChangingListener(this);
		wheel.setVisibleItems(5);
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				dialog.dismiss();
				break;
			case R.id.tv_confirm:
				// The dialog closes first, and a result is sent only if a listener was set. The
				// price is parsed from the label, e.g. position 5 gives "10元", which is stripped
				// to "10" and parsed to 10.0.
				dialog.dismiss();
				if (listener != null) {
					String priceItem = prices[wheel.getCurrentItem()];
					double priceDouble = Double.parseDouble(priceItem.replaceAll("元", ""));
					listener.onPriceSelected(wheel.getCurrentItem(), priceDouble);
				}
				break;
		}
	}

	/**
	 * Does nothing; confirm reads the wheel's current item itself, so no state needs updating
	 * here.
	 */
	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
	}

	/**
	 * Does nothing when build has not yet created the dialog.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public static interface OnPriceSelectedListener {
		public void onPriceSelected(int position, double price);
	}
}
