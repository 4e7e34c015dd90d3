// Stand-in for Play services' GoogleApi (com.google.android.gms.common.api.GoogleApi, from
// play-services-base, which no served package holds): the entry point of an API. Each call gets a
// newly built client, runs once that client has connected, and the client is let go when the call's
// task completes. A client that cannot connect fails the task with an ApiException.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class GoogleApi<O> {
    private final Context context;
    private final Api<O> api;
    private final O options;

    protected GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
    }

    @SuppressWarnings("unchecked")
    protected <A extends Api.Client, R> Task<R> doWrite(TaskApiCall<A, R> call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        A client = (A) api.getClientBuilder().buildClient(context, options);
        source.getTask().addOnCompleteListener(Runnable::run, task -> client.disconnect());
        client.connect(result -> {
            if (!result.isSuccess()) {
                source.trySetException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                        "API: " + api.getName() + " is not available on this device. Connection failed with: " + result)));
                return;
            }
            try {
                call.doExecute(client, source);
            } catch (RemoteException e) {
                source.trySetException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString())));
            }
        });
        return source.getTask();
    }

    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
