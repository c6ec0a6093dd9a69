/*
 * Supplies the conversation screen's IO CoroutineDispatcher to Dagger. Each get resolves a
 * CoroutinesDispatcherProvider and calls the held module's providesIODispatcher with it. The
 * static helper lets the same call be made directly, and its null check turns a null result into
 * an immediate failure during injection.
 */
package zendesk.messaging.android.internal.conversationscreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import zendesk.messaging.android.internal.CoroutinesDispatcherProvider;

public final class ConversationScreenModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ConversationScreenModule module;

  private final Provider<CoroutinesDispatcherProvider> dispatchersProvider;

  public ConversationScreenModule_ProvidesIODispatcherFactory(ConversationScreenModule module,
      Provider<CoroutinesDispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher(module, dispatchersProvider.get());
  }

  public static ConversationScreenModule_ProvidesIODispatcherFactory create(
      ConversationScreenModule module,
      Provider<CoroutinesDispatcherProvider> dispatchersProvider) {
    return new ConversationScreenModule_ProvidesIODispatcherFactory(module, dispatchersProvider);
  }

  public static CoroutineDispatcher providesIODispatcher(ConversationScreenModule instance,
      CoroutinesDispatcherProvider dispatchersProvider) {
    // A null return from the module is rejected here rather than handed to the code that injects
    // it.
    return Preconditions.checkNotNullFromProvides(instance.providesIODispatcher(dispatchersProvider));
  }
}
