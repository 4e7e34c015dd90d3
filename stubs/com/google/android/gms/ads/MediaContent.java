// Stand-in for Google Mobile Ads' MediaContent (com.google.android.gms.ads.MediaContent): the media
// of a native ad. Only its main image is read here.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
