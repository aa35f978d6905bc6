/*
 * Stand-in for the unserved library XXPermissions (com.hjq.permissions.XXPermissions):
 * with(Activity).permission(String)...request(OnPermissionCallback) asks the platform for the
 * permissions not yet granted. When every one is already granted, onGranted answers at once;
 * otherwise a headless android.app.Fragment added to the activity calls requestPermissions and
 * turns the result into onGranted / onDenied, then removes itself.
 * startPermissionActivity opens the app's details page in the system settings.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = mPermissions;
        fragment.mMissing = missing;
        fragment.mCallback = callback;
        mActivity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Has no view; it exists only to receive onRequestPermissionsResult without the activity's
     * own code being involved.
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;

        List<String> mPermissions;
        List<String> mMissing;
        OnPermissionCallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A copy restored by the system after a recreation has no request to make.
            if (mCallback == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mMissing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            OnPermissionCallback callback = mCallback;
            mCallback = null;
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
            // Once a denied permission gets no rationale any more, the system will not ask for it
            // again, so the settings page is the only way left.
            boolean never = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }
}
