/*
 * Once enabled, Logger.instance logs under the caller's simple class name, here LoggerTest, with a
 * fixed run of @ signs and a space before the message.
 */
package common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerTest {
    @Test
    public void tagIsTheCallersClassName() {
        Logger.instance.setEnabled(true);
        Logger.instance.log("hello");

        assertEquals("@@@@@@@@@@@@ hello", ShadowLog.getLogsForTag("LoggerTest").get(0).msg);
    }
}
