/*
 * A multi-purpose helper whose mode field decides how its untyped shared fields are read. In mode
 * 1, obtained from getInstance, it shows Material snackbars. There preferences holds a UiHelper,
 * dismissCallback holds the application Context, and mHandler holds the current bar, which each
 * show dismisses first. In mode 0 it builds a toString-style description: preferences is the head
 * of a ValueHolder chain, mHandler is its tail, and dismissCallback is the class name. Mode 2
 * holds a MetadataStore with atomic references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SnackbarManager {
    public Object preferences;
    /**
     * Set on the first getInstance call and returned by every later call.
     */
    public static SnackbarManager instance;

    /**
     * 0 means value-chain description, 1 means snackbar helper and 2 means metadata holder. Within
     * this class only toString reads it.
     */
    public final int mode;

    /**
     * In mode 1 this tells whether the current bar has an action. In mode 0 it tells toString to
     * skip null plain values. In mode 2 it stores the clickable flag.
     */
    public boolean dismissPending;

    public Object mHandler;
    public Object dismissCallback;

    public SnackbarManager() {
        mode = 1;
    }

    /**
     * The map capacity is 8192 when clickable is true and 1024 otherwise. The map sits unmarked in
     * an AtomicMarkableReference, and preferences starts as an empty AtomicReference.
     */
    public SnackbarManager(MetadataStore context, boolean clickable) {
        mode = 2;
        this.mHandler = context;
        this.preferences = new AtomicReference<>(null);
        this.dismissPending = clickable;
        KeyValueMap localObject = new KeyValueMap(clickable ? 8192 : 1024);
        this.dismissCallback = new AtomicMarkableReference<>(localObject, false);
    }

    public SnackbarManager(String className) {
        mode = 0;
        // The head holder is a sentinel with no name or value. toString starts from its next
        // holder, and mHandler tracks the tail so values can be appended.
        mHandler = preferences = new ValueHolder(19, false);
        dismissPending = false;
        this.dismissCallback = className;
    }

    public static SnackbarManager getInstance(Context context) {
        if (instance == null) {
            // The current override is cleared while the helper is created and restored afterwards.
            ActivityScope savedOverride = ActivityScope.current;
            ActivityScope.current = null;
            // Only the application Context is kept for colours and dimensions, not the caller's
            // context.
            Context applicationContext = context.getApplicationContext();
            SnackbarManager manager = new SnackbarManager();
            instance = manager;
            manager.preferences = UiHelper.getAltInstance(applicationContext);
            manager.dismissCallback = applicationContext;
            ActivityScope.current = savedOverride;
        }
        return instance;
    }

    /**
     * Success, warning and error differ only in icon and length code. None passes a listener, so
     * their actionTextResId of 0 is never read.
     */
    public final void showSuccess(int procError, View view) {
        showSnackbar(view, procError, R.drawable.ic_snackbar_success, 2, 0, null);
    }

    public final void showWarning(int buttonId, View view) {
        showSnackbar(view, buttonId, R.drawable.ic_snackbar_warning, 3, 0, null);
    }

    public final void showMessage(View view, int messageResId, int length) {
        showSnackbar(view, messageResId, R.drawable.ic_snackbar_message, length, 0, null);
    }

    public final void showSnackbar(View view, int copy,
                                int icon, int length, int actionTextResId, View.OnClickListener listener)
    {
        // Dismissing first keeps mHandler pointing at one bar only, the one being built.
        dismiss();
        BaseTransientBottomBar bar;
        // When usesImperialUnits is true and the view belongs to an Activity, the bar is attached
        // to the window's decor view instead of the given view.
        if (((UiHelper) this.preferences).usesImperialUnits() && view.getContext() instanceof Activity) {
            bar = Snackbar.make(((Activity) view.getContext()).getWindow().getDecorView(), copy, SnackbarLengths.toDuration(length));
            this.mHandler = bar;
        } else {
            bar = Snackbar.make(view, copy, SnackbarLengths.toDuration(length));
            this.mHandler = bar;
        }
        View barView = bar.getView();
        // This relies on mode 1 state: dismissCallback must be the Context stored by getInstance,
        // or the cast fails.
        barView.setBackgroundColor(((Context) this.dismissCallback).getColor(R.color.snackbar_background));

        TextView localCarrierConnectionState = (TextView) barView.findViewById(R.id.snackbar_text);
        if (localCarrierConnectionState != null) {
            // 16 is Gravity.CENTER_VERTICAL, which centres the text against the icon.
            localCarrierConnectionState.setGravity(16);
            // The icon goes on the left, and 0 leaves the other three sides without a drawable.
            localCarrierConnectionState.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            localCarrierConnectionState.setCompoundDrawablePadding(((Context) this.dismissCallback).getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
            ((UiHelper) this.preferences).tintDrawables(android.R.color.white, localCarrierConnectionState.getCompoundDrawables());
        }
        // The action flag is set before the action is configured, and dismiss resets it.
        dismissPending = listener != null;

        if (dismissPending) {
            Snackbar snackbar = (Snackbar) this.mHandler;
            CharSequence actionText = snackbar.getContext().getText(actionTextResId);
            // The action button is reached through the bar's first child, a SnackbarContentLayout.
            Button localButton = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();

            // setAction shows the button with the text and a listener that also dismisses the
            // bar, or hides it when there is no text or listener.
            if (!TextUtils.isEmpty(actionText) && listener != null) {
                snackbar.setAction(actionText, listener);
            } else {
                snackbar.setAction(null, null);
            }
            BaseTransientBottomBar coloredBar = (Snackbar) this.mHandler;
            // The action text is coloured white to match the icon, which is tinted white above.
            int i = ((Context) this.dismissCallback).getColor(android.R.color.white);
            ((SnackbarContentLayout) ((ViewGroup) coloredBar.getView()).getChildAt(0)).getActionView().setTextColor(i);
        }

        // The bar is queued behind the one showing (which is dismissed), or, when it is the one
        // showing, its timeout restarts with its duration.
        Snackbar shown = (Snackbar) this.mHandler;
        shown.show();
    }

    /**
     * exception and errorType store the value as text in an unconditional holder. String.valueOf
     * never yields null here, and toString prints such holders even when null values are omitted.
     */
    public final void exception(String command, long timeout) {
        addUnconditionalValue(command, String.valueOf(timeout));
    }

    public final void errorType(String errorMsg, boolean retryAllowed) {
        addUnconditionalValue(errorMsg, String.valueOf(retryAllowed));
    }

    /**
     * This only works in mode 0, where mHandler is the chain's tail. A plain holder with a null
     * value is left out of toString when dismissPending is true.
     */
    public final void addValue(Object value, String name) {
        ValueHolder localChild = new ValueHolder(19, false);
        ((ValueHolder) mHandler).next = localChild;
        mHandler = localChild;
        localChild.payload = value;
        localChild.name = name;
    }

    public final void addUnconditionalValue(String name, String value) {
        // An UnconditionalValueHolder is printed whatever its value and the omit setting.
        ValueHolder localChild = new UnconditionalValueHolder(19, false);
        ((ValueHolder) mHandler).next = localChild;
        mHandler = localChild;
        localChild.payload = value;
        localChild.name = name;
    }

    public final void showError(int paramInt, View view) {
        showSnackbar(view, paramInt, R.drawable.ic_snackbar_error, 2, 0, null);
    }

    public final boolean isShown() {
        // Returns false before any bar has been made and after dismiss has cleared mHandler.
        BaseTransientBottomBar snackbar = (Snackbar) this.mHandler;
        if (snackbar != null) {
            if (snackbar.isShown()) {
                return true;
            }
        }
        return false;
    }

    public final void dismiss() {
        BaseTransientBottomBar snackbar = (Snackbar) this.mHandler;
        if (snackbar != null) {
            snackbar.dismiss();
            // Clearing the reference makes a second dismiss a no-op and lets isShown report false
            // until the next show.
            this.mHandler = null;
            this.dismissPending = false;
        }
    }

    @Override
    public final String toString() {
        // Only mode 0 has a custom description; other modes fall back to Object.toString.
        switch (mode) {
            case 0: {
                boolean omitNullValues = this.dismissPending;
                StringBuilder localStringBuilder = new StringBuilder(32);
                localStringBuilder.append((String) this.dismissCallback);
                localStringBuilder.append('{');
                // The sentinel head is skipped, so an empty chain prints as className{}.
                ValueHolder holder = (ValueHolder) ((ValueHolder) this.preferences).next;
                // The separator starts empty and becomes ", " after the first printed entry,
                // giving for example Foo{a=1, b=x}.
                String str = "";
                for (; holder != null; holder = (ValueHolder) holder.next) {
                    Object value = holder.payload;
                    if (holder instanceof UnconditionalValueHolder || value != null || !omitNullValues) {
                        localStringBuilder.append(str);
                        String name = (String) holder.name;
                        if (name != null) {
                            localStringBuilder.append(name);
                            localStringBuilder.append('=');
                        }
                        if (value != null && value.getClass().isArray()) {
                            // Wrapping the value in a one-element array lets deepToString handle
                            // both primitive and object arrays. The outer brackets are then cut
                            // off, so int[]{1,2} gives "[[1, 2]]" and is appended as "[1, 2]".
                            String text = Arrays.deepToString(new Object[] { value });
                            localStringBuilder.append(text, 1, text.length() - 1);
                        } else {
                            localStringBuilder.append(value);
                        }
                        str = ", ";
                    }
                }
                return localStringBuilder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
