/*
 * Callbacks the presenter drives: prepare sets up playback, then playVideo plays a resolved URL.
 */
package app.exercise.video;

public interface ExerciseDescriptionView {
    void prepare();

    void playVideo(String url);
}
