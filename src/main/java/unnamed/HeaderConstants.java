/*
 * Creates shared HTTP/2 header pairs once, in the static initializer, for gRPC requests: https and
 * http under the TARGET_SCHEME name, POST under TARGET_METHOD, the application/grpc content type
 * under the gRPC content-type key, and te: trailers.
 */
package unnamed;

import okio.ByteString;

public abstract class HeaderConstants {
    public static final Http2Header httpsScheme;
    public static final Http2Header httpScheme;
    public static final Http2Header postMethod;
    public static final Http2Header grpcContentType;
    public static final Http2Header trailers;

    static {
        ByteString byteString = Http2Header.TARGET_SCHEME;
        httpsScheme = new Http2Header(byteString, ByteString.encodeUtf8("https"));
        httpScheme = new Http2Header(byteString, ByteString.encodeUtf8("http"));
        ByteString byteString2 = Http2Header.TARGET_METHOD;
        postMethod = new Http2Header(byteString2, ByteString.encodeUtf8("POST"));
        new Http2Header(byteString2, ByteString.encodeUtf8("GET"));
        grpcContentType = new Http2Header(GrpcHeaders.CONTENT_TYPE_KEY.name, "application/grpc");
        trailers = new Http2Header("te", "trailers");
    }
}
