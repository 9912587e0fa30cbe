/*
 * Callbacks the presenter uses to prepare playback, show description text and play a video.
 */
package demo;

public interface DemoExerciseView {
    void preparePlayer();

    void showText(String str);

    void showVideo(String str);
}
