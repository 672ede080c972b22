package unnamed;

/** The owner a CacheEntry is made for; the entry keeps no reference to it. */
public final class CacheOwner {
}
