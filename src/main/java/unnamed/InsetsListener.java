package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener; kind 2 belongs to an edge-to-edge screen: it keeps the system bar and
 * cutout insets and lets the screen pad its content by them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public InsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        BaseEdgeToEdgeActivity activity = (BaseEdgeToEdgeActivity) target;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        activity.windowInsets = insets;
        activity.applyInsets(insets);
        return WindowInsetsCompat.CONSUMED;
    }
}
