package unnamed;

public final class NewInstanceSupplier implements ValueSource {
    @Override
    public final Object get() {
        // A new NewInstanceValue is created on every call, so no instance is shared.
        return new NewInstanceValue();
    }
}
