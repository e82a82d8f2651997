package com.branenex.latestvideostatus.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * App entry with a name, a photo and a package name.
 */
public class AppInfo {

    @a_2
    @c_2(a = "name")
    String name;

    @a_2
    @c_2(a = "photo")
    String photo;

    @a_2
    @c_2(a = "package")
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
