/*
 * Shows a survey inside the pause screen when the user quits a workout, built from a Survey passed
 * as an argument. It displays the survey's title and a list of its answers. A chosen answer goes
 * to the hosting ActiveWorkoutActivity, and the toolbar's back icon asks the parent
 * PauseWorkoutFragment to resume. Views are looked up through a per-fragment cache that is emptied
 * when the view is destroyed.
 */
package workout

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePresenter
import app.fragment.BaseFragment
import app.resources.ViewIds
import app.ui.util.ColorHeightFormatter
import app.workout2.Survey
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity

class QuitWorkoutFragment : BaseFragment() {

    private lateinit var activity: ActiveWorkoutActivity
    private lateinit var workoutFragment: PauseWorkoutFragment
    private lateinit var survey: Survey

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws if the fragment was not built through create with a survey. The
        // host and parent casts below also fail unless the fragment sits in an
        // ActiveWorkoutActivity under a PauseWorkoutFragment.
        survey =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireNotNull(requireArguments().getParcelable(EXTRA_SURVEY, Survey::class.java))
            } else {
                @Suppress("DEPRECATION")
                requireNotNull(requireArguments().getParcelable<Survey>(EXTRA_SURVEY))
            }
        activity = getActivity() as ActiveWorkoutActivity
        workoutFragment = parentFragment as PauseWorkoutFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quit_workout, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops findCachedViewById from returning views of a destroyed layout
        // after the view is recreated.
        clearViews()
    }

    override fun initViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(ViewIds.quitWorkoutToolbar) as Toolbar).setNavigationIcon(ColorHeightFormatter.tintDrawableWithColorRes(requireActivity(), R.drawable.ic_back_black, R.color.colorWhite))
        (findCachedViewById(ViewIds.quitWorkoutToolbar) as Toolbar).setNavigationOnClickListener {
            workoutFragment.resumeWorkout()
        }
        (findCachedViewById(ViewIds.surveyTitleText) as AppCompatTextView).setText(survey.title)
        setupSurveyList()
    }

    override fun createPresenter(): BasePresenter<*>? =
        null

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun clearViews() {
        viewCache.clear()
    }

    // Finds a view in the fragment's layout, caching it until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        // Only non-null results are stored, so a lookup before the view exists or for an absent id
        // returns null and is tried again next time. Callers cast the result, and the cast throws
        // on null.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    private fun setupSurveyList() {
        val adapter = SurveyAdapter { answer ->
            activity.onSurveyAnswerClicked(answer)
        }
        (findCachedViewById(ViewIds.surveyAnswersList) as RecyclerView).adapter = adapter
        // toList hands the adapter a separate list rather than the survey's own collection.
        adapter.submitList(survey.answers.toList())
    }

    companion object Factory {

        private const val EXTRA_SURVEY = "survey"

        /** The name Java callers use for this factory. */
        @JvmField
        val factory = this

        fun create(survey: Survey) = QuitWorkoutFragment()
            .apply {
                setArguments(bundleOf(EXTRA_SURVEY to survey))
            }
    }
}
