/*
 * Holds two integer distance bounds that CoverPresenter copies into the "max_distance" and
 * "min_distance" preferences; nothing here checks that min is not above max.
 */
package cn.com.ixdato.yxzc.passenger.home.entities;

public class LimitInfo {
    private int maxDistance;
    private int minDistance;

    public int getMaxDistance() {
        return this.maxDistance;
    }

    public int getMinDistance() {
        return this.minDistance;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinDistance(int minDistance) {
        this.minDistance = minDistance;
    }
}
