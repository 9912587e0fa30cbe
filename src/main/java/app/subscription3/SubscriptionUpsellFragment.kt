/*
 * Shows a subscription upsell screen with a list of purchasable plan items, a list of perks, a
 * subscribe button and three legal links, and drives purchases through the injected billing
 * repository. On view creation the plan period argument is read and stored in both the fragment
 * and the presenter, and the presenter is bound and asked to load content, which comes back
 * through showItems and showPlans. showMessage starts a purchase for a given id. Results arrive
 * separately through the purchase-update stream, which is subscribed in onResume and cleared in
 * onPause. Failures from either path go through handleError.
 */
package app.subscription3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePresenter
import app.billing.BillingErrors
import app.billing2.purchase
import app.billing2.purchaseUpdates
import app.billing3.PlanPeriod
import app.billing3.ProductType
import app.billing4.BillingRepository
import app.fragment.BaseFragment
import app.log.LogFacade
import app.mapper.PurchaseMapper
import app.resources.ViewIds
import app.rx.observer.LoggingCompletableObserver
import app.subscription2.PerkAdapter
import app.subscription2.PlanUpsellAdapter
import app.ui.util.WebPageOpener
import app.ui.util.setGone
import app.upsell.UpsellItem
import app.upsell.UpsellPerk
import com.obvibex.betterdesign.views.pulsating.PulsatingButtonView
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import food.Listener
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import locale.LegalLinksProvider
import locale.PoliciesContainer

class SubscriptionUpsellFragment : BaseFragment(), SubscriptionView {
    /**
     * The click lambda reads subscriptionPlanType, which is only assigned in onViewCreated, just
     * before setupViews attaches this adapter to its RecyclerView.
     */
    private val upsellAdapter =
        PlanUpsellAdapter { item -> presenter.selectItem(item, subscriptionPlanType) }
    private val perksAdapter = PerkAdapter()
    /**
     * Set only when the attaching context implements Listener; otherwise it stays null and
     * showPurchaseSuccess does nothing.
     */
    private var host: Listener? = null
    private lateinit var subscriptionPlanType: PlanPeriod
    /**
     * Holds the purchase-update subscription; clear() rather than dispose() keeps it usable for
     * the next onResume.
     */
    private val disposable = CompositeDisposable()

    @Inject
    lateinit var presenter: SubscriptionPresenter

    @Inject
    lateinit var policiesMapper: LegalLinksProvider

    @Inject
    lateinit var rxBilling: BillingRepository

    @Inject
    lateinit var billingMapper: PurchaseMapper

