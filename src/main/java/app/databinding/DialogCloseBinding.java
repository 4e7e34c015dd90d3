/*
 * Binds the dialog_close layout to a ConstraintLayout root and the views under it: an adContainer
 * RelativeLayout, a bottom ConstraintLayout, cancel and exit AppCompatTextViews and a close text.
 * Both inflate forms end in bind, which finds the five children by id in order and builds the
 * binding, or throws naming the first id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;

public final class DialogCloseBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final AppCompatTextView exitButton;

    private DialogCloseBinding(@NonNull ConstraintLayout root,
            @NonNull RelativeLayout adContainer, @NonNull ConstraintLayout bottomContainer,
            @NonNull AppCompatTextView cancelButton, @NonNull TextView closeText,
            @NonNull AppCompatTextView exitButton) {
        this.root = root;
        this.adContainer = adContainer;
        this.bottomContainer = bottomContainer;
        this.cancelButton = cancelButton;
        this.closeText = closeText;
        this.exitButton = exitButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand with no parent and no attaching. Because attachToParent is false, the null parent
     * never reaches addView.
     */
    @NonNull
    public static DialogCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloseBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. When attachToParent is true the view is added
        // by hand below, keeping the layout params a non-null parent produced.
        View root = inflater.inflate(R.layout.dialog_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching the descendants of rootView. A null result breaks out
     * of the labelled block so the code after it can name that id.
     */
    @NonNull
    public static DialogCloseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adContainer;
            RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.close_text;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.exit_button;
            AppCompatTextView exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DialogCloseBinding((ConstraintLayout) rootView, adContainer, bottomContainer,
                    cancelButton, closeText, exitButton);
        }
        // getResourceName turns the failing id into its package:type/entry name, which the
        // NullPointerException below carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
