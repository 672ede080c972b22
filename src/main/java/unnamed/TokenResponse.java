package unnamed;

/** A token answer: its lifetime in seconds (an unsigned 32-bit value) and its expiry. */
public final class TokenResponse {
    public final int lifetime;
    public final Expiry expiry;

    public TokenResponse(int lifetime, Expiry expiry) {
        this.lifetime = lifetime;
        this.expiry = expiry;
    }

    public int getLifetime() {
        return lifetime;
    }

    public Expiry getExpiry() {
        return expiry;
    }
}
