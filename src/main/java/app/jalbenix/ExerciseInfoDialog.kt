package app.jalbenix

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DialogExerciseInfoBinding
import app.exercise.ExerciseVM
import com.jalvivo.bettermen.R

/**
 * The exercise's title and description over the exercise screen. Closing it, by its close button
 * or by back, tells the dismiss listener, which resumes the exercise.
 */
class ExerciseInfoDialog : DialogFragment() {

    private var dismissListener: DismissListener? = null
    private var binding: DialogExerciseInfoBinding? = null

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exercise_info, container, false)
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create is the only place that sets the argument, so a missing one throws here.
        val exercise = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getParcelable(EXTRA_EXERCISE, ExerciseVM::class.java)
            else @Suppress("DEPRECATION") requireArguments().getParcelable<ExerciseVM>(EXTRA_EXERCISE)
        )
        binding?.tvTitle?.text = exercise.title
        binding?.tvDescription?.setText(exercise.description)
        binding?.ivClose?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    companion object {
        private const val EXTRA_EXERCISE = "exercise"

        fun newInstance(exerciseVM: ExerciseVM) = ExerciseInfoDialog().apply {
            arguments = bundleOf(EXTRA_EXERCISE to exerciseVM)
        }

        /** The tag the dialog is shown under. */
        fun getTag(): String = "ExerciseInfoDialog"
    }
}
