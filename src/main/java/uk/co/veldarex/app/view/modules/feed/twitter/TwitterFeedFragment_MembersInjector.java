/*
 * Sets the presenter field of a TwitterFeedFragment from a Provider, either through an injector
 * instance or through the static injectPresenter helper. Each injection calls get() on the
 * provider again.
 */
package uk.co.veldarex.app.view.modules.feed.twitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.veldarex.app.presenter.modules.feed.TwitterFeedPresenter;

public final class TwitterFeedFragment_MembersInjector
    implements MembersInjector<TwitterFeedFragment> {
  private final Provider<TwitterFeedPresenter> presenterProvider;

  public TwitterFeedFragment_MembersInjector(Provider<TwitterFeedPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TwitterFeedFragment> create(
      Provider<TwitterFeedPresenter> presenterProvider) {
    return new TwitterFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TwitterFeedFragment instance) {
    // Rejects a null fragment with a NullPointerException, while injectPresenter has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TwitterFeedFragment instance, Provider<TwitterFeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
