// Stand-in for Google Play services dynamic-module support: OnDelegateCreatedListener, told when a LifecycleDelegate exists.
package com.google.android.gms.dynamic;

public interface OnDelegateCreatedListener<T extends LifecycleDelegate> {
    void onDelegateCreated(T delegate);
}
