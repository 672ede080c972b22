package unnamed;

import android.animation.Animator;

/**
 * A floating button's show/hide state (library internal): the running animation state (r: 0 idle,
 * 1 hiding, 2 showing), the running animator (m) and the view whose visibility it sets (s).
 */
public class tw {
    public int r;
    public Animator m;
    public Visibility s;

    public tw(Visibility s) {
        this.s = s;
    }

    /** Sets a view's visibility (a), telling whether the user asked for it. */
    public interface Visibility {
        void a(int visibility, boolean fromUser);
    }
}
