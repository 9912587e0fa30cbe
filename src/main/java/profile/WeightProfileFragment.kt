/*
 * Shows the user's profile screen: avatar, name, subscription status, current and target weight, a
 * weight history list, and a login or registration area. The injected presenter drives the screen
 * through the UserProfileView callbacks, and the fragment sends each click back to a presenter
 * method. The Facebook callback is registered in onResume and removed in onPause. It is re-added
 * in handleFacebookResult if missing, and passes the received token to
 * presenter.signInWithFacebook. While the view exists, the host activity's toolbar logo is hidden
 * and its settings button is shown; onDestroyView reverses both.
 */
package profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.BasePresenter
import app.fragment.BaseFragment
import app.login.EmptyLoginListener
import app.login.LoginManager
import app.main.presenter.MainScreenView
import app.feedback2.FeedbackOrigin
import app.scale.ScaleVm
import app.tooltip.TooltipDialogFactory
import app.ui.util.ColorHeightFormatter
import app.ui.util.setGone
import app.ui.util.setVisible
import app.weight.picker.WeightChosenListener
import app.weight.picker.WeightPickerDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.facebook.AccessToken
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.view.auth.email.login.LoginActivity
import com.jalvivo.bettermen.presentation.view.auth.email.registration.EmailRegistrationActivity
import com.jalvivo.bettermen.presentation.view.profile.congrats.WeightCongratsActivity
import com.jalvivo.bettermen.presentation.view.profile.history.WeightHistoryActivity
import com.jalvivo.bettermen.presentation.view.profile.history.edit.EditWeightEntryActivity
import com.jalvivo.bettermen.presentation.view.settings.SettingsActivity
import com.jalvivo.bettermen.presentation.view.subscription.management.SubscriptionManagementActivity
import weighthistory.WeightHistoryAdapter
import weighthistory.WeightHistoryLoadState
import weighthistory.WeightHistoryViewModel
import image.glide.GlideHelper
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_profile_holder.*
import registration.RegistrationSource
import timber.log.Timber

class WeightProfileFragment : BaseFragment(), UserProfileView {

    /**
     * Kept as a single instance so that addListener, removeListener and hasListener all refer to
     * the same object. A login error is only logged and never reaches the presenter.
     */
    private val facebookCallback = object : EmptyLoginListener() {
        override fun onTokenReceived(accessToken: AccessToken) {
            Timber.d("Token received")
            presenter.signInWithFacebook(accessToken.token)
        }

        override fun onLoginError(reason: String) {
            Timber.e("Login failed, %s", reason)
        }
    }

    /**
     * Filled only by the injection in initViews, and also returned from createPresenter, so
     * injection must happen before either is used.
     */
    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var facebookLoginManager: LoginManager

    /**
     * Views belonging to the host activity's toolbar, not to this fragment's layout. They are
     * cleared in onDestroyView so they are not kept after the view is gone.
     */
    private var toolbar: Toolbar? = null
    private var settingsButton: ImageView? = null

    /**
     * Assigned in setupHistoryList during onViewCreated; showWeightHistory depends on it being set
     * before any LOADED state arrives.
     */
    private lateinit var historyAdapter: WeightHistoryAdapter

    override fun createPresenter(): BasePresenter<*> {
        return presenter
    }

