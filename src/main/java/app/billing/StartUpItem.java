/*
 * Holds one start-up entry: a title, an image resource id, a VideoProcessType and a view type,
 * none of which change after construction. equals and hashCode use all four fields, so two items
 * built from the same values are interchangeable as map keys or in set lookups.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class StartUpItem {
   private String title;
   private int imageResId;
   private VideoProcessType processType;
   private int viewType;

   public StartUpItem(String title, int imageResId, VideoProcessType processType, int viewType) {
      Intrinsics.checkNotNullParameter(title, "title");
      // These checks keep title and processType non-null, which hashCode relies on when it calls
      // their hashCode.
      Intrinsics.checkNotNullParameter(processType, "videoProcessType");
      this.title = title;
      this.imageResId = imageResId;
      this.processType = processType;
      this.viewType = viewType;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getImageResId() {
      return this.imageResId;
   }

   public final VideoProcessType getProcessType() {
      return this.processType;
   }

   public final int getViewType() {
      return this.viewType;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartUpItem)) {
         return false;
      } else {
         StartUpItem item = (StartUpItem)other;
         if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         } else if (this.imageResId != item.imageResId) {
            return false;
         } else if (this.processType != item.processType) {
            return false;
         } else {
            return this.viewType == item.viewType;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields by the usual multiply-by-31 scheme, in the same order as equals
      // compares them.
      return ((this.title.hashCode() * 31 + this.imageResId) * 31 + this.processType.hashCode()) * 31 + this.viewType;
   }

   @Override
   public String toString() {
      return "StartUpItems(title=" + this.title + ", imgId=" + this.imageResId + ", videoProcessType=" + this.processType + ", viewType=" + this.viewType + ')';
   }
}
