/*
 * Binds the compress_fragment layout by holding typed references to its root, a RecyclerView and a
 * SizeVideoPlayerView found under it. inflate builds the view tree and passes it to bind, which
 * either returns the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;
import com.midatec.videoplayer.SizeVideoPlayerView;

public final class CompressFragmentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SizeVideoPlayerView videoPlayerView;

    private CompressFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SizeVideoPlayerView videoPlayerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.videoPlayerView = videoPlayerView;
    }

    /**
     * Looks up each child in turn. id always holds the id being tried, so a break out of the
     * labelled block lets the code after it name the absent view.
     */
    public static CompressFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.videoPlayerView;
            SizeVideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new CompressFragmentBinding((ConstraintLayout) rootView, recyclerView, videoPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CompressFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without attaching the view.
        // The view is added by hand below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.compress_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
