/*
 * A no-argument Kotlin function that opens the stored start-up item when invoked. It passes its
 * activity, item and view to StartUpActivity.openItemFor and returns Unit. The extract-audio tile
 * hands it over as the callback to run once permissions are settled.
 */
package com.bradalio.activity;

import android.view.View;

import app.billing.StartUpItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AudioItemClickAction extends Lambda implements Function0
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

    AudioItemClickAction(StartUpActivity activity, StartUpItem item, View view)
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
