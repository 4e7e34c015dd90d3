/*
 * Drives the consent flow for an activity. The constructor asks UserMessagingPlatform for fresh
 * consent information, and when a form is available loadConsentForm loads it, shows it while
 * consent is required and loads it again after each dismissal. consentInformation is shared by
 * both callbacks, and every failure is only logged.
 */
package app.billing;

import app.ui.BaseActivity;

import common.Logger;

import consent.ConsentInformation;
import consent.ConsentRequestParameters;
import consent.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {
    private final BaseActivity activity;
    private ConsentInformation consentInformation;

    public AdLoader(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Requests are marked as not under the age of consent.
        ConsentRequestParameters params = (new ConsentRequestParameters.Builder()).setTagForUnderAgeOfConsent(false).build();
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(activity)");
        this.consentInformation = information;
        // The field is assigned before this request because its success callback reads it.
        this.consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            if (this.consentInformation.isConsentFormAvailable()) {
                Logger.instance.log("ConsentForm available");
                this.loadConsentForm();
            }

        }, (error) -> {
            Logger.instance.log("ConsentForm Error: " + error.getMessage());
        });
    }

    private final void loadConsentForm() {
        // The form is shown only while consent is required. After each dismissal it is loaded
        // again, so it keeps reappearing until the status changes.
        UserMessagingPlatform.loadConsentForm(this.activity, (consentForm) -> {
            if (this.consentInformation.getConsentStatus() == ConsentInformation.REQUIRED) {
                consentForm.show(this.activity, (formError) -> {
                    // Reloads the form once it has been dismissed.
                    this.consentInformation.getConsentStatus();
                    this.loadConsentForm();
                });
            }

        }, (error) -> {
            // A failed load is not retried, so it ends the cycle of showing the form.
            Logger.instance.log("loadForm Error: " + error.getMessage());
        });
    }
}
