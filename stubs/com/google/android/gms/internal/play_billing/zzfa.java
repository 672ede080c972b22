// Stand-in for a Play Billing internal (zzfa): a message written field by field by its schema; a gives
// its encoded size, found by writing it once.
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

import unnamed.MultiTypeDelegate;
import unnamed.SchemaWriter;

public abstract class zzfa {
    public int a(SchemaWriter schema) {
        zzfx out = new zzfx();
        try {
            schema.writeTo(this, new MultiTypeDelegate(out));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.size();
    }
}
