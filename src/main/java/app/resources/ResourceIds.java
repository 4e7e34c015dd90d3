package app.resources;

public abstract class ResourceIds {
   public static final int layoutId;

   static {
      // Android resource id fixed at build time; it must match the generated resource table.
      layoutId = 2131231364;
   }
}
