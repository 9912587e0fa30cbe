/*
 * Shows the last onboarding step, which sells a plan: three purchase tiles, a legal-links line, a
 * billing-terms paragraph, a buy button and a close button. The injected presenter holds the plan
 * state. The fragment passes tile taps, button taps and purchase results to it, and it draws the
 * prices the presenter emits. Billing goes through the injected BillingRepository, whose
 * connection follows the fragment lifecycle through BillingConnectionManager. Purchase updates are
 * subscribed in onStart and cleared in onStop through one shared CompositeDisposable.
 */
package onboarding

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.onboarding.OnboardingFragment
import app.billing4.BillingRepository
import com.android.billingclient.api.Purchase
import com.obvibex.betterdesign.views.pulsating.PulsatingButtonView
import com.obvibex.betterdesign.views.tile.PurchaseTilesView
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import app.billing.BillingErrors as BillingException
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.log.LogFacade
import app.mapper.PurchaseMapper
import app.base.BasePresenter
import locale.LegalLinksProvider
import locale.PoliciesContainer
import app.billing3.PlanPeriod
import app.billing3.ProductType
import purchasing.launchPurchaseFlow
import purchasing.purchaseUpdates
import app.rx.observer.LoggingCompletableObserver
import tiles.TileSelection
import utils.LinkOpener
import utils.setClickSpan
import utils.setLegalLinks

class SubscriptionOnboardingFragment : OnboardingFragment(), OnboardingView {

