/*
 * End-icon handler that shows or hides the text of a password field by switching its
 * transformation method and keeping the icon in step. The click listener is created here with this
 * handler, and the icon is refreshed whenever an EditText is attached or replaced. A nonzero icon
 * resource given to the constructor takes the place of the built-in default.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleDelegate extends EndIconHandler {
    public final ClickListenerAdapter clickListener;
    public int iconRes;
    public EditText editText;

    public PasswordToggleDelegate(EndIconHost host, int iconRes) {
        super(host);
        // The default icon is kept unless the caller passes a nonzero resource.
        this.iconRes = 2131230961;
        this.clickListener = new ClickListenerAdapter(4, this);
        if (iconRes != 0) {
            this.iconRes = iconRes;
        }
    }

    @Override
    public final void onEditTextAttached() {
        refreshIcon();
    }

    @Override
    public final int getEndIconContentDescriptionRes() {
        return 2132017807;
    }

    @Override
    public final int getEndIconDrawableRes() {
        return this.iconRes;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final boolean shouldTintIcon() {
        return true;
    }

    @Override
    public final boolean isPasswordVisible() {
        // Reports visible when there is no EditText, or when its text is not being masked by a
        // PasswordTransformationMethod.
        return !(this.editText != null && this.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIcon();
    }

    @Override
    public final void maskPasswordInput() {
        int inputType;
        // Only mask fields whose input type is one of the password variants
        if (this.editText != null && ((inputType = this.editText.getInputType()) == 16 || inputType == 128 || inputType == 144 || inputType == 224)) {
            // Fields of other input types keep their current transformation.
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void hidePassword() {
        if (this.editText != null) {
            // Unlike maskPasswordInput, masking is applied whatever the field's input type is.
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
