/*
 * Builds and shows AlertDialogs: a marker colour picker and OK/Cancel message dialogs.
 * showColorPicker inflates the marker_colours layout and gives each marker view a listener holding
 * the callback, that marker's id and colour name, and the dialog. showDialog goes through
 * createDialog, passing null as the cancel listener so a Cancel button appears. showSized then
 * shows the dialog and fits its window to the screen using the instance fields dimens and
 * background, which must be set before showSized runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

public abstract class DialogHelper {

    /**
     * Sentinel compared by reference in createDialog: only this exact instance as the cancel
     * listener leaves out the Cancel button, while null or any other listener adds it.
     */
    public static final NoOpClickListener NO_OP_LISTENER = new NoOpClickListener();

    public UiHelper dimens;
    public Drawable background;

    /** The app's one dialog helper, built from the application context. */
    public static DialogHelper getInstance(Context context) {
        return DialogHelper_.getInstance_(context);
    }

    public static void showColorPicker(BaseEdgeToEdgeActivity activity, MarkerColourCallback state) {
        // Each pair ties a view id in marker_colours to the colour name handed to its listener,
        // and the custom marker carries a null name. Every id must exist in the layout, otherwise
        // findViewById returns null and setting its listener throws.
        final List<Pair<Integer, String>> markerColours = Arrays.asList(
                Pair.create(R.id.marker_red, "red"),
                Pair.create(R.id.marker_rose, "rose"),
                Pair.create(R.id.marker_magenta, "magenta"),
                Pair.create(R.id.marker_orange, "orange"),
                Pair.create(R.id.marker_green, "green"),
                Pair.create(R.id.marker_yellow, "yellow"),
                Pair.create(R.id.marker_violet, "violet"),
                Pair.create(R.id.marker_blue, "blue"),
                Pair.create(R.id.marker_azure, "azure"),
                Pair.create(R.id.marker_cyan, "cyan"),
                Pair.create(R.id.marker_custom, null));

        // Created before the views are wired so that each MarkerColourClickListener can be given
        // this dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.marker_colours, null);
        for(Pair<Integer, String> colour : markerColours) {
            View markerView = dialogView.findViewById((int) colour.first);
            markerView.setOnClickListener(new MarkerColourClickListener(state, colour, dialog));
        }
        dialog.setView(dialogView);
        dialog.getWindow()
                .setBackgroundDrawable(activity.getDrawable(R.drawable.dialog_background_grey));
        dialog.show();
    }

    public final void showDialog(
            Activity activity,
            int dialogTitle,
            int dialogMessage,
            DialogInterface.OnClickListener onClickListener) {

        final AlertDialog dialog = createDialog(
                activity,
                dialogTitle,
                dialogMessage,
                onClickListener,
                null, // Not the no-op listener, so a cancel button is added
                null
        );

        showSized(dialog);
    }

    public final void showSized(AlertDialog dialog) {
        // Shown first so the layout and background set below apply to the displayed window, and
        // the window is only touched when getWindow returns non-null.
        dialog.show();

        Window window = dialog.getWindow();

        if (window != null) {
            DisplayMetrics metrics = window.getContext().getResources().getDisplayMetrics();
            // Width is capped at 370 dp and kept 16 dp narrower than the shorter screen side.
            // Example at 3 px per dp on a 1080 by 2340 screen: the target is 1080 - 48 = 1032 and
            // the cap is 1110, so the width becomes 1032 while the height wraps the content.
            final int shortestDimension = Math.min(metrics.widthPixels, metrics.heightPixels);
            final int targetWidth = shortestDimension - dimens.dpToPx(16);
            window.setLayout(Math.min(dimens.dpToPx(370), targetWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(background);
        }
    }

    public static AlertDialog createDialog(
            Activity activity,
            int dialogTitle,
            int dialogMessage,
            DialogInterface.OnClickListener drillListener,
            DialogInterface.OnClickListener cancelListener,
            DialogInterface.OnDismissListener dismissListener) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(android.R.string.ok, drillListener)
                .setOnDismissListener(dismissListener);

        if (cancelListener != DialogHelper.NO_OP_LISTENER) {
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, cancelListener);
        }

        return alertDialogBuilder.create();
    }
}
