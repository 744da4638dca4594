/*
 * Links a finished input task to a target TaskImpl through a continuation. onComplete schedules a
 * RunnableTask on the executor. In mode 0, the continuation's value becomes target's result. In
 * any other mode, the continuation returns a further Task, and RunnableTask registers this same
 * object on it, so that task's success, failure or cancellation is copied into target through the
 * three listener methods below.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class ResultDispatcher implements CompletionListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int mode;
    public final Executor executor;
    public final Continuation continuation;
    public final TaskImpl target;

    public ResultDispatcher(Executor executor, Continuation continuation, TaskImpl target, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    @Override // app.tasks.CompletionListener
    public final void onComplete(Task task) {
        // Mode 0 maps to RunnableTask kind 0 (plain value), and every other mode maps to kind 1
        // (continuation returns a Task); no other mode value changes behaviour.
        switch (this.mode) {
            case 0:
                executor.execute(new RunnableTask(0, this, task));
                return;
            default:
                executor.execute(new RunnableTask(1, this, task));
                return;
        }
    }

    /**
     * Reached through the mode-0 TaskCompleter that RunnableTask kind 1 attaches to the
     * continuation's returned task, so cancelling that task cancels target.
     */
    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        this.target.trySetCanceled();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        this.target.setException(e);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        this.target.setResult(obj);
    }
}
