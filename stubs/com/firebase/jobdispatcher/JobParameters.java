// Stand-in for Firebase JobDispatcher (not served here): the parameters of a job.
package com.firebase.jobdispatcher;

public class JobParameters {
}
