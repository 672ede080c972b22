package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SnackbarManager {
    public Object preferences;
    public static SnackbarManager instance;

    public final int mode;

    public boolean dismissPending;

    public Object mHandler;
    public Object dismissCallback;

    public SnackbarManager() {
        mode = 1;
    }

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
        mHandler = preferences = new ValueHolder(19, false);
        dismissPending = false;
        this.dismissCallback = className;
    }

    public static SnackbarManager getInstance(Context context) {
        if (instance == null) {
            // The current override is cleared while the helper is created and restored afterwards.
            ScopedOverride savedOverride = ScopedOverride.current;
            ScopedOverride.current = null;
            Context applicationContext = context.getApplicationContext();
            SnackbarManager manager = new SnackbarManager();
            instance = manager;
            manager.preferences = UiHelper.getAltInstance(applicationContext);
            manager.dismissCallback = applicationContext;
            ScopedOverride.current = savedOverride;
        }
        return instance;
    }

    public final void browserCode(int procError, View view) {
        needToAsk(view, procError, 2131231002, 2, 0, null);
    }

    public final void buttonId(int buttonId, View view) {
        needToAsk(view, buttonId, 2131231034, 3, 0, null);
    }

    public final void showMessage(View view, int messageResId, int length) {
        needToAsk(view, messageResId, 2131231088, length, 0, null);
    }

    public final void needToAsk(View view, int copy,
                                int icon, int length, int actionTextResId, View.OnClickListener listener)
    {
        dismiss();
        BottomBar bar;
        if (((UiHelper) this.preferences).usesImperialUnits() && view.getContext() instanceof Activity) {
            bar = AppSnackbar.make(((Activity) view.getContext()).getWindow().getDecorView(), copy, SnackbarLengths.toDuration(length));
            this.mHandler = bar;
        } else {
            bar = AppSnackbar.make(view, copy, SnackbarLengths.toDuration(length));
            this.mHandler = bar;
        }
        View barView = bar.view;
        barView.setBackgroundColor(((Context) this.dismissCallback).getColor(2131101292));

        TextView localCarrierConnectionState = (TextView) barView.findViewById(2131428219);
        if (localCarrierConnectionState != null) {
            localCarrierConnectionState.setGravity(16);
            localCarrierConnectionState.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            localCarrierConnectionState.setCompoundDrawablePadding(((Context) this.dismissCallback).getResources().getDimensionPixelOffset(2131166401));
            ((UiHelper) this.preferences).tintDrawables(android.R.color.white, localCarrierConnectionState.getCompoundDrawables());
        }
        dismissPending = listener != null;

        if (dismissPending) {
            AppSnackbar snackbar = (AppSnackbar) this.mHandler;
            CharSequence actionText = snackbar.context.getText(actionTextResId);
            Button localButton = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();

            if (!TextUtils.isEmpty(actionText) && listener != null) {
                snackbar.hasAction = true;
                localButton.setVisibility(0);
                localButton.setText(actionText);
                localButton.setOnClickListener(new DelegatingClickListener(4, snackbar, listener));
            } else {
                localButton.setVisibility(8);
                localButton.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            BottomBar coloredBar = (AppSnackbar) this.mHandler;
            int i = ((Context) this.dismissCallback).getColor(android.R.color.white);
            ((SnackbarContentLayout) coloredBar.view.getChildAt(0)).getActionView().setTextColor(i);
        }

        AppSnackbar shown = (AppSnackbar) this.mHandler;
        SnackbarQueue queue = SnackbarQueue.getInstance();
        int duration = shown.getDuration();
        BarCallback callback = shown.callback;
        synchronized (queue.lock) {
            if (!queue.isCurrent(callback)) {
                QueueRecord next = (QueueRecord) queue.nextRecord;
                if (next != null && next.callbackRef.get() == callback) {
                    ((QueueRecord) queue.nextRecord).duration = duration;
                } else {
                    queue.nextRecord = new QueueRecord(duration, callback);
                }
                QueueRecord current = (QueueRecord) queue.currentRecord;
                if (current != null && queue.cancelRecord(current, 4)) {
                    return;
                }
                queue.currentRecord = null;
                queue.showNext();
                return;
            }
            QueueRecord current = (QueueRecord) queue.currentRecord;
            current.duration = duration;
            ((Handler) queue.handler).removeCallbacksAndMessages(current);
            queue.scheduleTimeout((QueueRecord) queue.currentRecord);
        }
    }

    public final void exception(String command, long timeout) {
        addUnconditionalValue(command, String.valueOf(timeout));
    }

    public final void errorType(String errorMsg, boolean retryAllowed) {
        addUnconditionalValue(errorMsg, String.valueOf(retryAllowed));
    }

    public final void addValue(Object value, String name) {
        ValueHolder localChild = new ValueHolder(19, false);
        ((ValueHolder) mHandler).next = localChild;
        mHandler = localChild;
        localChild.value = value;
        localChild.name = name;
    }

    public final void addUnconditionalValue(String name, String value) {
        ValueHolder localChild = new UnconditionalValueHolder(19, false);
        ((ValueHolder) mHandler).next = localChild;
        mHandler = localChild;
        localChild.value = value;
        localChild.name = name;
    }

    public final void price(int paramInt, View view) {
        needToAsk(view, paramInt, 2131231021, 2, 0, null);
    }

    public final boolean show() {
        BottomBar snackbar = (AppSnackbar) this.mHandler;
        if (snackbar != null) {
            SnackbarQueue queue = SnackbarQueue.getInstance();
            BarCallback callback = snackbar.callback;
            synchronized (queue.lock) {
                if (queue.isCurrent(callback)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void dismiss() {
        BottomBar snackbar = (AppSnackbar) this.mHandler;
        if (snackbar != null) {
            snackbar.dispatchDismiss(3);
            this.mHandler = null;
            this.dismissPending = false;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0: {
                boolean omitNullValues = this.dismissPending;
                StringBuilder localStringBuilder = new StringBuilder(32);
                localStringBuilder.append((String) this.dismissCallback);
                localStringBuilder.append('{');
                ValueHolder holder = (ValueHolder) ((ValueHolder) this.preferences).next;
                String str = "";
                for (; holder != null; holder = (ValueHolder) holder.next) {
                    Object value = holder.value;
                    if (holder instanceof UnconditionalValueHolder || value != null || !omitNullValues) {
                        localStringBuilder.append(str);
                        String name = (String) holder.name;
                        if (name != null) {
                            localStringBuilder.append(name);
                            localStringBuilder.append('=');
                        }
                        if (value != null && value.getClass().isArray()) {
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
