package cn.com.ixdato.yxzc.passenger.order.adapter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.order.entities.CostItemsInfo;

import java.util.List;

import org.a.a.a_2;
import org.a.a.d_2;

/**
 * Shows one row per CostItemsInfo, with its item name and its cost.
 */
public class CostItemAdapter extends d_2<CostItemsInfo> {

  public CostItemAdapter(Context context, List<CostItemsInfo> list) {
    super(context, list, null);
  }

  @Override
  public void a(org.a.a.b.d_2 holder, int viewType, int position, CostItemsInfo info) {
    holder.a(R.id.tv_name, info.getItem());
    holder.a(R.id.tv_money, info.getCost());
  }

  /**
   * Every row uses item_cost whatever type is passed, and the other two overrides always return 0.
   */
  @Override protected a_2<CostItemsInfo> c() {
    return new a_2<CostItemsInfo>() {
      @Override
      public int a() {
        return 0;
      }

      @Override
      public int a(int type) {
        return R.layout.item_cost;
      }

      @Override
      public int a(int position, CostItemsInfo costInfo) {
        return 0;
      }
    };
  }
}
