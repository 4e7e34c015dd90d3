// Stand-in for Google Mobile Ads' internal app-event listener binder interface, under the name the
// app's code uses. No events are sent here, so it has only the IInterface part.
package ipc;

import android.os.IInterface;

public interface RemoteEventListener extends IInterface {
}
