/*
 * Binds one row of the compress_fragment_items layout, whose RelativeLayout root is stored twice:
 * as root and as container. It also finds the percent text, the select check and the size text
 * under that root. inflate hands the new view to bind, which returns the binding or throws, naming
 * the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;

public final class CompressItemsBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final ImageView selectCheck;

    @NonNull
    public final TextView sizeText;

    private CompressItemsBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
            @NonNull TextView percentText, @NonNull ImageView selectCheck,
            @NonNull TextView sizeText) {
        this.root = root;
        this.container = container;
        this.percentText = percentText;
        this.selectCheck = selectCheck;
        this.sizeText = sizeText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CompressItemsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. With attachToParent true the row is added by
        // hand, and bind then runs on it.
        View root = inflater.inflate(R.layout.compress_fragment_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompressItemsBinding bind(@NonNull View rootView) {
        // The root view itself serves as the container.
        RelativeLayout container = (RelativeLayout) rootView;

        // Lookups run in field order, and id is reassigned before each one so the message after
        // the block names the missing view.
        int id;
        missingId: {
            id = R.id.percentText;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.selectCheck;
            ImageView selectCheck = ViewBindings.findChildViewById(rootView, id);
            if (selectCheck == null) {
                break missingId;
            }

            id = R.id.sizeText;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            // root and container receive the same view object.
            return new CompressItemsBinding((RelativeLayout) rootView, container, percentText,
                    selectCheck, sizeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
