// Stand-in for Firebase JobDispatcher (not served here): a dispatcher starts the service with the
// job's tag, c starts the job and d stops it; a job that c does not keep running ends the service.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    private r running;

    public abstract boolean c(r job);

    public abstract boolean d(r job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        r job = new r(intent != null ? intent.getStringExtra("tag") : null);
        if (c(job)) {
            running = job;
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (running != null) {
            d(running);
            running = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
