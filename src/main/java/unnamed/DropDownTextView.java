package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * Material's exposed drop-down text view (MaterialAutoCompleteTextView): its suggestions show in
 * its own modal ListPopupWindow, whose item clicks ItemClickAction (any kind but 0) handles.
 */
public class DropDownTextView extends AppCompatAutoCompleteTextView {
    public final ListPopupWindow listPopup;

    public DropDownTextView(Context context) {
        this(context, null);
    }

    public DropDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listPopup = new ListPopupWindow(context);
        listPopup.setModal(true);
        listPopup.setAnchorView(this);
        listPopup.setOnItemClickListener(new ItemClickAction(this, 1));
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        listPopup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        listPopup.show();
    }

    /** The text an item stands for, as the view's filter converts it. */
    public static CharSequence toText(DropDownTextView view, Object item) {
        return view.convertSelectionToString(item);
    }
}
