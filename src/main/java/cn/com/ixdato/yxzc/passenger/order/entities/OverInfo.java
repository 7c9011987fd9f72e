/*
 * Plain pair of a beyond-wait fee, held as a double, and a real wait time, held as an int; the
 * class fixes no unit for either.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

public class OverInfo {
    private double beyondWaitFee;
    private int realWaitTime;

    public double getBeyondWaitFee() {
        return beyondWaitFee;
    }

    public int getRealWaitTime() {
        return realWaitTime;
    }

    public void setBeyondWaitFee(double beyondWaitFee) {
        this.beyondWaitFee = beyondWaitFee;
    }

    public void setRealWaitTime(int realWaitTime) {
        this.realWaitTime = realWaitTime;
    }
}