    /**
     * Set in onViewCreated from the arguments, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionPlanType: PlanPeriod
    /**
     * Holds the purchase-update and price subscriptions. onStop calls clear rather than dispose,
     * so onStart can still add to it afterwards.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var presenter: OnboardingPresenter

    @Inject
    lateinit var policiesMapper: LegalLinksProvider

    @Inject
    lateinit var rxBilling: BillingRepository

    @Inject
    lateinit var billingMapper: PurchaseMapper

    companion object {
        /**
         * The plan is stored as a Serializable bundle entry, under the same key that onViewCreated
         * reads back.
         */
        fun newInstance(subsciptionPlan: PlanPeriod) = SubscriptionOnboardingFragment().apply {
            arguments = bundleOf(
                "subscription_plan_type" to subsciptionPlan
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held back until onViewCreated has bound the presenter and wired the tiles, where
        // startPostponedEnterTransition releases it.
        postponeEnterTransition()

        // Ties the billing connection to this fragment's lifecycle. It is registered here, before
        // onStart and onViewCreated make any billing calls.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscription_onboarding, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: each start adds a fresh purchase-update subscription to disposables.
        subscribeToPurchases()
    }

    override fun onStop() {
        // Clears every subscription added so far, the price stream from setupPurchaseTiles
        // included, before the base class stops.
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the container's progress indicator to this screen's index, 10.
        getContainer()?.setProgressStep(getStepIndex())

        // requireArguments throws if no arguments were set. The cast fails if the entry is missing
        // or is not a PlanPeriod.
        subscriptionPlanType =
            requireArguments().getSerializable("subscription_plan_type") as PlanPeriod

        // Binding first gives the presenter its view before it gets the initial plan, and before
        // the listeners and price stream below start calling it.
        presenter.bindView(this)
        presenter.onPlanSelected(subscriptionPlanType)
        setupPurchaseTiles()
        // Called only after the tiles, listeners and price subscription are set up.
        startPostponedEnterTransition()
    }

    override fun navigateToNext() {
        getContainer()?.finishFlow()
    }

    override fun dismissScreen() {
        // Only hides the container's loading indicator; the fragment stays on screen.
        getContainer()?.hideLoading()
    }

    override fun getStepIndex() = 10

    override fun createPresenter(): BasePresenter<OnboardingView> = presenter

    override fun initViews() {
        // Every @Inject field stays uninitialised until this injection runs. It must therefore
        // happen before onCreate reads rxBilling and before createPresenter returns presenter.
        App.instance.component.inject(this)
    }

    override fun showSelectedPlan(subscriptionId: String) {
        // Starts a subscription-type billing flow. Failures are logged at debug level, then passed
        // on to LoggingCompletableObserver. The subscription is not added to disposables, so
        // onStop does not clear it.
        rxBilling.launchPurchaseFlow(requireActivity(), subscriptionId, ProductType.SUBSCRIPTION)
            .doOnError(SubscriptionErrorLogger)
            .subscribe(LoggingCompletableObserver())
    }

    override fun showLifetimeOffer(productId: String) {
        // Same as showSelectedPlan, but for a one-time INAPP product, with its own log message.
        rxBilling.launchPurchaseFlow(requireActivity(), productId, ProductType.INAPP)
            .doOnError(ProductErrorLogger)
            .subscribe(LoggingCompletableObserver())
    }

    private fun subscribeToPurchases() {
        // The real handling happens in the onPurchase and onError callbacks given to
        // purchaseUpdates. The mapped purchase goes to the presenter, and failures go to
        // handlePurchaseError. The stream's own emissions are then consumed by no-op handlers.
        disposables.add(rxBilling.purchaseUpdates(
            onPurchase = {
                presenter.onPurchaseSuccess(billingMapper.map(it))
            },
            onError = { e -> handlePurchaseError(e) }
        ).subscribe(
            PurchaseNoOpHandler,
            ErrorNoOpHandler
        ))
    }

    /**
     * Supplying an error consumer stops a stream error from reaching RxJava's global error
     * handler. The error has already been handled by the onError callback.
     */
    private object ErrorNoOpHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) = Unit
    }

    private object PurchaseNoOpHandler : (Purchase) -> Unit {
        override fun invoke(purchase: Purchase) = Unit
    }

    private object SubscriptionErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            LogFacade.debug(e, "Did not manage to buy subscription")
        }
    }

    private object ProductErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            LogFacade.debug(e, "Did not manage to buy product")
        }
    }

    /**
     * AuthRequiredException is reported to the presenter as a purchase start, not as a failure.
     * Every other error goes to onPurchaseError.
     */
    private fun handlePurchaseError(e: Throwable) {
        if (e is BillingException.AuthRequiredException) {
            presenter.onPurchaseStarted()
        } else {
            presenter.onPurchaseError(e)
        }
    }

    private fun showBillingTerms(c: PoliciesContainer) {
        // Opens the billing terms with the localized title and the URL from the given policies
        // container.
        LinkOpener.openBillingTerms(
            this.requireContext(),
            this.requireContext().getString(R.string.billing_terms),
            c.getUrl()
        )
    }

    private fun setupPurchaseTiles() {
        requireView().findViewById<PurchaseTilesView>(R.id.stMonthlyImage).apply {
            // Limits each of the three tile notices to two lines before their text arrives from
            // the price stream.
            findViewById<TextView>(R.id.tvFirstNotice).maxLines = 2
            findViewById<TextView>(R.id.tvSecondNotice).maxLines = 2
            findViewById<TextView>(R.id.tvThirdNotice).maxLines = 2
        }
        val policiesProvider = policiesMapper
        // Draws the legal links once, from the provider's current links.
        val policies = policiesProvider.getLegalLinks()
        val textView = requireView().findViewById<AppCompatTextView>(R.id.legalTextView)
        setLegalLinks(
            view = textView,
            container = policies
        )
        // FIRST, SECOND and THIRD each select the matching plan in the presenter. Any other
        // selection returns early, so the billing text is not redrawn.
        requireView().findViewById<PurchaseTilesView>(R.id.stMonthlyImage)
            .setSelectionListener { selection ->

                when (selection) {
                    TileSelection.FIRST -> {
                        presenter.selectFirstPlan()

                    }
                    TileSelection.SECOND -> {
                        presenter.selectSecondPlan()

                    }
                    TileSelection.THIRD -> {
                        presenter.selectThirdPlan()
                    }
                    else -> return@setSelectionListener
                }
                // Redraws the billing terms from the presenter's state after the new selection.
                applySubscriptionText(presenter.isChoiceMade(), presenter.getCurrentPlanType())
            }

        // Expects items in fixed order: index 0 is the weekly pack, 1 the three-month pack and 2
        // the lifetime item. A list with fewer than three items throws IndexOutOfBoundsException.
        disposables.add(presenter.observePrices()
            .subscribe { prices ->
                val weekPack = prices.items[0]
                val threeMonthsPack = prices.items[1]
                val lifetime = prices.items[2]
                requireView().findViewById<PurchaseTilesView>(R.id.stMonthlyImage).apply {
                    // A null description is shown as an empty price rather than skipped.
                    setFirstItemPrice(weekPack.description ?: "")
                    setFirstItemNotice(weekPack.title)
                    setSecondItemPrice(threeMonthsPack.description ?: "")
                    setSecondItemNotice(threeMonthsPack.title)
                    // The lifetime tile gets only its notice; no price is set on it here.
                    setThirdItemNotice(lifetime.title)
                }
                // Redraws the terms whenever prices arrive, because the terms text embeds the
                // selected item's price.
                applySubscriptionText(presenter.isChoiceMade(), presenter.getCurrentPlanType())
            })

        requireView().findViewById<PulsatingButtonView>(R.id.cBuyPremium).apply {
            setOnClickListener {
                // Buy and close only notify the presenter; any navigation follows from its later
                // calls to this view.
                presenter.onContinueClicked()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).apply {
            setOnClickListener {

                presenter.onSkip()
            }
        }
    }

    // Until the user picks a tile, the 12-weeks plan terms are shown.
    private fun applySubscriptionText(isSelected: Boolean, planType: PlanPeriod) {
        // With a choice made, the presenter's plan type is used; otherwise TREE_MONTHS is used.
        val selectedPlanType = if (isSelected) planType else PlanPeriod.TREE_MONTHS
        // The let block returns early, leaving the billing text unchanged, while the presenter has
        // no price for the selected item.
        selectedPlanType.let { type ->
            presenter.getSelectedItemPrice() ?: return@let

            val textView = requireView().findViewById<AppCompatTextView>(R.id.tvBillingInfo)
            textView.highlightColor = Color.TRANSPARENT
            // A transparent highlight hides the tap highlight on the link. The movement method
            // lets the click span added below receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()

            val text = when (type) {
                PlanPeriod.WEEK -> {
                    val buffer = SpannableStringBuilder()

                    // The raw price is wrapped in the per-week format, and that formatted string
                    // is inserted twice into the terms message along with the terms link text.
                    val weeklyPrice = getString(R.string.price_per_week, presenter.getSelectedItemPrice())
                    val terms = getString(R.string.subscription_weekly_terms_subscription_terms)
                    val message = getString(
                        R.string.subscription_weekly_terms,
                        weeklyPrice, weeklyPrice, terms
                    )
                    buffer.append(message)
                    // The price appears twice in the message; both occurrences are bold.
                    val firstPriceStartIdx = message.indexOf(weeklyPrice)
                    buffer.setSpan(
                        StyleSpan(Typeface.BOLD),
                        firstPriceStartIdx,
                        firstPriceStartIdx + weeklyPrice.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The search starts just past the first match. For example, a 10-character
                    // price found at index 15 makes this search begin at 25, so the same
                    // occurrence is not bolded twice.
                    val secondPriceStartIdx = message.indexOf(weeklyPrice, firstPriceStartIdx + weeklyPrice.length)
                    buffer.setSpan(
                        StyleSpan(Typeface.BOLD),
                        secondPriceStartIdx,
                        secondPriceStartIdx + weeklyPrice.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val termsIdx = message.indexOf(terms)
                    // Only the terms phrase is clickable, and tapping it opens the billing terms
                    // from the current legal links.
                    buffer.setClickSpan(requireContext(),
                        termsIdx,
                        termsIdx + terms.length
                    ) {
                        showBillingTerms(
                            policiesMapper.getLegalLinks()
                        )
                    }

                    // The builder is frozen into an immutable SpannedString before it is assigned
                    // to the view.
                    SpannedString(buffer)
                }
                PlanPeriod.TREE_MONTHS -> {
                    val buffer = SpannableStringBuilder()

                    // Same layout as the weekly branch, using the per-12-weeks price format and
                    // the 12-weeks terms strings.
                    val threeMonthPrice = getString(R.string.price_per_12_weeks, presenter.getSelectedItemPrice())
                    val terms =
                        getString(R.string.subscription_12_weeks_terms_subscription_terms)
                    val message = getString(
                        R.string.subscription_12_weeks_terms,
                        threeMonthPrice, threeMonthPrice, terms
                    )
                    buffer.append(message)
                    val firstPriceStartIdx = message.indexOf(threeMonthPrice)
                    buffer.setSpan(
                        StyleSpan(Typeface.BOLD),
                        firstPriceStartIdx,
                        firstPriceStartIdx + threeMonthPrice.length,
                        SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val secondPriceStartIdx = message.indexOf(threeMonthPrice, firstPriceStartIdx + threeMonthPrice.length)
                    buffer.setSpan(
                        StyleSpan(Typeface.BOLD),
                        secondPriceStartIdx,
                        secondPriceStartIdx + threeMonthPrice.length,
                        SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val termsIdx = message.indexOf(terms)
                    buffer.setClickSpan(requireContext(),
                        termsIdx,
                        termsIdx + terms.length
                    ) {
                        showBillingTerms(
                            policiesMapper.getLegalLinks()
                        )
                    }

                    SpannedString(buffer)
                }
                // Lifetime terms show the price once and have no clickable terms link.
                PlanPeriod.LIFE_TIME -> {
                    val buffer = SpannableStringBuilder()

                    val lifeTime = getString(R.string.lifetime_access)
                    val lifetimePrice = presenter.getSelectedItemPrice()
                    val message =
                        getString(R.string.subscription_lifetime_terms, lifetimePrice, lifeTime)
                    buffer.append(message)
                    // The price is bolded only when it is non-null. The guard above the when
                    // already returned on null.
                    lifetimePrice?.let {
                        val firstPriceStartIdx = message.indexOf(it)
                        buffer.setSpan(
                            StyleSpan(Typeface.BOLD),
                            message.indexOf(it),
                            firstPriceStartIdx + it.length,
                            SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    // The lifetime-access phrase is bolded rather than linked.
                    val termsIdx = message.indexOf(lifeTime)
                    buffer.setSpan(
                        StyleSpan(Typeface.BOLD),
                        termsIdx,
                        termsIdx + lifeTime.length,
                        SPAN_INCLUSIVE_INCLUSIVE
                    )

                    SpannedString(buffer)
                }
                else -> return@let
            }

            // Reached only for the three handled plan types; the else branch returns early and
            // leaves the previous text in place.
            textView.text = text
        }
    }
}
