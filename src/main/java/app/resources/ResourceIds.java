/*
 * Holds the loading dialog's layout resource id as a static constant.
 */
package app.resources;

import com.midatec.videoedit.R;

public abstract class ResourceIds {
   public static final int layoutId;

   static {
      layoutId = R.layout.loading_dialog;
   }
}
