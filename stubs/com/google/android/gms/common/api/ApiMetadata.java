// Stand-in for Google Play services base library: ApiMetadata, extra data a Play services call returns beside its result.
package com.google.android.gms.common.api;

public final class ApiMetadata {
    private static final ApiMetadata EMPTY = new ApiMetadata();

    private ApiMetadata() {
    }

    public static ApiMetadata getEmptyInstance() {
        return EMPTY;
    }
}
