/*
 * Shows an about screen with a toolbar titled from a string resource, an ad-free label and a
 * link-styled text that opens the publisher page in the store.
 */
package com.bradalio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.midatec.videoedit.R;

import app.ui.BaseActivity;
import app.databinding.OurAppsActivityBinding;
import app.ui.AppDialogs;
import common.StoreLinks;

public final class OurAppsActivity extends BaseActivity {

  private OurAppsActivityBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = OurAppsActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(binding.toolBar);
    setupActionBar(getSupportActionBar());

   ActionBar actionBar = getSupportActionBar();

    if (actionBar != null)
      actionBar.setTitle(getString(R.string.about));

    // The ad-free label is visible only when the purchase check is true, and removed from layout
    // otherwise.
    binding.adfreeVersion.setVisibility(AppDialogs.isPurchased(this) ? View.VISIBLE : View.GONE);

    TextView moreApps = binding.moreAppsText;
    // The HTML underline makes the text look like a link; the click listener below gives it the
    // link behaviour.
    moreApps.setText(AppDialogs.fromHtml("<u>More apps from Example Studio</u>"));
    moreApps.setOnClickListener(this::onMoreAppsClick);
  }

  private void onMoreAppsClick(View v) {
    StoreLinks.openPublisherPage(this);
  }
}
