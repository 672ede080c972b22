package unnamed;

import java.util.List;

/** A request for the places the device is likely at: the place fields wanted. */
public final class FindCurrentPlaceRequest {
    public final List placeFields;

    public FindCurrentPlaceRequest(List placeFields) {
        this.placeFields = placeFields;
    }
}
