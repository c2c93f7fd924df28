package com.jalriza.hot96.firebasemsg;

import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.r;

/**
 * Both callbacks return false, so this service never keeps a job running in the background.
 */
public class XRadioJobService extends JobService {
    @Override
    public boolean c(r jobParameters) {
        return false;
    }

    @Override
    public boolean d(r jobParameters) {
        return false;
    }
}
