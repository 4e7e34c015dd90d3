package app.billing;
import static org.junit.Assert.*;
import android.content.Intent;
import android.widget.VideoView;
import com.bradalio.activity.VideoPlayerActivity;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.Media;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
@RunWith(AppTestRunner.class)
public class ScratchTest {
    @Test public void plays() throws Exception {
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("video_path", Media.clip("clip.mp4", 2).getPath());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(((VideoView) player.findViewById(com.midatec.videoplayer.R.id.player)).isPlaying());
    }
}
