/*
 * Hosts a multi-step onboarding flow in one fragment container, with a shared toolbar, a step
 * progress bar and two bottom buttons. OnboardingPresenter makes the flow decisions: the activity
 * reports clicks, back presses and login results to it, and it calls back through the
 * OnboardingNavigator and OnboardingView methods to swap fragments, restyle the buttons or move to
 * another activity. The page index that the buttons and back press report is read from whatever
 * fragment is in the container at that moment. The presenter is attached in onCreate, and the
 * Facebook login listener is added there and removed in onDestroy.
 */
package com.jalvivo.bettermen.presentation.view.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ui.base.BaseActivity
import app.billing4.BillingRepository
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.view.auth.email.congrats.RegistrationCongratsActivity
import com.jalvivo.bettermen.presentation.view.main.MainActivity
import com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import onboarding2.CreatingPlanFragment
import app.databinding.StepsBindingBase
import errordialogs.LostConnectionDialogFragment
import app.onboarding.OnboardingNavigator
import app.onboarding.OnboardingPresenter
import app.onboarding.OnboardingView
import app.onboarding.ScreenSource
import app.onboarding.StepProvider
import app.goal.GoalFragment
import hook.ActivityHook
import app.onboarding2.OnboardingFragment
import javax.inject.Inject
import listeners.DebouncedClickListener
import app.log.LogFacade
import app.login.EmptyLoginListener
import app.login.LoginManager
import app.mapper.PurchaseMapper
import app.base.BasePresenter
import onboarding3.UserParamsFragment
import app.subscription.SubscriptionFragment
import app.billing3.PlanPeriod
import onboarding.lorrono.ProblemZone
import onboarding.lorrono.LorroNoFragment
import onboarding2.BmiFragment
import onboarding.place.OnboardingPlaceFragment
import app.session2.TimePickerFragment
import app.start.StartFragment
import onboarding.SubscriptionOnboardingFragment

class OnboardingActivity : BaseActivity(), OnboardingNavigator, OnboardingView {
	
	/**
	 * Receives every click, back and login event; it is injected and attached in onCreate before
	 * any listener can fire.
	 */
	@Inject
	lateinit var presenter: OnboardingPresenter
	
	@Inject
	lateinit var facebookLoginManager: LoginManager
	
	@Inject
	lateinit var purchaseMapper: PurchaseMapper
	
	@Inject
	lateinit var rxBilling: BillingRepository
	
	private lateinit var binding: StepsBindingBase
	
	/**
	 * Reads the fragment in the container at the moment of the call, so it reflects the latest
	 * committed transaction rather than a cached value.
	 */
	private val containerFragment: Fragment?
		get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
	
	/**
	 * Returns -1 while the container is empty. Otherwise the fragment in it is cast to
	 * StepProvider, so every fragment placed in the container must implement it.
	 */
	private val currentPageIndex: Int
		get() {
			val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
			return if (fragment == null) {
				-1
			} else (fragment as StepProvider).getStepIndex()
		}
	
	/**
	 * Distance that hides the start button below its resting place. If layout has run, the button
	 * height is added to the rounded margin. For example, a height of 0 before layout plus a
	 * 24.6px margin rounds to 25, which is still used. Only when the sum is 0 or less is the
	 * button measured unspecified, and that measured height leaves the margin out.
	 */
	private val buttonHeight: Int
		get() {
			val height = binding.btnStart.height +
				Math.round(resources.getDimension(R.dimen.onboarding_button_margin))
			
			return if (height > 0) {
				height
			} else {
				binding.btnStart.measure(
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
				)
				binding.btnStart.measuredHeight
			}
		}
	
	private val pushId: String?
		get() = intent?.getStringExtra(KEY_PUSH_ID)
	
	/**
	 * A login error is treated as a back press routed through the presenter, while a token is
	 * forwarded as a raw string.
	 */
	private val loginCallback = object : EmptyLoginListener() {
		override fun onTokenReceived(token: com.facebook.AccessToken) {
			presenter.onFacebookTokenReceived(token.token)
		}
		
		override fun onLoginError(reason: String) {
			presenter.onBackPressed()
		}
	}
	
