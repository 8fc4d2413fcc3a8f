/*
 * Ties a Job to a Lifecycle: start adds this object as an observer, onDestroy cancels the job with
 * a null cause, and unregister removes the observer. The other lifecycle callbacks only forward to
 * the interface defaults, and dispose has an empty body.
 */
package app.request2;

import androidx.lifecycle.LifecycleOwner;

import jobs.Job;

public final class ObserverRegistration implements DisposableObserver {
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final Job job;

    public ObserverRegistration(androidx.lifecycle.Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.job.cancel(null);
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DisposableObserver.super.onCreate(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DisposableObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DisposableObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DisposableObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DisposableObserver.super.onStop(owner);
    }

    @Override
    public final void start() {
        // On GlobalLifecycle, addObserver delivers create, start and resume at once and never
        // onDestroy, so that lifecycle never cancels the job.
        this.lifecycle.addObserver(this);
    }

    @Override
    public final void unregister() {
        this.lifecycle.removeObserver(this);
    }
}
