package unnamed;

import android.view.View;

/**
 * Something whose views can be looked up by id: an activity or an inflated view. Scopes hand it
 * to their listeners once the content is set, so they can bind their view fields.
 */
public interface ViewHost {
    <T extends View> T findViewById(int id);

    default <T extends View> T findView(int id) {
        return findViewById(id);
    }
}
