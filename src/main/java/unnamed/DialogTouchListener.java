/*
 * Forwards touches that land outside a dialog's content view back to the dialog as outside
 * touches, so the dialog's own touch handling can react to them. The content bounds are rebuilt on
 * each event from the content view's position, shifted by the left and top of the rectangle given
 * at construction.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        this.left = bounds.left;
        this.top = bounds.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View decorView, MotionEvent event) {
        View view = decorView.findViewById(android.R.id.content);
        RectF viewBounds =
                new RectF(
                        left + view.getLeft(),
                        top + view.getTop(),
                        left + view.getLeft() + view.getWidth(),
                        top + view.getTop() + view.getHeight());
        if (viewBounds.contains(event.getX(), event.getY())) {
            // Don't manipulate events that occurred inside the view.
            return false;
        }
        // A copy is changed and sent, leaving the original event untouched.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release outside the content is forwarded as an outside event.
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before API 28, forward a down event placed beyond the window touch slop.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // The point is placed one pixel past the slop, so a slop of 16 puts it at (-17, -17).
            // This replaces any action set above, so every outside event becomes a down.
            int offset = touchSlop + 1;
            outsideEvent.setLocation(-offset, -offset);
        }
        decorView.performClick();

        return dialog.onTouchEvent(outsideEvent);
    }
}
