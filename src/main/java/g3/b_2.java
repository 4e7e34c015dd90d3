package g3;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
   protected final Status e;

   public b_2(Status status) {
      // Message is the status code and the status message, or the code followed by ": " when the
      // message is null.
      super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
      this.e = status;
   }

   public Status a() {
      return this.e;
   }

   public int b() {
      return this.e.getStatusCode();
   }
}
