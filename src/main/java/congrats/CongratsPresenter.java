package congrats;

import app.base.BasePresenter;

/**
 * The presenter of the purchase congrats screen. The screen only binds to it: the perks come from
 * the injected adapter and the button's label from the intent.
 */
public final class CongratsPresenter extends BasePresenter<Object> {
}
