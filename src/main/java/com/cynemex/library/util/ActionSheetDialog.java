/*
 * Bottom action sheet that lists text items above a cancel button. build() must run before
 * setCancelable, setCanceledOnTouchOutside or show, because they use the dialog and views it
 * creates; addItem may be called at any time before show. show clears the item container and
 * rebuilds the rows from the stored items each time, so showing again does not duplicate rows.
 * Tapping an item calls its listener with its 1-based position and then dismisses the sheet.
 */
package com.cynemex.library.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynemex.library.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
	private Context context;
	private Dialog dialog;
	private TextView txt_title;
	private TextView txt_cancel;
	private LinearLayout lLayout_content;
	private ScrollView sLayout_content;
	private List<SheetItem> sheetItemList;
	/**
	 * Captured once at construction and used for the sheet's minimum width and, with seven or more
	 * items, its height.
	 */
	private Display display;

	public ActionSheetDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public ActionSheetDialog build() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.toast_view_actionsheet, null);
		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		// 获取自定义Dialog布局中的控件
		sLayout_content = view
				.findViewById(R.id.sLayout_content);
		lLayout_content = view
				.findViewById(R.id.lLayout_content);
		txt_title = view.findViewById(R.id.txt_title);
		txt_cancel = view.findViewById(R.id.txt_cancel);
		txt_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Left and bottom gravity with x and y at 0 pins the window to the bottom-left corner.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);

		return this;
	}

	/**
	 * 设置底部显示的文字项
	 *
	 * @param strItem
	 * @param color
	 * @param listener
	 * @return
	 */
	public ActionSheetDialog addItem(String strItem, SheetColor color,
			OnItemClickListener listener) {
		// The list is created on first use and keeps items in the order they were added.
		if (sheetItemList == null) {
			sheetItemList = new ArrayList<SheetItem>();
		}
		sheetItemList.add(new SheetItem(strItem, color, listener));
		return this;
	}

	/**
	 * 根据添加区域项数量,创建Item布局样式
	 */
	private void buildItems() {
		// 添加区域项
		if (sheetItemList != null && sheetItemList.size() > 0) {
			int size = sheetItemList.size();
			// 设置高度
			if (size >= 7) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content
						.getLayoutParams();
				params.height = display.getHeight() / 2;
				sLayout_content.setLayoutParams(params);
			}

			// 循环添加Item项
			for (int i = 1; i <= size; i++) {
				final SheetItem sheetItem = sheetItemList.get(i - 1);
				final String strItem = sheetItem.text;
				SheetColor color = sheetItem.color;
				final OnItemClickListener listener = sheetItem.listener;

				TextView textView = new TextView(context);
				textView.setText(strItem);
				textView.setTextSize(14);
				textView.setGravity(Gravity.CENTER);

				textView.setBackgroundResource(R.drawable.actionsheet_single_selector);

				// An item added with a null color is drawn in Black.
				if (color == null) {
					textView.setTextColor(Color.parseColor(SheetColor.Black
							.getHex()));
				} else {
					textView.setTextColor(Color.parseColor(color.getHex()));
				}
				float density = context.getResources().getDisplayMetrics().density;
				// Converts 45dp to pixels with rounding: at density 2.0, (int)(90 + 0.5) gives 90.
				int height = (int) (45 * density + 0.5f);
				LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, height);
				layoutParms.setMargins(0, 0, 0, 0);
				textView.setLayoutParams(layoutParms);

				// 点击事件
				final int position = i;
				textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener is called without a null check, so each item needs a
						// listener.
						listener.onItemClick(position);
						dialog.dismiss();
					}
				});

				// 添加分割线Item项
				LinearLayout layout = new LinearLayout(this.context);
				// Every row, the last one included, is followed by a one-pixel divider line.
				LinearLayout.LayoutParams layoutDivider = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						1
				);
				layout.setBackgroundColor(Color.parseColor("#DADADE"));
				layout.setLayoutParams(layoutDivider);
				lLayout_content.addView(textView);
				lLayout_content.addView(layout);
			}
		}
	}

	/**
	 * 设置是否可以点击dialog外部以及back返回键取消dialog
	 *
	 * @param isCancelable
	 * @return
	 */
	public ActionSheetDialog setCancelable(boolean isCancelable) {
		dialog.setCancelable(isCancelable);
		return this;
	}

	/**
	 * 设置是否可以点击dialog外部取消dialog
	 *
	 * @param cancel
	 * @return
	 */
	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void show() {
		// Clearing first is what keeps repeated show calls from stacking duplicate rows.
		lLayout_content.removeAllViews();
		buildItems();
		dialog.show();
	}

	/** 设置Item的颜色 */
	public enum SheetColor {
		/**
		 * Each constant holds a hex color string that is passed to Color.parseColor when a row is
		 * built.
		 */
		Blue("#037BFF"), Red("#FD4A2E"), Purple("#8E44AD"), Black("#000000"), Dark("#8F8F8F");

		private String hex;

		private SheetColor(String hex) {
			this.hex = hex;
		}

		public String getHex() {
			return hex;
		}
	}

	/**
	 * Holds one row's text, color and click listener until buildItems turns it into a view.
	 */
	private class SheetItem {
		String text;
		SheetColor color;
		OnItemClickListener listener;

		private SheetItem(String text, SheetColor color, OnItemClickListener listener) {
			this.text = text;
			this.color = color;
			this.listener = listener;
		}
	}

	/** Item点击事件接口 */
	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
