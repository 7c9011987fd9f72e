/*
 * Holds one city's name, with only a getter to read it.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

/**
 * 开通服务的城市
 */
public class CityInfo {
    private String name;

    public String getName() {
        return name;
    }
}