    // Forwards activity results to the Facebook login flow, making sure the callback is registered first
    private fun handleFacebookResult(requestCode: Int, resultCode: Int, data: Intent) {

        // Android delivers activity results before onResume, after onPause has removed the
        // callback. Re-adding it here lets a token from this result still reach the presenter.
        if (!facebookLoginManager.hasListener(facebookCallback)) {
            facebookLoginManager.addListener(facebookCallback)
        }

        facebookLoginManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The empty, loading and not-enough-data states share one layout: list, "show more" and retry
     * are hidden, and tvMessage shows a state-specific string.
     */
    private fun showEmptyState() {
        weightHistoryList.setGone()
        btnShowMore.setGone()
        btnTryAgain.setGone()
        tvMessage.setVisible()
        tvMessage.text = getString(R.string.profile_weight_history_empty)
    }

    /**
     * The error state is the only one that offers the retry button, and it hides the message text
     * entirely.
     */
    private fun showErrorState() {
        weightHistoryList.setGone()
        btnShowMore.setGone()
        tvMessage.setGone()
        btnTryAgain.setVisible()
    }

    private fun showLoadingState() {
        btnTryAgain.setGone()
        weightHistoryList.setGone()
        btnShowMore.setGone()
        tvMessage.setVisible()
        tvMessage.text = getString(R.string.profile_weight_history_loading)
    }

    private fun showNotEnoughDataState() {
        weightHistoryList.setGone()
        btnShowMore.setGone()
        btnTryAgain.setGone()
        tvMessage.setVisible()
        tvMessage.text = getString(R.string.profile_weight_history_description)
    }

    /**
     * setEntries replaces the whole list, so the adapter is fully refreshed. The "show more"
     * button appears only when the model reports more entries than shown.
     */
    private fun showWeightHistory(weightHistoryVM: WeightHistoryViewModel) {

        btnTryAgain.setGone()
        tvMessage.setGone()

        weightHistoryList.setVisible()
        historyAdapter.setEntries(weightHistoryVM.history)
        historyAdapter.notifyDataSetChanged()

        if (weightHistoryVM.isExpandable) {
            btnShowMore.setVisible()
        } else {
            btnShowMore.setGone()
        }
    }


    companion object {

        fun newInstance(): WeightProfileFragment {
            return WeightProfileFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.jalvivo.bettermen.R.layout.fragment_profile_holder, container, false)
    }

    /**
     * The user is reloaded on every resume, so the profile refreshes after returning from any
     * screen opened here.
     */
    override fun onResume() {
        super.onResume()

        presenter.loadCurrentUser()

        facebookLoginManager.addListener(facebookCallback)
    }

    override fun onPause() {
        super.onPause()

        facebookLoginManager.removeListener(facebookCallback)
    }

    /**
     * The toolbar is restored before the fields are cleared, because
     * setSettingsButtonVisible(false) needs settingsButton. Clearing first would leave the
     * settings button visible on the next screen.
     */
    override fun onDestroyView() {
        setLogoVisible(true)
        setSettingsButtonVisible(false)

        toolbar = null
        settingsButton = null

        super.onDestroyView()
    }

    override fun initViews() {
        App.getInstance().viewModelComponent.inject(this)

    }

    /**
     * The toolbar must be fetched before setLogoVisible and setSettingsButtonVisible read it. The
     * adapter and listeners are set up before bindView, so presenter callbacks find historyAdapter
     * ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = activity?.findViewById(R.id.toolbar)

        setLogoVisible(false)

        setupWeightClickListeners()
        setupHistoryList()
        setSettingsButtonVisible(true)
        setupAuthButtons()

        presenter.bindView(this)
        presenter.checkWeightReminder()
    }

    /**
     * The photo is circle-cropped, and the same placeholder covers both loading and a failed load.
     * The login container is swapped for the profile container, and the subscription label gets a
     * premium or none text with a matching colour.
     */
    override fun showUserProfile(userProfileVM: UserProfileViewModel) {
        Timber.e(userProfileVM.toString())

        GlideHelper.with(this)
            .load(userProfileVM.photoUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(CircleCrop())
            .placeholder(R.drawable.ic_avatar_placeholder)
            .error(R.drawable.ic_avatar_placeholder)
            .into(ivAvatar)

        tvUserName.text = getString(R.string.profile_name_surname, userProfileVM.firstName, userProfileVM.lastName)

        loginContainer.setGone()
        profileContainer.setVisible()

        val tvSubscriptionStatus = tvSubscriptionStatus
        if (userProfileVM.hasSubscription) {
            tvSubscriptionStatus.text = getString(R.string.profile_subscription_status_premium)
            tvSubscriptionStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorGreyMetal))
        } else {
            tvSubscriptionStatus.text = getString(R.string.profile_subscription_status_none)
            tvSubscriptionStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorMainBlue))

        }
    }

    /**
     * Each WeightHistoryLoadState maps to exactly one of the five history layouts.
     */
    override fun showProfile(weightHistoryVM: WeightHistoryViewModel) {
        Timber.d("Weight history state: " + weightHistoryVM.state)

        when (weightHistoryVM.state) {
            WeightHistoryLoadState.LOADING -> showLoadingState()
            WeightHistoryLoadState.ERROR -> showErrorState()
            WeightHistoryLoadState.LOADED -> showWeightHistory(weightHistoryVM)
            WeightHistoryLoadState.EMPTY -> showEmptyState()
            WeightHistoryLoadState.NOT_ENOUGH_DATA -> showNotEnoughDataState()
        }
    }

    override fun showMetrics(scaleVm: ScaleVm) {
        Timber.d("updateWeightScale %s", scaleVm)
        weightScaleView.setScaleVm(scaleVm)
    }



    /**
     * Swaps the weight values container for the tracking container; showUserParams does the
     * reverse.
     */
    override fun showLoading() {
        layoutWeightContainer.setGone()
        layoutWeightTrackingContainer.setVisible()
    }

    /**
     * commitAllowingStateLoss lets the tooltip be added even after the fragment's state is saved,
     * where a plain commit would throw.
     */
    override fun showProgress() {
        val progressDialog = TooltipDialogFactory.create("weight_tracking")
        val fm = childFragmentManager.beginTransaction()
        fm.add(progressDialog, "weight_tracking").commitAllowingStateLoss()
    }

    /**
     * Opens the login screen tagged with the PROFILE source. The context check skips it when the
     * fragment is detached.
     */
    override fun hideProgress() {
        context?.let { startActivity(LoginActivity.createIntent(it, RegistrationSource.PROFILE)) }
    }


    override fun showError() {
        context?.let { startActivity(WeightHistoryActivity.newIntent(it)) }
    }

    /**
     * Returns the screen to its signed-out form: login options shown, profile hidden.
     */
    override fun hideError() {
        loginContainer.visibility = View.VISIBLE
        profileContainer.visibility = View.GONE
    }

    override fun showSuccess() {
        context?.let { startActivity(EmailRegistrationActivity.createIntent(it, RegistrationSource.PROFILE)) }
    }

    override fun showInternetError() {
        Toast.makeText(activity, getString(R.string.error_internet_connection), Toast.LENGTH_LONG).show()
    }


    override fun showUserParams(userParamsVM: UserParamsViewModel) {
        layoutWeightContainer.setVisible()
        layoutWeightTrackingContainer.setGone()

        val imperialMode = userParamsVM.isImperialMode

        showCurrentWeight(userParamsVM.weight, imperialMode)
        showTargetWeightValue(userParamsVM.targetWeight, imperialMode)
    }

    /**
     * Any weight of zero or below counts as missing. For example, 0.0 hides tvCurrentWeight and
     * shows the placeholder, though the text is still formatted.
     */
    private fun showCurrentWeight(weight: Double, imperialMode: Boolean) {

        val hasWeight = weight > 0

        tvCurrentWeight.visibility = if (hasWeight) View.VISIBLE else View.GONE
        ivCurrentWeightPlaceholder.visibility = if (hasWeight) View.GONE else View.VISIBLE

        tvCurrentWeight.text = ColorHeightFormatter.formatWeight(requireContext(), weight, imperialMode)
        tvCurrentWeightTitle.setText(R.string.profile_current_weight)
    }

    /**
     * Uses the same rule as the current weight: a positive value is shown as text, anything else
     * shows the placeholder.
     */
    private fun showTargetWeightValue(weight: Double, imperialMode: Boolean) {
        val hasWeight = weight > 0

        tvTargetWeight.visibility = if (hasWeight) View.VISIBLE else View.GONE
        ivTargetWeightPlaceholder.visibility = if (hasWeight) View.GONE else View.VISIBLE

        tvTargetWeight.text = ColorHeightFormatter.formatWeight(requireContext(), weight, imperialMode)
        tvTargetWeightTitle.setText(R.string.profile_target_weight)
    }

    /**
     * Replaces the login options with a suggestion panel. Its skip button swaps them back, and
     * each call sets a new click listener in place of the old one.
     */
    override fun navigateNext() {
        loginContainer.visibility = View.GONE
        layoutLoginSuggestion.visibility = View.VISIBLE

        val continueTextView = layoutLoginSuggestion.findViewById<AppCompatTextView>(R.id.skip)
        continueTextView.setOnClickListener {
            loginContainer.visibility = View.VISIBLE
            layoutLoginSuggestion.visibility = View.GONE

        }
    }

    override fun navigateBack() {
        context?.let { startActivity(Intent(it, SubscriptionManagementActivity::class.java)) }
    }


    override fun showKeyboard() {
        activity?.let { startActivity(WeightCongratsActivity.newIntent(it)) }
    }

    /**
     * Starts the Facebook login from this fragment; the outcome is handled by facebookCallback.
     */
    override fun showDialog() {
        facebookLoginManager.logIn(this)
    }

    /**
     * True covers both containers with the loading layout. False only hides the loading layout and
     * leaves both containers as they were.
     */
    override fun setSubscribed(subscribed: Boolean) {
        val loadingView: View = loadingLayout
        if (subscribed) {
            loadingView.visibility = View.VISIBLE
            profileContainer.visibility = View.GONE
            loginContainer.visibility = View.GONE
        } else {
            loadingView.visibility = View.GONE
        }
    }

    /**
     * Opens the entry editor with mode 1 and request code 43; showBmi uses mode 0 and code 42.
     * Both results return through onActivityResult.
     */
    override fun showProgressValue(weight: Double, dateTime: Long) {
        context?.let {
            startActivityForResult(EditWeightEntryActivity.createIntent(it, weight, 1, dateTime), 43)
        }
    }

    /**
     * Results without data are dropped. Every result with data, whatever its request code,
     * including 42 and 43, is handed to the Facebook handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            handleFacebookResult(requestCode, resultCode, data)
        }
    }

    /**
     * Requires the host activity to implement MainScreenView; the cast fails otherwise.
     */
    override fun showPremium() {
        (activity as MainScreenView).showPlan(FeedbackOrigin.PROFILE)
    }

    /**
     * Picker mode 1. The chosen value goes to presenter.setTargetWeight, and the listener is
     * attached right after show is called.
     */
    override fun showWeight(weight: Double) {

        val updateWeightDialog = WeightPickerDialog.newInstance(weight, 1)

        if (!updateWeightDialog.isAdded)
            updateWeightDialog.show(parentFragmentManager, "WeightPickerDialogTag")

        updateWeightDialog.setOnWeightChosenListener(object : WeightChosenListener {
            override fun onWeightChosen(weight: Double, imperialMode: Boolean) {
                presenter.setTargetWeight(weight)
            }

            override fun onCancelled() {}
        })
    }

    /**
     * Picker mode 0. The chosen value goes to presenter.setStartWeight, and the unit flag is
     * ignored.
     */
    override fun showHeight(height: Double) {

        val updateHeightDialog = WeightPickerDialog.newInstance(height, 0)
        updateHeightDialog.show(parentFragmentManager, "WeightPickerDialogTag")
        updateHeightDialog.setOnWeightChosenListener(object : WeightChosenListener {
            override fun onWeightChosen(height: Double, isImperialMode: Boolean) {
                presenter.setStartWeight(height)
            }

            override fun onCancelled() {}
        })
    }

    /**
     * A chosen value is stored twice: first as a history entry stamped with the current time, then
     * as the current weight. For example, choosing 80.0 at time t calls addWeightEntry(80.0,
     * imperialMode, t), then setCurrentWeight(80.0).
     */
    override fun showTargetWeight(value: Double) {
        val updateTargetWeightDialog = WeightPickerDialog.newInstance(value, 0)
        updateTargetWeightDialog.show(parentFragmentManager, "WeightPickerDialogTag")
        updateTargetWeightDialog.setOnWeightChosenListener(object : WeightChosenListener {
            override fun onWeightChosen(weight: Double, imperialMode: Boolean) {
                val time = System.currentTimeMillis()
                presenter.addWeightEntry(weight, imperialMode, time)
                presenter.setCurrentWeight(weight)
            }

            override fun onCancelled() {
            }
        })
    }

    override fun showBmi(bmi: Double) {
        context?.let { EditWeightEntryActivity.createIntent(it, bmi, 0).let { it1 ->
            startActivityForResult(it1, 42)
        } }
    }



    /**
     * Reuses the history empty state; showDailyPrompt likewise just delegates to showPremium.
     */
    override fun showEmpty() = showEmptyState()

    override fun showDailyPrompt() = showPremium()

    /**
     * Clicks only notify the presenter. The presenter then answers through one of the view
     * callbacks above, such as a picker dialog or a new screen.
     */
    private fun setupWeightClickListeners() {
        currentWeightLayout.setOnClickListener {

            presenter.loadTargetWeight()
        }

        targetWeightLayout.setOnClickListener {
            presenter.loadDisplayedWeight()
        }

        btnAddWeight.setOnClickListener {
            presenter.loadWeightHistoryForView()
        }

        btnWeightHistory.setOnClickListener {
            presenter.loadCurrentWeight()
        }

        tvSubscriptionStatus.setOnClickListener {
            presenter.onContactClicked()
        }
    }

    /**
     * The adapter starts with no entries, and a tapped row is passed to presenter.showWeightEntry.
     * Nested scrolling is turned off so the list does not scroll separately inside a scrolling
     * parent.
     */
    private fun setupHistoryList() {
        historyAdapter = WeightHistoryAdapter(
            emptyList()
        ) { presenter.showWeightEntry(it) }

        weightHistoryList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        weightHistoryList.setAdapter(historyAdapter)
        weightHistoryList.setNestedScrollingEnabled(false)

        btnShowMore.setOnClickListener { presenter.onHelpClicked() }

        // Retry reloads the history with the flag set to false.
        btnTryAgain.setOnClickListener { presenter.loadWeightHistory(false) }
    }

    /**
     * The settings view is looked up again each time it is shown and stored in the field, so the
     * hide branch acts on the same view. With no toolbar, both branches do nothing.
     */
    private fun setSettingsButtonVisible(visible: Boolean) {
        if (visible) {
            settingsButton = toolbar?.findViewById(R.id.settings)
            settingsButton?.visibility = View.VISIBLE
            settingsButton?.setOnClickListener {
                startActivity(Intent(requireActivity(), SettingsActivity::class.java))
            }
        } else {
            settingsButton?.visibility = View.GONE
            settingsButton?.setOnClickListener(null)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the logo's space in the toolbar layout.
     */
    private fun setLogoVisible(visible: Boolean) {
        val logo: View? = toolbar?.findViewById<ImageView>(R.id.appLogo)
        logo?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets the labels on the included Facebook and email buttons and links each auth control to
     * its presenter call. Facebook calls onPremiumCheck, email sign-up calls onBmiInfoClicked, and
     * sign-in calls onShareClicked.
     */
    private fun setupAuthButtons() {
        val loginFacebookView = btnLoginFacebook
        loginFacebookView.findViewById<AppCompatTextView>(R.id.btnFacebookText).setText(R.string.auth_btn_continue_with_facebook)
        loginFacebookView.setOnClickListener {
            presenter.onPremiumCheck(); }

        val loginEmailView = btnSignUpEmail
        loginEmailView.setOnClickListener { presenter.onBmiInfoClicked() }
        loginEmailView.findViewById<AppCompatTextView>(R.id.btnEmailText).setText(R.string.auth_btn_sign_up_with_email)
        layoutSignIn.setOnClickListener{presenter.onShareClicked()}
    }
}
