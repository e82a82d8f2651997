/*
 * Pairs a BaseListener with a new VideoRequester made in the constructor; cancelRequest() only
 * forwards to that requester.
 */
package com.branenex.latestvideostatus.fragments;

import com.branenex.latestvideostatus.callbacks.BaseListener;

public class TaskRunner {

    private final BaseListener listener;
    private final VideoRequester worker;

    public TaskRunner(BaseListener listener) {
        worker = new VideoRequester();
        this.listener = listener;
    }

    public void cancelRequest() {
        worker.cancelRequest();
    }
}
