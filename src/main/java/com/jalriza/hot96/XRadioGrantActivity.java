/*
 * Permission screen shown before the multi-station screen. It explains the request, links to
 * policy and terms pages, and asks for the shared permission list when allow is tapped. A grant
 * loads the config and radio list on a background executor, then opens the multi-station screen on
 * the UI thread and finishes; a denial leaves the screen as it is.
 */
package com.jalriza.hot96;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.jalriza.hot96.ypylibs.activity.YPYSplashActivity;
import com.stream.hot96kenya.R;

import java.io.File;

import unnamed.AppRepository;
import unnamed.ConnectivityUtils;
import unnamed.IntentUtils;
import unnamed.PermissionConstants;
import unnamed.SplashBinding;
import unnamed.TaskExecutor;

public class XRadioGrantActivity extends YPYSplashActivity<SplashBinding> implements PermissionConstants, View.OnClickListener {
    private AppRepository appRepository;

    /**
     * Runs on the executor thread; both loads finish there before the screen switch is posted to
     * the UI thread.
     */
    private void acceptAndOpenMain() {
        appRepository.loadConfig(this);
        appRepository.loadRadioList(this);
        runOnUiThread(() -> openMainScreen());
    }

    private void acceptInBackground() {
        TaskExecutor.getInstance().getExecutor().execute(() -> {
            acceptAndOpenMain();
        });
    }

    @Override
    public File getStorageDir() {
        return appRepository.getStorageDir(getApplicationContext());
    }

    @Override
    public String[] getRequiredPermissions() {
        // Null when no runtime permission is needed, else the shared list.
        if (!ConnectivityUtils.noPermissionRequired()) {
            return PermissionConstants.PERMISSIONS;
        }
        return null;
    }

    @Override
    public void onPermissionGranted() {
        acceptInBackground();
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    protected SplashBinding createBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    public void openMainScreen() {
        try {
            Intent intent = new Intent(this, XMultiRadioMainActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_policy) {
            IntentUtils.openUrl(this, "http://www.radiostation.example/privacy_policy.php");
        } else if (id == R.id.tv_tos) {
            IntentUtils.openUrl(this, "http://www.radiostation.example/term_of_use.php");
        } else if (id == R.id.btn_allow) {
            requestAppPermissions();
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        // Cleared before the parent's onCreate runs, so the value is already in place during the
        // parent's own setup.
        autoStart = false;
        super.onCreate(savedState);
        setLayoutFlags(true);
        appRepository = AppRepository.getInstance(getApplicationContext());
        String permissionInfo = String.format(getString(R.string.format_request_permission), getString(R.string.app_name));
        // The formatted text is parsed as HTML, so markup in the resource string is rendered.
        viewBinding.tvInfo.setText(Html.fromHtml(permissionInfo));
        viewBinding.tvPolicy.setOnClickListener(this);
        viewBinding.tvTos.setOnClickListener(this);
        viewBinding.btnAllow.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the parent's handler and is reported as consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        handleBackPressed();
        return true;
    }

    @Override
    public void setUpLayoutDirection() {
        super.setUpLayoutDirection();
        // Aligns the info text to the end edge after the parent has set the layout direction.
        viewBinding.tvInfo.setGravity(Gravity.END);
    }
}
