package unnamed;

import android.Manifest;

/**
 * Runtime permissions that multi-station mode asks for.
 */
public interface PermissionConstants {
    String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
}
