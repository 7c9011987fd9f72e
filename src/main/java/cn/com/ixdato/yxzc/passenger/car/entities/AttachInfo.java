/*
 * Holds one item with an integer fare, sort and status plus a string uuid, title and description,
 * and implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the six fields in the same order: three ints, then three strings.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class AttachInfo implements Parcelable {
    private int serviceFare;
    private int serviceSort;
    private int serviceStatus;
    private String uuid;
    private String serviceTitle;
    private String serviceDesc;

    public AttachInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding a field to only one
     * side would misalign every later read.
     */
    protected AttachInfo(Parcel in) {
        serviceFare = in.readInt();
        serviceSort = in.readInt();
        serviceStatus = in.readInt();
        uuid = in.readString();
        serviceTitle = in.readString();
        serviceDesc = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray returns an array of
     * the given size whose slots are all null.
     */
    public static final Creator<AttachInfo> CREATOR = new Creator<AttachInfo>() {
        @Override
        public AttachInfo createFromParcel(Parcel in) {
            return new AttachInfo(in);
        }

        @Override
        public AttachInfo[] newArray(int size) {
            return new AttachInfo[size];
        }
    };

    public String getServiceDesc() {
        return serviceDesc;
    }

    public int getServiceFare() {
        return serviceFare;
    }

    public int getServiceSort() {
        return serviceSort;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getUuid() {
        return uuid;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setServiceFare(int serviceFare) {
        this.serviceFare = serviceFare;
    }

    public void setServiceSort(int serviceSort) {
        this.serviceSort = serviceSort;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serviceFare);
        dest.writeInt(serviceSort);
        dest.writeInt(serviceStatus);
        dest.writeString(uuid);
        dest.writeString(serviceTitle);
        dest.writeString(serviceDesc);
    }
}
