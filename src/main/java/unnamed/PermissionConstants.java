/*
 * Runtime permissions the app asks for: reading the phone state.
 */
package unnamed;

import android.Manifest;

public interface PermissionConstants {
    String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
}
