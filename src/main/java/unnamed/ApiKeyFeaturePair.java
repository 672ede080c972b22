/*
 * Immutable value that pairs an ApiKey with a Feature. Equality, the hash and the debug string all
 * come from both fields, so two pairs built from equal key and feature behave as the same key in a
 * map or set.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public final class ApiKeyFeaturePair {

    public final Feature feature;
    public final ApiKey key;

    public ApiKeyFeaturePair(ApiKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    /**
     * Objects.equal counts two null fields as equal. Any argument that is not a pair, including
     * null, gives false.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ApiKeyFeaturePair) {
            ApiKeyFeaturePair other = (ApiKeyFeaturePair) obj;
            if (Objects.equal(this.key, other.key) && Objects.equal(this.feature, other.feature)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hashCode(this.key, this.feature);
    }

    public final String toString() {
        return MoreObjects.toStringHelper(this).add("key", this.key).add("feature", this.feature).toString();
    }
}
