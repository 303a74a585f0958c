// Stand-in for Google Play services Tasks: com.google.android.gms.tasks.Task (the members the app calls).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    /** Calls the listener on the main thread once the task is complete. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
