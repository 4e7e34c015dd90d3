/*
 * Binds the processing_fragment layout, which has a RelativeLayout root, to an ad container, a
 * done button, progress views and two texts. It also exposes the root again as content. bind looks
 * up five children in order; content sits in the middle of that order but is taken from the root
 * without a lookup. Any absent child stops construction with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatec.videoedit.R;

import androidx.viewbinding.ViewBindings;

public final class ProcessingFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TextView doneButton;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resizeText;

  private ProcessingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull TextView doneButton,
      @NonNull RelativeLayout content, @NonNull TextView percentageText,
      @NonNull ProgressBar progressBar, @NonNull TextView resizeText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.doneButton = doneButton;
    this.content = content;
    this.percentageText = percentageText;
    this.progressBar = progressBar;
    this.resizeText = resizeText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.processing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessingFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // No id is assigned for this step, so it can never be the reported view. At this point id
      // still holds done_button's id, and the next lookup overwrites it.
      RelativeLayout content = (RelativeLayout) rootView;

      // The ids percentage_txt, progressbar1 and resize_txt back the fields percentageText,
      // progressBar and resizeText. Error messages for these views therefore use the id names, not
      // the field names.
      id = R.id.percentage_txt;
      TextView percentageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.progressbar1;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resize_txt;
      TextView resizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resizeText == null) {
        break missingId;
      }

      // rootView is passed twice: as the private root and as content.
      return new ProcessingFragmentBinding((RelativeLayout) rootView, adContainer, doneButton,
          content, percentageText, progressBar, resizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
