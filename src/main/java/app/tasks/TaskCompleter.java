/*
 * Adapts one listener or continuation to task completion, with mode fixed by which constructor was
 * used. onComplete filters by the task's outcome and then hands a RunnableTask of kind 2 to 5 to
 * the executor. Mode 0 is the exception and calls its cancel listener directly. The OnSuccess,
 * OnFailure and OnCanceled methods cast listener to TaskImpl, so they apply only to mode-4
 * completers. RunnableTask kind 5 registers such a completer on the task its continuation returns.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class TaskCompleter implements CompletionListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int mode;
    /**
     * A fresh monitor in modes 0 to 3. In mode 4 it holds the SuccessContinuation that
     * RunnableTask kind 5 reads.
     */
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    public TaskCompleter(ThreadDispatcher executor, OnCanceledListener listener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Only successful tasks reach the success listener; failed or cancelled tasks produce no call.
     */
    private final void dispatchResult(Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new RunnableTask(4, this, task));
            return;
        }
    }

    @Override // app.tasks.CompletionListener
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // Mode 0 reacts only to cancelled tasks and calls the listener on the current
                // thread, without going through the executor.
                if (((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    ((ThreadDispatcher) this.executor).getClass();
                    synchronized (this.lock) {
                        OnCanceledListener cancelListener = (OnCanceledListener) this.listener;
                        if (cancelListener != null) {
                            cancelListener.onCanceled();
                            return;
                        }
                        return;
                    }
                }
                return;
            case 1:
                // Completion listeners run for every outcome.
                synchronized (this.lock) {
                }
                this.executor.execute(new RunnableTask(2, this, task));
                return;
            case 2:
                // Cancelled tasks are excluded, so a cancelled task triggers no failure callback.
                if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new RunnableTask(3, this, task));
                    return;
                }
                return;
            case 3:
                dispatchResult(task);
                return;
            // Mode 4 runs the continuation for every outcome; RunnableTask kind 5 sorts out
            // failures when the result is read.
            default:
                this.executor.execute(new RunnableTask(5, this, task));
                return;
        }
    }

    /**
     * Valid only in mode 4, where listener is the target TaskImpl.
     */
    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        ((TaskImpl) this.listener).trySetCanceled();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        ((TaskImpl) this.listener).setException(e);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ((TaskImpl) this.listener).setResult(obj);
    }

    /**
     * Mode 1: the listener receives every completed task through RunnableTask kind 2.
     */
    public TaskCompleter(Executor executor, OnCompleteListener listener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompleter(Executor executor, OnFailureListener listener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompleter(Executor executor, OnSuccessListener listener) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Mode 4: lock is taken from the continuation rather than created, and the target receives the
     * continuation task's outcome.
     */
    public TaskCompleter(Executor executor, SuccessContinuation continuation, TaskImpl target) {
        this.mode = 4;
        this.executor = executor;
        this.lock = continuation;
        this.listener = target;
    }
}
