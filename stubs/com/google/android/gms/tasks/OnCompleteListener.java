// Stand-in for GMS tasks (com.google.android.gms.tasks.OnCompleteListener): told when a task completes, on success or
// failure.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
