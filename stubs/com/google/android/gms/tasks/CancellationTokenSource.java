// Stand-in for Google Play services Tasks API: makes a CancellationToken and cancels it.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs token listeners directly, on the thread that calls cancel or, once cancelled, on the thread
 * that registers them, while Play services delivers them on the main thread.
 */
public class CancellationTokenSource {
    private final Token token = new Token();

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        token.cancel();
    }

    private static final class Token extends CancellationToken {
        private boolean cancelled;
        private final List<OnTokenCanceledListener> listeners = new ArrayList<>();

        @Override
        public boolean isCancellationRequested() {
            synchronized (this) {
                return cancelled;
            }
        }

        @Override
        public CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
            boolean now;
            synchronized (this) {
                now = cancelled;
                if (!now) {
                    listeners.add(listener);
                }
            }
            if (now) {
                listener.onCanceled();
            }
            return this;
        }

        void cancel() {
            List<OnTokenCanceledListener> toCall;
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                cancelled = true;
                toCall = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnTokenCanceledListener listener : toCall) {
                listener.onCanceled();
            }
        }
    }
}
