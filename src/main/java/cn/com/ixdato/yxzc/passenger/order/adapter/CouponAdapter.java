/*
 * Shows coupons as selectable rows, with at most one checked at a time. A static
 * SparseBooleanArray keeps a checked flag for each list index. addCoupons appends data and
 * rebuilds the flags so that the coupon matching the uuid given at construction starts checked.
 * Tapping a row clears the "no use" choice in SelectActivity, toggles that row, unchecks all
 * others and redraws. clearSelection unchecks every row.
 */
package cn.com.ixdato.yxzc.passenger.order.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.order.SelectActivity;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class CouponAdapter extends SuperAdapter<CouponInfo> {

  /**
   * Static, so it is shared by all instances and read from outside through getCheckedStates. It
   * stays null until addCoupons runs, so addCoupons must come before any row binds.
   */
  private static SparseBooleanArray checkedStates;
  private List<CouponInfo> coupons;
  private String selectedUuid;
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

  public CouponAdapter(Context context, List<CouponInfo> list, String uuid) {
    super(context, list, null);
    // Holds the list reference passed in, which addCoupons appends to and the loops index.
    this.coupons = list;
    this.selectedUuid = uuid;
  }

  public static SparseBooleanArray getCheckedStates() {
    return checkedStates;
  }

  public void addCoupons(List<CouponInfo> data) {
    coupons.addAll(data);
    checkedStates = new SparseBooleanArray();
    // Every index is rewritten, old and new. For example, with three coupons where the second
    // matches selectedUuid, the flags become false, true, false. A null selectedUuid leaves them
    // all false.
    for (int i = 0; i < coupons.size(); i++) {
      if (coupons.get(i).getUuid().equals(selectedUuid)) {
        checkedStates.put(i,true);
      } else {
        checkedStates.put(i,false);
      }
    }
    notifyDataSetHasChanged();
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, final int position, CouponInfo info) {
    holder.setText(R.id.tv_title, info.getCouponName());
    holder.setText(R.id.tv_date, "有效期至" + dateFormat.format(info.getUseEndTime()));
    holder.setText(R.id.tv_use, info.getUseCondition());
    // Type 1 shows the discount block on bg02 and type 2 shows the reduction block on bg01. Any
    // other type leaves those views unchanged.
    if (info.getType() == 1) {
      holder.setBackgroundResource(R.id.ll_bg, R.mipmap.profile_coupon_bg02);
      holder.setVisibility(R.id.ll_discount, View.VISIBLE);
      holder.setVisibility(R.id.ll_reduce, View.GONE);
      holder.setText(R.id.tv_discount, info.getDiscount() + "");
    } else if (info.getType() == 2) {
      holder.setBackgroundResource(R.id.ll_bg, R.mipmap.profile_coupon_bg01);
      holder.setVisibility(R.id.ll_discount, View.GONE);
      holder.setVisibility(R.id.ll_reduce, View.VISIBLE);
      holder.setText(R.id.tv_money, info.getMoney() + "");
    }

    holder.setVisibility(R.id.check_coupon, View.VISIBLE);
    CheckBox checkBox = holder.getView(R.id.check_coupon);
    checkBox.setChecked(checkedStates.get(position - 1));

    // Only index position - 1 can end up true, so selection stays single. Tapping the checked row
    // turns it off, leaving no row checked.
    holder.setOnClickListener(R.id.ll_bg, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((SelectActivity) mContext).clearNoUseCheck();
        for (int i = 0; i < coupons.size(); i++) {
          if (i == position - 1) {
            if (checkedStates.get(i)) {
              checkedStates.put(i,false);
            } else {
              checkedStates.put(i,true);
            }
          } else {
            checkedStates.put(i,false);
          }
        }
        notifyDataSetHasChanged();
      }
    });
  }

  public void clearSelection() {
    for (int i = 0; i < coupons.size(); i++) {
      checkedStates.put(i, false);
    }
    notifyDataSetHasChanged();
  }

  @Override protected IMulItemViewType<CouponInfo> offerMultiItemViewType() {
    return new IMulItemViewType<CouponInfo>() {
      @Override
      public int getViewTypeCount() {
        return 0;
      }

      @Override
      public int getLayoutId(int type) {
        return R.layout.item_coupon;
      }

      @Override
      public int getItemViewType(int position, CouponInfo couponInfo) {
        return 0;
      }
    };
  }
}
