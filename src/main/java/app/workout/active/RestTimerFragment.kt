/*
 * Shows a rest countdown between workout exercises. The arguments carry the Rest data and a
 * background color, and a one-second Rx interval decrements secondsLeft and redraws it as mm:ss.
 * The countdown stops in onPause and restarts in onResume from the stored remaining count. While 1
 * to 3 seconds remain it signals the host through TimerListener. At zero it reports expiry and
 * calls ActiveWorkoutActivity's onRestFinished, the same path the skip button takes. Once the view
 * exists, it colors the screen, binds the next exercise's card and plays a circular reveal
 * followed by a delayed slide-in.
 */
package app.workout.active

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BasePresenter
import app.common.RxSchedulers
import app.databinding.ContentHeaderBinding
import app.fragment.BaseFragment
import app.log.LogFacade
import app.model.Rest
import app.ui.util.ColorHeightFormatter
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ui.holder.ExerciseViewHolder

class RestTimerFragment : BaseFragment() {

    private var restData: Rest? = null
    private var color:Int = 0

    private lateinit var timeFormat:SimpleDateFormat
    /**
     * Stays null until the first startTimer call and is kept across pause and resume, so a
     * restarted timer continues from the remaining count instead of the full duration.
     */
    private var secondsLeft:Int? = null

    /**
     * This value is both the enter animation's start offset and the reveal's duration, so the
     * slide-in begins as the 500 ms reveal ends.
     */
    private var animationDelay = 0

    private var binding:ContentHeaderBinding? = null

    private var timerDisposable:Disposable? = null

    private var listener:TimerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable overload, and older versions use the
        // untyped one.
        restData = if (Build.VERSION.SDK_INT >= 33) requireArguments().getParcelable("rest", Rest::class.java) else requireArguments().getParcelable<Rest>("rest")
        color = requireArguments().getInt("color")
        // UTC keeps the time zone offset out of the formatted duration. For example, 90 seconds
        // becomes Date(90000) and prints "01:30", while a zone offset of half an hour would shift
        // the minutes.
        timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        animationDelay = 500
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rest, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        // After the view is gone, the binding?. calls elsewhere become no-ops.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        this.listener = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null when the host does not implement TimerListener.
        this.listener = context as? TimerListener
    }

    fun cancelTimer() {
        if (timerDisposable != null) timerDisposable!!.dispose()
    }

    override fun onPause() {
        cancelTimer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    /**
     * This method disposes any earlier subscription first, so only one interval drives
     * secondsLeft. take(secondsLeft) emits exactly that many ticks. With durationSec 5, the screen
     * shows 00:05, then ticks give 4, 3, 2, 1, 0. onTimerStarted fires at 3, 2 and 1, and expiry
     * fires at 0. If secondsLeft is already 0, take(0) completes without a tick, so no callback
     * fires.
     */
    fun startTimer() {
        cancelTimer()
        if (secondsLeft == null) {
            secondsLeft = restData!!.durationSec
        }
        LogFacade.verbose("startTimer seconds %s", secondsLeft);
        updateTimeText(secondsLeft!!)
        timerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .take(secondsLeft!!.toLong())
                .observeOn(RxSchedulers.INSTANCE.mainThreadScheduler())
                .subscribe({
                    LogFacade.verbose("interval %s", it)
                    secondsLeft = secondsLeft!! - 1
                    updateTimeText(secondsLeft!!)
                    if (secondsLeft!! in 1..3) {
                        listener!!.onTimerStarted()
                    } else if (secondsLeft!! <= 0) {
                        listener!!.onTimerExpired()
                        exitWorkout()
                    }
                }, { it.printStackTrace() })
    }

    /**
     * Both expiry and the skip button end here, and the cast requires ActiveWorkoutActivity as the
     * host.
     */
    private fun exitWorkout() {
        (requireActivity() as ActiveWorkoutActivity).onRestFinished()
    }

    /**
     * The frame is measured with unconstrained specs before the slide-in. The animation waits
     * animationDelay and then runs for 300 ms.
     */
    private fun startEnterAnimation() {
        binding?.frame?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val animation = AnimationUtils.loadAnimation(context, R.anim.enter_from_bottom)
        animation.startOffset = animationDelay.toLong()
        animation.duration = 300
        animation.interpolator = AccelerateDecelerateInterpolator()
        binding?.frame?.startAnimation(animation)
    }


    /**
     * The final radius is the screen diagonal, so a 1080x1920 screen gives hypot ≈ 2202. The
     * reveal is deferred to the container's next layout pass, and the listener removes itself at
     * once so it runs a single time.
     */
    private fun startRevealAnimation() {
        val screenSize = ColorHeightFormatter.getScreenSize(requireActivity())
        val revealRadiusInit = 0
        val screenWidth = screenSize.x
        val screenHeight = screenSize.y
        val revealRadiusFinish = Math.hypot(screenWidth.toDouble(), screenHeight.toDouble()).toInt()
        binding?.rootContainer?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                val revealAnimator = ColorHeightFormatter.createRevealAnimator(binding!!.rootContainer, screenWidth, screenHeight, revealRadiusInit.toFloat(), revealRadiusFinish.toFloat())
                revealAnimator.interpolator = AccelerateDecelerateInterpolator()
                revealAnimator.duration = animationDelay.toLong()
                revealAnimator.start()
            }
        })
        startEnterAnimation()
    }

    private fun updateTimeText(secondsLeft: Int) {
        // Multiplying by 1000L does the math in Long, so large second counts cannot overflow Int.
        binding?.subtitleText?.setText(timeFormat.format(Date(secondsLeft * 1000L)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rootContainer?.setBackgroundColor(color)
        binding?.nextEx?.tvNextEx?.setVisibility(View.VISIBLE)
        val nextIcon = ColorHeightFormatter.tintDrawable(requireActivity(), R.drawable.ic_next, ContextCompat.getColor(requireContext(), R.color.colorWhite))
        binding?.actionText?.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                nextIcon,
                null)
        binding?.skipButton?.setOnClickListener({ exitWorkout() })
        // This line needs the "rest" argument to be non-null, because both restData and its
        // nextExercise feed the card.
        ExerciseViewHolder(binding!!.nextEx).bind(restData!!.nextExercise)
        startRevealAnimation()
    }

    /**
     * The screen has no presenter, and the timer state lives in this fragment.
     */
    override fun createPresenter(): BasePresenter<*>? = null

    override fun initViews() {
        App.getInstance().viewModelComponent.inject(this)
    }

    companion object {
        /**
         * The values go into the arguments Bundle so they survive fragment recreation. The keys
         * "rest" and "color" match those read in onCreate.
         */
        fun newInstance(restData: Rest?, color: Int): RestTimerFragment {
            val fragment = RestTimerFragment()
            var data = Bundle()
            data.putParcelable("rest", restData)
            data.putInt("color", color)
            fragment.arguments = data
            return fragment
        }

        /**
         * The name ActiveWorkoutActivity opens the rest screen by.
         */
        fun create(restData: Rest?, color: Int): RestTimerFragment = newInstance(restData, color)
    }
}

/**
 * fragment_rest's views under the names this screen reads: the revealed root, the skip button and
 * the next exercise's card.
 */
private val ContentHeaderBinding.rootContainer get() = contentLayout
/**
 * skipButton resolves to the binding's root, so the skip click listener set in onViewCreated
 * covers the whole layout.
 */
private val ContentHeaderBinding.skipButton get() = root
private val ContentHeaderBinding.nextEx get() = toolbarSection
