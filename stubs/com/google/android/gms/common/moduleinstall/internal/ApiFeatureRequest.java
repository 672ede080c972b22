// Stand-in for Google Play services' internal ApiFeatureRequest: a request naming the API
// features (Feature: name and version) a module install asks for, passed as a Parcelable.
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import java.util.ArrayList;
import java.util.List;

public class ApiFeatureRequest implements Parcelable {
    private final List<Feature> features;

    public ApiFeatureRequest(List<Feature> features) {
        this.features = new ArrayList<>(features);
    }

    public List<Feature> getApiFeatures() {
        return features;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a plain count followed by name and version pairs rather than the library's
     * SafeParcelable layout, so the stub CREATOR below reads it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(features.size());
        for (Feature feature : features) {
            dest.writeString(feature.getName());
            dest.writeLong(feature.getVersion());
        }
    }

    public static final Creator<ApiFeatureRequest> CREATOR = new Creator<ApiFeatureRequest>() {
        @Override
        public ApiFeatureRequest createFromParcel(Parcel source) {
            int count = source.readInt();
            List<Feature> features = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String name = source.readString();
                features.add(new Feature(name, source.readLong()));
            }
            return new ApiFeatureRequest(features);
        }

        @Override
        public ApiFeatureRequest[] newArray(int size) {
            return new ApiFeatureRequest[size];
        }
    };
}
