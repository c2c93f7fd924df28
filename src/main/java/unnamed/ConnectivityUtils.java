package unnamed;

import android.os.Build;

public class ConnectivityUtils {
    /**
     * Runtime permissions exist from Android 6 on; before it PERMISSIONS are granted at install.
     */
    public static boolean noPermissionRequired() {
        // Below API 23; from 23 on PERMISSIONS must be granted at runtime.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
