package com.jalvivo.bettermen.presentation.view.subscription.management;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Ignores stream errors; they are handled by the purchase update callbacks.
final class ErrorNoOpHandler extends Lambda implements Function1 {

	/**
	 * Stateless shared instance used as the stream's terminal error consumer.
	 */
	public static final ErrorNoOpHandler INSTANCE = new ErrorNoOpHandler();

	ErrorNoOpHandler() {
		super(1);
	}

	@Override
	public Object invoke(Object value) {
		this.invoke((Throwable) value);
		return Unit.INSTANCE;
	}

	/**
	 * Deliberately empty, so a stream error ends the subscription without surfacing here.
	 */
	public final void invoke(Throwable throwable) {
	}
}
