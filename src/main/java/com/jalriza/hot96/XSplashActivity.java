/*
 * Requests no permissions, so the base class goes straight to onPermissionGranted. That method
 * loads the config and the station list through the shared AppRepository on the TaskExecutor. Back
 * on the UI thread it opens XMainpageActivity and finishes, so back does not return to this
 * screen.
 */
package com.jalriza.hot96;

import android.content.Intent;

import com.jalriza.hot96.ypylibs.activity.YPYSplashActivity;
import com.stream.hot96kenya.R;

import java.io.File;

import unnamed.AppRepository;
import unnamed.BaseBinding;
import unnamed.TaskExecutor;

/**
 * Launcher: loads the config and the station list off the UI thread, then opens the landing
 * screen.
 */
public class XSplashActivity extends YPYSplashActivity<BaseBinding> {
    @Override
    public File getStorageDir() {
        return AppRepository.getInstance(this).getStorageDir(getApplicationContext());
    }

    @Override
    public String[] getRequiredPermissions() {
        // Null tells requestAppPermissions that nothing is needed, so it calls onPermissionGranted
        // at once.
        return null;
    }

    @Override
    public void onPermissionGranted() {
        TaskExecutor.getInstance().getExecutor().execute(() -> {
            AppRepository appRepository = AppRepository.getInstance(getApplicationContext());
            appRepository.loadConfig(this);
            appRepository.loadRadioList(this);
            // The next screen opens only after both loads have returned, because it reads what
            // they filled.
            runOnUiThread(() -> {
                startActivity(new Intent(this, XMainpageActivity.class));
                finish();
            });
        });
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    protected BaseBinding createBinding() {
        return new BaseBinding(getLayoutInflater().inflate(R.layout.activity_launcher, null));
    }
}
