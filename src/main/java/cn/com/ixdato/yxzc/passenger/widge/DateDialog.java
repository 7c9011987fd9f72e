/*
 * Shows a bottom-anchored dialog with one date wheel listing eight days, from yesterday through
 * six days after today, and passes the confirmed day to a listener. build inflates the layout,
 * hides the second and third wheels, fills the dates array and attaches it to the wheel. It must
 * run before setDefaultIndex and show, which use the wheel and dialog it creates. The selected
 * index and label are kept in fields, which setDefaultIndex and each wheel change update, and
 * confirm reads them to build a result prefixed with the year.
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

import java.util.Calendar;

public class DateDialog implements View.OnClickListener, OnWheelChangedListener {
	private Dialog dialog;
	private Display display;
	private Context context;

	private WheelView wheelDate;
	private WheelView wheelSecond;
	private WheelView wheelThird;

	/**
	 * Eight labels in "MM月DD日" form: index 0 is yesterday and index 7 is six days after today,
	 * filled by fillDates.
	 */
	private String[] dates = new String[8];

	private OnDateSelectedListener listener;
	/**
	 * Offset in days from yesterday; confirm turns it back into a calendar day to find the right
	 * year.
	 */
	private int selectedIndex;
	private String selectedDate;
	private String selectedResult;

	public DateDialog(Context context) {
		this.context = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
	}

	/**
	 * Two-digit form, e.g. 5 gives "05" and 12 gives "12"; padMonth below works the same way.
	 */
	private String padDay(int day) {
		return day < 10 ? "0" + day : (day + "");
	}

	private String padMonth(int month) {
		return month < 10 ? "0" + month : (month + "");
	}

	private void fillDates() {
		Calendar calendar = Calendar.getInstance();
		// Starts one day back, and each loop step adds a day with Calendar rolling the month. On
		// Jan 31 the entries run Jan 30, Jan 31, then Feb 1 through Feb 6.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String pad = padMonth(month) + "月" + padDay(day) + "日";
		dates[0] = pad;

		for (int i = 0; i < 7; i++) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			month = calendar.get(Calendar.MONTH) + 1;
			day = calendar.get(Calendar.DAY_OF_MONTH);
			pad = padMonth(month) + "月" + padDay(day) + "日";
			dates[i + 1] = pad;
		}
	}

	/**
	 * Needs build to have run first, since wheelDate is created there; index must lie in 0 to 7.
	 * It also stores the listener that confirm calls.
	 */
	public DateDialog setDefaultIndex(int index, OnDateSelectedListener l) {
		wheelDate.setVisibleItems(5);
		wheelDate.setCurrentItem(index);
		selectedIndex = index;
		selectedDate = dates[index];
		this.listener = l;
		return this;
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		// Confirm reads selectedDate, set by setDefaultIndex and here when the wheel changes.
		selectedIndex = newValue;
		selectedDate = dates[newValue];
	}

	public DateDialog build() {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.dialog_time, null);
		view.setMinimumWidth(display.getWidth());

		dialog = new Dialog(context, R.style.WheelDialog);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Bottom-left gravity with zero offsets, plus a minimum width equal to the screen width,
		// puts the dialog along the bottom edge.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标

		dialogWindow.setAttributes(lp);

		dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
		dialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

		wheelDate = dialog.findViewById(R.id.id_item1);
		wheelSecond = dialog.findViewById(R.id.id_item2);
		wheelThird = dialog.findViewById(R.id.id_item3);

		wheelDate.setVisibility(View.VISIBLE);
		wheelSecond.setVisibility(View.GONE);
		wheelThird.setVisibility(View.GONE);

		fillDates();
		wheelDate.setViewAdapter(new ArrayWheelAdapter<String>(context, dates));
		wheelDate.addChangingListener(this);
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				dialog.dismiss();
				break;
			case R.id.tv_confirm:
				// The picked day's year plus its month and day with the 月 and 日 marks removed, e.g.
				// "01月05日" gives the year followed by "0105". Entry 0 is yesterday.
				Calendar picked = Calendar.getInstance();
				// Index 0 maps to minus one day. On Jan 1, index 0 lands on Dec 31 of the prior
				// year, so the prefix follows the picked day rather than today.
				picked.add(Calendar.DAY_OF_MONTH, selectedIndex - 1);
				int year = picked.get(Calendar.YEAR);
				selectedResult = year
						+ selectedDate.replaceAll("月", "").replaceAll("日", "");
				listener.onDateSelected(selectedDate, selectedResult);
				dialog.dismiss();
				break;
		}
	}

	public static interface OnDateSelectedListener {
		public void onDateSelected(String date, String dateResult);
	}
}
