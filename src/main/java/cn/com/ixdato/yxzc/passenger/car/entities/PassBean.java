/*
 * Extends LitePal's DataSupport, so instances can be saved and queried as database rows. The name
 * and mobile fields become its columns and have plain getters and setters.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import org.litepal.crud.DataSupport;

/**
 * LitePal model of a saved passenger: name and mobile.
 */
public class PassBean extends DataSupport {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