	/**
	 * Passed on so the login manager can complete a login that returns its result to this
	 * activity.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		facebookLoginManager.onActivityResult(requestCode, resultCode, data)
	}
	
	/**
	 * Resets the progress bar to step 0 and hides the toolbar and both buttons. The start button
	 * is also slid out, so a later showButton animates it back in from below.
	 */
	override fun setLoading(loading: Boolean) {
		LogFacade.broadcaster.verbose("onStartScreenVisible %s", loading)
		binding.toolbar.visibility = View.GONE
		binding.btnLater.visibility = View.GONE
		binding.progress.setCurrentStep(0, STEPS_COUNT)
		binding.btnStart.visibility = View.GONE
	
		LogFacade.broadcaster.verbose("onStartScreenVisible @ user already authorized: %s", loading)
		hideButton(binding.btnStart)
	}
	
	override fun showStep() {
		binding.toolbar.visibility = View.INVISIBLE
		binding.btnLater.visibility = View.GONE
		binding.btnStart.visibility = View.GONE
	}
	
	override fun getBasePresenter(): BasePresenter<*> {
		return presenter
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Called before super.onCreate so the hook is in place before any base-class setup runs.
		ActivityHook.get(this)
		super.onCreate(savedInstanceState)
		// Injection must come before binding and attach because the fields used below are
		// lateinit.
		App.getInstance().serviceComponent.injectOnboarding(this)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
		presenter.attach(this)
		
		facebookLoginManager.addListener(loginCallback)
		// The starting source is only passed on first creation. After recreation the restored
		// fragment stack already holds the flow, and sending it again would restart it.
		if (savedInstanceState == null) {
			val source = intent.getSerializableExtra(EXTRA_SOURCE) as ScreenSource
			presenter.onScreenSourceChanged(source)
		}
		binding.toolbar.setNavigationOnClickListener {
			onNavigationClick(it)
		}
		
		binding.progress.setDefaultColor(ContextCompat.getColor(this, R.color.colorQuiteGrey))
		binding.progress.setActivatedColor(ContextCompat.getColor(this, R.color.colorMainBlue))
		binding.progress.setDividerSizeRes(R.dimen.progress_steps_divider_size)
		
		//hide buttons for start
		binding.btnStart.translationY = buttonHeight.toFloat()
		
		if (pushId != null) {
			// The push id extra is parsed as an integer before being sent with the stats call.
			presenter.sendAppVersionStats(pushId!!.toInt(), "1.4.22")
		}
		
		setupClickListeners()
		
		// Ties the billing connection to this activity's lifecycle.
		lifecycle.addObserver(BillingConnectionManager(rxBilling))
	}
	
	private fun setupClickListeners() {
		// Debounced by 500 ms so a double tap cannot advance two steps.
		binding.btnStart.setOnClickListener(object : DebouncedClickListener(500L) {
			override fun onDebouncedClick(v: View) {
				// the schedule step
				if (currentPageIndex == 9) {
					val fragment = containerFragment
					val selectedTime = (fragment as TimePickerFragment).getSelectedTime()
					presenter.onScheduleDailyClicked(selectedTime)
				}
				presenter.onActionEvent(currentPageIndex)
			}
		})
		
		// The later button ends push setup without scheduling a time.
		binding.btnLater.setOnClickListener(object : DebouncedClickListener(500L) {
			override fun onDebouncedClick(v: View) {
				presenter.onPushSetupDone()
			}
		})
	}
	
	private fun onNavigationClick(v: View) {
		onBackPressed()
	}
	
	/**
	 * Back is routed to the presenter along with the current page. Only if that call throws does
	 * the default system back run.
	 */
	override fun onBackPressed() {
		var invokeParent = true
		try {
			presenter.onNavigationEvent(currentPageIndex)
			invokeParent = false
		} catch (exc: Exception) {
		}
		
		if (invokeParent) super.onBackPressed()
	}
	
	/**
	 * Removed here to match the addListener call in onCreate.
	 */
	override fun onDestroy() {
		facebookLoginManager.removeListener(loginCallback)
		super.onDestroy()
	}
	
	override fun getContainerId(): Int? {
		return R.id.fragmentContainer
	}
	
	override fun showPlanPicker(subscriptionPlanType: PlanPeriod) {
		hideButton(binding.btnStart)
		showFragment(SubscriptionOnboardingFragment.newInstance(subscriptionPlanType), true)
	}
	
	override fun showAlternativeScreen() {
		startActivity(ExpiredSubscriptionActivity.factory.createIntent(this))
		finish()
	}
	
	/**
	 * Calls the base back handling directly, which skips the presenter routing in onBackPressed.
	 */
	override fun showPageTransition() {
		super.onBackPressed()
	}
	
