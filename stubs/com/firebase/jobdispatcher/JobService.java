// Stand-in for Firebase JobDispatcher (not served here): a dispatcher starts the service with the
// job's tag and c starts the job; a job that c does not keep running ends the service.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    public abstract boolean c(r job);

    public abstract boolean d(r job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!c(new r(intent != null ? intent.getStringExtra("tag") : null))) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
