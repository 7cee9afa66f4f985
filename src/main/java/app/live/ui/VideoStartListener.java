/*
 * Starts playback of the held VideoView as soon as its MediaPlayer reports prepared; the player
 * passed in is not used, since start goes through the view.
 */
package app.live.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoStartListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoStartListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        videoView.start();
    }
}
