/*
 * Shows one step of an active workout: a looping exercise video, a countdown or a repeat count,
 * progress through the steps, and buttons to pause, go on or finish. onViewCreated wraps the
 * "exerciseStep" argument in an ExerciseViewModel, gives it to the presenter, and the presenter
 * answers through the ExerciseView methods here. The player listener ties the countdown to
 * playback: the countdown is disposed whenever the player is not READY or not set to play, and the
 * presenter is asked to update the timer again once it is. The time left, remainingMillis, is
 * shared by showElapsedTime, the tick handler and pauseTimer. When it reaches zero the step is
 * marked completed and the hosting ActiveWorkoutActivity completes it.
 */
package app.jalbenix

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.custom.StepsProgressView
import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import app.model.ExerciseStep
import app.exercise.ExerciseVM
import app.workout2.Exercise
import app.fragment.BaseFragment
import app.log.LogFacade
import network.NetworkStatus
import app.base.BasePresenter
import app.resources.ViewIds
import app.ui.util.ColorHeightFormatter
import app.ui.util.setGone
import app.ui.util.setVisible
import errordialogs.RetryListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import listeners.Enableable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.workout.active.TimerListener
import app.common.RxSchedulers

class ExerciseFragment() : BaseFragment(), RetryListener, Enableable, ExerciseView {

