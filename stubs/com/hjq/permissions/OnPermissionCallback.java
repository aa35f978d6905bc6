/*
 * Stand-in for the unserved library XXPermissions (com.hjq.permissions.OnPermissionCallback): the
 * answer to XXPermissions.request. onGranted gets the granted permissions and whether all asked
 * ones were granted; onDenied gets the denied ones and whether any of them will not be asked
 * again by the system (the user chose "don't ask again").
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
