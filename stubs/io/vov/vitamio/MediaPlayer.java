// Stand-in for Vitamio (io.vov.vitamio), which the registry doesn't serve.
// Here: a player that decodes nothing; it keeps the path and whether it plays.
package io.vov.vitamio;

public class MediaPlayer {
    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    private final String path;
    private boolean playing;

    public MediaPlayer(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void start() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaybackSpeed(float speed) {
    }
}
