// Stand-in for Firebase Analytics: FirebaseAnalytics, records the events the app logs (nothing is sent anywhere).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The event recorder the app's code logs through ({@code analytics.a.zzh(name, params)}). */
    public final Recorder a = new Recorder();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.zzh(name, params);
    }

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    /** Keeps every logged event in order. */
    public static final class Recorder {
        private final List<Event> events = new ArrayList<>();

        Recorder() {
        }

        /** Logs an event with its parameters. */
        public void zzh(String name, Bundle params) {
            synchronized (events) {
                events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
            }
        }
    }
}
