package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's ActivityCompat. */
public class ActivityCompat {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