    /**
     * Set in onAttach only when the host implements TimerListener, otherwise null; cleared in
     * onDetach so countdown callbacks stop reaching a detached host.
     */
    private var callbacks: TimerListener? = null
    @Inject
    lateinit var viewModelFactory: NetworkStatus
    @Inject
    lateinit var presenter: ExercisePresenter
    @Inject
    lateinit var player: ExoPlayer
    /**
     * Time left in the countdown: set by showElapsedTime, reduced by 1000 on each tick and stored
     * back in the view model by pauseTimer.
     */
    private var remainingMillis: Long = 0
    /**
     * Whole seconds last written to the timer label, so updateTimeLabel skips rewriting the text
     * within the same second.
     */
    private var shownSeconds: Int = 0
    /**
     * Makes releasePlayer run its stop and release only once; reset in onViewCreated.
     */
    private var playerReleased = false
    private var timerDisposable: Disposable? = null
    private lateinit var shortFormat: SimpleDateFormat
    /**
     * Cleared in onDestroy; click and tick handlers reach it with safe calls, so they do nothing
     * once it is null.
     */
    private var workoutActivity: ActiveWorkoutActivity? = null
    @Inject
    lateinit var dataSourceFactory: DataSource.Factory

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: ExoPlaybackException) {
            LogFacade.error(error, "Active workout player crashed!")
            if (error is ExoPlaybackException) presenter.showError(error.type)
            // Shows the error icon; its click handler, set in showExerciseColor, hides it again
            // and asks the presenter for the video url.
            view?.findViewById<ImageView>(ViewIds.videoPlayerError)?.setVisible()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // The countdown runs only while the video is READY and set to play, so buffering,
            // idle, ended or paused playback stops exercise time from passing.
            if (playbackState != Player.STATE_READY || !player.playWhenReady) releaseTimer() else presenter.updateTimer()
        }

        // Restarts the timer when playWhenReady turns true while the player is already READY, a
        // change that leaves the playback state as it was.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (player.playbackState == Player.STATE_READY && playWhenReady) presenter.updateTimer()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? TimerListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hard cast: any other host activity throws ClassCastException here.
        workoutActivity = activity as ActiveWorkoutActivity
        // With the UTC zone no offset is added, so a duration is formatted as minutes and seconds,
        // e.g. 75000 ms becomes "01:15".
        shortFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        shortFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_active_exercise, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the player be released again for a view created after an earlier onDestroyView.
        playerReleased = false
        // The view is attached before the presenter calls below, because they reply through this
        // fragment's show methods.
        presenter.attachView(this)

        val arguments = requireArguments()
        // A missing "exerciseStep" argument makes requireNotNull throw IllegalArgumentException.
        // API 33 and later use the typed getParcelable overload.
        val exerciseStep = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireNotNull(
            arguments.getParcelable(
                "exerciseStep",
                ExerciseStep::class.java
            )
        )
        else requireNotNull(arguments.getParcelable<ExerciseStep>("exerciseStep"))
        presenter.setExerciseViewModel(ExerciseViewModel(exerciseStep))

        // These replies look views up with requireView, so they are only made once the view
        // exists.
        presenter.showExercise()
        presenter.updateVideoUrl()
        presenter.updateProgress()
    }

    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onDestroy() {
        workoutActivity = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    override fun onStop() {
        // Stops the video and disposes the countdown; remainingMillis keeps its value for the next
        // showTimer.
        player.playWhenReady = false
        releaseTimer()
        super.onStop()
    }

    /**
     * Asks the presenter for the video url and progress again after an error.
     */
    override fun onRetry() {
        presenter.updateVideoUrl()
        presenter.updateProgress()
    }

    /**
     * Finishes the host activity and releases the player, and always returns true.
     */
    override fun isEnabled(): Boolean {
        requireActivity().finish()
        releasePlayer()
        return true
    }

    private fun releasePlayer() {
        if (!playerReleased) {
            player.removeListener(playerListener)
            player.stop()
            player.release()
            // Unbinds the player from the view after release.
            requireView().findViewById<StyledPlayerView>(ViewIds.videoPlayer).player = null
            playerReleased = true
        }
    }

    private fun setupPlayer() {

        // Removing first keeps the listener from being added twice when showExerciseColor runs
        // more than once.
        player.removeListener(playerListener)
        requireView().findViewById<StyledPlayerView>(ViewIds.videoPlayer).setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        requireView().findViewById<StyledPlayerView>(ViewIds.videoPlayer).player = player
        // 1 is Player.REPEAT_MODE_ONE, so the current video loops.
        player.repeatMode = 1
        // The controls hide 1500 ms after the last touch.
        requireView().findViewById<StyledPlayerView>(ViewIds.videoPlayer).controllerShowTimeoutMs = 1500
        player.addListener(playerListener)
    }

    override fun showCurrentExercise(currentExercise: Exercise) {
        // For the last step the labels read finish and last exercise, and the next button
        // completes the exercise instead of moving on.
        requireView().findViewById<TextView>(ViewIds.nextText).setText(R.string.finish)
        requireView().findViewById<TextView>(ViewIds.nextExerciseText).setText(R.string.last_exercise)
        requireView().findViewById<RelativeLayout>(ViewIds.nextContainer)
            .setOnClickListener {
                showStartLoading()
                workoutActivity?.completeExercise(currentExercise)
            }
    }

    override fun showRepeats(count: Int) {
        requireView().findViewById<AppCompatTextView>(ViewIds.repeatsText).setText(getString(R.string.repeats_count, count))
    }

    override fun showNextExercise(nextExerciseTitle: String) {
        requireView().findViewById<TextView>(ViewIds.nextExerciseText).text =
            getString(R.string.next_exercise_preview, nextExerciseTitle)
        requireView().findViewById<TextView>(ViewIds.nextText).setText(R.string.next)
    }

    /**
     * Each call replaces the media source, prepares it and sets it to play; once READY the
     * listener restarts the timer.
     */
    override fun showVideoUrl(videoUri: String) {
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUri))
        val dataSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        val player = player
        player.setMediaSource(dataSource);
        player.prepare()
        player.playWhenReady = true

        requireView().findViewById<StyledPlayerView>(ViewIds.videoPlayer).hideController()
    }

    override fun showExerciseInfo(exerciseVM: ExerciseVM) {
        // When the dialog is dismissed the presenter is told the exercise info ended; the dialog
        // lives in the child fragment manager.
        with(ExerciseInfoDialog.newInstance(exerciseVM)) {
            setDismissListener(object : DismissListener {
                override fun onDismissed() {
                    this@ExerciseFragment.presenter.trackExerciseEnd()
                }
            })
            show(this@ExerciseFragment.childFragmentManager, ExerciseInfoDialog.getTag())
        }
    }

    /**
     * Besides colours, this wires the pause, next, info and error-icon clicks and binds the
     * player; a video loaded before it runs plays without the listener driving the timer.
     */
    override fun showExerciseColor(color: Int) {
        requireView().findViewById<TextView>(ViewIds.timerText).setTextColor(color)
        requireView().findViewById<AppCompatTextView>(ViewIds.repeatsText).setTextColor(color)
        with(requireView().findViewById<StepsProgressView>(ViewIds.stepsProgress)){
            setActivatedColor(color)
            setDefaultColor(ContextCompat.getColor(requireActivity(), R.color.colorQuiteGrey))
        }
        requireView().findViewById<TextView>(ViewIds.pauseText).apply {
            setText(R.string.pause)
            setCompoundDrawablesWithIntrinsicBounds(ColorHeightFormatter.tintDrawable(requireActivity(), R.drawable.ic_pause, color), null, null, null)
        }

        with(requireView().findViewById<TextView>(ViewIds.nextText)) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, ColorHeightFormatter.tintDrawable(requireActivity(), R.drawable.ic_next, color), null)
            setTextColor(color)
            requireView().findViewById<TextView>(ViewIds.pauseText).setTextColor(color)
            setText(R.string.next)
        }

        val background = ColorHeightFormatter.tintDrawable(requireActivity(),
            R.drawable.round_border_black, color)
        requireView().findViewById<RelativeLayout>(ViewIds.nextContainer).background = background
        requireView().findViewById<RelativeLayout>(ViewIds.pauseContainer).background = background
        // Pause and next both stop the video and the countdown through showStartLoading before
        // calling the host.
        requireView().findViewById<RelativeLayout>(ViewIds.pauseContainer).setOnClickListener {
            showStartLoading()
            workoutActivity?.pauseWorkout()
        }
        // Replaces any listener showCurrentExercise set on the same container, and the other way
        // round, so whichever runs last decides.
        requireView().findViewById<RelativeLayout>(ViewIds.nextContainer).setOnClickListener {
            showStartLoading()
            workoutActivity?.showNextExercise()
        }
        requireView().findViewById<ImageView>(ViewIds.infoButton).setOnClickListener { presenter.onExerciseInfoClick() }
        requireView().findViewById<ImageView>(ViewIds.videoPlayerError).setOnClickListener {
            requireView().findViewById<ImageView>(ViewIds.videoPlayerError).setGone()
            presenter.updateVideoUrl()
        }
        setupPlayer()
    }

    override fun showCompleted() {
        // Resumes playback; the listener then restarts the timer once the player is READY.
        player.playWhenReady = true
    }

    override fun showStartLoading() {
        player.playWhenReady = false
        releaseTimer()
    }

    override fun showExerciseTime(exerciseTitle: String) {
        requireView().findViewById<TextView>(ViewIds.exerciseTitle).text = exerciseTitle
    }

    override fun showProgress(currentIndex: Int, total: Int) {
        // currentIndex counts from zero: index 2 of 5 shows step 3 of 5 and fills 3 steps.
        requireView().findViewById<TextView>(ViewIds.exerciseIndicator).text = getString(R.string.exercise_indicator_of, currentIndex + 1, total)
        requireView().findViewById<StepsProgressView>(ViewIds.stepsProgress).populateSteps(currentIndex + 1, total)
    }

    override fun showTimer() {
        LogFacade.debug("Start timer called")
        releaseTimer()
        // Ticks once a second, limited to the whole seconds left, e.g. 45000 ms gives 45 ticks;
        // results are handled on the main thread because they update views.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take((remainingMillis.toInt() / 1000).toLong())
            .observeOn(RxSchedulers.INSTANCE.mainThreadScheduler())
            .subscribe(
                { onTimerTick(it) },
                { LogFacade.error(it, "Failed to start timer!") }
            )
    }

    private fun onTimerTick(tick: Long) {
        LogFacade.debug("timer %s", tick)
        // Each tick takes off one second: the tick that leaves 3000, 2000 or 1000 calls
        // onTimerEnding, and the one that leaves 0 finishes the step.
        remainingMillis -= 1000
        updateTimeLabel(remainingMillis)
        if (remainingMillis in 1L..3000L) {
            // Last three seconds of the countdown
            callbacks?.onTimerEnding()
        } else if (remainingMillis <= 0L) {
            // Marks the step completed so isCompleted reports it, then the host completes the
            // presenter's current exercise.
            presenter.getExerciseViewModel().isCompleted = true
            callbacks?.onTimerFinished()
            workoutActivity?.completeExercise(presenter.getCurrentExercise())
        }
    }

    private fun releaseTimer() {
        // Stops pending ticks; the disposable stays in the field, and disposing it again has no
        // effect.
        timerDisposable?.dispose()
    }

    private fun updateTimeLabel(millis: Long) {
        // Integer division drops the remainder, e.g. 59999 ms is 59 seconds.
        val seconds = (millis / 1000).toInt()
        if (shownSeconds == seconds) return
        shownSeconds = seconds
        requireView().findViewById<TextView>(ViewIds.timerText).text = shortFormat.format(Date(millis))
    }

    override fun showElapsedTime(millis: Long) {
        // The countdown started by the next showTimer counts down from this value.
        remainingMillis = millis
        updateTimeLabel(millis)
    }

    override fun setRepeatsMode(visible: Boolean) {
        // Repeat mode shows the count and hides the timer, and the other way round.
        requireView().findViewById<AppCompatTextView>(ViewIds.repeatsText).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(ViewIds.timerText).visibility = if (visible) View.GONE else View.VISIBLE

    }

    /**
     * Back pressed on the exercise: the countdown stops, keeping the time left for its restart.
     */
    fun pauseTimer() {
        releaseTimer()
        // Saves the time left so a later start continues from it instead of the full duration.
        presenter.getExerciseViewModel().remainingMillis = remainingMillis
    }

    fun pauseExercise() {
        // Pauses only the video; this method does not dispose the countdown.
        player.playWhenReady = false
    }

    /**
     * The exercise's countdown has run out.
     */
    fun isCompleted(): Boolean = presenter.getExerciseViewModel().isCompleted

    override fun providePresenter(): BasePresenter<*> = presenter

    override fun inject() {
        App.instance().component().inject(this)
    }


    companion object {
        fun newInstance(exerciseStep: ExerciseStep) = ExerciseFragment().apply {
            // Stores the step under the key onViewCreated reads back.
            arguments = bundleOf("exerciseStep" to exerciseStep)
        }

        /** The name ActiveWorkoutActivity opens the exercise by. */
        fun create(exerciseStep: ExerciseStep) = newInstance(exerciseStep)
    }

}
