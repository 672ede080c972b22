package nz.co.lanmefen.topo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The name field of the marker panel: one line; the keyboard's done action ends the edit by
 * giving up focus.
 */
public class NameEditText_ extends AppCompatEditText {

    public NameEditText_(Context context) {
        super(context);
        init();
    }

    public NameEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocus();
                return true;
            }
            return false;
        });
    }
}
