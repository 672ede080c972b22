// Stand-in for a Play Services measurement internal (minified `a`): a map entry whose value is a zzael,
// read through to the field's value.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public final class a implements Map.Entry {
    public final Map.Entry entry;

    public a(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        zzael field = (zzael) entry.getValue();
        return field == null ? null : field.zza();
    }

    @Override
    public Object setValue(Object value) {
        return entry.setValue(value);
    }
}
