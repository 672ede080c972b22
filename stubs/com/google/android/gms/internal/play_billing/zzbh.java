// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzbh (obfuscated name):
// a toString helper (ClassName{value, ...}). Only the members the app's classes call.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public final class zzbh {
    private final String className;
    private final List<Object> values = new ArrayList<>();

    zzbh(String className) {
        this.className = className;
    }

    /** Adds an unnamed value. */
    public zzbh zza(Object value) {
        values.add(value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(values.get(i));
        }
        return sb.append('}').toString();
    }
}
