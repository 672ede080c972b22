// Stand-in for Google Play services' ListenerHolder: holds one listener under its key (b; the key
// keeps the listener in a) and tells it things through a Notifier, or tells the notifier that the
// listener is gone.
package com.google.android.gms.common.api.internal;

public final class ListenerHolder<L> {
    public volatile ListenerKey<L> b;

    public ListenerHolder(L listener, String listenerType) {
        this.b = new ListenerKey<>(listener, listenerType);
    }

    public void clear() {
        b = null;
    }

    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }

    public static final class ListenerKey<L> {
        public final L a;
        public final String type;

        public ListenerKey(L a, String type) {
            this.a = a;
            this.type = type;
        }
    }
}
