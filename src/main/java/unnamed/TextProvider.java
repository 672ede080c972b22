package unnamed;

/**
 * A value whose JSON text is already written; GeoJsonWriter puts the text out as it is.
 */
public interface TextProvider {
    String getText();
}
