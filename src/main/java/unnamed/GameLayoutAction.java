/*
 * A zero-argument callback: invoking it dispatches a ViewInitTask, built from the owner and
 * container, against the owner's target through the owner's dispatcher, and then returns Unit.
 */
package unnamed;

import android.view.ViewGroup;

public final class GameLayoutAction extends LambdaBase implements Function0 {

	public final ViewGroup containerView;
	public final ViewOwner managedItem;

	public GameLayoutAction(ViewOwner owner, ViewGroup viewGroup) {
		super(0);

		this.managedItem = owner;
		this.containerView = viewGroup;
	}

	@Override
	public final Object invoke() {
		UiContainer.isLoggingEnabled(2);
		Dispatcher3 dispatcher = this.managedItem.dispatcher;
		Object obj = this.managedItem.target;
		ViewGroup viewGroup = this.containerView;
		// Throws NullPointerException here, before dispatching, if target is null.
		obj.getClass();
		dispatcher.dispatch(obj, new ViewInitTask(this.managedItem, viewGroup, (byte) 1));
		return Unit.INSTANCE;
	}
}
