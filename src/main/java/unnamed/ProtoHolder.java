package unnamed;

public final class ProtoHolder {
    public Coordinate extra;
    public RingLink value;
}
