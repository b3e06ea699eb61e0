/*
 * Routes schema lookups and object operations for a fixed set of 46 model classes to static
 * helpers on a matching proxy class in io.realm, such as Low6RaceItemRealmProxy for Low6RaceItem.
 * MODEL_CLASSES fixes that set once, when the class is loaded. Methods that take a Class, such as
 * column info, field names, table names, newInstance and the two JSON readers, compare it for
 * exact equality against the 46 classes in one fixed order. Methods that take an object, such as
 * copyOrUpdate, insert, insertOrUpdate and createDetachedCopy, first work out the model class from
 * the object, using the superclass when the object is a proxy. In every chain an unmatched class
 * ends with the result of getMissingProxyClassException being thrown. newInstance also uses the
 * context held by BaseRealm.objectContext, filling it before a proxy is built and clearing it
 * afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the fixed set of 46 model classes this mediator serves; it is built once in the static
     * block and returned as-is by getModelClasses. Its size matches the 46 branches in each
     * if/else-if chain below, so the set and the chains describe the same classes. Because the set
     * is wrapped as unmodifiable, a caller that tries add, remove or clear on the returned
     * reference gets UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A local HashSet is filled first and published only after the last add, so MODEL_CLASSES
        // is never assigned a half-built set. HashSet keeps no insertion order, so the order of
        // the add calls below has no effect on the iteration order callers of getModelClasses see.
        // A repeated add of the same class would be ignored without error, leaving the size below
        // the number of add lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // The first entry. The same class list, in this same order, reappears in each dispatch
        // chain below. There the order changes only how many equals tests a lookup runs before it
        // matches, not which branch is chosen, because each class appears once per chain.
        modelClasses.add(uk.co.veldarex.app.model.db.models.Low6RaceItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.Offer.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.Low6Item.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.MatchInfoItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.SubsituteItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.Asset.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.StatItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.GoalItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.MediaContestChoice.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.NewsFeedItem.class);
        // ClubFeed and ClubFeedItem, added further down, are separate classes. The chains compare
        // Class objects with equals, which for Class is identity, so a ClubFeedItem is never
        // routed to the ClubFeed branch despite the shared name prefix.
        modelClasses.add(uk.co.veldarex.app.model.db.models.ClubFeed.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.ContestantItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.MomItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.PlayerItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.DataRugbyItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.Low6RankingItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.CompetitionItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.LineUpItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.WhatsOnItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.CommentaryItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.FacebookFeed.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class);
        // User is the 27th entry, so a dispatch lookup for User.class runs 27 equals tests before
        // it reaches its branch; 26 of them fail first.
        modelClasses.add(uk.co.veldarex.app.model.db.models.User.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.CardItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.OfferItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.WhatsOn.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.ClubFeedItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class);
        // RugbyResultsItem is declared in a presenter package rather than the db models package
        // used by most entries. Membership and dispatch depend on the Class object alone, so its
        // package does not matter here. The branches below still reference a proxy named
        // RugbyResultsItemRealmProxy in io.realm, so that class has to exist under that name for
        // this mediator to compile.
        modelClasses.add(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.InstagramFeed.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class);
        // MatchInfoResultsItem comes from the api fixtures package. Like RugbyResultsItem it is
        // matched by Class identity, so every chain treats it exactly like the db model classes.
        modelClasses.add(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class);
        // Competition and CompetitionItem are distinct entries. The shorter name does not match
        // the longer one, because every comparison is between Class objects and never between
        // names or prefixes.
        modelClasses.add(uk.co.veldarex.app.model.db.models.Competition.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.StarItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.MediaContestItem.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.NewsFeed.class);
        modelClasses.add(uk.co.veldarex.app.model.db.models.AssetItem.class);
        // Last entry. In the if/else-if chains it is also the last branch, so a lookup for
        // RugbyDetailsItem performs all 46 comparisons. An unregistered class performs the same 46
        // failing comparisons before it reaches the else branch and throws.
        modelClasses.add(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class);
        // Collections.unmodifiableSet returns a read-only view over the local set. The local
        // reference goes out of scope when the static block ends, so nothing can change the
        // backing set after the class has been initialized.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on each call that pairs every model class with the schema description
     * its proxy reports through the static getExpectedObjectSchemaInfo. Unlike the per-class
     * lookups below, it takes no class argument and makes no checkClass call. The map is neither
     * cached nor wrapped, so a caller may change its own copy without affecting later calls. Each
     * call repeats all 46 proxy calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // No initial capacity is given, so the map grows while the 46 entries are added. Iteration
        // order of the returned map does not follow the order of the put calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // Key and value must describe the same model: Low6RaceItem.class pairs with
        // Low6RaceItemRealmProxy's schema info. A second put with an existing key would replace
        // the earlier value without any error and leave one class without its intended schema, so
        // each class is put exactly once.
        infoMap.put(uk.co.veldarex.app.model.db.models.Low6RaceItem.class, io.realm.Low6RaceItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.Offer.class, io.realm.OfferRealmProxy.getExpectedObjectSchemaInfo());
        // The key class, the proxy class and the branch tests elsewhere all use the name
        // MatchOfficalItem as written. Renaming the model class means changing it here, in
        // MODEL_CLASSES, in every chain below and in the proxy name together.
        infoMap.put(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class, io.realm.MatchOfficalItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.Low6Item.class, io.realm.Low6ItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.MatchInfoItem.class, io.realm.MatchInfoItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.SubsituteItem.class, io.realm.SubsituteItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.Asset.class, io.realm.AssetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.StatItem.class, io.realm.StatItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.GoalItem.class, io.realm.GoalItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.MediaContestChoice.class, io.realm.MediaContestChoiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.NewsFeedItem.class, io.realm.NewsFeedItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.ClubFeed.class, io.realm.ClubFeedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class, io.realm.MediaContestChoiceItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class, io.realm.MediaContestLeaderboardItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.ContestantItem.class, io.realm.ContestantItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.MomItem.class, io.realm.MomItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.PlayerItem.class, io.realm.PlayerItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.DataRugbyItem.class, io.realm.DataRugbyItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.Low6RankingItem.class, io.realm.Low6RankingItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class, io.realm.FacebookFeedItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.CompetitionItem.class, io.realm.CompetitionItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.LineUpItem.class, io.realm.LineUpItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.WhatsOnItem.class, io.realm.WhatsOnItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.CommentaryItem.class, io.realm.CommentaryItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.FacebookFeed.class, io.realm.FacebookFeedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class, io.realm.Low6LeaderBoardItemRealmProxy.getExpectedObjectSchemaInfo());
        // User.class is keyed to UserRealmProxy's schema info. As with every entry, the proxy's
        // static method is called during this method, not stored for later.
        infoMap.put(uk.co.veldarex.app.model.db.models.User.class, io.realm.UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class, io.realm.FacebookFeedFromRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.CardItem.class, io.realm.CardItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.OfferItem.class, io.realm.OfferItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.WhatsOn.class, io.realm.WhatsOnRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.ClubFeedItem.class, io.realm.ClubFeedItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class, io.realm.PrizeDrawItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class, io.realm.RugbyCompetetionItemRealmProxy.getExpectedObjectSchemaInfo());
        // The presenter-package RugbyResultsItem is keyed by its own Class object, so a map lookup
        // with RugbyResultsItem.class works the same as for the db model classes.
        infoMap.put(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class, io.realm.RugbyResultsItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.InstagramFeed.class, io.realm.InstagramFeedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class, io.realm.MomLeaderBoardItemRealmProxy.getExpectedObjectSchemaInfo());
        // MatchInfoResultsItem from the api fixtures package is paired with
        // MatchInfoResultsItemRealmProxy. The proxy package is io.realm for all 46 entries,
        // wherever the model class is declared.
        infoMap.put(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class, io.realm.MatchInfoResultsItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class, io.realm.InstagramFeedItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.Competition.class, io.realm.CompetitionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class, io.realm.Low6RaceHorseItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.StarItem.class, io.realm.StarItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.MediaContestItem.class, io.realm.MediaContestItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.NewsFeed.class, io.realm.NewsFeedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.AssetItem.class, io.realm.AssetItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class, io.realm.RugbyDetailsItemRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the new map itself rather than a view. With 46 distinct keys, its size is 46.
        return infoMap;
    }

    /**
     * Returns the column information for one model class by passing schemaInfo unchanged to the
     * matching proxy's static createColumnInfo. Matching is by exact Class equality, so passing a
     * proxy class such as UserRealmProxy.class matches no branch and ends in the thrown exception.
     * Callers must pass the model class itself.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, inherited from RealmProxyMediator, runs before any comparison. Whatever it
        // does with clazz therefore takes effect before the 46-branch chain is walked.
        checkClass(clazz);

        // Class.equals is identity for Class objects, so this test is exact. A subclass,
        // superclass or interface of Low6RaceItem does not match it.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // schemaInfo is passed through untouched. This mediator reads nothing from it and does
            // not choose a branch from its contents.
            return io.realm.Low6RaceItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            // Offer is the second test. OfferItem, the 30th, is a different Class object, so this
            // branch never receives an OfferItem even though the names share a prefix.
            return io.realm.OfferRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            return io.realm.MatchOfficalItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            return io.realm.Low6ItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            return io.realm.MatchInfoItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            return io.realm.SubsituteItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            // Asset is tested seventh and AssetItem 45th. Each test is an exact class match, so
            // reordering the two branches would not change where either class is routed.
            return io.realm.AssetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            return io.realm.StatItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            return io.realm.GoalItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            return io.realm.MediaContestChoiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            return io.realm.NewsFeedItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            return io.realm.ClubFeedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            return io.realm.MediaContestChoiceItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            return io.realm.MediaContestLeaderboardItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            return io.realm.ContestantItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            return io.realm.MomItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            return io.realm.PlayerItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            return io.realm.DataRugbyItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            return io.realm.Low6RankingItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            return io.realm.FacebookFeedItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            return io.realm.CompetitionItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            return io.realm.LineUpItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            return io.realm.WhatsOnItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            return io.realm.CommentaryItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            return io.realm.FacebookFeedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            return io.realm.Low6LeaderBoardItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            // Example trace: createColumnInfo(User.class, info) fails 26 equals tests, matches
            // here on the 27th, and returns UserRealmProxy.createColumnInfo(info). The 19 classes
            // after User are not tested.
            return io.realm.UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            return io.realm.FacebookFeedFromRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            return io.realm.CardItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            return io.realm.OfferItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            return io.realm.WhatsOnRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            return io.realm.ClubFeedItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            return io.realm.PrizeDrawItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            return io.realm.RugbyCompetetionItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            // The presenter-package RugbyResultsItem is matched here by identity, and the call
            // goes to RugbyResultsItemRealmProxy in io.realm like every other branch.
            return io.realm.RugbyResultsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            return io.realm.InstagramFeedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            return io.realm.MomLeaderBoardItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            return io.realm.MatchInfoResultsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            return io.realm.InstagramFeedItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            return io.realm.CompetitionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            return io.realm.Low6RaceHorseItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            return io.realm.StarItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            return io.realm.MediaContestItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            return io.realm.NewsFeedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            return io.realm.AssetItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            // The final branch. A lookup for RugbyDetailsItem reaches it after 45 failed tests.
            return io.realm.RugbyDetailsItemRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the 46 model classes. The exception object
            // comes from getMissingProxyClassException and is thrown here, so an unknown class
            // never yields a null return.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the list of field names that the matching proxy's static getFieldNames reports for
     * clazz. The list comes straight from the proxy, so whether a caller may change it is up to
     * that proxy, not to this mediator.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // checkClass is called first here as well, as in createColumnInfo and getTableName, so the
        // same inherited check applies before dispatch.
        checkClass(clazz);

        // Same exact-match chain as createColumnInfo, in the same order.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // The proxy's getFieldNames takes no argument, so the result depends on clazz alone
            // and not on any schema state passed in.
            return io.realm.Low6RaceItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            return io.realm.OfferRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            return io.realm.MatchOfficalItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            return io.realm.Low6ItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            return io.realm.MatchInfoItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            return io.realm.SubsituteItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            return io.realm.AssetRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            return io.realm.StatItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            return io.realm.GoalItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            // MediaContestChoice is tested 10th and MediaContestChoiceItem 13th. Exact comparison
            // keeps each in its own branch, whatever the order.
            return io.realm.MediaContestChoiceRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            return io.realm.NewsFeedItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            return io.realm.ClubFeedRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            return io.realm.MediaContestChoiceItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            return io.realm.MediaContestLeaderboardItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            return io.realm.ContestantItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            return io.realm.MomItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            // PlayerItem is the 17th test, so a field-name lookup for it returns
            // PlayerItemRealmProxy.getFieldNames() after 16 failed tests.
            return io.realm.PlayerItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            return io.realm.DataRugbyItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            return io.realm.Low6RankingItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            return io.realm.FacebookFeedItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            return io.realm.CompetitionItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            return io.realm.LineUpItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            return io.realm.WhatsOnItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            return io.realm.CommentaryItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            return io.realm.FacebookFeedRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            return io.realm.Low6LeaderBoardItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            return io.realm.UserRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            return io.realm.FacebookFeedFromRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            return io.realm.CardItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            return io.realm.OfferItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            return io.realm.WhatsOnRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            return io.realm.ClubFeedItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            return io.realm.PrizeDrawItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            return io.realm.RugbyCompetetionItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            // RugbyResultsItem is handled like the others here. Its presenter package has no
            // effect on which proxy supplies the field names.
            return io.realm.RugbyResultsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            return io.realm.InstagramFeedRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            return io.realm.MomLeaderBoardItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            return io.realm.MatchInfoResultsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            return io.realm.InstagramFeedItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            return io.realm.CompetitionRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            return io.realm.Low6RaceHorseItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            return io.realm.StarItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            return io.realm.MediaContestItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            return io.realm.NewsFeedRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            return io.realm.AssetItemRealmProxy.getFieldNames();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            return io.realm.RugbyDetailsItemRealmProxy.getFieldNames();
        } else {
            // An unknown class ends in an exception rather than an empty list, so a caller cannot
            // mistake an unregistered class for a model with no fields.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its table name by asking the matching proxy's static getTableName. The
     * name is whatever that proxy reports; nothing in this mediator builds it from the class name.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // checkClass runs first, matching the other lookups that take a Class.
        checkClass(clazz);

        // The same 46 exact comparisons in the same order as the other lookups. The chains have to
        // stay in step: a class left out of this chain alone would throw only for table-name
        // lookups while working elsewhere.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // No argument is passed, so the table name depends on clazz alone.
            return io.realm.Low6RaceItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            return io.realm.OfferRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            return io.realm.MatchOfficalItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            return io.realm.Low6ItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            return io.realm.MatchInfoItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            return io.realm.SubsituteItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            return io.realm.AssetRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            return io.realm.StatItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            return io.realm.GoalItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            return io.realm.MediaContestChoiceRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            return io.realm.NewsFeedItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            return io.realm.ClubFeedRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            return io.realm.MediaContestChoiceItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            return io.realm.MediaContestLeaderboardItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            return io.realm.ContestantItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            return io.realm.MomItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            return io.realm.PlayerItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            return io.realm.DataRugbyItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            return io.realm.Low6RankingItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            return io.realm.FacebookFeedItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            return io.realm.CompetitionItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            return io.realm.LineUpItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            return io.realm.WhatsOnItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            return io.realm.CommentaryItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            return io.realm.FacebookFeedRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            return io.realm.Low6LeaderBoardItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            // Example: getTableName(User.class) reaches this line on the 27th test and returns
            // UserRealmProxy.getTableName() unchanged.
            return io.realm.UserRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            return io.realm.FacebookFeedFromRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            return io.realm.CardItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            return io.realm.OfferItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            return io.realm.WhatsOnRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            return io.realm.ClubFeedItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            return io.realm.PrizeDrawItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            return io.realm.RugbyCompetetionItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            return io.realm.RugbyResultsItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            return io.realm.InstagramFeedRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            return io.realm.MomLeaderBoardItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            return io.realm.MatchInfoResultsItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            return io.realm.InstagramFeedItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            return io.realm.CompetitionRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            return io.realm.Low6RaceHorseItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            return io.realm.StarItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            return io.realm.MediaContestItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            // NewsFeed is tested 44th and NewsFeedItem 11th. Because matching is exact, the
            // earlier NewsFeedItem branch never takes a NewsFeed.
            return io.realm.NewsFeedRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            return io.realm.AssetItemRealmProxy.getTableName();
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            // The last table-name branch, reached after 45 failed tests.
            return io.realm.RugbyDetailsItemRealmProxy.getTableName();
        } else {
            // An unmatched class throws instead of returning null, so callers never receive a
            // missing table name.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Creates the proxy object for clazz over the given row. The realm, row, column info,
     * default-value flag and excluded field names are set on the context from
     * BaseRealm.objectContext before the no-argument proxy constructor runs. The finally block
     * clears the context after success, after an unknown class, and after any other exception.
     * baseRealm is typed Object and cast to BaseRealm inside the try, so an object of another type
     * throws ClassCastException and still reaches the finally block.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is obtained before the try, so the object that receives set below is the
        // same one that finally clears.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass, so it is set briefly even for a class that
            // is then rejected; the finally block clears it in that case too. The (BaseRealm) cast
            // is also made here, ahead of any class check.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation comes after set but inside the try, so any exception it raises still
            // leads to clear.
            checkClass(clazz);

            // Exact class match, as in the lookup methods. Passing a proxy class such as
            // Low6RaceItemRealmProxy.class matches nothing and throws.
            if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
                // The proxy constructor takes no parameters. When it runs, the only inputs from
                // this call available to it are the ones already set on the context, which is why
                // set comes first. Class.cast checks that the new proxy is an instance of clazz.
                // The proxies extend their model classes, as the getSuperclass calls in
                // copyOrUpdate rely on, so the cast passes.
                return clazz.cast(new io.realm.Low6RaceItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
                return clazz.cast(new io.realm.OfferRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
                return clazz.cast(new io.realm.MatchOfficalItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
                // Low6Item, Low6RaceItem and Low6RaceHorseItem are three separate classes with
                // separate proxies. Exact comparison sends each to its own constructor.
                return clazz.cast(new io.realm.Low6ItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
                return clazz.cast(new io.realm.MatchInfoItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
                return clazz.cast(new io.realm.SubsituteItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
                return clazz.cast(new io.realm.AssetRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
                return clazz.cast(new io.realm.StatItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
                return clazz.cast(new io.realm.GoalItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
                return clazz.cast(new io.realm.MediaContestChoiceRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
                return clazz.cast(new io.realm.NewsFeedItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
                return clazz.cast(new io.realm.ClubFeedRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
                return clazz.cast(new io.realm.MediaContestChoiceItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
                return clazz.cast(new io.realm.MediaContestLeaderboardItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
                return clazz.cast(new io.realm.ContestantItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
                return clazz.cast(new io.realm.MomItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
                return clazz.cast(new io.realm.PlayerItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
                return clazz.cast(new io.realm.DataRugbyItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
                return clazz.cast(new io.realm.Low6RankingItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
                return clazz.cast(new io.realm.FacebookFeedItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
                return clazz.cast(new io.realm.CompetitionItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
                return clazz.cast(new io.realm.LineUpItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
                return clazz.cast(new io.realm.WhatsOnItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
                return clazz.cast(new io.realm.CommentaryItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
                return clazz.cast(new io.realm.FacebookFeedRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
                return clazz.cast(new io.realm.Low6LeaderBoardItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
                // Example: newInstance(User.class, realm, row, info, false, an empty list) sets
                // those five values on the context, passes checkClass, fails 26 tests, builds a
                // UserRealmProxy here, and clears the context in finally before the caller
                // receives the object.
                return clazz.cast(new io.realm.UserRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
                return clazz.cast(new io.realm.FacebookFeedFromRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
                return clazz.cast(new io.realm.CardItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
                return clazz.cast(new io.realm.OfferItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
                return clazz.cast(new io.realm.WhatsOnRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
                return clazz.cast(new io.realm.ClubFeedItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
                return clazz.cast(new io.realm.PrizeDrawItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
                return clazz.cast(new io.realm.RugbyCompetetionItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
                // The presenter-package RugbyResultsItem gets a RugbyResultsItemRealmProxy.
                // Class.cast to RugbyResultsItem.class works the same as for the db models.
                return clazz.cast(new io.realm.RugbyResultsItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
                return clazz.cast(new io.realm.InstagramFeedRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
                return clazz.cast(new io.realm.MomLeaderBoardItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
                return clazz.cast(new io.realm.MatchInfoResultsItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
                return clazz.cast(new io.realm.InstagramFeedItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
                return clazz.cast(new io.realm.CompetitionRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
                return clazz.cast(new io.realm.Low6RaceHorseItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
                return clazz.cast(new io.realm.StarItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
                return clazz.cast(new io.realm.MediaContestItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
                return clazz.cast(new io.realm.NewsFeedRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
                return clazz.cast(new io.realm.AssetItemRealmProxy());
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
                // Last constructor branch, reached after 45 failed tests.
                return clazz.cast(new io.realm.RugbyDetailsItemRealmProxy());
            } else {
                // For an unknown class the exception is thrown from inside the try, so the finally
                // block clears the context before the exception propagates.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // clear is called on every exit path, on a normal return and on any exception,
            // including when the baseRealm cast or checkClass throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block. Each call returns the same
     * instance, so nothing is copied and no caller can change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates when update is true, by handing obj, update and cache
     * unchanged to the matching proxy's static copyOrUpdate. There is no checkClass call because
     * the class is derived from obj, not passed in. The suppression covers the unchecked casts of
     * the derived Class to Class<E>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The derived class picks the branch. For a proxy instance the superclass yields the model
        // class, say Offer.class, and a plain new Offer() yields Offer.class through getClass, so
        // both reach the same branch. A null obj fails with NullPointerException on
        // obj.getClass(), since instanceof is false for null.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // The cast of obj to Low6RaceItem succeeds because obj's class, or for a proxy its
            // superclass, equals Low6RaceItem.class. Class.cast returns a null result from the
            // proxy as null and checks any other result against clazz.
            return clazz.cast(io.realm.Low6RaceItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RaceItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            // Offer objects land here and OfferItem objects on the 30th test. The derived class
            // must equal Offer.class exactly.
            return clazz.cast(io.realm.OfferRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Offer) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            return clazz.cast(io.realm.MatchOfficalItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MatchOfficalItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            return clazz.cast(io.realm.Low6ItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6Item) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            return clazz.cast(io.realm.MatchInfoItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MatchInfoItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            return clazz.cast(io.realm.SubsituteItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.SubsituteItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            return clazz.cast(io.realm.AssetRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Asset) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            return clazz.cast(io.realm.StatItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.StatItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            return clazz.cast(io.realm.GoalItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.GoalItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            return clazz.cast(io.realm.MediaContestChoiceRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoice) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            return clazz.cast(io.realm.NewsFeedItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.NewsFeedItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            return clazz.cast(io.realm.ClubFeedRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ClubFeed) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            return clazz.cast(io.realm.MediaContestChoiceItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoiceItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            return clazz.cast(io.realm.MediaContestLeaderboardItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            return clazz.cast(io.realm.ContestantItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ContestantItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            return clazz.cast(io.realm.MomItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MomItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            return clazz.cast(io.realm.PlayerItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.PlayerItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            // DataRugbyItem is the 18th test. A DataRugbyItem, plain or proxied, is passed with
            // the caller's update flag and cache to DataRugbyItemRealmProxy.copyOrUpdate.
            return clazz.cast(io.realm.DataRugbyItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.DataRugbyItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            return clazz.cast(io.realm.Low6RankingItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RankingItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            return clazz.cast(io.realm.FacebookFeedItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            return clazz.cast(io.realm.CompetitionItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CompetitionItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            return clazz.cast(io.realm.LineUpItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.LineUpItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            return clazz.cast(io.realm.WhatsOnItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.WhatsOnItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            return clazz.cast(io.realm.CommentaryItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CommentaryItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            return clazz.cast(io.realm.FacebookFeedRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeed) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            return clazz.cast(io.realm.Low6LeaderBoardItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            // Example trace: copyOrUpdate(realm, userProxy, true, cache) derives User.class from
            // the proxy's superclass, matches on the 27th test, and returns what
            // UserRealmProxy.copyOrUpdate gives for update = true with the same cache map.
            return clazz.cast(io.realm.UserRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.User) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            return clazz.cast(io.realm.FacebookFeedFromRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedFrom) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            return clazz.cast(io.realm.CardItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CardItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            return clazz.cast(io.realm.OfferItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.OfferItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            return clazz.cast(io.realm.WhatsOnRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.WhatsOn) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            return clazz.cast(io.realm.ClubFeedItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ClubFeedItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            return clazz.cast(io.realm.PrizeDrawItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.PrizeDrawItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            return clazz.cast(io.realm.RugbyCompetetionItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.RugbyCompetetionItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            // obj is cast to the presenter-package RugbyResultsItem type. Where the class is
            // declared does not affect dispatch.
            return clazz.cast(io.realm.RugbyResultsItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            return clazz.cast(io.realm.InstagramFeedRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.InstagramFeed) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            return clazz.cast(io.realm.MomLeaderBoardItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MomLeaderBoardItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            return clazz.cast(io.realm.MatchInfoResultsItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            return clazz.cast(io.realm.InstagramFeedItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.InstagramFeedItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            return clazz.cast(io.realm.CompetitionRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Competition) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            return clazz.cast(io.realm.Low6RaceHorseItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RaceHorseItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            return clazz.cast(io.realm.StarItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.StarItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            return clazz.cast(io.realm.MediaContestItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            return clazz.cast(io.realm.NewsFeedRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.NewsFeed) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            return clazz.cast(io.realm.AssetItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.AssetItem) obj, update, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            // Last branch, reached after 45 failed tests on the derived class.
            return clazz.cast(io.realm.RugbyDetailsItemRealmProxy.copyOrUpdate(realm, (uk.co.veldarex.app.model.db.models.RugbyDetailsItem) obj, update, cache));
        } else {
            // Reached when obj's derived class is not one of the 46. This includes a plain object
            // of a class that extends a model class: it is not a proxy, so getClass returns the
            // subclass, which no exact test matches.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into realm by calling the matching proxy's static insert, and returns
     * nothing, unlike copyOrUpdate. cache maps objects to Long values and is passed through
     * unchanged; the collection overload below shares one such map between its first element and
     * the rest.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The branch is chosen from the class derived above, using the same proxy-stripping rule
        // as copyOrUpdate. No checkClass call is made in this path.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // The cast to Low6RaceItem cannot fail here: the derived class equals
            // Low6RaceItem.class, so object is a Low6RaceItem or a proxy that extends it.
            io.realm.Low6RaceItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6RaceItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            io.realm.OfferRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Offer) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            io.realm.MatchOfficalItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MatchOfficalItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            io.realm.Low6ItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6Item) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            io.realm.MatchInfoItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MatchInfoItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            io.realm.SubsituteItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.SubsituteItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            io.realm.AssetRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Asset) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            io.realm.StatItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.StatItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            io.realm.GoalItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.GoalItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            io.realm.MediaContestChoiceRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoice) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            io.realm.NewsFeedItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.NewsFeedItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            io.realm.ClubFeedRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.ClubFeed) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            io.realm.MediaContestChoiceItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoiceItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            io.realm.MediaContestLeaderboardItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            io.realm.ContestantItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.ContestantItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            io.realm.MomItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MomItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            io.realm.PlayerItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.PlayerItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            io.realm.DataRugbyItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.DataRugbyItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            io.realm.Low6RankingItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6RankingItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            io.realm.FacebookFeedItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            io.realm.CompetitionItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.CompetitionItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            io.realm.LineUpItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.LineUpItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            io.realm.WhatsOnItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.WhatsOnItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            io.realm.CommentaryItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.CommentaryItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            io.realm.FacebookFeedRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.FacebookFeed) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            io.realm.Low6LeaderBoardItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            // Example: inserting a plain User created with new fails 26 tests and calls
            // UserRealmProxy.insert with that object and the caller's cache.
            io.realm.UserRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.User) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            io.realm.FacebookFeedFromRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedFrom) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            io.realm.CardItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.CardItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            io.realm.OfferItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.OfferItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            io.realm.WhatsOnRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.WhatsOn) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            io.realm.ClubFeedItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.ClubFeedItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            io.realm.PrizeDrawItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.PrizeDrawItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            io.realm.RugbyCompetetionItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.RugbyCompetetionItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            io.realm.RugbyResultsItemRealmProxy.insert(realm, (uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            io.realm.InstagramFeedRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.InstagramFeed) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            io.realm.MomLeaderBoardItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MomLeaderBoardItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            io.realm.MatchInfoResultsItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            io.realm.InstagramFeedItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.InstagramFeedItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            io.realm.CompetitionRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Competition) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            io.realm.Low6RaceHorseItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6RaceHorseItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            io.realm.StarItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.StarItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            io.realm.MediaContestItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MediaContestItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            io.realm.NewsFeedRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.NewsFeed) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            io.realm.AssetItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.AssetItem) object, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            // Last insert branch. A RugbyDetailsItem reaches it after 45 failed tests.
            io.realm.RugbyDetailsItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.RugbyDetailsItem) object, cache);
        } else {
            // An unregistered class throws instead of being skipped, so this method writes nothing
            // for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that routes every element by the class of the first one. The first element is
     * inserted alone through the single-object proxy method. The iterator, already past that
     * element, then goes to the same proxy's iterator-based insert for the rest. A collection of
     * mixed classes would have its later elements handed to the first element's proxy. A new cache
     * sized to the collection is shared by both calls and dropped when the method returns.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared. The element taken by next() below is not seen
        // again by the proxy's iterator-based insert. A null collection throws
        // NullPointerException here, before anything is written.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Starts as null and is assigned only when the collection has an element.
        RealmModel object = null;
        // The initial capacity equals the element count, so 200 objects give new HashMap(200). The
        // size is read once, before any insert runs.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Empty collection: hasNext is false, no proxy is called, nothing is written, and the
        // method returns without an exception.
        if (iterator.hasNext()) {
            // The first element is read here. It is used both to choose the proxy and as the first
            // object inserted.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The chain is walked once, for the first element. Later elements never pass through
            // it; they are handled by the proxy this branch chose.
            if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
                // The first element's single-object insert. cache is the same map that the
                // iterator-based call below receives, so anything this call records in it is
                // visible there.
                io.realm.Low6RaceItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6RaceItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
                // Example: for a list of three Offer objects, this line inserts the first one, and
                // the iterator branch further down then hands the remaining two to
                // OfferRealmProxy.insert(realm, iterator, cache).
                io.realm.OfferRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Offer) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
                io.realm.MatchOfficalItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MatchOfficalItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
                io.realm.Low6ItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6Item) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
                io.realm.MatchInfoItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MatchInfoItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
                io.realm.SubsituteItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.SubsituteItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
                io.realm.AssetRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Asset) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
                io.realm.StatItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.StatItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
                io.realm.GoalItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.GoalItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
                io.realm.MediaContestChoiceRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoice) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
                io.realm.NewsFeedItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.NewsFeedItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
                io.realm.ClubFeedRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.ClubFeed) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
                io.realm.MediaContestChoiceItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoiceItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
                io.realm.MediaContestLeaderboardItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
                io.realm.ContestantItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.ContestantItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
                io.realm.MomItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MomItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
                io.realm.PlayerItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.PlayerItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
                io.realm.DataRugbyItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.DataRugbyItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
                io.realm.Low6RankingItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6RankingItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
                io.realm.FacebookFeedItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
                io.realm.CompetitionItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.CompetitionItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
                io.realm.LineUpItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.LineUpItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
                io.realm.WhatsOnItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.WhatsOnItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
                io.realm.CommentaryItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.CommentaryItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
                io.realm.FacebookFeedRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.FacebookFeed) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
                io.realm.Low6LeaderBoardItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
                io.realm.UserRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.User) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
                io.realm.FacebookFeedFromRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedFrom) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
                io.realm.CardItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.CardItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
                io.realm.OfferItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.OfferItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
                io.realm.WhatsOnRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.WhatsOn) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
                io.realm.ClubFeedItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.ClubFeedItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
                io.realm.PrizeDrawItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.PrizeDrawItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
                io.realm.RugbyCompetetionItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.RugbyCompetetionItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
                io.realm.RugbyResultsItemRealmProxy.insert(realm, (uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
                io.realm.InstagramFeedRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.InstagramFeed) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
                io.realm.MomLeaderBoardItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MomLeaderBoardItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
                io.realm.MatchInfoResultsItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
                io.realm.InstagramFeedItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.InstagramFeedItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
                io.realm.CompetitionRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Competition) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
                io.realm.Low6RaceHorseItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.Low6RaceHorseItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
                io.realm.StarItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.StarItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
                io.realm.MediaContestItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.MediaContestItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
                io.realm.NewsFeedRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.NewsFeed) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
                io.realm.AssetItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.AssetItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
                io.realm.RugbyDetailsItemRealmProxy.insert(realm, (uk.co.veldarex.app.model.db.models.RugbyDetailsItem) object, cache);
            } else {
                // Thrown before the iterator is used again, so no element after the first is
                // inserted for an unregistered class.
                throw getMissingProxyClassException(clazz);
            }
            // A single-element collection stops here: hasNext is false, so only the single-object
            // insert above has run.
            if (iterator.hasNext()) {
                // The class is tested again against the same 46 branches. This chain and the one
                // above must map each class to the same proxy, or the first element and the rest
                // would go to different proxies.
                if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
                    // The iterator-based overload gets the iterator positioned after the first
                    // element. With three Low6RaceItem objects, it receives the remaining two.
                    io.realm.Low6RaceItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
                    io.realm.OfferRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
                    io.realm.MatchOfficalItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
                    io.realm.Low6ItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
                    io.realm.MatchInfoItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
                    io.realm.SubsituteItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
                    io.realm.AssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
                    io.realm.StatItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
                    io.realm.GoalItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
                    io.realm.MediaContestChoiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
                    io.realm.NewsFeedItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
                    io.realm.ClubFeedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
                    io.realm.MediaContestChoiceItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
                    io.realm.MediaContestLeaderboardItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
                    io.realm.ContestantItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
                    io.realm.MomItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
                    io.realm.PlayerItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
                    io.realm.DataRugbyItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
                    io.realm.Low6RankingItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
                    io.realm.FacebookFeedItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
                    io.realm.CompetitionItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
                    io.realm.LineUpItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
                    io.realm.WhatsOnItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
                    io.realm.CommentaryItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
                    io.realm.FacebookFeedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
                    io.realm.Low6LeaderBoardItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
                    // For a list of User objects, elements two onward reach UserRealmProxy.insert
                    // through this branch once the first element's class has matched on the 27th
                    // test.
                    io.realm.UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
                    io.realm.FacebookFeedFromRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
                    io.realm.CardItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
                    io.realm.OfferItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
                    io.realm.WhatsOnRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
                    io.realm.ClubFeedItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
                    io.realm.PrizeDrawItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
                    io.realm.RugbyCompetetionItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
                    io.realm.RugbyResultsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
                    io.realm.InstagramFeedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
                    io.realm.MomLeaderBoardItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
                    io.realm.MatchInfoResultsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
                    io.realm.InstagramFeedItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
                    io.realm.CompetitionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
                    io.realm.Low6RaceHorseItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
                    io.realm.StarItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
                    io.realm.MediaContestItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
                    io.realm.NewsFeedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
                    io.realm.AssetItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
                    // Last branch of the second chain. It handles the rest of a RugbyDetailsItem
                    // collection.
                    io.realm.RugbyDetailsItemRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Passes obj and the caller's cache to the matching proxy's static insertOrUpdate. Whether to
     * insert or update is left to the proxy. The class is derived with the same rule as insert, so
     * a null obj throws NullPointerException and a non-proxy subclass of a model class reaches the
     * else branch.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Exact Class comparison in the same order as insert, so the single-object insert and
        // insertOrUpdate choose the same proxy for a given object.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // The cast succeeds because the derived class shows obj is a Low6RaceItem or a proxy
            // that extends it.
            io.realm.Low6RaceItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RaceItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            io.realm.OfferRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Offer) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            io.realm.MatchOfficalItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MatchOfficalItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            io.realm.Low6ItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6Item) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            io.realm.MatchInfoItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MatchInfoItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            io.realm.SubsituteItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.SubsituteItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            io.realm.AssetRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Asset) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            io.realm.StatItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.StatItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            io.realm.GoalItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.GoalItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            io.realm.MediaContestChoiceRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoice) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            io.realm.NewsFeedItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.NewsFeedItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            io.realm.ClubFeedRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ClubFeed) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            io.realm.MediaContestChoiceItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoiceItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            io.realm.MediaContestLeaderboardItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            io.realm.ContestantItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ContestantItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            io.realm.MomItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MomItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            io.realm.PlayerItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.PlayerItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            io.realm.DataRugbyItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.DataRugbyItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            io.realm.Low6RankingItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RankingItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            io.realm.FacebookFeedItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            io.realm.CompetitionItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CompetitionItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            io.realm.LineUpItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.LineUpItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            io.realm.WhatsOnItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.WhatsOnItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            io.realm.CommentaryItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CommentaryItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            io.realm.FacebookFeedRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeed) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            io.realm.Low6LeaderBoardItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            // Example: insertOrUpdate with a User proxy derives User.class through getSuperclass,
            // fails 26 tests, and reaches UserRealmProxy.insertOrUpdate here with the caller's
            // cache.
            io.realm.UserRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.User) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            io.realm.FacebookFeedFromRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedFrom) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            io.realm.CardItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CardItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            io.realm.OfferItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.OfferItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            io.realm.WhatsOnRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.WhatsOn) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            io.realm.ClubFeedItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ClubFeedItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            io.realm.PrizeDrawItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.PrizeDrawItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            io.realm.RugbyCompetetionItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.RugbyCompetetionItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            // The presenter-package RugbyResultsItem is cast to its own type and dispatched like
            // the db models.
            io.realm.RugbyResultsItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            io.realm.InstagramFeedRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.InstagramFeed) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            io.realm.MomLeaderBoardItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MomLeaderBoardItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            io.realm.MatchInfoResultsItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            io.realm.InstagramFeedItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.InstagramFeedItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            io.realm.CompetitionRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Competition) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            io.realm.Low6RaceHorseItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RaceHorseItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            io.realm.StarItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.StarItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            io.realm.MediaContestItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            io.realm.NewsFeedRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.NewsFeed) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            io.realm.AssetItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.AssetItem) obj, cache);
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            io.realm.RugbyDetailsItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.RugbyDetailsItem) obj, cache);
        } else {
            // Unregistered classes throw rather than being skipped without notice.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insertOrUpdate with the same structure as the bulk insert. The first element chooses
     * the proxy and is handled alone, and the rest of the iterator goes to that proxy's
     * iterator-based insertOrUpdate. Both calls share one new cache, and later elements are never
     * checked against their own class here.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection throws NullPointerException here, before any write.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the element count, so 50 objects give new HashMap(50). The map exists only for
        // this call.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Empty collection: nothing is dispatched and the method returns normally.
        if (iterator.hasNext()) {
            // Taking the first element here means the iterator passed on below starts at the
            // second element.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The branch depends only on the first element's class. Later elements are not
            // examined in this chain.
            if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
                // The first element goes through the single-object path, using the shared cache.
                io.realm.Low6RaceItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RaceItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
                io.realm.OfferRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Offer) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
                io.realm.MatchOfficalItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MatchOfficalItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
                io.realm.Low6ItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6Item) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
                io.realm.MatchInfoItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MatchInfoItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
                io.realm.SubsituteItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.SubsituteItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
                io.realm.AssetRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Asset) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
                io.realm.StatItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.StatItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
                io.realm.GoalItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.GoalItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
                io.realm.MediaContestChoiceRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoice) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
                io.realm.NewsFeedItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.NewsFeedItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
                io.realm.ClubFeedRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ClubFeed) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
                io.realm.MediaContestChoiceItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestChoiceItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
                io.realm.MediaContestLeaderboardItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
                io.realm.ContestantItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ContestantItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
                io.realm.MomItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MomItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
                io.realm.PlayerItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.PlayerItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
                io.realm.DataRugbyItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.DataRugbyItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
                io.realm.Low6RankingItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RankingItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
                io.realm.FacebookFeedItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
                io.realm.CompetitionItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CompetitionItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
                io.realm.LineUpItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.LineUpItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
                io.realm.WhatsOnItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.WhatsOnItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
                io.realm.CommentaryItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CommentaryItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
                io.realm.FacebookFeedRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeed) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
                io.realm.Low6LeaderBoardItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
                io.realm.UserRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.User) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
                io.realm.FacebookFeedFromRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.FacebookFeedFrom) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
                io.realm.CardItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.CardItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
                io.realm.OfferItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.OfferItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
                // WhatsOn and WhatsOnItem have separate branches: WhatsOnItem is the 23rd test and
                // WhatsOn the 31st. Exact matching keeps each class in its own branch.
                io.realm.WhatsOnRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.WhatsOn) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
                io.realm.ClubFeedItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.ClubFeedItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
                io.realm.PrizeDrawItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.PrizeDrawItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
                io.realm.RugbyCompetetionItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.RugbyCompetetionItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
                io.realm.RugbyResultsItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
                io.realm.InstagramFeedRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.InstagramFeed) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
                io.realm.MomLeaderBoardItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MomLeaderBoardItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
                io.realm.MatchInfoResultsItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
                io.realm.InstagramFeedItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.InstagramFeedItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
                io.realm.CompetitionRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Competition) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
                io.realm.Low6RaceHorseItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.Low6RaceHorseItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
                io.realm.StarItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.StarItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
                io.realm.MediaContestItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.MediaContestItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
                io.realm.NewsFeedRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.NewsFeed) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
                io.realm.AssetItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.AssetItem) object, cache);
            } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
                io.realm.RugbyDetailsItemRealmProxy.insertOrUpdate(realm, (uk.co.veldarex.app.model.db.models.RugbyDetailsItem) object, cache);
            } else {
                // Thrown before any element after the first is handled.
                throw getMissingProxyClassException(clazz);
            }
            // With one element the iterator is already exhausted, so no iterator-based call is
            // made.
            if (iterator.hasNext()) {
                // This chain must map each class to the same proxy as the chain above, so the
                // first element and the rest go through one proxy.
                if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
                    // Receives the iterator after the first element. For four Low6RaceItem objects
                    // it handles the last three.
                    io.realm.Low6RaceItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
                    io.realm.OfferRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
                    io.realm.MatchOfficalItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
                    io.realm.Low6ItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
                    io.realm.MatchInfoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
                    io.realm.SubsituteItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
                    io.realm.AssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
                    io.realm.StatItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
                    io.realm.GoalItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
                    io.realm.MediaContestChoiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
                    io.realm.NewsFeedItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
                    io.realm.ClubFeedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
                    io.realm.MediaContestChoiceItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
                    io.realm.MediaContestLeaderboardItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
                    io.realm.ContestantItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
                    io.realm.MomItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
                    io.realm.PlayerItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
                    io.realm.DataRugbyItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
                    io.realm.Low6RankingItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
                    io.realm.FacebookFeedItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
                    io.realm.CompetitionItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
                    io.realm.LineUpItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
                    io.realm.WhatsOnItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
                    io.realm.CommentaryItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
                    io.realm.FacebookFeedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
                    io.realm.Low6LeaderBoardItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
                    // For a collection of User objects, everything after the first element is
                    // passed to UserRealmProxy.insertOrUpdate from here.
                    io.realm.UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
                    io.realm.FacebookFeedFromRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
                    io.realm.CardItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
                    io.realm.OfferItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
                    io.realm.WhatsOnRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
                    io.realm.ClubFeedItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
                    io.realm.PrizeDrawItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
                    io.realm.RugbyCompetetionItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
                    io.realm.RugbyResultsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
                    io.realm.InstagramFeedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
                    io.realm.MomLeaderBoardItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
                    io.realm.MatchInfoResultsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
                    io.realm.InstagramFeedItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
                    io.realm.CompetitionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
                    io.realm.Low6RaceHorseItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
                    io.realm.StarItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
                    io.realm.MediaContestItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
                    io.realm.NewsFeedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
                    io.realm.AssetItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
                    io.realm.RugbyDetailsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of clazz from a JSONObject by passing realm, json and update
     * unchanged to the matching proxy's static createOrUpdateUsingJsonObject. A JSONException
     * raised by the proxy propagates to the caller. Each result goes through Class.cast before it
     * is returned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException
    {
        // checkClass runs first, as in the other methods that take a Class, so its check applies
        // before any JSON is read.
        checkClass(clazz);

        // Exact match on clazz. The JSON content plays no part in choosing the proxy.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // Class.cast returns a null from the proxy as null and otherwise checks that the
            // result is an instance of clazz.
            return clazz.cast(io.realm.Low6RaceItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            return clazz.cast(io.realm.OfferRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            return clazz.cast(io.realm.MatchOfficalItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            return clazz.cast(io.realm.Low6ItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            return clazz.cast(io.realm.MatchInfoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            return clazz.cast(io.realm.SubsituteItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            return clazz.cast(io.realm.AssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            return clazz.cast(io.realm.StatItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            return clazz.cast(io.realm.GoalItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            return clazz.cast(io.realm.MediaContestChoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            return clazz.cast(io.realm.NewsFeedItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            return clazz.cast(io.realm.ClubFeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            return clazz.cast(io.realm.MediaContestChoiceItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            return clazz.cast(io.realm.MediaContestLeaderboardItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            return clazz.cast(io.realm.ContestantItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            return clazz.cast(io.realm.MomItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            return clazz.cast(io.realm.PlayerItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            return clazz.cast(io.realm.DataRugbyItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            return clazz.cast(io.realm.Low6RankingItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            return clazz.cast(io.realm.FacebookFeedItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            return clazz.cast(io.realm.CompetitionItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            return clazz.cast(io.realm.LineUpItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            return clazz.cast(io.realm.WhatsOnItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            return clazz.cast(io.realm.CommentaryItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            return clazz.cast(io.realm.FacebookFeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            return clazz.cast(io.realm.Low6LeaderBoardItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            // Example: createOrUpdateUsingJsonObject(User.class, realm, json, true) reaches this
            // branch on the 27th test and returns the User that UserRealmProxy builds from json
            // with update = true.
            return clazz.cast(io.realm.UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            return clazz.cast(io.realm.FacebookFeedFromRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            return clazz.cast(io.realm.CardItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            return clazz.cast(io.realm.OfferItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            return clazz.cast(io.realm.WhatsOnRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            return clazz.cast(io.realm.ClubFeedItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            return clazz.cast(io.realm.PrizeDrawItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            return clazz.cast(io.realm.RugbyCompetetionItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            // The JSON for a presenter-package RugbyResultsItem is handled by
            // RugbyResultsItemRealmProxy like any other model.
            return clazz.cast(io.realm.RugbyResultsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            return clazz.cast(io.realm.InstagramFeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            return clazz.cast(io.realm.MomLeaderBoardItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            return clazz.cast(io.realm.MatchInfoResultsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            return clazz.cast(io.realm.InstagramFeedItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            return clazz.cast(io.realm.CompetitionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            return clazz.cast(io.realm.Low6RaceHorseItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            return clazz.cast(io.realm.StarItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            return clazz.cast(io.realm.MediaContestItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            return clazz.cast(io.realm.NewsFeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            return clazz.cast(io.realm.AssetItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            return clazz.cast(io.realm.RugbyDetailsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown for an unregistered class before any proxy receives the json object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by letting the matching proxy read from the
     * android.util.JsonReader. An IOException raised during reading propagates. Unlike the
     * JSONObject variant, there is no update flag.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException {
        // checkClass receives only clazz, so it runs before anything touches the reader.
        checkClass(clazz);

        // This mediator neither reads nor moves the reader itself. It passes the reader on at
        // whatever position the caller left it.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // Class.cast checks the proxy's result against clazz and returns a null result
            // unchanged.
            return clazz.cast(io.realm.Low6RaceItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            return clazz.cast(io.realm.OfferRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            return clazz.cast(io.realm.MatchOfficalItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            return clazz.cast(io.realm.Low6ItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            return clazz.cast(io.realm.MatchInfoItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            return clazz.cast(io.realm.SubsituteItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            return clazz.cast(io.realm.AssetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            return clazz.cast(io.realm.StatItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            return clazz.cast(io.realm.GoalItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            return clazz.cast(io.realm.MediaContestChoiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            return clazz.cast(io.realm.NewsFeedItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            return clazz.cast(io.realm.ClubFeedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            return clazz.cast(io.realm.MediaContestChoiceItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            return clazz.cast(io.realm.MediaContestLeaderboardItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            return clazz.cast(io.realm.ContestantItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            return clazz.cast(io.realm.MomItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            return clazz.cast(io.realm.PlayerItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            return clazz.cast(io.realm.DataRugbyItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            return clazz.cast(io.realm.Low6RankingItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            return clazz.cast(io.realm.FacebookFeedItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            return clazz.cast(io.realm.CompetitionItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            return clazz.cast(io.realm.LineUpItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            return clazz.cast(io.realm.WhatsOnItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            return clazz.cast(io.realm.CommentaryItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            return clazz.cast(io.realm.FacebookFeedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            return clazz.cast(io.realm.Low6LeaderBoardItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            // Example: createUsingJsonStream(User.class, realm, reader) fails 26 tests and lets
            // UserRealmProxy read the User from the reader.
            return clazz.cast(io.realm.UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            return clazz.cast(io.realm.FacebookFeedFromRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            return clazz.cast(io.realm.CardItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            return clazz.cast(io.realm.OfferItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            return clazz.cast(io.realm.WhatsOnRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            return clazz.cast(io.realm.ClubFeedItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            return clazz.cast(io.realm.PrizeDrawItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            return clazz.cast(io.realm.RugbyCompetetionItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            return clazz.cast(io.realm.RugbyResultsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            return clazz.cast(io.realm.InstagramFeedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            return clazz.cast(io.realm.MomLeaderBoardItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            return clazz.cast(io.realm.MatchInfoResultsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            return clazz.cast(io.realm.InstagramFeedItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            return clazz.cast(io.realm.CompetitionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            return clazz.cast(io.realm.Low6RaceHorseItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            return clazz.cast(io.realm.StarItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            return clazz.cast(io.realm.MediaContestItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            return clazz.cast(io.realm.NewsFeedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            return clazz.cast(io.realm.AssetItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            // Last stream branch. RugbyDetailsItem reaches it after 45 failed tests.
            return clazz.cast(io.realm.RugbyDetailsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // When the class is not registered the reader is left unread, because the exception is
            // thrown before any proxy receives it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Passes realmObject to the matching proxy's createDetachedCopy with a starting depth of 0,
     * the caller's maxDepth and cache, and returns the result through Class.cast. The class always
     * comes from getSuperclass, with no instanceof test, so realmObject is expected to be a proxy
     * instance. No checkClass call is made.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, there is no instanceof test. For a plain model object created with
        // new, getSuperclass returns its parent class, and that parent, not the object's own
        // class, is what gets matched below. A null realmObject throws NullPointerException here.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Exact match on the proxy's superclass: a Low6RaceItemRealmProxy instance gives
        // Low6RaceItem.class here.
        if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceItem.class)) {
            // 0 is passed as the current depth of the top-level object, alongside maxDepth. With
            // maxDepth = 3 the proxy receives (object, 0, 3, cache).
            return clazz.cast(io.realm.Low6RaceItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.Low6RaceItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Offer.class)) {
            return clazz.cast(io.realm.OfferRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.Offer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchOfficalItem.class)) {
            return clazz.cast(io.realm.MatchOfficalItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.MatchOfficalItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6Item.class)) {
            return clazz.cast(io.realm.Low6ItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.Low6Item) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MatchInfoItem.class)) {
            return clazz.cast(io.realm.MatchInfoItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.MatchInfoItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.SubsituteItem.class)) {
            return clazz.cast(io.realm.SubsituteItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.SubsituteItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Asset.class)) {
            return clazz.cast(io.realm.AssetRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.Asset) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StatItem.class)) {
            return clazz.cast(io.realm.StatItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.StatItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.GoalItem.class)) {
            return clazz.cast(io.realm.GoalItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.GoalItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoice.class)) {
            return clazz.cast(io.realm.MediaContestChoiceRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.MediaContestChoice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeedItem.class)) {
            return clazz.cast(io.realm.NewsFeedItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.NewsFeedItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeed.class)) {
            return clazz.cast(io.realm.ClubFeedRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.ClubFeed) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestChoiceItem.class)) {
            return clazz.cast(io.realm.MediaContestChoiceItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.MediaContestChoiceItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem.class)) {
            return clazz.cast(io.realm.MediaContestLeaderboardItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ContestantItem.class)) {
            return clazz.cast(io.realm.ContestantItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.ContestantItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomItem.class)) {
            return clazz.cast(io.realm.MomItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.MomItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PlayerItem.class)) {
            return clazz.cast(io.realm.PlayerItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.PlayerItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.DataRugbyItem.class)) {
            return clazz.cast(io.realm.DataRugbyItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.DataRugbyItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RankingItem.class)) {
            return clazz.cast(io.realm.Low6RankingItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.Low6RankingItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedItem.class)) {
            return clazz.cast(io.realm.FacebookFeedItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.FacebookFeedItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CompetitionItem.class)) {
            return clazz.cast(io.realm.CompetitionItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.CompetitionItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.LineUpItem.class)) {
            return clazz.cast(io.realm.LineUpItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.LineUpItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOnItem.class)) {
            return clazz.cast(io.realm.WhatsOnItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.WhatsOnItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CommentaryItem.class)) {
            return clazz.cast(io.realm.CommentaryItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.CommentaryItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeed.class)) {
            return clazz.cast(io.realm.FacebookFeedRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.FacebookFeed) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem.class)) {
            return clazz.cast(io.realm.Low6LeaderBoardItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.User.class)) {
            // Example: a UserRealmProxy instance gives User.class, matches on the 27th test, and
            // is passed to UserRealmProxy.createDetachedCopy(user, 0, maxDepth, cache).
            return clazz.cast(io.realm.UserRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.FacebookFeedFrom.class)) {
            return clazz.cast(io.realm.FacebookFeedFromRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.FacebookFeedFrom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.CardItem.class)) {
            return clazz.cast(io.realm.CardItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.CardItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.OfferItem.class)) {
            return clazz.cast(io.realm.OfferItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.OfferItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.WhatsOn.class)) {
            return clazz.cast(io.realm.WhatsOnRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.WhatsOn) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.ClubFeedItem.class)) {
            return clazz.cast(io.realm.ClubFeedItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.ClubFeedItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.PrizeDrawItem.class)) {
            return clazz.cast(io.realm.PrizeDrawItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.PrizeDrawItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyCompetetionItem.class)) {
            return clazz.cast(io.realm.RugbyCompetetionItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.RugbyCompetetionItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem.class)) {
            return clazz.cast(io.realm.RugbyResultsItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.presenter.modules.match_results.RugbyResultsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeed.class)) {
            return clazz.cast(io.realm.InstagramFeedRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.InstagramFeed) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MomLeaderBoardItem.class)) {
            return clazz.cast(io.realm.MomLeaderBoardItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.MomLeaderBoardItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem.class)) {
            return clazz.cast(io.realm.MatchInfoResultsItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.InstagramFeedItem.class)) {
            return clazz.cast(io.realm.InstagramFeedItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.InstagramFeedItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Competition.class)) {
            return clazz.cast(io.realm.CompetitionRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.Competition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.Low6RaceHorseItem.class)) {
            return clazz.cast(io.realm.Low6RaceHorseItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.Low6RaceHorseItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.StarItem.class)) {
            return clazz.cast(io.realm.StarItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.StarItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.MediaContestItem.class)) {
            return clazz.cast(io.realm.MediaContestItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.MediaContestItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.NewsFeed.class)) {
            return clazz.cast(io.realm.NewsFeedRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.NewsFeed) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.AssetItem.class)) {
            return clazz.cast(io.realm.AssetItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.AssetItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(uk.co.veldarex.app.model.db.models.RugbyDetailsItem.class)) {
            // Last branch, reached when the superclass is RugbyDetailsItem, after 45 failed tests.
            return clazz.cast(io.realm.RugbyDetailsItemRealmProxy.createDetachedCopy((uk.co.veldarex.app.model.db.models.RugbyDetailsItem) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass of realmObject is not one of the 46 classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true. No state in this mediator affects the result.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
