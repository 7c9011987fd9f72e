/*
 * Plain holder for one problem entry with a title, a link and a tag; the tag is typed Object, so
 * readers must check its runtime type before using it.
 */
package cn.com.ixdato.yxzc.passenger.menu.entities;

public class ProblemInfo {
    private String linkUrl;
    private Object tag;
    private String title;

    public String getLinkUrl() {
        return linkUrl;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
