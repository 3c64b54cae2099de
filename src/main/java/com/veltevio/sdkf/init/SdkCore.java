/*
 * Coordinates SDK init across threads. The first init call keeps its context, ids and listener and
 * starts the single worker, and every call adds one pending init and one wake token to the queue.
 */
package com.veltevio.sdkf.init;

import android.content.Context;

import com.veltevio.sdk.access.IGPSDKInitObsv;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Owner of the init worker: init starts InitThread once and queues one init for it.
 */
public class SdkCore {

    private static final String VERSION = "2.1";
    private static final SdkCore instance = new SdkCore();

    /** Each item wakes the worker once. */
    final BlockingQueue<Object> initQueue = new LinkedBlockingQueue<Object>();
    /** Index 2 counts the inits asked for and not run yet. */
    final int[] initCounts = new int[3];
    private Context context;
    private InitThread initThread;

    public static SdkCore getInstance() {
        return instance;
    }

    public String getVersion() {
        return VERSION;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Synchronized, so two first calls cannot both start a worker. Later calls change nothing but
     * the pending count, and their context, ids and listener are dropped.
     */
    public synchronized void init(Context context, String appId, String appKey, IGPSDKInitObsv initListener) {
        if (initThread == null) {
            this.context = context;
            initThread = new InitThread(this, context, appId, appKey, initListener);
            initThread.start();
        }
        initCounts[2]++;
        wake();
    }

    /**
     * Lets the worker check again whether an init can run, e.g. once a module is registered.
     */
    public void wake() {
        // offer on an unbounded LinkedBlockingQueue does not block.
        initQueue.offer(Boolean.TRUE);
    }
}
