/*
 * onCreate shows the subclass's binding, sets the layout direction from the locale, and runs
 * requestAppPermissions when autoStart is true. A subclass that sets autoStart to false must call
 * requestAppPermissions itself. If no permissions are needed, or all are already held,
 * onPermissionGranted runs at once. Otherwise the answer to the system request comes back through
 * onRequestPermissionsResult.
 */
package com.jalriza.hot96.ypylibs.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import java.io.File;

import unnamed.BaseBinding;
import unnamed.PermissionHelper;

/**
 * Base of the start screens: shows its binding, then asks for its permissions, by itself when
 * autoStart is set, and reports granted or denied.
 */
public abstract class YPYSplashActivity<T extends BaseBinding> extends YPYFragmentActivity {
    /**
     * This code marks the answer to this screen's own request among permission results.
     */
    private static final int REQUEST_PERMISSIONS = 1000;

    protected boolean autoStart = true;
    protected T viewBinding;

    public abstract File getStorageDir();

    public abstract String[] getRequiredPermissions();

    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied();

    protected abstract T createBinding();

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        viewBinding = createBinding();
        // The binding is created here, before setUpLayoutDirection reads it.
        setContentView(viewBinding.getRoot());
        setUpLayoutDirection();
        if (autoStart) {
            requestAppPermissions();
        }
    }

    public void requestAppPermissions() {
        String[] permissions = getRequiredPermissions();
        // A null array means nothing is needed, so no request is made.
        if (permissions == null || PermissionHelper.hasPermissions(this, permissions)) {
            onPermissionGranted();
            return;
        }
        requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // An empty result array counts as denied, and every entry must be granted: [GRANTED,
            // DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                onPermissionGranted();
            } else {
                onPermissionDenied();
            }
        }
    }

    public void handleBackPressed() {
        finish();
    }

    public void setUpLayoutDirection() {
        // Follows the locale, so right-to-left languages mirror the layout.
        viewBinding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }
}
