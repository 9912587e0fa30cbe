/*
 * The main screen activity hosts three bottom-navigation tabs (food, profile, workouts) whose
 * fragments share one container and are shown or hidden by tag. After injection the activity binds
 * itself to the presenter as its MainScreenView, and the presenter then drives navigation through
 * those callbacks: they start activities, show dialogs or swap fragments in the container. Every
 * tab choice, whether from a tap, the launch intent or saved state, goes through
 * onMenuItemSelected, which tells the presenter the tab and then may ask it to show a subscription
 * offer. The Facebook token listener is attached in onStart and cleared in onStop, and each token
 * change re-syncs purchase state.
 */
package com.jalvivo.bettermen.presentation.view.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.ThankYouDialog
import app.base.BasePresenter
import app.billing3.PlanPeriod
import app.databinding.MainScreenBaseBinding
import app.feedback.MakeAppBetterDialog
import app.feedback2.FeedbackOrigin
import app.feedback2.FeedbackType
import app.log.LogFacade
import app.main.presenter.MainPresenter
import app.main.presenter.MainTab as MainScreenTab
import app.main.presenter.MainScreenView
import app.notification.PushIntentExtensionsKt.getMessage
import app.notification.PushIntentExtensionsKt.getPushId
import app.notification.PushIntentExtensionsKt.getPushReceivedTime
import app.notification.PushIntentExtensionsKt.getTitle
import app.notification.PushIntentExtensionsKt.hasPushExtras
import app.notification.PushIntentExtensionsKt.removeExtras
import app.onboarding.ScreenSource
import app.programs.ProgramListFragment
import app.rating.RateAppDialog
import app.review.ReviewLauncher
import app.subscription3.SubscriptionUpsellFragment
import auth.FacebookTokenListener
import auth.TokenTracker
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.view.info.InfoActivity
import com.jalvivo.bettermen.presentation.view.invite.InviteFriendsActivity
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity
import com.jalvivo.bettermen.presentation.view.settings.SettingsActivity
import com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity
import com.jalvivo.bettermen.presentation.view.update.hard.HardUpdateActivity
import com.jalvivo.bettermen.presentation.view.update.policy.AcceptPolicyActivity
import com.jalvivo.bettermen.presentation.view.update.soft.SoftUpdateDialog
import food.DailyMenuFragment
import food.Listener
import profile.WeightProfileFragment
import subscription.SubscriptionFragment
import ui.base.BaseActivity
import javax.inject.Inject

