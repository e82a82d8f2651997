/*
 * Gson model of one app record with three strings: a name, a photo and a package name.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfo {

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("photo")
    String photo;

    @Expose
    @SerializedName("package")
    String packageName;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPackageName() {
        return packageName;
    }
}
