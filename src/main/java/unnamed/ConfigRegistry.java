package unnamed;

/** The message compressor a stream uses (grpc Compressor); identified by its encoding. */
public interface ConfigRegistry {
    String getMessageEncoding();
}
