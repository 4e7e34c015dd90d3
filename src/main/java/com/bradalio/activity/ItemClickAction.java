/*
 * A no-argument Kotlin function that opens the stored start-up item through
 * StartUpActivity.openItemFor and returns Unit. Every tile except extract-audio passes it as the
 * callback to run once storage permission is settled.
 */
package com.bradalio.activity;

import android.view.View;

import app.billing.StartUpItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemClickAction extends Lambda implements Function0
{

    public final void openItem()
    {
        StartUpActivity.openItemFor(activity, item, view);
    }

    @Override
    public Object invoke()
    {
        openItem();
        return Unit.INSTANCE;
    }

    ItemClickAction(StartUpActivity activity, StartUpItem item, View view)
    {
        super(0);
        this.activity = activity;
        this.item = item;
        this.view = view;
    }

    final StartUpActivity activity;
    final StartUpItem item;
    final View view;
}
