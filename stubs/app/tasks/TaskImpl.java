// Stands in for Play services' Task implementation: it completes once, then hands itself to each queued listener.
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class TaskImpl extends Task {
    public final Queue<CompletionListener> listenerQueue = new ConcurrentLinkedQueue<>();
    public volatile boolean canceled;
    private volatile boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Object getResult() {
        // Play services throws for a task that is unfinished or canceled; here either case just
        // returns the stored null result.
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    @Override
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        listenerQueue.add(new TaskCompleter(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        listenerQueue.add(new TaskCompleter(executor, listener));
        flushIfComplete();
        return this;
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    public boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        synchronized (this) {
            // A second completion returns false here, whereas Play services' setResult and
            // setException throw.
            if (complete) {
                return false;
            }
            result = value;
            exception = e;
            canceled = cancel;
            complete = true;
        }
        flushIfComplete();
        return true;
    }

    public void flushIfComplete() {
        CompletionListener listener;
        while (complete && (listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }
}
