/*
 * Serializable description of an available update: a size, a creation time, a force flag kept as
 * an int, a log text, and an address, version code and version name as strings. Accessors only
 * read and write fields, and no value is checked or converted.
 */
package com.ralsatro.searchs.entity.update;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible field
     * changes; altering it makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -7492503310320774154L;

    private int apkSize;

    /**
     * Held as a 32-bit int, so it tops out at 2147483647; a millisecond epoch count would not fit.
     */
    private int createdTimestamp;

    /**
     * An int rather than a boolean, so any number is accepted, and the class gives no meaning to
     * particular values.
     */
    private int isForceUpdate;

    private String updateLog;

    private String versionAddress;

    private String versionCode;

    private String versionName;

    public int getApkSize() {
        return apkSize;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public int getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(int createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getVersionAddress() {
        return versionAddress;
    }

    public void setVersionAddress(String versionAddress) {
        this.versionAddress = versionAddress;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
