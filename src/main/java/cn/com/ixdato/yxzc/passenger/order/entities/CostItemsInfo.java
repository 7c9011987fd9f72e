/*
 * One labelled line of an order's fee list: item names the charge, cost holds its amount as text,
 * and sort is an integer ordering key. It is Parcelable so it can travel inside CostInfo's item
 * list; the Parcel constructor reads sort, item and cost in the same order writeToParcel writes
 * them.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class CostItemsInfo implements Parcelable{
    private String cost;
    private String item;
    private int sort;

    public CostItemsInfo(){

    }

    /**
     * Must stay in step with writeToParcel, reading the int first and then the two strings in the
     * same order.
     */
    protected CostItemsInfo(Parcel in) {
        sort = in.readInt();
        item = in.readString();
        cost = in.readString();
    }

    public static final Creator<CostItemsInfo> CREATOR = new Creator<CostItemsInfo>() {
        @Override
        public CostItemsInfo createFromParcel(Parcel in) {
            return new CostItemsInfo(in);
        }

        @Override
        public CostItemsInfo[] newArray(int size) {
            return new CostItemsInfo[size];
        }
    };

    public String getCost() {
        return cost;
    }

    public String getItem() {
        return item;
    }

    public int getSort() {
        return sort;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setItem(String item) {
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sort);
        dest.writeString(item);
        dest.writeString(cost);
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