class MainActivity : BaseActivity(),
    MainScreenView,
    Listener,
    RateAppDialog.RateAppListener {
    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * Exposes the companion object as a static field, so Java callers can reach its factory
         * methods through MainActivity.companion.
         */
        @JvmField
        val companion = this

        fun create(context: Context): Intent = createIntent(context)

        fun createIntent(context: Context, defaultMainScreenTab: MainScreenTab): Intent =
            createIntentWithTab(context, defaultMainScreenTab)

        /**
         * The tab is stored as a serializable extra under the key that restoreSelectedTab reads
         * and casts back to MainScreenTab, so the two keys must stay identical.
         */
        fun createIntentWithTab(context: Context, defaultMainScreenTab: MainScreenTab): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("main_screen_predefined_tab", defaultMainScreenTab)
            return intent
        }

    }

    @Inject
    internal lateinit var facebookTokenTracker: TokenTracker

    @Inject
    internal lateinit var presenter: MainPresenter

    private lateinit var binding: MainScreenBaseBinding
    /**
     * Stays true for one second after a first back press; a second press inside that window
     * finishes the activity.
     */
    private var backPressedOnce = false

    /**
     * Set by showPlan and read later by showProgress and refresh, so those two depend on showPlan
     * having run first in this activity instance.
     */
    private var feedbackDialogsSource: FeedbackOrigin? = null

    private val facebookTokenListener = FacebookTokenListener { token ->
        LogFacade.broadcaster.debug("onTokenChanged %s", token)
        syncPresenter()
    }

    /**
     * Each title is wrapped in a bold span covering its full length; onCreate calls this after the
     * tab is restored.
     */
    private fun applyBoldMenuTitles() {
        for (menuItemIndex in 0 until binding.bottomNavigation.menu.size()) {
            val menuItem = binding.bottomNavigation.menu.getItem(menuItemIndex)
            val spannableStringBuilder = SpannableStringBuilder(menuItem.title)
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length, 0
            )
            menuItem.title = spannableStringBuilder
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            getGiftButton.setOnClickListener { presenter.showWorkouts() }
            showInfoButton.setOnClickListener { startActivity(Intent(this@MainActivity, InfoActivity::class.java)) }
            // Returning false stops the navigation view from checking the item itself; each
            // select*Tab method sets isChecked explicitly instead.
            bottomNavigation.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
                onMenuItemSelected(menuItem)
                false
            }
        }
    }

    private fun syncPresenter() {
        presenter.updatePurchase()
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // An existing fragment under this tag is shown again and the new instance is dropped.
        // Other fragments in the container are hidden, so only the chosen one shows.
        val f = supportFragmentManager.findFragmentByTag(tag)
        val ft = if (f == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, fragment, tag)
                .setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom)

        } else {
            supportFragmentManager.beginTransaction().show(f)
        }
        // When no fragment existed, the newly added one is not yet in the fragments list, because
        // the transaction is not committed, so it cannot be hidden here by mistake.
        supportFragmentManager.fragments.filter { it.id == R.id.contentContainer && it !== f }.forEach { ft.hide(it) }
        ft.commit()
    }

    /**
     * Shows no fragment itself; what appears in the container is left to
     * presenter.initializeFoodSection.
     */
    private fun selectFoodTab(item: MenuItem) {
        item.isChecked = true
        presenter.selectTab(MainScreenTab.TAB_FOOD)
        binding.getGiftButton.setOnClickListener { presenter.showWorkouts() }
        presenter.initializeFoodSection()
    }

    /**
     * The intent extra takes priority over saved state; with neither, the program list is shown
     * directly, without checking a menu item or notifying the presenter.
     */
    private fun restoreSelectedTab(savedInstanceState: Bundle?) {
        if (intent != null && intent.extras != null &&
            intent?.extras!!.containsKey("main_screen_predefined_tab")
        ) {
            val tabKey = intent.getSerializableExtra("main_screen_predefined_tab") as MainScreenTab
            onMenuItemSelected(binding.bottomNavigation.menu.findItem(tabKey.itemId))
        } else if (savedInstanceState != null && savedInstanceState.containsKey("menu_tab_position")) {
            val tabIndex: Int = savedInstanceState.getInt("menu_tab_position")
            // The saved value is a menu item id written by onSaveInstanceState, not a position, so
            // findItem can look it up directly.
            onMenuItemSelected(binding.bottomNavigation.menu.findItem(tabIndex))
        } else {
            showFragment(ProgramListFragment.newInstance(), "ProgramListFragmentTag")
        }

    }

    /**
     * Food and workouts fall through to showSubscriptionIfNeeded; profile returns before it, and
     * unknown ids do nothing.
     */
    private fun onMenuItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.action_food -> {
                LogFacade.broadcaster.debug("Showing food screen")
                selectFoodTab(menuItem)
            }
            R.id.action_profile -> {
                selectProfileTab(menuItem)
                return
            }
            R.id.action_workouts -> {
                LogFacade.broadcaster.debug("Showing workouts screen")
                selectProgramsTab(menuItem)
            }
            else -> return
        }
        presenter.showSubscriptionIfNeeded()
    }

    private fun selectProfileTab(item: MenuItem) {
        item.isChecked = true
        presenter.selectTab(MainScreenTab.TAB_PROFILE)
        binding.getGiftButton.setOnClickListener { presenter.showWorkouts() }
        showFragment(WeightProfileFragment.newInstance(), "ProfileHolderFragmentTag")
    }

    private fun selectProgramsTab(item: MenuItem) {
        item.isChecked = true
        presenter.selectTab(MainScreenTab.TAB_PROGRAMS)
        binding.getGiftButton.setOnClickListener { presenter.showWorkouts() }
        showFragment(ProgramListFragment.newInstance(), "ProgramListFragmentTag")
    }

    private fun openSettingsScreen() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    /**
     * Push extras are reported once with the current time and then removed from the intent, so a
     * repeat call on the same intent sends nothing; a null push id reaches sendAppVersion as null.
     */
    override fun showLoading() {
        if (hasPushExtras(intent)) {
            presenter.trackEvent(
                getPushId(intent),
                getTitle(intent),
                getMessage(intent),
                getPushReceivedTime(intent),
                System.currentTimeMillis()
            )
            presenter.sendAppVersion(
                getPushId(intent)?.toInt(),
                "1.4.22"
            )
            removeExtras(intent)
        }
    }

    override fun onRefresh() {
        presenter.openFoodSection()
    }

    /**
     * Request code 42 ties this launch to onActivityResult, where only RESULT_OK triggers the
     * food-tab callback.
     */
    override fun hideLoading() {
        val intent = SubscriptionActivity.companion.createIntent(this, "app_launch")
        startActivityForResult(intent, 42)
    }

    override fun showEmpty() {
        val intent = AcceptPolicyActivity.Companion.create(this)
        // NEW_TASK with CLEAR_TASK removes this activity and its back stack, so back cannot return
        // to the main screen; showTooltips and showContent do the same.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onYesChosen() {
        presenter.showProfile()
    }

    override fun onNoChosen() {
        presenter.showProgramsTabs()
    }

    /**
     * The source is stored before the dialog is shown so later callbacks can read which screen the
     * feedback flow started from.
     */
    override fun showPlan(feedbackDialogsSource: FeedbackOrigin) {
        this.feedbackDialogsSource = feedbackDialogsSource
        val dialog = RateAppDialog.newInstance(feedbackDialogsSource)

        dialog.show(
            supportFragmentManager,
            RateAppDialog::class.java.simpleName
        )
    }

    override fun showTooltips() {
        val intent =
            OnboardingActivity.createIntent(this, ScreenSource.START_SCREEN_UNREGISTERED)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun navigateToProfile() {
        showFragment(SubscriptionFragment.FACTORY.create(), "FoodSubscriptionFragmentTag")
    }

    /**
     * The dialog fragment is added with no container id, so it does not take part in the
     * content-container hiding done by showFragment.
     */
    override fun navigateToWorkouts() {
        supportFragmentManager
            .beginTransaction()
            .add(SoftUpdateDialog.newInstance(), "SoftUpdateDialog")
            .commit()
    }

    override fun showProgress() {
        // requireNotNull throws IllegalArgumentException if showPlan has not stored a source yet.
        ThankYouDialog.newInstance(requireNotNull(feedbackDialogsSource))
            .show(supportFragmentManager, ThankYouDialog::class.java.simpleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other request code, and any result other than RESULT_OK for 42, is ignored.
            42 ->
                if (resultCode == Activity.RESULT_OK) presenter.onFoodTabSelected()
        }
    }

    /**
     * Example: a press at 0 ms shows the toast; a press at 600 ms finishes the activity; a press
     * at 1200 ms counts as a first press again.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            finish()
            return
        }

        backPressedOnce = true
        Toast.makeText(this, R.string.activity_base_again, Toast.LENGTH_SHORT).show()
        // Handler() binds to the current thread's looper, here the main thread, so the reset runs
        // on the UI thread.
        Handler().postDelayed({ backPressedOnce = false }, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before bindView because presenter is lateinit, and setContentView
        // must come before anything that touches binding.
        App.getInstance().viewModelComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        presenter.bindView(this)
        presenter.checkUserAuthorization()
        with(binding) {
            toolbar.setNavigationOnClickListener {
                openSettingsScreen()
            }
            setupClickListeners()
            restoreSelectedTab(savedInstanceState)
            applyBoldMenuTitles()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the id of the checked navigation item, which restoreSelectedTab passes back into
        // findItem.
        binding.bottomNavigation.selectedItemId.let {
            outState.putInt(
                "menu_tab_position",
                it
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached on every start and dropped in onStop, so token changes are only
        // handled while the activity is visible.
        facebookTokenTracker.listener = facebookTokenListener
        presenter.validateSubscription()
        syncPresenter()
    }

    override fun onStop() {
        // The tracker is cleared before super.onStop, releasing the listener set in onStart.
        facebookTokenTracker.clear()
        super.onStop()
    }

    override fun showCongrats() {
        showFragment(DailyMenuFragment.factory.create(), "FoodFragmentTag")
    }

    override fun openPaywall() {
        ReviewLauncher.launch(this)
    }

    override fun refresh() {
        // Any other source, including null when showPlan never ran, throws IllegalStateException.
        if (feedbackDialogsSource != FeedbackOrigin.PROFILE) {
            throw IllegalStateException("unknown dialog source")
        }

        MakeAppBetterDialog.newInstance(FeedbackType.PROFILE_FEEDBACK).show(
            supportFragmentManager,
            "MakeAppBetterTag"
        )
    }

    /**
     * The same container that showFragment adds fragments to and filters on when hiding.
     */
    override fun getContainerId() = R.id.contentContainer

    override fun dismissBanner() {
        val intent = Intent(this, InviteFriendsActivity::class.java)
        startActivity(intent)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun showFailure(subscriptionPlanType: PlanPeriod) {
        // If a fragment already exists under this tag, showFragment reuses it, so a different plan
        // period passed later is not applied.
        showFragment(SubscriptionUpsellFragment.newInstance(subscriptionPlanType), "FoodUpsellSubscriptionFragment")
    }

    override fun showContent() {
        val intent = HardUpdateActivity.Companion.create(this)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

}
