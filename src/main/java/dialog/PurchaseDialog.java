package dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import app.billing.AppLaunchHelper;
import app.databinding.DialogCloseBinding;
import app.ui.BaseActivity;

/**
 * Exit dialog shown on back from the home screen: exit finishes the activity, cancel dismisses the
 * dialog. A native ad is loaded into adContainer when the dialog is created, so it is ready by the
 * time the dialog shows.
 */
public final class PurchaseDialog extends Dialog {

    public PurchaseDialog(BaseActivity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCloseBinding binding = DialogCloseBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.exitButton.setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
        binding.cancelButton.setOnClickListener(v -> dismiss());

        AppLaunchHelper.INSTANCE.loadNativeAd(activity, binding.adContainer, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
