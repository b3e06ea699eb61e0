/*
 * Builds alert dialogs whose title, message, icon, text input and two buttons all live in one
 * inflated custom layout, not in the stock alert layout. The Builder inflates that layout once in
 * its constructor. Each setter writes into the matching child view and makes it visible. The
 * button listeners are only stored until create() attaches click handlers to the custom buttons
 * and restyles the window. The static helpers read the text input back out of a dialog by its id.
 */
package uk.co.veldarex.app.view.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.veldarex.app.R;

/**
 * The constructors are protected, so dialogs with this look come from Builder.create(), which
 * returns a plain AlertDialog.
 */
public class AppDialog extends AlertDialog {

    protected AppDialog(@NonNull Context context) {
        super(context);
    }

    protected AppDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected AppDialog(@NonNull Context context, boolean cancelable,
                        @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Searches the dialog's view tree for the input id and yields null when no such view is found.
     */
    public static EditText getInputView(AlertDialog alertDialog) {
        return ButterKnife.findById(alertDialog, R.id.input);
    }

    public static String getInput(AlertDialog alertDialog) {
        EditText editText = getInputView(alertDialog);

        // Null means no input field was found, not empty text; an empty field gives an empty
        // string.
        return editText != null ? editText.getText().toString() : null;
    }

    public static class Builder extends AlertDialog.Builder {

        /**
         * Inflated once per Builder and handed to setView, so every setter below edits this same
         * tree and the setters may run in any order before create().
         */
        private View customView;
        /**
         * Held until create(), because the custom buttons are wired only there; a button set after
         * create() gets its text but no click handler.
         */
        private DialogInterface.OnClickListener positiveButtonListener;
        private DialogInterface.OnClickListener negativeButtonListener;

        public Builder(@NonNull Activity activity) {
            super(activity);

            init();
        }

        private void init() {
            customView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog, null);

            setView(customView);
        }

        @Override
        public Builder setTitle(@Nullable CharSequence title) {
            // Writes into the custom layout's title view instead of calling super, so this builder
            // never sets the stock alert title.
            TextView titleView = ButterKnife.findById(customView, android.R.id.title);
            titleView.setText(title);

            return this;
        }

        @Override
        public Builder setTitle(@StringRes int titleId) {
            // The resource overloads resolve the string here and delegate, so both forms end in
            // the same view update.
            return setTitle(getContext().getString(titleId));
        }

        @Override
        public Builder setMessage(@Nullable CharSequence message) {
            TextView messageView = ButterKnife.findById(customView, android.R.id.summary);
            messageView.setText(message);

            return this;
        }

        @Override
        public Builder setMessage(@StringRes int messageId) {
            return setMessage(getContext().getString(messageId));
        }

        @Override
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Only the listener is kept; the layout's button gets its text and is made visible
            // now, and clicks reach the listener once create() runs.
            positiveButtonListener = listener;
            Button positiveButton = ButterKnife.findById(customView, android.R.id.button1);
            positiveButton.setText(text);
            positiveButton.setVisibility(View.VISIBLE);

            return this;
        }

        @Override
        public Builder setPositiveButton(@StringRes int textId, final DialogInterface.OnClickListener listener) {
            return setPositiveButton(getContext().getString(textId), listener);
        }

        @Override
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Same pattern as the positive button, applied to the button2 view.
            negativeButtonListener = listener;
            Button negativeButton = ButterKnife.findById(customView, android.R.id.button2);
            negativeButton.setText(text);
            negativeButton.setVisibility(View.VISIBLE);

            return this;
        }

        @Override
        public Builder setNegativeButton(@StringRes int textId, final DialogInterface.OnClickListener listener) {
            return setNegativeButton(getContext().getString(textId), listener);
        }

        /**
         * Reveals the input layout; a null or empty hint or text is skipped, so the field keeps
         * what the layout gave it. Example: setInput("Email", null) sets only the hint.
         */
        public Builder setInput(CharSequence hintText, CharSequence text) {
            TextInputLayout inputLayout = ButterKnife.findById(customView, R.id.inputLayout);
            inputLayout.setVisibility(View.VISIBLE);

            EditText inputView = ButterKnife.findById(inputLayout, R.id.input);

            if (!TextUtils.isEmpty(hintText)) {
                inputView.setHint(hintText);
            }

            if (!TextUtils.isEmpty(text)) {
                inputView.setText(text);
            }

            return this;
        }

        public Builder setInput(@StringRes int hintTextId, @StringRes int textId) {
            // Both ids go through getString, so both must name real string resources even when one
            // of the texts is meant to be blank.
            return setInput(getContext().getString(hintTextId), getContext().getString(textId));
        }

        public Builder setDialogIcon(Drawable drawable) {
            ImageView dialogIcon = ButterKnife.findById(customView, android.R.id.icon);
            // The colour filter tints the icon with the primary text colour, replacing the
            // drawable's own colours.
            dialogIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryText));
            dialogIcon.setVisibility(View.VISIBLE);
            dialogIcon.setImageDrawable(drawable);

            return this;
        }

        public Builder setDialogIcon(Drawable drawable, @ColorRes int id) {
            ImageView dialogIcon = ButterKnife.findById(customView, android.R.id.icon);
            dialogIcon.setColorFilter(ContextCompat.getColor(getContext(), id));
            dialogIcon.setVisibility(View.VISIBLE);
            dialogIcon.setImageDrawable(drawable);

            return this;
        }

        @Override
        public AlertDialog create() {
            AlertDialog alertDialog = super.create();
            Window window = alertDialog.getWindow();

            if (window != null) {
                // A transparent window background leaves only the custom layout's own drawing
                // visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);

                WindowManager.LayoutParams params = window.getAttributes();

                if (params != null) {
                    // Enter and exit animations come from the DialogAnimation style.
                    params.windowAnimations = R.style.DialogAnimation;
                }
            }

            // The buttons live in the custom view, so their clicks are forwarded to the listeners here
            if (positiveButtonListener != null) {
                Button positiveButton = ButterKnife.findById(customView, android.R.id.button1);

                if (positiveButton != null) {
                    // The click only calls the listener with this dialog and BUTTON_POSITIVE;
                    // nothing here dismisses the dialog, so closing it is left to the listener.
                    positiveButton.setOnClickListener(v ->
                            positiveButtonListener.onClick(alertDialog, AlertDialog.BUTTON_POSITIVE));
                }
            }

            if (negativeButtonListener != null) {
                Button negativeButton = ButterKnife.findById(customView, android.R.id.button2);

                if (negativeButton != null) {
                    negativeButton.setOnClickListener(v ->
                            negativeButtonListener.onClick(alertDialog, AlertDialog.BUTTON_NEGATIVE));
                }
            }

            return alertDialog;
        }
    }
}
