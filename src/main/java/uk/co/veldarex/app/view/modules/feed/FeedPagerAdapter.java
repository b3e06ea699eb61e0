package uk.co.veldarex.app.view.modules.feed;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import uk.co.veldarex.app.view.modules.feed.club_feed.ClubFeedFragment;
import uk.co.veldarex.app.view.modules.feed.facebook.FacebookFeedFragment;
import uk.co.veldarex.app.view.modules.feed.instagram.InstagramFeedFragment;
import uk.co.veldarex.app.view.modules.feed.news.NewsFeedFragment;
import uk.co.veldarex.app.view.modules.feed.twitter.TwitterFeedFragment;

/**
 * One page per feed tab, in FeedActivity's TAB_ order. It keeps the fragments the pager has
 * created, so FeedActivity can reach the current page.
 */
public class FeedPagerAdapter extends FragmentPagerAdapter {

    private final int numOfTabs;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FeedPagerAdapter(FragmentManager fragmentManager, int numOfTabs) {
        super(fragmentManager);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case FeedActivity.TAB_TWITTER:
                return new TwitterFeedFragment();
            case FeedActivity.TAB_FACEBOOK:
                return new FacebookFeedFragment();
            case FeedActivity.TAB_INSTAGRAM:
                return new InstagramFeedFragment();
            case FeedActivity.TAB_CLUB:
                return new ClubFeedFragment();
            case FeedActivity.TAB_NEWS:
            default:
                return new NewsFeedFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }

    /**
     * Also called for fragments the fragment manager restores, so the page list stays complete.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment shown at position, or null while the pager has not created it.
     */
    @Nullable
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