	/**
	 * popBackStackImmediate runs synchronously, so the top page is already gone when the presenter
	 * is told. showRetry, hideLoading, finishFlow, showPaywall and showLoading follow the same
	 * pattern.
	 */
	override fun showSkip() {
		supportFragmentManager.popBackStackImmediate()
		presenter.onSkipped()
	}
	
	override fun showFinish() {
		showFragment(GoalFragment.newInstance(), true)
	}
	
	override fun showPlanSelected() {
		showFragment(OnboardingPlaceFragment.newInstance(), true)
	}
	
	override fun showCompleted() {
		showFragment(LorroNoFragment.newInstance(), true)
	}
	
	override fun showRetry() {
		supportFragmentManager.popBackStackImmediate()
		presenter.showMainScreen()
	}
	
	override fun showBackOption() {
		binding.toolbar.visibility = View.GONE
		binding.btnLater.visibility = View.GONE
		binding.btnStart.setText(R.string.onboarding_get_plan)
		showButton(binding.btnStart)
	}
	
	override fun showTimeSettings() {
		binding.toolbar.visibility = View.GONE
		binding.btnLater.visibility = View.VISIBLE
		binding.btnStart.setText(R.string.onboarding_schedule)
		showButton(binding.btnStart)
	}
	
	override fun showAdditionalSetup() {
		binding.toolbar.visibility = View.GONE
		binding.btnLater.visibility = View.GONE
		binding.btnStart.visibility = View.GONE
		hideButton(binding.btnStart)
	}
	
	/**
	 * Pops the top page, then asks the presenter to act on page index 11.
	 */
	override fun showPaywall() {
		supportFragmentManager.popBackStackImmediate()
		presenter.onActionEvent(11)
	}
	
	/**
	 * Progress steps across these methods run 1 to 5 out of STEPS_COUNT. Here step 4 is shown, but
	 * the start button keeps its current slide position.
	 */
	override fun showPermissionDenied() {
		binding.toolbar.visibility = View.VISIBLE
		binding.btnLater.visibility = View.GONE
		binding.progress.setCurrentStep(4, STEPS_COUNT)
		binding.btnStart.setText(R.string.next)
	}
	
	override fun showFacebookSuccess() {
		val intent = RegistrationCongratsActivity.createIntent(this)
		// NEW_TASK with CLEAR_TASK drops this activity and everything under it, so back cannot
		// return to onboarding.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		startActivity(intent)
	}
	
	override fun showPermissionRequest() {
		binding.toolbar.visibility = View.VISIBLE
		binding.btnLater.visibility = View.GONE
		binding.progress.setCurrentStep(5, STEPS_COUNT)
		binding.btnStart.setText(R.string.next)
		showButton(binding.btnStart)
	}
	
	override fun showPushPermission() {
		showFragment(UserParamsFragment.newInstance(), true)
	}
	
	override fun showConfirmDialog() {
		binding.toolbar.visibility = View.VISIBLE
		binding.btnLater.visibility = View.GONE
		binding.progress.setCurrentStep(3, STEPS_COUNT)
		binding.btnStart.setText(R.string.next)
	}
	
	override fun showPolicyDialog() {
		binding.toolbar.visibility = View.VISIBLE
		binding.btnLater.visibility = View.GONE
		binding.progress.setCurrentStep(1, STEPS_COUNT)
		binding.btnStart.setText(R.string.next)
		showButton(binding.btnStart)
	}
	
	override fun showPlanLoadError() {
		binding.toolbar.visibility = View.GONE
		binding.btnLater.visibility = View.GONE
		binding.btnStart.visibility = View.GONE
		hideButton(binding.btnStart)
	}
	
	override fun showError() {
		startActivity(MainActivity.createIntent(this))
		finish()
	}
	
	override fun showDefaultError() {
		replaceFragment(StartFragment.newInstance())
	}
	
	override fun showPaywallPrompt() {
		showFragment(SubscriptionFragment(), true)
	}
	
	override fun hideLoading() {
		supportFragmentManager.popBackStackImmediate()
		presenter.onPushRequestClosed()
	}
	
	override fun showNext() {
		showFragment(BmiFragment.newInstance(), true)
	}
	
	override fun showUpsellLoading() {
		showFragment(LorroNoFragment.newInstance(), true)
	}
	
	override fun setProgressStep(action: Int) {
		presenter.onSelectAction(action)
	}
	
	override fun showSkipDialog() {
		showFragment(CreatingPlanFragment.newInstance(), true)
	}
	
