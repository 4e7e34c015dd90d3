package g3;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
   protected final Status status;

   public ApiException(Status status) {
      // Message is the status code and the status message, or the code followed by ": " when the
      // message is null.
      super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
      this.status = status;
   }

   public Status getStatus() {
      return this.status;
   }

   public int getStatusCode() {
      return this.status.getStatusCode();
   }
}
