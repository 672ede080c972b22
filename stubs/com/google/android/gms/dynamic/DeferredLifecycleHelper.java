// Stand-in for Google Play services dynamic-module support: DeferredLifecycleHelper, forwards a fragment's lifecycle to a delegate made later.
package com.google.android.gms.dynamic;

import android.os.Bundle;

/**
 * onCreate asks the subclass to create the delegate; once it exists, the lifecycle calls made so
 * far are replayed on it and later ones are forwarded.
 */
public abstract class DeferredLifecycleHelper<T extends LifecycleDelegate> {
    private T delegate;
    private Bundle savedState;
    /** 0 none, 1 created, 2 started, 3 resumed. */
    private int state;

    public DeferredLifecycleHelper() {
    }

    protected abstract void createDelegate(OnDelegateCreatedListener<T> listener);

    public T getDelegate() {
        return delegate;
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        state = Math.max(state, 1);
        if (delegate != null) {
            delegate.onCreate(savedInstanceState);
            return;
        }
        createDelegate(new OnDelegateCreatedListener<T>() {
            @Override
            public void onDelegateCreated(T created) {
                delegate = created;
                if (state >= 1) {
                    created.onCreate(savedState);
                }
                if (state >= 2) {
                    created.onStart();
                }
                if (state >= 3) {
                    created.onResume();
                }
            }
        });
    }

    public void onStart() {
        state = Math.max(state, 2);
        if (delegate != null) {
            delegate.onStart();
        }
    }

    public void onResume() {
        state = 3;
        if (delegate != null) {
            delegate.onResume();
        }
    }

    public void onPause() {
        state = Math.min(state, 2);
        if (delegate != null) {
            delegate.onPause();
        }
    }

    public void onStop() {
        state = Math.min(state, 1);
        if (delegate != null) {
            delegate.onStop();
        }
    }

    public void onDestroy() {
        state = 0;
        if (delegate != null) {
            delegate.onDestroy();
        }
    }
}
