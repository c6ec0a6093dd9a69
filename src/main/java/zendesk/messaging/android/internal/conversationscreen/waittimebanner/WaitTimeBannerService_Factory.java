/*
 * Builds WaitTimeBannerService instances for Dagger by taking a ConversationKit from the stored
 * provider and passing it to the service constructor.
 */
package zendesk.messaging.android.internal.conversationscreen.waittimebanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import zendesk.conversationkit.android.ConversationKit;

public final class WaitTimeBannerService_Factory implements Factory<WaitTimeBannerService> {
  private final Provider<ConversationKit> conversationKitProvider;

  public WaitTimeBannerService_Factory(Provider<ConversationKit> conversationKitProvider) {
    this.conversationKitProvider = conversationKitProvider;
  }

  @Override
  public WaitTimeBannerService get() {
    // Each call builds a new service, and whether the ConversationKit is shared depends on the
    // provider.
    return newInstance(conversationKitProvider.get());
  }

  public static WaitTimeBannerService_Factory create(
      Provider<ConversationKit> conversationKitProvider) {
    return new WaitTimeBannerService_Factory(conversationKitProvider);
  }

  /**
   * Lets callers that already hold a ConversationKit build the service without a provider.
   */
  public static WaitTimeBannerService newInstance(ConversationKit conversationKit) {
    return new WaitTimeBannerService(conversationKit);
  }
}
