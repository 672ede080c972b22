package unnamed;

/** Turns Places backend responses into results through its converter. */
public final class Processor {
    public final Object converter;

    public Processor(Object converter) {
        this.converter = converter;
    }
}
