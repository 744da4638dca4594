/*
 * Builds a TaskQueue over a new WorkerPool of the given size, and every queue created here shares
 * one static StreamEncoder.
 */
package app.motion.factory;

import common.StreamEncoder;

import pool.WorkerPool;

import queue.TaskQueue;

public abstract class MotionFactory {
    public static final StreamEncoder encoder = new StreamEncoder();

    public static TaskQueue create(int poolSize, TaskProvider provider) {
        return new TaskQueue(new WorkerPool(poolSize), provider, encoder);
    }
}
