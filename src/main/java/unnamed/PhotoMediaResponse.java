package unnamed;

/** The answer to a place photo request: where the image can be loaded from. */
public final class PhotoMediaResponse {
    public final String photoUri;

    public PhotoMediaResponse(String photoUri) {
        this.photoUri = photoUri;
    }
}
