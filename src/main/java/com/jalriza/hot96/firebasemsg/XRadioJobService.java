/*
 * Job service that does no work: returning false from onStartJob marks each job finished at once,
 * and false from onStopJob asks for no retry.
 */
package com.jalriza.hot96.firebasemsg;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class XRadioJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
