/*
 * Extension properties on Fragment for the profile holder layout, all resolved through the private
 * find helper against the fragment's root view on every read. requireView throws
 * IllegalStateException while the fragment has no view, such as before onCreateView returns or
 * after onDestroyView. These properties therefore work only while the view exists. A missing id
 * fails on the !!.
 */
package kotlinx.android.synthetic.main.fragment_profile_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.view.profile.weightScale.WeightScaleView

// The views of layout fragment_profile_holder, as the Kotlin Android extensions plugin offered them.

private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

/**
 * find infers its type parameter from the declared property type, so here it returns a
 * RecyclerView. A view of another type throws ClassCastException when read.
 */
val Fragment.weightHistoryList: RecyclerView get() = find(R.id.weightHistoryList)
val Fragment.btnShowMore: View get() = find(R.id.btnShowMore)
val Fragment.btnTryAgain: View get() = find(R.id.btnTryAgain)
val Fragment.tvMessage: TextView get() = find(R.id.tvMessage)
val Fragment.ivAvatar: ImageView get() = find(R.id.ivAvatar)
val Fragment.tvUserName: TextView get() = find(R.id.tvUserName)
val Fragment.loginContainer: View get() = find(R.id.loginContainer)
val Fragment.profileContainer: View get() = find(R.id.profileContainer)
val Fragment.tvSubscriptionStatus: TextView get() = find(R.id.tvSubscriptionStatus)
/**
 * This is cast to the app's own WeightScaleView, so the layout must use that class for this id.
 */
val Fragment.weightScaleView: WeightScaleView get() = find(R.id.weightScaleView)
val Fragment.layoutWeightContainer: View get() = find(R.id.layoutWeightContainer)
val Fragment.layoutWeightTrackingContainer: View get() = find(R.id.layoutWeightTrackingContainer)
/**
 * Current and target weight each use three views: a value TextView, a placeholder View and a title
 * TextView.
 */
val Fragment.tvCurrentWeight: TextView get() = find(R.id.tvCurrentWeight)
val Fragment.ivCurrentWeightPlaceholder: View get() = find(R.id.ivCurrentWeightPlaceholder)
val Fragment.tvCurrentWeightTitle: TextView get() = find(R.id.tvCurrentWeightTitle)
val Fragment.tvTargetWeight: TextView get() = find(R.id.tvTargetWeight)
val Fragment.ivTargetWeightPlaceholder: View get() = find(R.id.ivTargetWeightPlaceholder)
val Fragment.tvTargetWeightTitle: TextView get() = find(R.id.tvTargetWeightTitle)
val Fragment.layoutLoginSuggestion: View get() = find(R.id.layoutLoginSuggestion)
val Fragment.loadingLayout: View get() = find(R.id.loadingLayout)
val Fragment.currentWeightLayout: View get() = find(R.id.currentWeightLayout)
val Fragment.targetWeightLayout: View get() = find(R.id.targetWeightLayout)
val Fragment.btnAddWeight: View get() = find(R.id.btnAddWeight)
val Fragment.btnWeightHistory: View get() = find(R.id.btnWeightHistory)
/**
 * This has the same id name as the login screen's Facebook button, but it is read from the
 * fragment's view and typed as a plain View.
 */
val Fragment.btnLoginFacebook: View get() = find(R.id.btnLoginFacebook)
val Fragment.btnSignUpEmail: View get() = find(R.id.btnSignUpEmail)
val Fragment.layoutSignIn: View get() = find(R.id.layoutSignIn)
