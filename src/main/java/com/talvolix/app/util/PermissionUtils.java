/*
 * Static helper that reports whether a permission is granted, checked through the application
 * context.
 */
package com.talvolix.app.util;

import android.content.pm.PackageManager;

import com.talvolix.app.CZNewsApp;

/**
 * 权限相关的工具类
 *
 */
public final class PermissionUtils {

    private PermissionUtils() {

    }

    /**
     * 是否有指定的权限
     *
     * @param permission 权限的名称
     * @return 是否拥有指定的权限
     */
    public static boolean hasPermission(String permission) {

        // This checks the process calling in over IPC when there is one, and otherwise the app
        // itself.
        return CZNewsApp.getAppContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

}
