// Stand-in for a Play Services measurement internal (zzpg): the measurement scion. It keeps the logged
// events and the queued upload batches in memory; it has no worker thread and no initialisation to check.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class zzpg {
    public final List<zzbh> events = new ArrayList<>();
    public final List<zzpj> batches = new ArrayList<>();
    public final HashSet<String> backoff = new HashSet<>();
    public final zzhc clock = new zzhc();
    public final zzgt logger = new zzgt();
    public final zzam config = new zzam();
    public final zzpp utils = new zzpp();
    public final zzpk helper = new zzpk();
    /** The measurement instance this scion logs through, once set. */
    public zzic l;
    /** Upload failures reported to the scion: message, code, cause, body, headers. */
    public final List<Object[]> uploadFailures = new ArrayList<>();

    /** Checks that the caller runs on the worker thread; the stand-in has none. */
    public void Q() {
    }

    /** Checks that the scion is initialised; the stand-in always is. */
    public void Z() {
    }

    public zzhy zzaX() {
        return new zzhy();
    }

    /** The worker (the same as zzaX). */
    public zzhy zzn() {
        return zzaX();
    }

    public zzav zzj() {
        return new zzav(this);
    }

    /** False while the upload destination is in backoff. */
    public boolean n(String appId, String url) {
        return !backoff.contains(url);
    }

    public zzgt zzaW() {
        return logger;
    }

    public zzhc zzba() {
        return clock;
    }

    public zzpk zzp() {
        return helper;
    }

    public zzpp zzt() {
        return utils;
    }

    public zzam zzd() {
        return config;
    }

    /** Logs an event for the app. */
    public void c(zzbh event, String appId) {
        events.add(event);
    }

    /** Records an upload's failure. */
    public void w(String message, int code, Throwable cause, byte[] body, java.util.Map headers) {
        synchronized (uploadFailures) {
            uploadFailures.add(new Object[] {message, code, cause, body, headers});
        }
    }

    /** The per-app configuration store. */
    public final zzht store = new zzht();
    /** The user properties set, by name. */
    public final java.util.Map<String, Object> userProperties = new java.util.HashMap<>();

    public zzht zzh() {
        return store;
    }

    /** Logs an event for the app. */
    public void e(zzbh event, zzr app) {
        events.add(event);
    }

    /** Sets a conditional user property. */
    public void U(zzah property, zzr app) {
        R(property.zzc, app);
    }

    /** Removes a conditional user property. */
    public void V(zzah property, zzr app) {
        S(property.zzc.zzb, app);
    }

    /** Sets a user property. */
    public void R(zzpl property, zzr app) {
        synchronized (userProperties) {
            userProperties.put(property.zzb, property.zza());
        }
    }

    /** Removes a user property. */
    public void S(String name, zzr app) {
        synchronized (userProperties) {
            userProperties.remove(name);
        }
    }
}
