// Stand-in for Firebase JobDispatcher (not served here): the parameters of a job.
package com.firebase.jobdispatcher;

public class r {
    private final String tag;

    public r(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
