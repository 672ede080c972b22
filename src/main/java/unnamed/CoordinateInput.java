package unnamed;

/**
 * Where typed coordinates are read (CoordinateParser): the converter that knows the grids, the
 * last failure, and the view that shows messages.
 */
public class CoordinateInput {
    public CoordinateConverter converter;
    public ErrorDetail error;
    public MessageView view;

    /** Shows a message (string id) for a duration code. */
    public interface MessageView {
        void showMessage(int textId, int duration);
    }
}
