/*
 * Runs one of many unrelated deferred actions against a single target object, and an integer id
 * fixed at construction picks the action. Each branch casts the target to the type that branch
 * needs. ScarAdDispatcher posts ids 0, 1, 2, 4, 5 and 6 to the UI thread to start ad loads, and
 * its own constructor form sets id 23 to show the dispatcher's current ad. Only id 12 reposts
 * itself, which keeps a list scroll going frame by frame until its stop check ends it. Any id
 * outside 0 to 28 falls to the default branch, which runs the target as DeferredWork.
 */
package app.ads.scar;

import handlers.AdapterCallback;

import queue.TaskQueue;

import adsv1.BannerAdV1;
import adsv1.InterstitialAdV1;
import adsv1.RewardedAdV1;

import adsv2.BannerAdV2;
import adsv2.InterstitialAdV2;
import adsv2.RewardedAdV2;

import work.WorkSource;

import sheet.SettlingTracker;

import web.WebViewHolder;

import download.DownloadConfig;

import jobs.JobRunner;

import queued.QueuedTask;
import queued.SourceTask;

import save.SaveTask;

import scroll.ClampedScroller;
import scroll.ListScrollHelper;

import drag.DragHelper;

import config.DefaultConfig;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.EndViewTransitionRunnable;
import androidx.fragment.app.FragmentManager;
import livedata.LiveData;
import recycler.RecyclerView;
import recycler.StaggeredGridLayoutManager;

import app.holder.TaggedWrapper;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.ui.listeners.LoopingCompletionListener;
import app.ui.listeners.VideoPreparedListener;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;
import com.zendaria.nature.wallpaper.besliveui.activity.MainActivity;
import com.zendaria.nature.wallpaper.besliveui.activity.SplashActivity;
import glide.RequestManager;
import sheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.unity3d.services.banners.BannerView;

import common.GoogleApiAvailability;
import common.GooglePlayServicesUtilLight;
import common.StreamEncoder;

import recycler.ChangeInfo;
import recycler.DefaultItemAnimator;
import recycler.FastScroller;
import recycler.ItemAnimator;
import recycler.MoveInfo;
import recycler.PendingAnimationRunner;
import recycler.RemoveAnimationListener;
import recycler.ViewHolder;

