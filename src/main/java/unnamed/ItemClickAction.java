/*
 * Routes list-item clicks by kind. Kind 0 passes the position to the markers activity. Every other
 * kind treats the owner as a DropDownTextView: it writes the chosen item's text into the view,
 * passes the click on to the view's own listener and then closes the popup.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import nz.co.lanmefen.topo.marker.list.MarkersActivity_;

public final class ItemClickAction implements AdapterView.OnItemClickListener {
    public final int kind;
    public final KeyEvent.Callback owner;

    public ItemClickAction(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    final public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch(this.kind) {
            default:{
                DropDownTextView textView = (DropDownTextView) owner;
                ListPopupWindow listPopup = textView.listPopup;
                // A negative position means no row was clicked, so the item comes from the popup's
                // current selection, or is null when the popup is hidden.
                Object selectedItem =
                        position < 0 ? (!listPopup.isShowing() ? null : listPopup.getSelectedItem() ) : textView.getAdapter().getItem(position);
                CharSequence value = DropDownTextView.toText(textView, selectedItem);
                textView.setText(value, false);
                android.widget.AdapterView.OnItemClickListener onItemClickListener =
                        textView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // without a clicked row, report the popup list's current selection
                    if (view == null || position < 0) {
                        view = !listPopup.isShowing() ? null : listPopup.getSelectedView();
                        position = !listPopup.isShowing() ? -1 : listPopup.getSelectedItemPosition();
                        id = !listPopup.isShowing() ? Long.MIN_VALUE : listPopup.getSelectedItemId();
                    }
                    // The listener receives the popup's list view as its parent, not the adapter
                    // view that was clicked.
                    onItemClickListener.onItemClick(listPopup.getListView(), view, position, id);
                }
                // Dismissing comes last because the isShowing checks above must still see the open
                // popup to report its selection.
                listPopup.dismiss();
                break;

            }

            case 0:{
                MarkersActivity_ activity = (MarkersActivity_) owner;
                activity.onItemClicked(position);
                break;

            }

        }

    }

}
