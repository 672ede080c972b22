package unnamed;

/** Takes back an instance it handed out (grpc's shared resource release). */
public interface Releasable {
    void release(Object instance);
}
