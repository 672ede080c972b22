/*
 * Base activity that draws content edge to edge only when flags.usesImperialUnits() returns true,
 * and pads the subclass's content view by the window insets. flags must be assigned before
 * onCreate runs, or the first call on it throws NullPointerException. A subclass calls
 * applyEdgeToEdge once getContentView returns its view; that installs an InsetsListener and
 * switches the status and navigation bars to light appearance.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class BaseEdgeToEdgeActivity extends AppCompatActivity {

    public UiHelper flags;

    public abstract View getContentView();

    public Insets windowInsets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (flags.usesImperialUnits()) EdgeToEdge.enable(this);
    }

    public final void applyEdgeToEdge() {
        // Repeats the flag test from onCreate so the listener and bar appearance are set only when
        // edge-to-edge was enabled there.
        if (!flags.usesImperialUnits()) return;
        View view = getContentView();
        if (view != null) {
            ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener(2, this));
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
    }

    public void applyInsets(Insets windowInsets) {
        View view = getContentView();
        // Replaces any padding the view already had with the four inset values.
        if (view != null) view.setPadding(windowInsets.left, windowInsets.top, windowInsets.right, windowInsets.bottom);
    }
}