import services.DeferredWork;
import services.NotificationCancelTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Runnable that performs one of several deferred actions on {@link #target}, chosen by {@link #id}.
 */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(). The target must be of the type that branch casts to, or run()
     * throws ClassCastException.
     */
    public final int id;
    public final Object target;

    public DeferredAction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Keeps only the holder's WebView, so id 7 destroys it without holding the holder itself.
     */
    public DeferredAction(WebViewHolder holder) {
        this.id = 7;
        this.target = holder.webView;
    }

    /**
     * The activity is not kept. run() shows the dispatcher's stored currentAd.
     */
    public DeferredAction(ScarAdDispatcher dispatcher, Activity activity) {
        this.id = 23;
        this.target = dispatcher;
    }

    /**
     * The task id is not stored. Id 9 deletes the file at path if it exists.
     */
    public DeferredAction(int ignoredTaskId, String path) {
        this.id = 9;
        this.target = path;
    }

    @Override
    public final void run() {
        switch (this.id) {
            // Ids 0, 1, 4 and 5 each load an ad with a config or encoder built fresh when run()
            // executes. Ids 2 and 6 load banners with null instead.
            case 0:
                DefaultConfig interstitialConfig = new DefaultConfig();
                ((InterstitialAdV1)this.target).load(interstitialConfig);
                return;
            case 1:
                StreamEncoder rewardedEncoder = new StreamEncoder();
                ((RewardedAdV1)this.target).load(rewardedEncoder);
                return;
            case 2:
                ((BannerAdV1)this.target).load(null);
                return;
            case 3:
                // settlingPosted is cleared before anything else, so the flag is false whichever
                // branch follows, including the one that does nothing.
                SettlingTracker tracker = (SettlingTracker)this.target;
                tracker.settlingPosted = false;
                BottomSheetBehavior bottomSheetBehavior = tracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // While the drag helper still reports motion, settling continues toward
                // targetState. Once it stops, a sheet still in STATE_SETTLING is moved to
                // targetState, and any other state is left alone.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                } else if (bottomSheetBehavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING) {
                    bottomSheetBehavior.setStateInternal(tracker.targetState);
                    return;
                } else {
                    return;
                }
            case 4:
                DefaultConfig interstitialConfigV2 = new DefaultConfig();
                ((InterstitialAdV2)this.target).load(interstitialConfigV2);
                return;
            case 5:
                StreamEncoder rewardedEncoderV2 = new StreamEncoder();
                ((RewardedAdV2)this.target).load(rewardedEncoderV2);
                return;
            case 6:
                ((BannerAdV2)this.target).load(null);
                return;
            case 7:
                ((WebView)this.target).destroy();
                return;
            case 8:
                WorkSource source = ((JobRunner)this.target).source;
                // getClass() is called only for its null check, so a null source throws
                // NullPointerException before any task is built.
                source.getClass();
                QueuedTask task = new SourceTask(source);
                TaskQueue taskQueue = source.queue;
                // The task is linked to its queue before it is appended. startNext() runs only
                // when no task is active; otherwise the new task waits in pending behind the
                // active one.
                task.queue = taskQueue;
                taskQueue.pending.add(task);
                if (taskQueue.active == null) {
                    taskQueue.startNext();
                    return;
                }
                return;
            case 9:
                // The shared download config is dereferenced first, so a null instance throws
                // before the file is touched. A missing file is skipped, and the result of
                // delete() is ignored.
                DownloadConfig.instance.get().getClass();
                File file = new File((String)this.target);
                if (file.exists()) {
                    file.delete();
                    return;
                }
                return;
            case 10:
                TaggedWrapper wrapper = (TaggedWrapper)this.target;
                LivePhotoViewActivity livePhotoViewActivity = (LivePhotoViewActivity)wrapper.delegate;
                // Thumbnail and progress are hidden before the video takes their
                // place.
                livePhotoViewActivity.thumbView.setVisibility(View.GONE);
                LivePhotoViewActivity activity = (LivePhotoViewActivity)wrapper.delegate;
                activity.progressChart.setVisibility(View.GONE);
                // The video plays from the live file's absolute path. Focus and both listeners are
                // set before start().
                activity.videoView.setVideoPath(activity.liveFile.getAbsolutePath());
                activity.videoView.requestFocus();
                activity.videoView.setOnCompletionListener(new LoopingCompletionListener(1));
                activity.videoView.setOnPreparedListener(new VideoPreparedListener(this, 1));

                activity.videoView.start();
                return;
            case 11:
                SplashActivity splashActivity = (SplashActivity)this.target;
                Context applicationContext = splashActivity.getApplicationContext();
                // MainActivity is started from the application context with a fade-in and fade-out
                // transition, then the splash activity finishes.
                Intent intent = new Intent(applicationContext, MainActivity.class);
                splashActivity.startActivity(intent);
                splashActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                splashActivity.finish();
                return;
            case 12:
                ListScrollHelper scrollHelper = (ListScrollHelper)this.target;
                // Does nothing once animating is false, so a repost that arrives after the stop
                // ends the loop.
                if (scrollHelper.animating) {
                    boolean needsReset = scrollHelper.needsReset;
                    ClampedScroller scroller = scrollHelper.scroller;
                    // A pending reset restarts the scroller clock at the current animation time,
                    // sets the stop time to -1 so no stop is pending, and sets mStopValue to 0.5.
                    if (needsReset) {
                        scrollHelper.needsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.mStartTime = startTime;
                        scroller.mStopTime = -1L;
                        scroller.mDeltaTime = startTime;
                        scroller.mStopValue = 0.5f;
                    }
                    // Stops when a stop time was set and its ramp-down has passed, or when
                    // shouldAnimate() returns false. In that case animating becomes false and no
                    // repost is made.
                    if ((scroller.mStopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.mStopTime + scroller.mEffectiveRampDown) || !scrollHelper.shouldAnimate()) {
                        scrollHelper.animating = false;
                        return;
                    }
                    boolean needsCancel = scrollHelper.needsCancel;
                    View targetView = scrollHelper.target;
                    // ACTION_CANCEL is sent once so the target drops its touch handling
                    // before the list scrolls under it.
                    if (needsCancel) {
                        scrollHelper.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A zero mDeltaTime means no start time was recorded, so the elapsed time
                    // below could not be measured and this throws instead.
                    if (scroller.mDeltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.getValueAt(now);
                    long elapsed = now - scroller.mDeltaTime;
                    scroller.mDeltaTime = now;
                    // The factor 4v(1 - v) is 0 when the scroller value v is 0 or 1 and peaks at 1
                    // when v is 0.5. For v = 0.25, 16 ms elapsed and a velocity of 2, the delta is
                    // (int)(16 × 0.75 × 2) = 24.
                    int delta = (int) (elapsed * ((value * 4.0f) + ((-4.0f * value) * value)) * scroller.mTargetVelocityY);
                    scrollHelper.listView.scrollListBy(delta);
                    // Reposting on the next animation frame keeps the loop running until the stop
                    // check above returns early.
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
            case 13:
                SaveTask saveTask = (SaveTask)this.target;
                AdapterCallback callback = saveTask.callback;
                // Hands the saved output file's absolute path to the callback.
                String path = saveTask.outputFile.getAbsolutePath();
                callback.onSaved(path);
                return;
            case 14:
                ((DragHelper)this.target).setDragState(ViewDragHelper.STATE_IDLE);
                return;
            case 15:
                ((BannerView)this.target).load();
                return;
            case 16:
                // Clicks the end icon as a tap would, then jumps its drawables to their current
                // state so no state-change animation remains running.
                View endIconView = ((TextInputLayout)this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 17:
                // Only the two exceptions with these exact messages are swallowed. Any other
                // NullPointerException or IllegalStateException, or one with a different message,
                // is rethrown.
                try {
                    ((ComponentActivity)this.target).onBackPressed();
                    return;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                } catch (IllegalStateException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e2;
                    }
                    return;
                }
            case 18:
                EndViewTransitionRunnable transitionRunnable = (EndViewTransitionRunnable)this.target;
                // The container ends the view's transition before the special effect is marked
                // complete.
                transitionRunnable.container.endViewTransition(transitionRunnable.viewToAnimate);
                transitionRunnable.animationInfo.completeSpecialEffect();
                return;
            case 19:
                DialogFragment dialogFragment = (DialogFragment)this.target;
                // onDismiss is called only when the fragment currently has a dialog.
                if (dialogFragment.getDialog() != null) dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            case 20:
                ((FragmentManager)this.target).executePendingTransactions();
                return;
            case 21:
                LiveData liveData = (LiveData)this.target;
                Object pendingData;
                // The pending value is taken and reset to NOT_SET while mDataLock is held.
                // setValue runs after the lock is released.
                synchronized (liveData.mDataLock) {
                    pendingData = liveData.mPendingData;
                    liveData.mPendingData = LiveData.NOT_SET;
                }
                liveData.setValue(pendingData);
                return;
            case 22:
                RequestManager requestManager = (RequestManager)this.target;
                requestManager.lifecycle.addListener(requestManager);
                return;
            case 23:
                ((ScarAdDispatcher)this.target).currentAd.show();
                return;
            case 24:
                // trySetException returns false when the task has already completed, so the
                // warning is logged only when this timeout is what completes it.
                if (((TaskCompletionSource)this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 25:
                FastScroller fastScroller = (FastScroller)this.target;
                int animationState = fastScroller.mAnimationState;
                ValueAnimator valueAnimator = fastScroller.mShowHideAnimator;
                // State 1 cancels the running animator first, and state 2 goes straight to the
                // fade. Any other state returns untouched.
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                fastScroller.mAnimationState = 3;
                // Animates from the current animated value down to 0 over 500 ms. For example, a
                // value of 0.5 fades to 0 across the full duration.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 26:
                RecyclerView recyclerView = (RecyclerView)this.target;
                ItemAnimator itemAnimator = recyclerView.mItemAnimator;
                // With no item animator, the only step is clearing the posted flag at the end.
                if (itemAnimator != null) {
                    DefaultItemAnimator animator = (DefaultItemAnimator)itemAnimator;
                    ArrayList pendingRemovals = animator.mPendingRemovals;
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = animator.mPendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    ArrayList pendingChanges = animator.mPendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = animator.mPendingAdditions;
                    boolean additionsEmpty = pendingAdditions.isEmpty();
                    // Runs only when at least one pending list has items. Removals start at once,
                    // and the other groups are timed against them.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        long removeDuration = animator.mRemoveDuration;
                        int size = pendingRemovals.size();
                        for (int index = 0; index < size; index++) {
                            final ViewHolder holder = (ViewHolder)pendingRemovals.get(index);
                            View itemView = holder.itemView;
                            final ViewPropertyAnimator viewAnimator = itemView.animate();
                            // Each holder is added to mRemoveAnimations before its fade to alpha 0
                            // over removeDuration starts.
                            animator.mRemoveAnimations.add(holder);
                            viewAnimator.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, viewAnimator, itemView)).start();
                        }
                        pendingRemovals.clear();
                        if (!movesEmpty) {
                            // The pending moves are copied into a batch recorded in mMovesList
                            // before pendingMoves is cleared, so the batch keeps its items.
                            final ArrayList moves = new ArrayList();
                            moves.addAll(pendingMoves);
                            animator.mMovesList.add(moves);
                            pendingMoves.clear();
                            PendingAnimationRunner mover = new PendingAnimationRunner(animator, moves, 0);
                            // When removals ran, moves are posted on the first move's view after
                            // removeDuration; otherwise they run at once.
                            if (!removalsEmpty) {
                                View moveView = ((MoveInfo)moves.get(0)).holder.itemView;
                                moveView.postOnAnimationDelayed(mover, removeDuration);
                            } else {
                                mover.run();
                            }
                        }
                        if (!changesEmpty) {
                            final ArrayList changes = new ArrayList();
                            changes.addAll(pendingChanges);
                            animator.mChangesList.add(changes);
                            pendingChanges.clear();
                            PendingAnimationRunner changer = new PendingAnimationRunner(animator, changes, 1);
                            // As with moves, changes wait removeDuration after removals, posted on
                            // the first change's old view, or run at once.
                            if (!removalsEmpty) {
                                View changeView = ((ChangeInfo)changes.get(0)).oldHolder.itemView;
                                changeView.postOnAnimationDelayed(changer, removeDuration);
                            } else {
                                changer.run();
                            }
                        }
                        if (!additionsEmpty) {
                            final ArrayList additions = new ArrayList();
                            additions.addAll(pendingAdditions);
                            animator.mAdditionsList.add(additions);
                            pendingAdditions.clear();
                            PendingAnimationRunner adder = new PendingAnimationRunner(animator, additions, 2);
                            // Additions run at once only when nothing else was pending. Otherwise
                            // they wait for removals plus the longer of moves and changes: remove
                            // 120, move 250 and change 0 give 370 ms.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                adder.run();
                            } else {
                                long changeDuration = 0;
                                long removeDelay = removalsEmpty ? 0L : removeDuration;
                                long moveDuration = movesEmpty ? 0L : animator.mMoveDuration;
                                if (!changesEmpty) {
                                    changeDuration = animator.mChangeDuration;
                                }
                                View additionView = ((ViewHolder)additions.get(0)).itemView;
                                additionView.postOnAnimationDelayed(adder, Math.max(moveDuration, changeDuration) + removeDelay);
                            }
                        }
                    }
                }
                // Cleared on every path, including when no item animator exists.
                recyclerView.mPostedAnimatorRunner = false;
                return;
            case 27:
                ((StaggeredGridLayoutManager)this.target).checkForGaps();
                return;
            case 28:
                NotificationCancelTask cancelTask = (NotificationCancelTask)this.target;

                GoogleApiAvailability availability = cancelTask.availability;
                Context context = cancelTask.context;
                availability.getClass();
                // getAndSet(true) lets only the first caller that finds the flag false attempt the
                // cancel. A null NotificationManager is skipped, and a SecurityException is
                // ignored.
                if (!GooglePlayServicesUtilLight.sCanceledAvailabilityNotification.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException ignored) {
                    }
                }
                return;
            default:
                ((DeferredWork)this.target).execute();
                return;
        }
    }
}
