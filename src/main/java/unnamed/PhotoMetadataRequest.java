package unnamed;

/** A request for the image of a place photo, at most maxWidth by maxHeight pixels. */
public final class PhotoMetadataRequest {
    public final Object photoMetadata;
    public final int maxWidth;
    public final int maxHeight;

    public PhotoMetadataRequest(Object photoMetadata, int maxWidth, int maxHeight) {
        this.photoMetadata = photoMetadata;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