	override fun showStartScreen(addToBackStack: Boolean) {
		showFragment(TimePickerFragment.newInstance(), addToBackStack)
	}
	
	/**
	 * StartFragment is put in the container first, and LorroNoFragment is then shown over it
	 * with the slide animations.
	 */
	override fun finishOnboarding() {
		replaceFragment(StartFragment.newInstance())
		showFragment(LorroNoFragment.newInstance(), true)
	}
	
	override fun finishFlow() {
		supportFragmentManager.popBackStackImmediate()
		presenter.onFlowFinished()
	}
	
	override fun showSegments(lorroNo: Set<ProblemZone>) {
		binding.toolbar.visibility = View.VISIBLE
		binding.btnLater.visibility = View.GONE
		binding.progress.visibility = View.VISIBLE
		binding.progress.setCurrentStep(2, STEPS_COUNT)
		binding.btnStart.setText(R.string.next)
	}
	
	override fun showSegmentPrompt() {
		showFragment(OnboardingFragment.newInstance(), true)
	}
	
	/**
	 * The push request is sent first, and the flow then advances from whichever page is in the
	 * container.
	 */
	override fun showSuccess() {
		presenter.onLocalPushRequested()
		presenter.onActionEvent(currentPageIndex)
	}
	
	/**
	 * Both this and hideProgress add the same dialog without a back-stack entry.
	 * commitAllowingStateLoss lets this run even after state has been saved.
	 */
	override fun showProgress() {
		supportFragmentManager.beginTransaction()
			.add(LostConnectionDialogFragment.newInstance(true), "DialogUnknownErrorTag")
			.commitAllowingStateLoss()
	}
	
	override fun hideProgress() {
		supportFragmentManager.beginTransaction()
			.add(LostConnectionDialogFragment.newInstance(true), "DialogFragmentTag")
			.commitAllowingStateLoss()
	}
	
	override fun showLoading() {
		supportFragmentManager.popBackStackImmediate()
		presenter.onActionEvent(11)
	}
	
	// region Private methods
	
	private fun replaceFragment(fragment: Fragment) {
		val transaction = supportFragmentManager.beginTransaction()
		transaction.replace(R.id.fragmentContainer, fragment).commit()
	}
	
	/**
	 * Slide animations and a back-stack entry are set only when addToBackStack is true. Otherwise the
	 * fragment swaps in with no animation, and back does not return to the one it replaced.
	 */
	private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
		// When addToBackStack is false, the replaced fragment is dropped. A later back press then
		// goes to the entry before it, or to the presenter's handling if the stack is empty.
		val transaction = supportFragmentManager.beginTransaction()
		if (addToBackStack) {
			transaction
				.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
					R.anim.enter_from_left, R.anim.exit_to_right)
				.addToBackStack(null)
		}
		
		transaction
			.replace(R.id.fragmentContainer, fragment)
			.commitAllowingStateLoss()
	}
	
	/**
	 * Visibility is set before the 0.3 s slide starts so the animation can be seen. Callers pass
	 * binding.btnStart, which is also the view made visible here.
	 */
	private fun showButton(btnStart: View) {
		LogFacade.broadcaster.verbose("Show button with animation")
		binding.btnStart.visibility = View.VISIBLE
		createAnimator(btnStart).translationY(0f)
	}
	
	/**
	 * Only translates the button and never changes its visibility. The methods that also set GONE
	 * make it disappear at once.
	 */
	private fun hideButton(btnStart: View) {
		createAnimator(btnStart).translationY(buttonHeight.toFloat())
	}
	
	private fun createAnimator(btnStart: View): ViewPropertyAnimator {
		// Each call starts a new animation on the view, which replaces any slide still running.
		return btnStart.animate().setDuration(300).setInterpolator(AccelerateInterpolator())
	}
	
	
	// endregion
	companion object {
		/**
		 * Total number of segments drawn by the progress bar.
		 */
		private val STEPS_COUNT = 5
		private val KEY_PUSH_ID = "push_id"
		private val EXTRA_SOURCE = "screen_source"
		
		/**
		 * The source goes in as a Serializable extra. onCreate reads it back with a cast to
		 * ScreenSource on first creation.
		 */
		fun createIntent(context: Context, type: ScreenSource?): Intent {
			val intent = Intent(context, OnboardingActivity::class.java)
			intent.putExtra(EXTRA_SOURCE, type)
			return intent
		}
	}
}
