// Stand-in for a Play Services measurement internal (zzacb): a message written field by field by its
// schema; a gives its encoded size, found by writing it once.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

import unnamed.MessageSchema2;
import unnamed.TaskBridge;

public abstract class zzacb {
    public int a(MessageSchema2 schema) {
        zzada out = new zzada();
        try {
            schema.writeTo(this, new TaskBridge(out));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.size();
    }
}
