/*
 * Packs many unrelated deferred jobs into one Runnable. run() switches on kind and casts owner and
 * payload to the types that branch expects, so a kind paired with the wrong objects fails with
 * ClassCastException. Kinds 0 to 6 carry the task machinery for ResultDispatcher and
 * TaskCompleter: continuations, listener callbacks and Callable execution. Other kinds cover
 * work-manager bookkeeping, messenger IPC setup and timeouts, API sign-in, a serial work queue,
 * coroutine resumption, share and save actions for the photo view screen, and thread setup for
 * executors. The longer branches live in the private helpers, and only kind 25 changes toString.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import viewsupport.ViewSupport;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zendaria.nature.wallpaper.R;
import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;
import behavior.SwipeDismissBehavior;

import apiclient.ClientConnection;
import apiclient.ConnectionHandler;
import apiclient.SignInCoordinator;

import gmsinternal.BinderProxy;
import gmsinternal.Checks;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONObject;

import bitmaps.BitmapConfigState;

// Runnable whose work is selected by kind; owner and payload hold the objects that work needs.
public final class RunnableTask implements Runnable {
    /**
     * Chooses the branch in run(); every integer not matched by a case falls to the default
     * branch.
     */
    public final int kind;
    /**
     * The object the work belongs to, for example the ResultDispatcher for kinds 0 and 1 or the
     * TaskCompleter for kinds 2 to 5.
     */
    public final Object owner;
    /**
     * Not final because drainQueue stores the runnable it is currently running here and clears it
     * afterwards, and toString reads it for kind 25.
     */
    public Object payload;

    /**
     * Generic constructor; the caller must pair kind with owner and payload objects of the types
     * that branch casts to.
     */
    public RunnableTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 13: looks up the WorkSpec for the key held in payload, checking foreground workers
     * first and then enqueued ones. If the spec has constraints, it is recorded in the
     * dispatcher's id map and tracked set. For example, a key found only in enqueuedWorkMap still
     * yields that wrapper's spec.
     */
    private final void cacheResource() {
        workproc.WorkProcessor processor = ((fgservice.ForegroundDispatcher) this.owner).workManager.processor;
        String key = (String) this.payload;
        Object lock = processor.lock;
        androidx.work.impl.model.WorkSpec newResource = null;
        // The processor lock is released before the dispatcher lock is taken, so this method never
        // holds both at once.
        synchronized (lock) {
            workproc.WorkerWrapper wrapper = (workproc.WorkerWrapper) processor.foregroundWorkMap.get(key);
            if (wrapper == null) {
                wrapper = (workproc.WorkerWrapper) processor.enqueuedWorkMap.get(key);
            }
            if (wrapper != null) {
                newResource = wrapper.workSpec;
            }
        }
        // A missing spec or one without constraints leaves the dispatcher untouched.
        if (newResource != null && newResource.hasConstraints()) {
            synchronized (((fgservice.ForegroundDispatcher) this.owner).lock) {
                ((fgservice.ForegroundDispatcher) this.owner).workSpecById.put(workproc.WorkSpecIds.generationalId(newResource), newResource);
                ((fgservice.ForegroundDispatcher) this.owner).trackedSpecs.add(newResource);
                fgservice.ForegroundDispatcher dispatcher = (fgservice.ForegroundDispatcher) this.owner;
                // The tracker receives the whole tracked set, not just the new spec, so it ends up
                // watching every spec added so far.
                dispatcher.constraintsTracker.replace(dispatcher.trackedSpecs);
            }
        }
    }

    /**
     * Kind 14: runs owner, then always calls scheduleNext under the SerialExecutor's lock, even
     * when owner throws, so the next queued task is still started.
     */
    private final void runAndRelease() {
        try {
            ((Runnable) this.owner).run();
        } finally {
            synchronized (((workrun.SerialExecutor) this.payload).lock) {
                ((workrun.SerialExecutor) this.payload).scheduleNext();
            }
        }
    }

    /**
     * Kind 22: fails the pending request whose id matches owner's, under the connection's monitor,
     * which is the same lock kind 21 holds while binding.
     */
    private final void timeoutRequest() {
        ipc.IpcConnection connection = (ipc.IpcConnection) this.payload;
        int requestId = ((ipc.IpcRequest) this.owner).requestId;
        synchronized (connection) {
            ipc.IpcRequest request = (ipc.IpcRequest) connection.requests.get(requestId);
            // A request already removed from the map, for example because a response arrived
            // first, makes the timeout a no-op.
            if (request == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + requestId);
            // Removed before failing, so by the time fail runs the id is no longer pending, and
            // unbindIfIdle then sees the reduced request set.
            connection.requests.remove(requestId);
            request.fail(new ipc.IpcException("Timed out waiting for response", null));
            connection.unbindIfIdle();
        }
    }

    /**
     * Kind 25 entry point. If an Error escapes drainQueue, workerState is put back to 1 before
     * rethrowing. Without that reset, a stale state of 4 would make every later worker exit at
     * once without draining the queue.
     */
    private final void runSafely() {
        try {
            drainQueue();
        } catch (Error e) {
            synchronized (((seqexec.SequentialWorkQueue) this.owner).queue) {
                ((seqexec.SequentialWorkQueue) this.owner).workerState = 1;
            }
            throw e;
        }
    }

    /**
     * Drains the owner's queue on the current thread. On the first pass it claims the worker role
     * under the queue lock: it exits if state is already 4, otherwise it counts a run and sets 4.
     * It then polls and runs tasks outside the lock until the queue is empty, and sets state 1.
     * Example: two queued runnables with state 2 give workerRunCount plus one and state 4, both
     * run in order, the third poll returns null, and state becomes 1.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((seqexec.SequentialWorkQueue) this.owner).queue;
                synchronized (queue) {
                    // The claim happens only once per drain; later passes only poll.
                    if (!started) {
                        seqexec.SequentialWorkQueue executor = (seqexec.SequentialWorkQueue) this.owner;
                        if (executor.workerState == 4) {
                            break;
                        }
                        executor.workerRunCount += 1L;
                        executor.workerState = 4;
                        started = true;
                    }
                    // The polled runnable is kept in payload so toString can report it while it
                    // runs.
                    if ((this.payload = (Runnable) ((seqexec.SequentialWorkQueue) this.owner).queue.poll()) == null) {
                        ((seqexec.SequentialWorkQueue) this.owner).workerState = 1;
                        break;
                    }
                }
                // Thread.interrupted clears the flag, so an interrupt raised by one task does not
                // reach the next; the fact is remembered and restored at the end.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    seqexec.SequentialWorkQueue.log.log(Level.SEVERE, "Exception while executing runnable " + this.payload, e);
                } finally {
                    // Cleared after every task so toString falls back to reporting the state
                    // between tasks.
                    this.payload = null;
                }
            }
        } finally {
            // Re-raises the interrupt status if any task left the thread interrupted.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Only filled by kind 24 when the sign-in response carries an accessor binder.
        gmsinternal.AccountAccessor accessor = null;
        switch (this.kind) {
            // Kind 0: payload is the finished input task. A cancelled input cancels target without
            // running the continuation.
            case 0:
                // Otherwise the continuation's value becomes target's result.
                if (((TaskImpl) this.payload).canceled) {
                    ((ResultDispatcher) this.owner).target.trySetCanceled();
                } else {
                    Object result;
                    try {
                        // A RuntimeExecutionException whose cause is an Exception fails target
                        // with that cause. For example, a wrapped IOException fails target with
                        // the IOException itself rather than the wrapper.
                        result = ((ResultDispatcher) this.owner).continuation.then((Task) this.payload);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((ResultDispatcher) this.owner).target.setException((Exception) e.getCause());
                            return;
                        }
                        ((ResultDispatcher) this.owner).target.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ResultDispatcher) this.owner).target.setException(e);
                        return;
                    }
                    ((ResultDispatcher) this.owner).target.setResult(result);
                }
                return;
            // Kind 1: the continuation runs whatever way the input task ended and must return a
            // Task. A null return fails target with a NullPointerException.
            case 1: {
                Task nextTask;
                ResultDispatcher dispatcher = (ResultDispatcher) this.owner;
                try {
                    nextTask = (Task) dispatcher.continuation.then((Task) this.payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        dispatcher.target.setException((Exception) e.getCause());
                        return;
                    }
                    dispatcher.target.setException(e);
                    return;
                } catch (Exception e) {
                    dispatcher.target.setException(e);
                    return;
                }
                if (nextTask == null) {
                    dispatcher.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The dispatcher listens to the returned task for success and failure. A mode-0
                // TaskCompleter wrapping it is added straight to the listener queue and forwards
                // cancellation to dispatcher.onCanceled, which cancels target.
                ThreadDispatcher direct = TaskExecutors.DIRECT;
                nextTask.addOnSuccessListener(direct, dispatcher);
                nextTask.addOnFailureListener(direct, dispatcher);
                TaskImpl nextImpl = (TaskImpl) nextTask;
                TaskCompleter completer = new TaskCompleter(direct, (OnCanceledListener) dispatcher);
                nextImpl.listenerQueue.add(completer);
                nextImpl.flushIfComplete();
                return;
            }
            // Kind 2: owner is a mode-1 TaskCompleter. Its OnCompleteListener is called while the
            // completer's lock is held, so it should not block on that lock from elsewhere.
            case 2:
                synchronized (((TaskCompleter) this.owner).lock) {
                    ((OnCompleteListener) ((TaskCompleter) this.owner).listener).onComplete((Task) this.payload);
                }
                return;
            // Kind 3: failure delivery for a mode-2 completer. The task is required to carry a
            // non-null exception here, and checkNotNull enforces that.
            case 3:
                synchronized (((TaskCompleter) this.owner).lock) {
                    OnFailureListener failureListener = (OnFailureListener) ((TaskCompleter) this.owner).listener;
                    if (failureListener != null) {
                        Exception e = ((Task) this.payload).getException();
                        Checks.checkNotNull(e);
                        failureListener.onFailure(e);
                    }
                }
                return;
            // Kind 4: success delivery for a mode-3 completer, passing the task's result.
            case 4:
                synchronized (((TaskCompleter) this.owner).lock) {
                    OnSuccessListener successListener = (OnSuccessListener) ((TaskCompleter) this.owner).listener;
                    if (successListener != null) {
                        successListener.onSuccess(((Task) this.payload).getResult());
                    }
                }
                return;
            // Kind 5: owner is a mode-4 TaskCompleter whose lock field holds the
            // SuccessContinuation and whose listener field holds the target TaskImpl.
            case 5: {
                TaskImpl nextTask;
                TaskCompleter completer = (TaskCompleter) this.owner;
                // The continuation receives the input task's result rather than the task itself.
                try {
                    nextTask = ((SuccessContinuation) completer.lock).then(((Task) this.payload).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        completer.onFailure((Exception) e.getCause());
                        return;
                    }
                    completer.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    // Unlike kinds 0 and 1, a CancellationException from the continuation cancels
                    // the target instead of failing it.
                    completer.onCanceled();
                    return;
                } catch (Exception e) {
                    completer.onFailure(e);
                    return;
                }
                // The returned task is wired like kind 1. The completer's onSuccess, onFailure and
                // onCanceled copy its outcome into the target.
                if (nextTask == null) {
                    completer.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                ThreadDispatcher direct = TaskExecutors.DIRECT;
                nextTask.addOnSuccessListener(direct, completer);
                nextTask.addOnFailureListener(direct, completer);
                TaskCompleter cancelListener = new TaskCompleter(direct, (OnCanceledListener) completer);
                nextTask.listenerQueue.add(cancelListener);
                nextTask.flushIfComplete();
                return;
            }
            // Kind 6: runs the Callable in owner and completes the TaskImpl in payload with its
            // value or exception.
            case 6: {
                TaskImpl task = (TaskImpl) this.payload;
                try {
                    task.setResult(((Callable) this.owner).call());
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                } catch (Throwable t) {
                    // A Throwable that is not an Exception, such as an Error, is wrapped in a
                    // RuntimeException because setException accepts only an Exception.
                    task.setException(new RuntimeException(t));
                    return;
                }
            }
            // Kind 7: stores owner as the callbacks' recreating token.
            case 7:
                ((recreation.RecreationCallbacks) this.payload).recreatingToken = this.owner;
                return;
            // Kind 8: removes owner's lifecycle callbacks from the Application in payload.
            case 8:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((recreation.RecreationCallbacks) this.owner);
                return;
            // Kind 9: invokes the reflected performStop method on the activity thread held in
            // payload, with the token held in owner.
            case 9: {
                Object token = this.owner;
                Object activityThread = this.payload;
                try {
                    Method performStop3 = recreation.ActivityRecreator.performStop3Params;
                    // The three-parameter form is preferred when it was found; otherwise the
                    // two-parameter form is used.
                    if (performStop3 != null) {
                        performStop3.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        recreation.ActivityRecreator.performStop2Params.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown; other RuntimeExceptions end here without
                    // logging.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    // Any other Throwable is logged and swallowed.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            }
            // Kind 10: hands the collected signals to the callback as one JSON string.
            case 10: {
                HashMap signalMap = (HashMap) ((signals.SignalCollector) this.owner).signalMap;
                int size = signalMap.size();
                signalapi.SignalsCallback signalsCallback = (signalapi.SignalsCallback) this.payload;
                // An empty map yields the empty string, not "{}". A map with one entry yields a
                // JSON object with that single key.
                if (size > 0) {
                    signalsCallback.onSignalsCollected(new JSONObject(signalMap).toString());
                    return;
                } else {
                    signalsCallback.onSignalsCollected("");
                    return;
                }
            }
            case 11:
                try {
                    ((signals.PriorityThreadFactory) this.owner).getClass();
                    // Failure to set the background priority is ignored and the runnable still
                    // runs.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable t) {
                    // the priority change is best effort
                }
                ((Runnable) this.payload).run();
                return;
            // Kind 12: keeps reposting itself on the view's next animation frame while
            // continueSettling returns true. It stops once the helper is null or settling is done.
            case 12: {
                drag.DragHelper dragHelper = ((SwipeDismissBehavior) this.owner).viewDragHelper;
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    return;
                }
                // reads a static field of the view helper class; the value itself is unused
                WeakHashMap animators = ViewSupport.animatorMap;
                ((View) this.payload).postOnAnimation(this);
                return;
            }
            case 13:
                cacheResource();
                return;
            case 14:
                runAndRelease();
                return;
            // Kind 15: when the owner's future value is a CancelledState, nothing is done.
            case 15: {
                if (((workrun.ForegroundRunnable) this.owner).future.value instanceof futures.CancelledState) {
                    return;
                }
                try {
                    // Blocks until payload completes. Any failure from get, including its
                    // ExecutionException, is caught below and set on the owner's future.
                    androidx.work.ForegroundInfo foregroundInfo = (androidx.work.ForegroundInfo) ((futures.SettableResult) this.payload).get();
                    // Non-null ForegroundInfo starts a ForegroundUpdateTask on the task thread.
                    if (foregroundInfo != null) {
                        androidx.work.Logger.get().debug(workrun.ForegroundRunnable.TAG, "Updating notification for " + ((workrun.ForegroundRunnable) this.owner).workSpec.workerClassName);
                        workrun.ForegroundRunnable runnable = (workrun.ForegroundRunnable) this.owner;
                        futures.SettableResult future = runnable.future;
                        workrun.ForegroundUpdater updater = runnable.updater;
                        Context context = runnable.context;
                        UUID id = runnable.worker.getId();
                        updater.getClass();
                        futures.SettableResult updateFuture = new futures.SettableResult();
                        workrun.ForegroundUpdateTask updateTask = new workrun.ForegroundUpdateTask(updater, updateFuture, id, foregroundInfo, context);
                        updater.taskExecutor.executeOnTaskThread(updateTask);
                        // The owner's future completes with whatever outcome the update future
                        // reaches.
                        future.setFuture(updateFuture);
                        return;
                    }
                    // A null ForegroundInfo is reported as an IllegalStateException on the future,
                    // naming the worker class.
                    throw new IllegalStateException("Worker was marked important (" + ((workrun.ForegroundRunnable) this.owner).workSpec.workerClassName + ") but did not provide ForegroundInfo");
                } catch (Throwable t) {
                    ((workrun.ForegroundRunnable) this.owner).future.setException(t);
                    return;
                }
            }
            // Kind 16: delivers the Typeface in owner to the callback registered on the request
            // holder in payload. It does nothing when the callback is null.
            case 16: {
                fontcb.FontCallback fontCallback = (fontcb.FontCallback) ((fontload.FontRequestHolder) this.payload).callback;
                if (fontCallback != null) {
                    fontCallback.onTypefaceRetrieved((Typeface) this.owner);
                    return;
                }
                return;
            }
            // Kind 17: passes owner to the Consumer in payload.
            case 17:
                ((androidx.core.util.Consumer) this.payload).accept(this.owner);
                return;
            // Kind 18: shares the video file whose path is in payload through a chooser. It then
            // posts a ShareDoneEvent and dismisses the progress dialog.
            case 18: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The flag grants the receiver read permission on the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                executors.AppContextHolder shareCallback = (executors.AppContextHolder) this.owner;
                LivePhotoViewActivity activity = (LivePhotoViewActivity) shareCallback.context;
                File file = new File((String) this.payload);
                // FileProvider turns the file into a content URI; the read-grant flag set above
                // lets the chosen app open it.
                Uri uri = FileProvider.getUriForFile(activity, "com.zendaria.nature.wallpaper", file);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(intent, ""));
                org.greenrobot.eventbus.EventBus.getDefault().post(new events.ShareDoneEvent());
                androidx.fragment.app.DialogFragment dialog = activity.progressDialog;
                // Dialog dismissal failures are ignored so the share flow still completes.
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                return;
            }
            // Kind 19: after a save, dismisses the progress dialog, shows the destination folder
            // in a long toast and posts a StatusEvent. Example: payload "/a/b/clip.mp4" gives the
            // save_to text followed by "/a/b".
            case 19: {
                handlers.AdapterCallback saveCallback = (handlers.AdapterCallback) this.owner;
                androidx.fragment.app.DialogFragment dialog = ((LivePhotoViewActivity) saveCallback.owner).progressDialog;
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                LivePhotoViewActivity activity = (LivePhotoViewActivity) saveCallback.owner;
                // The message shows the folder the file was saved to.
                Toast.makeText(activity, activity.getString(R.string.save_to) + new File((String) this.payload).getParent(), Toast.LENGTH_LONG).show();
                org.greenrobot.eventbus.EventBus.getDefault().post(new events.StatusEvent(5));
                return;
            }
            // Kind 20: must run on the main thread, which assertMainThread checks. It allows
            // hardware bitmaps and marks the first frame as set. It then removes the draw listener
            // in payload from the owner's view and clears the waiter's pending views.
            case 20: {
                BitmapConfigState state = BitmapConfigState.getInstance();
                state.getClass();
                com.bumptech.glide.util.Util.assertMainThread();
                state.hardwareAllowed.set(true);
                ((com.bumptech.glide.manager.FirstFrameDrawListener) this.owner).waiter.firstFrameSet = true;
                View view = ((com.bumptech.glide.manager.FirstFrameDrawListener) this.owner).view;
                com.bumptech.glide.manager.FirstFrameDrawListener drawListener = (com.bumptech.glide.manager.FirstFrameDrawListener) this.payload;
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((com.bumptech.glide.manager.FirstFrameDrawListener) this.owner).waiter.pendingViews.clear();
                return;
            }
            // Kind 21: completes a binding attempt under the connection's monitor. A null binder
            // fails the connection with "Null service connection".
            case 21: {
                ipc.IpcConnection connection = (ipc.IpcConnection) this.payload;
                IBinder binder = (IBinder) this.owner;
                synchronized (connection) {
                    if (binder == null) {
                        connection.fail("Null service connection");
                        return;
                    }
                    try {
                        // Wrapping the binder can throw RemoteException, which fails the
                        // connection with its message. On success, state is set to 2 and a
                        // ConnectionTask is scheduled on the client executor.
                        connection.messenger = new shared.MessengerHandle(binder);
                        connection.state = 2;
                        connection.client.executor.execute(new ipc.ConnectionTask(connection, 0));
                        return;
                    } catch (RemoteException e) {
                        connection.fail(e.getMessage());
                        return;
                    }
                }
            }
            case 22:
                timeoutRequest();
                return;
            // Kind 23: handles the connection status in payload for the client registered under
            // the handler's apiKey. Nothing happens when no client connection is registered.
            case 23: {
                ConnectionHandler handler = (ConnectionHandler) this.owner;
                ClientConnection clientConnection = (ClientConnection) handler.manager.clients.get(handler.apiKey);
                if (clientConnection != null) {
                    results.ConnectionStatus status = (results.ConnectionStatus) this.payload;
                    if (!status.isSuccess()) {
                        clientConnection.onConnectionFailed(status, null);
                        return;
                    }
                    // Kinds 23 and 24 can run in either order, and the second one requests the
                    // remote service. This branch does so only if kind 24 already stored an
                    // accessor, and kind 24 does so only if ready is already true.
                    handler.ready = true;
                    clientapi.ApiClient client = handler.client;
                    if (client.requiresSignIn()) {
                        if (handler.ready) {
                            gmsinternal.AccountAccessor savedAccessor = handler.accountAccessor;
                            if (savedAccessor != null) {
                                client.getRemoteService(savedAccessor, handler.scopes);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Clients without sign-in request the service at once with their own scopes.
                    try {
                        client.getRemoteService(null, client.getScopes());
                        return;
                    } catch (SecurityException e) {
                        // A SecurityException disconnects the client and reports a failure status
                        // of 10 to the client connection.
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                        client.disconnect("Failed to get service from broker.");
                        clientConnection.onConnectionFailed(new results.ConnectionStatus(10), null);
                        return;
                    }
                }
                return;
            }
            // Kind 24: handles a sign-in response. Every path ends by disconnecting the sign-in
            // client.
            case 24: {
                signin.SignInResponse response = (signin.SignInResponse) this.payload;
                results.ConnectionStatus status = response.connectionStatus;
                boolean succeeded = status.isSuccess();
                SignInCoordinator coordinator = (SignInCoordinator) this.owner;
                // Both sign-in failure and account resolution failure report their own status to
                // the handler.
                if (!succeeded) {
                    coordinator.handler.onSignInFailed(status);
                    coordinator.signInClient.disconnect();
                    return;
                }
                gmsinternal.AccountResponse accountResponse = response.accountResponse;
                Checks.checkNotNull(accountResponse);
                results.ConnectionStatus accountStatus = accountResponse.connectionStatus;
                if (!accountStatus.isSuccess()) {
                    Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(accountStatus)), new Exception());
                    coordinator.handler.onSignInFailed(accountStatus);
                    coordinator.signInClient.disconnect();
                    return;
                }
                ConnectionHandler handler = coordinator.handler;
                IBinder accessorBinder = accountResponse.accountAccessorBinder;
                if (accessorBinder != null) {
                    // reads a static field of the stub class; the value itself is unused
                    int classToken = gmsinternal.AccountAccessorStub.classToken;
                    // queryLocalInterface returns the implementation itself when the binder lives
                    // in this process. Otherwise the binder is wrapped in a BinderProxy for that
                    // interface descriptor.
                    IInterface localInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    if (localInterface instanceof gmsinternal.AccountAccessor) {
                        accessor = (gmsinternal.AccountAccessor) localInterface;
                    } else {
                        accessor = new BinderProxy(accessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }
                }
                handler.getClass();
                Set scopes;
                // A missing accessor or missing coordinator scopes is reported as status 4.
                if (accessor == null || (scopes = coordinator.scopes) == null) {
                    Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                    handler.onSignInFailed(new results.ConnectionStatus(4));
                } else {
                    // Stored so that a later kind 23 run can request the service with them.
                    handler.accountAccessor = accessor;
                    handler.scopes = scopes;
                    if (handler.ready) {
                        handler.client.getRemoteService(accessor, scopes);
                    }
                }
                coordinator.signInClient.disconnect();
                return;
            }
            case 25:
                runSafely();
                return;
            case 26:
                ((kotlinx.coroutines.UnitContinuation) this.owner).resumeUndispatched((CoroutineDispatcher) this.payload);
                return;
            // Kind 27: starts the timeout block only when trySelect succeeds. A throw from
            // starting it resumes the select with that failure and is then rethrown.
            case 27: {
                kotlinx.coroutines.selects.OldSelectBuilder select = (kotlinx.coroutines.selects.OldSelectBuilder) this.payload;
                if (select.trySelect()) {
                    continuations.BaseContinuation block = (kotlinx.coroutines.flow.SelectTimeoutBlock) this.owner;
                    try {
                        kotlinx.coroutines.internal.CancellableResume.resumeCancellableWith(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(block.create(select)), kotlin.Unit.INSTANCE, null);
                    } catch (Throwable t) {
                        select.resumeWith(kotlin.ResultKt.createFailure(t));
                        throw t;
                    }
                }
                return;
            }
            // Kind 28: thread wrapper for an executor. When preventNetwork is set, this thread's
            // StrictMode policy kills the process on network access.
            case 28: {
                executors.ThreadFactoryConfig config = (executors.ThreadFactoryConfig) this.owner;
                if (config.preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable t) {
                    config.throwableStrategy.getClass();
                    // A Throwable from the runnable is never rethrown; it is logged only when
                    // ERROR logging is enabled for the tag.
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                        return;
                    }
                    return;
                }
            }
            // Matches kind 26 with the roles swapped: payload is the continuation and owner the
            // dispatcher it resumes on.
            default:
                ((kotlinx.coroutines.UnitContinuation) this.payload).resumeUndispatched((handlers.HandlerDispatcher) this.owner);
                return;
        }
    }

    /**
     * Only kind 25 has its own text. While a task runs it shows that runnable; otherwise it maps
     * state 1 to 4 to IDLE, QUEUING, QUEUED and RUNNING, and any other state to "null". Example:
     * state 3 with nothing running gives "SequentialExecutorWorker{state=QUEUED}".
     */
    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 25:
                Runnable current = (Runnable) this.payload;
                String str = "null";
                if (current != null) {
                    return "SequentialExecutorWorker{running=" + current + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((seqexec.SequentialWorkQueue) this.owner).workerState;
                    if (state == 1) {
                        str = "IDLE";
                    } else if (state == 2) {
                        str = "QUEUING";
                    } else if (state == 3) {
                        str = "QUEUED";
                    } else if (state == 4) {
                        str = "RUNNING";
                    }
                    sb.append(str).append("}");
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Same fields as the first constructor but takes payload before owner, so call sites must
     * follow this order.
     */
    public RunnableTask(Object payload, Object owner, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Kind 25 worker. payload starts null, so toString reports the queue state until drainQueue
     * polls a runnable.
     */
    public RunnableTask(seqexec.SequentialWorkQueue executor) {
        this.kind = 25;
        this.owner = executor;
    }

    /**
     * Kind 12 settle loop; the view is where the runnable reposts itself each frame.
     */
    public RunnableTask(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 12;
        this.owner = behavior;
        this.payload = view;
    }
}
