/*
 * Stores a model name with an integer model number, picture number and status, and extends
 * LitePal's DataSupport so instances can be saved to and queried from the local database. Setters
 * only assign; no value is checked.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import org.litepal.crud.DataSupport;

public class CarInfo extends DataSupport {
    private int picNum;
    private String modelName;
    private int modelNum;
    private int status;

    public String getModelName() {
        return modelName;
    }

    public int getModelNum() {
        return modelNum;
    }

    public int getPicNum() {
        return picNum;
    }

    public int getStatus() {
        return status;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelNum(int modelNum) {
        this.modelNum = modelNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
