/*
 * Stand-in for ML Kit's on-device translator (com.google.mlkit:translate,
 * com.google.mlkit.nl.translate.internal.TranslateJni), which no registry serves: no model is
 * loaded here. The handle counts its users (b) and runs its tasks in order (a).
 */
package com.google.mlkit.nl.translate.internal;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TaskQueue;

public class TranslateJni {
    public final TaskQueue a = new TaskQueue();
    public final AtomicInteger b = new AtomicInteger();
    public boolean loaded;
    // what the translator works with besides its model (set by whoever loads it)
    public TranslateModelStore d;

    public void acquire() {
        b.incrementAndGet();
        loaded = true;
    }

    public void release() {
        if (b.decrementAndGet() <= 0) {
            loaded = false;
        }
    }
}
