package app.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midatec.videoedit.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses get a result launcher registered in onCreate and a back handler that routes both
 * system back and the toolbar home button to handleBack.
 */
public abstract class BaseActivity extends AppCompatActivity {
   private ActivityResultLauncher<IntentSenderRequest> resultLauncher;
   private Function1<ActivityResult, Unit> resultCallback;

   /**
    * Delivers an activity result to the current callback; a result that arrives while no callback
    * is set is dropped.
    */
   private static final void dispatchResult(BaseActivity baseActivity, ActivityResult result) {
      Intrinsics.checkNotNullParameter(baseActivity, "this$0");
      Function1<ActivityResult, Unit> callback = baseActivity.resultCallback;
      if (callback != null) {
         Intrinsics.checkNotNullExpressionValue(result, "result");
         callback.invoke(result);
      }

   }

   public void handleBack() {
      this.finish();
   }

   public final void setupActionBar(ActionBar actionBar) {
      if (actionBar != null) {
         actionBar.setTitle("");
      }

      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      if (actionBar != null) {
         actionBar.setHomeButtonEnabled(true);
      }

      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(true);
      }

      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(true);
      }

      if (actionBar != null) {
         actionBar.setDisplayUseLogoEnabled(false);
      }

   }

   public void registerResultLauncher() {
      // Registration happens in onCreate, before the activity is started, since registering later
      // throws.
      ActivityResultLauncher<IntentSenderRequest> launcher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> dispatchResult(this, result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026.invoke(result)\n        }");
      this.resultLauncher = launcher;
   }

   /**
    * Shows the fragment in frameContainer in place of the one there. The hosts keep no back stack:
    * back goes through handleBack, which asks the current fragment and swaps fragments itself.
    * State loss is allowed because a fragment may be swapped from a delayed callback after the
    * activity has saved its state; the host rebuilds its fragment from its intent anyway.
    */
   public final void replaceFragment(Fragment fragment, String tag) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      this.getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment, tag).commitAllowingStateLoss();
   }

   /**
    * Asks the system to delete the media items (content URIs of the media collections) through the
    * registered launcher: the user confirms there, and RESULT_OK means they are gone. The result goes
    * to the callback, which replaces any earlier one. Android 10 and lower have no such request.
    */
   public final void launchDeleteRequest(ArrayList<Uri> uris, Function1<ActivityResult, Unit> callback) {
      Intrinsics.checkNotNullParameter(uris, "uris");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.resultCallback = callback;
      if (uris.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
      this.resultLauncher.launch(new IntentSenderRequest.Builder(MediaStore.createDeleteRequest(getContentResolver(), uris).getIntentSender()).build());
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.registerResultLauncher();
      // The enabled callback takes over system back, so back calls handleBack instead of the
      // default finish unless a subclass changes it.
      this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            BaseActivity.this.handleBack();
         }
      });
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      if (item.getItemId() == android.R.id.home) {
         // Home goes through the dispatcher so it reaches the same handleBack path as system back.
         this.getOnBackPressedDispatcher().onBackPressed();
      }

      // Returns false even for home, leaving the item unconsumed.
      return false;
   }
}
