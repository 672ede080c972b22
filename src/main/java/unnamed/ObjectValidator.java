package unnamed;

/** Checks an object in two ways; each throws when it does not fit. */
public interface ObjectValidator {
    void validate(Object obj);

    void verify(Object obj);
}
