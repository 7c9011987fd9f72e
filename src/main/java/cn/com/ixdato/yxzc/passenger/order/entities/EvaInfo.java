/*
 * Plain holder for one evaluation entry: a star value, a tag name, an integer tag status and tag
 * type, and a uuid. It has no logic, and the class itself gives the integer fields no fixed
 * meaning or range.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

public class EvaInfo {
    private int star;
    private String tagName;
    private int tagStatus;
    private int tagType;
    private String uuid;

    public int getStar() {
        return star;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagStatus() {
        return tagStatus;
    }

    public int getTagType() {
        return tagType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagStatus(int tagStatus) {
        this.tagStatus = tagStatus;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
