/*
 * Carries one event as EventAdapter reads it. name, introduce and picture fill a row, and jumpLink
 * decides whether a tap opens a page. Each field has a plain getter and setter with no checks.
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

public class EventInfo {
    /**
     * createTime is a long while updateTime is a String, so the two times cannot be compared
     * directly.
     */
    private long createTime;
    private String creator;
    private String introduce;
    private String jumpLink;
    private String name;
    private String picture;
    /**
     * A bare int code. No constants or checks here limit its values.
     */
    private int pushType;
    private int status;
    private String updateTime;
    private String updator;
    private String uuid;

    public long getCreateTime() {
        return this.createTime;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    /**
     * Returns null while unset, and EventAdapter then ignores taps on the row.
     */
    public String getJumpLink() {
        return this.jumpLink;
    }

    public String getName() {
        return this.name;
    }

    /**
     * EventAdapter passes this string straight to Glide's load.
     */
    public String getPicture() {
        return this.picture;
    }

    public int getPushType() {
        return this.pushType;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUpdator() {
        return this.updator;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
