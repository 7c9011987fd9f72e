/*
 * Runs the runtime permission flow around a callback. request asks only for permissions not yet
 * granted, with request code 1026, or calls onGranted at once when none are missing. The host
 * Activity forwards its permission result to onPermissionsResult and its activity result to
 * onSettingsResult. On any denial a dialog offers either to report the denials or to open the app
 * settings with code 1027, after which onSettingsResult rechecks the permissions that were
 * requested. The same request object must serve the whole flow, because pendingPermissions is kept
 * between calls.
 */
package com.cynemex.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.cynemex.library.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    public static PermissionRequest newBuilder(PermissionCallback callback) {
        return new PermissionRequest(callback);
    }

    public static class PermissionRequest {
        /**
         * Set only when request actually asks the system; onSettingsResult reads it, so a request
         * that asked the system must come first.
         */
        private String[] pendingPermissions;
        private PermissionCallback callback;

        private PermissionRequest(PermissionCallback callback) {
            this.callback = callback;
        }

        public void request(Activity activity, String... permissions) {
            List<String> pendingPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                // Only denied permissions are requested: asking for CAMERA and STORAGE with CAMERA
                // already granted requests only STORAGE.
                if (isPermissionDenied(activity, permission)) {
                    pendingPermissionList.add(permission);
                }
            }

            if (pendingPermissionList.size() > 0) {
                pendingPermissions = pendingPermissionList.toArray(new String[pendingPermissionList.size()]);
                ActivityCompat.requestPermissions(activity, pendingPermissions, 1026);
            } else {
                callback.onGranted();
            }
        }

        public void onPermissionsResult(final Activity activity, int requestCode, final String[] permissions, int[] grantResults) {
            if (requestCode == 1026) {
                // Starts true only when there are results, so an empty result array, as from an
                // interrupted request, counts as not granted and shows the dialog.
                boolean isPermissionAllGranted = grantResults.length > 0;
                final List<String> deniedPermissionList = new ArrayList<>();

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isPermissionAllGranted = false;
                        // permissions[i] and grantResults[i] describe the same permission.
                        deniedPermissionList.add(permissions[i]);
                    }
                }

                if (isPermissionAllGranted) {
                    this.callback.onGranted();
                } else {
                    // The first listener reports the denied permissions to onDenied and the second
                    // opens the app settings; both dismiss the dialog first.
                    MessageDialog.show(activity, "", "没有权限可能导致部分功能无法使用，是否前往设置？", "", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MessageDialog.dismiss();
                            PermissionRequest.this.callback.onDenied(deniedPermissionList.toArray(new String[deniedPermissionList.size()]));
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MessageDialog.dismiss();
                            PermissionRequest.this.openAppSettings(activity);
                        }
                    });
                }
            }
        }

        private void openAppSettings(Activity activity) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: URI makes the settings screen open on this app's own details page.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // The result returns to the host's activity-result handler with 1027; resultCode is
            // not used, because the permission state is checked again directly.
            activity.startActivityForResult(intent, 1027);
        }

        public void onSettingsResult(Activity activity, int requestCode, int resultCode) {
            List<String> deniedPermissions = new ArrayList<>();
            if (requestCode == 1027) {

                // Every requested permission is rechecked, not only the ones denied before, since
                // the user may have changed any of them in settings.
                for (int i = 0; i < pendingPermissions.length; i++) {
                    if (isPermissionDenied(activity, pendingPermissions[i])) {
                        deniedPermissions.add(pendingPermissions[i]);
                    }
                }
            if (deniedPermissions.size() > 0) {
                this.callback.onDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
            } else {
                this.callback.onGranted();
            }
            }
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(String... permissions);
    }

    private static boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
