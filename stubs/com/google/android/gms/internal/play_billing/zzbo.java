// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzbo (obfuscated name):
// lenient string formatting. Only the members the app's classes call.
package com.google.android.gms.internal.play_billing;

public final class zzbo {
    private zzbo() {
    }

    /** Replaces each %s in the template by the next argument; extra arguments go in brackets at the end. */
    public static String zzb(String template, Object... args) {
        String t = String.valueOf(template);
        StringBuilder sb = new StringBuilder(t.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = t.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            sb.append(t, start, at).append(args[i++]);
            start = at + 2;
        }
        sb.append(t, start, t.length());
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
