package unnamed;

/** Has a text form worth logging (its toString). */
public interface Labeled {
}
