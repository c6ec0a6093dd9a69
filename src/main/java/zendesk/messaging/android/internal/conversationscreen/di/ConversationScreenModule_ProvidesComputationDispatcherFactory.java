/*
 * Supplies the conversation screen's computation CoroutineDispatcher to Dagger. get resolves a
 * CoroutinesDispatcherProvider and passes it, together with the module instance held since
 * construction, to the module's providesComputationDispatcher. The static helper wraps the result
 * in checkNotNullFromProvides, so a null from the module fails at injection time instead of later.
 */
package zendesk.messaging.android.internal.conversationscreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import zendesk.messaging.android.internal.CoroutinesDispatcherProvider;

public final class ConversationScreenModule_ProvidesComputationDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ConversationScreenModule module;

  private final Provider<CoroutinesDispatcherProvider> dispatchersProvider;

  public ConversationScreenModule_ProvidesComputationDispatcherFactory(
      ConversationScreenModule module,
      Provider<CoroutinesDispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesComputationDispatcher(module, dispatchersProvider.get());
  }

  public static ConversationScreenModule_ProvidesComputationDispatcherFactory create(
      ConversationScreenModule module,
      Provider<CoroutinesDispatcherProvider> dispatchersProvider) {
    return new ConversationScreenModule_ProvidesComputationDispatcherFactory(module, dispatchersProvider);
  }

  public static CoroutineDispatcher providesComputationDispatcher(
      ConversationScreenModule instance, CoroutinesDispatcherProvider dispatchersProvider) {
    // Throws if the module method returns null, with an error naming this provides method.
    return Preconditions.checkNotNullFromProvides(instance.providesComputationDispatcher(dispatchersProvider));
  }
}
