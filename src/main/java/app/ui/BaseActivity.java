package app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.h_2;

import y5.l_2;

import z5.i_2;

/**
 * Subclasses get a result launcher registered in onCreate and a back handler that routes both
 * system back and the toolbar home button to handleBack.
 */
public abstract class BaseActivity extends androidx.appcompat.app.d_2 {
   private androidx.activity.result.c_2 resultLauncher;
   private l_2 resultCallback;

   /**
    * Delivers an activity result to the current callback; a result that arrives while no callback
    * is set is dropped.
    */
   private static final void dispatchResult(BaseActivity baseActivity, androidx.activity.result.a_2 result) {
      i_2.e(baseActivity, "this$0");
      l_2 callback = baseActivity.resultCallback;
      if (callback != null) {
         i_2.d(result, "result");
         callback.e(result);
      }

   }

   public void handleBack() {
      this.finish();
   }

   public final void setupActionBar(androidx.appcompat.app.a_2 actionBar) {
      if (actionBar != null) {
         actionBar.y("");
      }

      if (actionBar != null) {
         actionBar.r(true);
      }

      if (actionBar != null) {
         actionBar.v(true);
      }

      if (actionBar != null) {
         actionBar.s(true);
      }

      if (actionBar != null) {
         actionBar.t(true);
      }

      if (actionBar != null) {
         actionBar.u(false);
      }

   }

   public void registerResultLauncher() {
      // Registration happens in onCreate, before the activity is started, since registering later
      // throws.
      androidx.activity.result.c_2 launcher = this.registerForActivityResult(new c.c_2(), result -> dispatchResult(this, (androidx.activity.result.a_2) result));
      i_2.d(launcher, "registerForActivityResul\u2026.invoke(result)\n        }");
      this.resultLauncher = launcher;
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.registerResultLauncher();
      // The enabled callback takes over system back, so back calls handleBack instead of the
      // default finish unless a subclass changes it.
      this.getOnBackPressedDispatcher().b(this, new h_2(true) {
         @Override
         public void b() {
            BaseActivity.this.handleBack();
         }
      });
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      i_2.e(item, "item");
      if (item.getItemId() == android.R.id.home) {
         // Home goes through the dispatcher so it reaches the same handleBack path as system back.
         this.getOnBackPressedDispatcher().f();
      }

      // Returns false even for home, leaving the item unconsumed.
      return false;
   }
}
