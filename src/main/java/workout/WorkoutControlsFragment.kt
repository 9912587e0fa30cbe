/*
 * Shows the restart confirmation inside the pause screen and sends its three actions elsewhere.
 * The back icon and the go-back button go to the parent PauseWorkoutFragment, and the confirm
 * button asks the hosting ActiveWorkoutActivity to restart. Both references are taken in onCreate
 * and dropped in onDestroy.
 */
package workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BasePresenter
import app.databinding.RestartWorkoutBaseBinding
import app.fragment.BaseFragment
import app.ui.util.ColorHeightFormatter
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity

class WorkoutControlsFragment : BaseFragment() {

    private var pauseFragment: PauseWorkoutFragment? = null
    private var activity: ActiveWorkoutActivity? = null

    private lateinit var binding: RestartWorkoutBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The casts throw unless the fragment is nested in a PauseWorkoutFragment inside an
        // ActiveWorkoutActivity.
        pauseFragment = parentFragment as PauseWorkoutFragment
        activity = getActivity() as ActiveWorkoutActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RestartWorkoutBaseBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Clearing the references lets the parent fragment and the activity be released. A click that
     * arrives after this point makes requireNotNull throw an IllegalArgumentException.
     */
    override fun onDestroy() {
        pauseFragment = null
        activity = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(ColorHeightFormatter.tintDrawableWithColorRes(requireActivity(), R.drawable.ic_back_black, R.color.colorWhite))

        binding.toolbar.setNavigationOnClickListener {
            // requireNotNull turns a missing parent into an immediate exception instead of a
            // silent no-op.
            requireNotNull(pauseFragment).resumeWorkout()
        }

        binding.sureButton.setOnClickListener {
            requireNotNull(activity).onRestartClick()
        }
        binding.goBackButton.setOnClickListener {
            requireNotNull(pauseFragment).returnToWorkout()
        }
    }

    override fun createPresenter(): BasePresenter<*>? =
        null

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Called from onDestroyView. The binding is not cleared here and is replaced on the next
     * onCreateView.
     */
    override fun clearViews() {
        viewCache.clear()
    }

    companion object Factory {
        /** The name Java callers use for this factory. */
        @JvmField
        val factory = this

        fun create() = WorkoutControlsFragment()
    }
}
