// Stand-in for Play services' TaskApiCall (com.google.android.gms.common.api.internal, from
// play-services-base, which no served package holds): one API call with the service features it
// needs, run by GoogleApi on a connected client. This stand-in does not negotiate features with the
// service; it keeps them with the call.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<A extends Api.Client, ResultT> {
    private final Feature[] features;
    private final boolean autoResolveMissingFeatures;

    protected TaskApiCall(Feature[] features, boolean autoResolveMissingFeatures) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }

    public static <A extends Api.Client, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>();
    }

    public abstract void doExecute(A client, TaskCompletionSource<ResultT> source) throws RemoteException;

    public Feature[] getFeatures() {
        return features;
    }

    public boolean shouldAutoResolveMissingFeatures() {
        return autoResolveMissingFeatures;
    }

    public static class Builder<A extends Api.Client, ResultT> {
        private RemoteCall<A, TaskCompletionSource<ResultT>> execute;
        private Feature[] features;
        private boolean autoResolveMissingFeatures = true;

        public Builder<A, ResultT> run(RemoteCall<A, TaskCompletionSource<ResultT>> execute) {
            this.execute = execute;
            return this;
        }

        public Builder<A, ResultT> setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder<A, ResultT> setAutoResolveMissingFeatures(boolean autoResolveMissingFeatures) {
            this.autoResolveMissingFeatures = autoResolveMissingFeatures;
            return this;
        }

        public TaskApiCall<A, ResultT> build() {
            Preconditions.checkArgument(execute != null, "execute parameter required");
            RemoteCall<A, TaskCompletionSource<ResultT>> call = execute;
            return new TaskApiCall<A, ResultT>(features, autoResolveMissingFeatures) {
                @Override
                public void doExecute(A client, TaskCompletionSource<ResultT> source) throws RemoteException {
                    call.accept(client, source);
                }
            };
        }
    }
}
