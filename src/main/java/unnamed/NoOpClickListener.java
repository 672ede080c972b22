package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button listener that does nothing; passed as the cancel listener it means "no cancel
 * button".
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
