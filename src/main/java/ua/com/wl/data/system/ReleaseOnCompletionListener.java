/*
 * A media player completion listener that frees the player it holds once playback ends.
 */
package ua.com.wl.data.system;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public ReleaseOnCompletionListener(MediaPlayer mediaPlayer) {
        super();
        this.player = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int zeroValue = SoundHelper.ZERO_VALUE;
        // After release this player cannot be started again, so a later sound needs a new
        // MediaPlayer.
        player.release();
    }
}
