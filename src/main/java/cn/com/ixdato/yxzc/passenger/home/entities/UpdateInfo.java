/*
 * Carries the result of the checkVersion request that MainPresenter hands to onUpdateLoaded:
 * whether an update exists, where to fetch it, its size, version name and description, and two
 * further flags.
 */
package cn.com.ixdato.yxzc.passenger.home.entities;

public class UpdateInfo {
    /**
     * fileSize is a plain int with no unit given here; the booleans default to false, so an unset
     * update flag reads as no update.
     */
    private int fileSize;
    private boolean isReview;
    private boolean isUsed;
    private String updContent;
    private String updUrl;
    private boolean update;
    private String versionName;

    public int getFileSize() {
        return this.fileSize;
    }

    public String getUpdContent() {
        return this.updContent;
    }

    public String getUpdUrl() {
        return this.updUrl;
    }

    public String getVersionName() {
        return this.versionName;
    }

    /**
     * The isReview and isUsed fields are read through isIsReview and isIsUsed and written through
     * setIsReview and setIsUsed; keep each getter and setter pair in step when renaming.
     */
    public boolean isIsReview() {
        return this.isReview;
    }

    public boolean isIsUsed() {
        return this.isUsed;
    }

    public boolean isUpdate() {
        return this.update;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setIsReview(boolean isReview) {
        this.isReview = isReview;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public void setUpdContent(String updContent) {
        this.updContent = updContent;
    }

    public void setUpdUrl(String updUrl) {
        this.updUrl = updUrl;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
