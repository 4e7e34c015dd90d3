/*
 * Shows a progress dialog that the user cannot cancel, owned by a BaseActivity. The constructor
 * inflates the loading layout and looks up its views. It sizes the dialog to three quarters of the
 * screen width, with a loading box half that width tall, and starts with an empty message and a
 * hidden cancel button. Callers set the title and message text, then close the dialog with
 * dismissIfAlive or dismissDelayed. Both skip the dismiss once the owner activity is destroyed.
 * dismissDelayed waits on the main looper and then runs the caller's callback.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midatec.videoedit.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {
   private final BaseActivity activity;
   private final LinearLayout parentLayout;
   private final RelativeLayout loadingDivision;
   private final ImageView cancelButton;
   private final TextView titleText;
   private final TextView messageText;
   private final ProgressBar progressBar;
   /**
    * Run by the cancel button's click; while it is null, a click only hides the button.
    */
   private Function0<Unit> closeCallback;

   public LoadingDialog(BaseActivity context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      // Must come before setContentView, because Android rejects window features requested after
      // content is added.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.activity = context;
      // Back presses and outside touches do not close the dialog, so only the dismiss methods end
      // it.
      this.setCancelable(false);
      this.setContentView(R.layout.loading_dialog);
      this.setOwnerActivity(context);
      View view = this.findViewById(R.id.parent_layout);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.parent_layout)");
      this.parentLayout = (LinearLayout)view;
      view = this.findViewById(R.id.loading_division);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loading_division)");
      this.loadingDivision = (RelativeLayout)view;
      view = this.findViewById(R.id.cancel_process);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.cancel_process)");
      this.cancelButton = (ImageView)view;
      view = this.findViewById(R.id.title_txt);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.title_txt)");
      this.titleText = (TextView)view;
      view = this.findViewById(R.id.message_txt);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.message_txt)");
      this.messageText = (TextView)view;
      view = this.findViewById(R.id.progressBar);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.progressBar)");
      this.progressBar = (ProgressBar)view;
      // Three quarters of the screen width.
      int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
      // Integer arithmetic: for widthPixels 1080 this gives 1080 - 270 = 810, so the loading box
      // becomes 810 by 405.
      int width = widthPixels - widthPixels / 4;
      this.parentLayout.getLayoutParams().width = width;
      this.loadingDivision.getLayoutParams().width = width;
      this.loadingDivision.getLayoutParams().height = width / 2;
      this.messageText.setText("");
      // INVISIBLE still reserves the button's space, so the layout does not shift.
      this.cancelButton.setVisibility(View.INVISIBLE);
      this.cancelButton.setOnClickListener(clicked -> onCancelClick(this, clicked));
   }

   /**
    * Sets the button to GONE before running the callback, so the button cannot be clicked a second
    * time.
    */
   private static final void onCancelClick(LoadingDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.cancelButton.setVisibility(View.GONE);
      Function0<Unit> callback = dialog.closeCallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * The callback runs even when dismissIfAlive skipped the dismiss because the activity was
    * destroyed.
    */
   private static final void dismissAndNotify(LoadingDialog dialog, Function0<Unit> callback) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Intrinsics.checkNotNullParameter(callback, "callback");
      dialog.dismissIfAlive();
      callback.invoke();
   }

   public final void dismissIfAlive() {
      // The dialog's window belongs to the activity, so dismiss is skipped once that activity is
      // destroyed.
      if (!this.activity.isDestroyed()) {
         this.dismiss();
      }

   }

   public final void dismissDelayed(Function0<Unit> dialogClosedCallback) {
      Intrinsics.checkNotNullParameter(dialogClosedCallback, "dialogClosedCallback");
      // If the activity is already destroyed, nothing is posted and the callback never runs.
      if (!this.activity.isDestroyed()) {
         Handler handler = new Handler(Looper.getMainLooper());
         // After 700 ms, dismissAndNotify checks the activity again, because it may have been
         // destroyed during the wait.
         handler.postDelayed(() -> dismissAndNotify(this, dialogClosedCallback), 700L);
      }

   }

   public final void setMessageText(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.messageText.setText(message);
   }

   public final void setTitleText(String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.titleText.setText(title);
   }
}
