package app.tasks;

import java.util.concurrent.Executor;

import util.MainThreadUtil;

// Mode 1 posts to the main thread, the default mode starts a new thread, the other modes run inline.
public final class ThreadDispatcher implements Executor {
    /**
     * Modes 0, 2 and 3 run inline on the calling thread.
     */
    public final int mode;

    public ThreadDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                MainThreadUtil.getUiThreadHandler().post(runnable);
                return;
            case 2:
                runnable.run();
                return;
            case 3:
                runnable.run();
                return;
            default:
                new Thread(runnable).start();
                return;
        }
    }
}
