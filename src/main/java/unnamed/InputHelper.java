package unnamed;

import android.widget.TextView;

/** Text field helpers. */
public final class InputHelper {
    private InputHelper() {
    }

    /** The field's text, "" when it has none. */
    public static String getText(TextView view) {
        CharSequence text = view == null ? null : view.getText();
        return text == null ? "" : text.toString();
    }
}
