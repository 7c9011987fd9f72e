/*
 * Binds a list of cost lines to rows built from item_cost, one row per entry, showing each item's
 * name and amount. The SuperAdapter base holds the list and asks offerMultiItemViewType for the
 * layout, and every row gets view type 0.
 */
package cn.com.ixdato.yxzc.passenger.order.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.order.entities.CostItemsInfo;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class CostItemAdapter extends SuperAdapter<CostItemsInfo> {

  public CostItemAdapter(Context context, List<CostItemsInfo> list) {
    super(context, list, null);
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, int position, CostItemsInfo info) {
    // Name and amount are set as the entry returns them, with no formatting here.
    holder.setText(R.id.tv_name, info.getItem());
    holder.setText(R.id.tv_money, info.getCost());
  }

  @Override protected IMulItemViewType<CostItemsInfo> offerMultiItemViewType() {
    return new IMulItemViewType<CostItemsInfo>() {
      @Override
      public int getViewTypeCount() {
        return 0;
      }

      @Override
      public int getLayoutId(int type) {
        return R.layout.item_cost;
      }

      @Override
      public int getItemViewType(int position, CostItemsInfo costInfo) {
        return 0;
      }
    };
  }
}
