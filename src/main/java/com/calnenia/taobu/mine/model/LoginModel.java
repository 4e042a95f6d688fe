/*
 * Carries login values as public fields and mirrors each one into the inherited parameter map
 * under a fixed key whenever its setter runs. Getters read the fields, not the map, so the two
 * views agree only for values written through setters. Every setter passes the new field value to
 * putParams, so setting null clears both the field and that key.
 */
package com.calnenia.taobu.mine.model;

public class LoginModel extends BaseUserModel {
    /**
     * The fields are public; assigning one directly skips putParams and leaves the map holding the
     * old value or no entry.
     */
    public String androidVersion;
    public String deviceMonitor;
    public String deviceUuid;
    public String password;
    public String username;
    public String versionCode;
    public String versionName;

    public String getAndroidVersion() {
        return this.androidVersion;
    }

    public String getDeviceMonitor() {
        return this.deviceMonitor;
    }

    public String getDeviceUuid() {
        return this.deviceUuid;
    }

    public String getPassword() {
        return this.password;
    }

    public String getUsername() {
        return this.username;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
        putParams("androidVersion", this.androidVersion);
    }

    public void setDeviceMonitor(String deviceMonitor) {
        this.deviceMonitor = deviceMonitor;
        putParams("deviceMonitor", this.deviceMonitor);
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
        putParams("deviceUuid", this.deviceUuid);
    }

    /**
     * The map key is "pwd", not the field name, so anything reading the map must look up "pwd".
     */
    public void setPassword(String password) {
        this.password = password;
        putParams("pwd", this.password);
    }

    /**
     * Stored in the map under "name" rather than "username".
     */
    public void setUsername(String username) {
        this.username = username;
        putParams("name", this.username);
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        putParams("versionCode", this.versionCode);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        putParams("versionName", this.versionName);
    }
}
