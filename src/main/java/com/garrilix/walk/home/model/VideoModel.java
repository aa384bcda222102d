/*
 * Sends the video page's events to the server with ApiClient2.videoEvent and reports each outcome
 * to the callback set by setCallback. On success, the callback gets back the task code and event
 * code of that same request, so several reports in flight can be told apart.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;

import com.garrilix.common.network.ApiClient2;

import unnamed.VideoCallback;

/** Reports the video page's events (a task code with its event code) to the server. */
public class VideoModel {

    private ApiClient2 network = new ApiClient2();
    private VideoCallback callback;

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    public void reportEvent(String uid, String taskCode, String eventCode) {
        network.videoEvent(uid, taskCode, eventCode, new ApiClient2.ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                // When the callback was never set, or onDestroy has cleared it, replies are
                // dropped without a word.
                if (callback != null) {
                    callback.onEventReported(taskCode, eventCode);
                }
            }

            @Override
            public void onError(boolean serverError, int status, String msg) {
                if (callback != null) {
                    callback.onEventFailed(msg);
                }
            }
        });
    }

    public void onCreate(Bundle bundle) {
    }

    public void onDestroy() {
        // Cancelling the requests and then clearing the callback keeps late replies from reaching
        // a page that is gone.
        network.cancel();
        callback = null;
    }
}