    companion object FACTORY {

        /**
         * The key must match the one read back with getSerializable in onViewCreated, so the
         * PlanPeriod value has to survive bundle serialization.
         */
        fun newInstance(subscriptionPlanType: PlanPeriod): SubscriptionUpsellFragment {
            val fragment: SubscriptionUpsellFragment = SubscriptionUpsellFragment()
            fragment.arguments = bundleOf("subscription_plan_type" to subscriptionPlanType)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            host = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the lateinit rxBilling, so injection must already have happened by this point or
        // the access throws.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_subscription_upsell, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Dropping the reference keeps the fragment from holding on to the activity after detach.
        host = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Paired with clear() in onPause, so purchase updates are only handled while the screen is
        // resumed.
        subscribePurchaseUpdates()
    }

    override fun onPause() {
        super.onPause()
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, getSerializable returns null and the cast to the non-null
        // type throws.
        subscriptionPlanType =
            requireArguments().getSerializable("subscription_plan_type") as PlanPeriod
        // The plan type is stored on the presenter before bindView, and the load and show calls
        // below read the presenter's copy.
        presenter.subscriptionPlanType = subscriptionPlanType
        presenter.bindView(this)
        presenter.onScreenShown()
        presenter.loadSubscriptionItems(presenter.subscriptionPlanType)
        presenter.showPlanOptions(presenter.subscriptionPlanType)
        // Submitting lists before the adapters are attached is fine, because the RecyclerViews
        // show whatever the adapters already hold once setupViews connects them.
        setupViews()
    }

    override fun showItems(upsellItems: List<UpsellItem>) {
        upsellAdapter.submitList(upsellItems)
    }

    override fun showPlans(perks: List<UpsellPerk>) {
        perksAdapter.submitList(perks)
    }

    override fun showMessage(subscriptionId: String) {
        // Despite its name, this starts the subscription purchase flow for subscriptionId. Errors
        // are logged and then routed through handleError. The completed purchase is delivered
        // through the purchaseUpdates stream, not here.
        rxBilling.purchase(requireActivity(), subscriptionId, ProductType.SUBSCRIPTION).doOnError {
            LogFacade.broadcaster.logMessageWithThrowable(it, "Did not manage to buy subscription")
            handleError(it)
        }.subscribe(LoggingCompletableObserver())
    }

    override fun showPurchaseSuccess() {
        host?.onRefresh()
    }

    override fun createPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun initViews() {
        App.getInstance()
            .viewModelComponent
            .inject(this)
    }


    private fun subscribePurchaseUpdates() {

        // Each purchase update is mapped by billingMapper and then handed to the presenter. Errors
        // from the stream take the same handleError route as direct purchase failures.
        val subscription = rxBilling.purchaseUpdates(
            {
                val mapped = billingMapper.mapPurchase(it)
                presenter.onPurchaseCompleted(mapped)
            },
            { throwable ->
                handleError(throwable)
            }
        ).subscribe(
            // purchases and errors are already handled by the callbacks above
            { },
            { }
        )

        disposable.add(subscription)
    }

    private fun handleError(throwable: Throwable) {
        // An AuthRequiredException is sent to onPurchaseClicked instead of being reported as a
        // failure. Every other throwable goes to onPurchaseFailed.
        if (throwable is BillingErrors.AuthRequiredException) {
            presenter.onPurchaseClicked()
        } else {
            presenter.onPurchaseFailed(throwable)
        }
    }

    private fun openBillingTerms(policies: PoliciesContainer) {
        val context = requireContext()
        val title = getString(R.string.billing_terms)
        WebPageOpener.openWebPage(context, title, policies.billingTerms)
    }

    private fun openPrivacyPolicy(policies: PoliciesContainer) {
        val context = requireContext()
        val title = getString(R.string.web_view_privacy_policy)
        WebPageOpener.openWebPage(context, title, policies.privacyPolicy)
    }

    private fun openTermsAndConditions(policies: PoliciesContainer) {
        val context = requireContext()
        val title = getString(R.string.web_view_terms_and_conditions)
        WebPageOpener.openWebPage(context, title, policies.termsAndConditions)
    }

    private fun setupViews() {
        requireView().findViewById<RecyclerView>(ViewIds.rvUpsellItems).apply {
            adapter = upsellAdapter
            itemAnimator = DefaultItemAnimator()
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvPerks).apply {
            adapter = perksAdapter
            itemAnimator = DefaultItemAnimator()
        }

        requireView().findViewById<PulsatingButtonView>(ViewIds.btnSubscribe).setOnClickListener {
            presenter.onNextClicked()
        }
        // The legal links are fetched once per view setup and captured by the three click
        // listeners below.
        val policiesContainer: PoliciesContainer = policiesMapper.getLegalLinks()

        requireView().findViewById<AppCompatTextView>(ViewIds.tvTermsAndConditions)
            .setOnClickListener {
                openTermsAndConditions(policiesContainer)
            }
        requireView().findViewById<AppCompatTextView>(ViewIds.tvBillingTerms)
            .setOnClickListener {
                openBillingTerms(policiesContainer)
            }
        requireView().findViewById<AppCompatTextView>(ViewIds.tvPrivacyPolicy)
            .setOnClickListener {
                openPrivacyPolicy(policiesContainer)
            }
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        // The toolbar in this layout is hidden.
        toolbar.setGone()
    }
}
