/*
 * Shows the repository's first station with its name and image, and a single button that sends
 * play or stop actions to the stream service. The button label follows PlayerHelper's state: it is
 * refreshed by a state-change callback registered in setupLayout, by onResumePlayback and once at
 * setup. onCleanUp removes the callback before the base cleanup runs.
 */
package com.jalriza.hot96;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalriza.hot96.model.RadioModel;
import com.jalriza.hot96.stream.service.YPYStreamService;
import com.stream.hot96kenya.R;

import unnamed.BaseBinding;
import unnamed.PlayerHelper;

/**
 * Single-station mode: the repository's one station with play/stop, sleep timer, share and rate.
 */
public class XSingleRadioMainActivity extends XRadioFragmentActivity<BaseBinding> {
    private Button playButton;

    @Override
    protected BaseBinding createBinding() {
        return new BaseBinding(getLayoutInflater().inflate(R.layout.activity_single_radio, null));
    }

    @Override
    protected void setupLayout() {
        RadioModel radio = appRepository.getRadioModel();
        // The station is null when the list is empty; name and image are then left as laid out,
        // and the play button does nothing.
        if (radio != null) {
            ((TextView) findViewById(R.id.tv_radio_name)).setText(radio.getName());
            Glide.with(this).load(radio.getImage()).placeholder(R.drawable.ic_radio_default)
                    .into((ImageView) findViewById(R.id.img_radio));
        }
        playButton = findViewById(R.id.btn_play);
        playButton.setOnClickListener(v -> {
            // Whether a player exists decides the toggle: if one exists it is stopped, otherwise
            // the station is set and played.
            if (PlayerHelper.getInstance().hasPlayer()) {
                sendServiceAction(YPYStreamService.ACTION_STOP);
            } else if (radio != null) {
                PlayerHelper.getInstance().setCurrentStation(radio);
                sendServiceAction(YPYStreamService.ACTION_PLAY);
            }
        });
        findViewById(R.id.btn_sleep).setOnClickListener(v -> showSleepDialog());
        findViewById(R.id.btn_share).setOnClickListener(v -> shareStation(radio));
        // runOnUiThread lets the callback fire from any thread while the button is only touched on
        // the UI thread.
        PlayerHelper.getInstance().setOnStateChanged(() -> runOnUiThread(this::updatePlayButton));
        updatePlayButton();
        showRateDialog();
    }

    private void updatePlayButton() {
        // The guard covers calls made before setupLayout has assigned the button.
        if (playButton != null) {
            playButton.setText(PlayerHelper.getInstance().hasPlayer() ? R.string.title_stop : R.string.title_play);
        }
    }

    @Override
    public void onResumePlayback() {
        updatePlayButton();
    }

    @Override
    public void onAdsHidden() {
        adManager.hideBanner();
    }

    @Override
    public void onCleanUp() {
        PlayerHelper.getInstance().setOnStateChanged(null);
        super.onCleanUp();
    }
}
