/*
 * Holds one Low6 entry from the API as a Realm record keyed by a numeric id, with scalar details
 * and three child lists of leaderboard, ranking and race items. The Low6Result constructor unwraps
 * the inner item and hands it to update. update copies the scalars, then rebuilds each list by
 * setting a fresh RealmList before the matching add helper appends converted children. Getters,
 * equals, hashCode and toString all read through the realmGet$ accessors, so a Realm proxy can
 * supply the stored values.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.Low6ItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.Low6ItemResult;
import uk.co.veldarex.app.model.api.models.Low6LeaderBoardResult;
import uk.co.veldarex.app.model.api.models.Low6RaceResult;
import uk.co.veldarex.app.model.api.models.Low6RankingResult;
import uk.co.veldarex.app.model.api.models.Low6Result;

public class Low6Item extends RealmObject implements Low6ItemRealmProxyInterface {
    /**
     * A primitive long, so it can never be null; an entry built without an inner item ends up with
     * 0 here.
     */
    @PrimaryKey
    private long id;
    private String type;
    private String title;
    private String summary;
    private Boolean isStarted;
    /**
     * Kept as the API's string and not parsed into a date.
     */
    private String date;
    private String description;
    private Boolean alreadyEntered;
    private RealmList<Low6LeaderBoardItem> leaderBoardItems;
    private RealmList<Low6RankingItem> rankingItems;
    private RealmList<Low6RaceItem> raceItems;

    /**
     * No-argument constructor for Realm; a proxy instance injects its object context first.
     */
    @SuppressWarnings("WeakerAccess")
    public Low6Item() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * result must not be null, but the inner item it carries may be.
     */
    public Low6Item(Low6Result result) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        final Low6ItemResult item = result.getItem();
        // The default key is set before the item check. When getItem returns null, no other field
        // is set, so the entry has id 0, null scalars and null lists.
        realmSet$id(0L);

        if (item != null) {
            update(item);
        }
    }

    /**
     * Overwrites every scalar and resets all three lists, so any children added earlier are
     * discarded. Each fresh list must be set before its helper runs, because the helpers append to
     * the list read back through realmGet$, and with the field still null that add would fail.
     */
    private void update(final Low6ItemResult item) {
        realmSet$id(item.getId());
        realmSet$type(item.getType());
        realmSet$title(item.getTitle());
        realmSet$summary(item.getSummary());
        realmSet$isStarted(item.getIsStarted());
        realmSet$date(item.getDate());
        realmSet$description(item.getDescription());
        realmSet$alreadyEntered(item.getAlreadyEntered());

        realmSet$leaderBoardItems(new RealmList<Low6LeaderBoardItem>());
        addLeaderBoardItems(item.getLeaderBoard());

        realmSet$rankingItems(new RealmList<Low6RankingItem>());
        addRankingItem(item.getRanking());

        realmSet$raceItems(new RealmList<Low6RaceItem>());
        addRaceItems(item.getRaces());
    }

    /**
     * Converts each leaderboard row in API order; a null result, null list or empty list leaves
     * the fresh list empty.
     */
    private void addLeaderBoardItems(final Low6LeaderBoardResult result) {
        if (result != null) {
            final List<Low6LeaderBoardResult.Low6LeaderboardItemResult> resultItems = result.getItems();
            if (resultItems != null && !resultItems.isEmpty()) {
                for (Low6LeaderBoardResult.Low6LeaderboardItemResult resultItem : resultItems) {
                    realmGet$leaderBoardItems().add(new Low6LeaderBoardItem(resultItem));
                }
            }
        }
    }

    /**
     * Ranking rows follow the same pattern: nothing is added for a missing or empty list, and each
     * row becomes one Low6RankingItem.
     */
    private void addRankingItem(final Low6RankingResult result) {
        if (result != null) {
            final List<Low6RankingResult.Low6RankingItemResult> resultItems = result.getItems();
            if (resultItems != null && !resultItems.isEmpty()) {
                for (Low6RankingResult.Low6RankingItemResult resultItem : resultItems) {
                    realmGet$rankingItems().add(new Low6RankingItem(resultItem));
                }
            }
        }
    }

    /**
     * Race rows follow the same rule: one Low6RaceItem per API row, in order.
     */
    private void addRaceItems(final Low6RaceResult result) {
        if (result != null) {
            final List<Low6RaceResult.Low6RaceItemResult> resultItems = result.getItems();
            if (resultItems != null && !resultItems.isEmpty()) {
                for (Low6RaceResult.Low6RaceItemResult resultItem : resultItems) {
                    realmGet$raceItems().add(new Low6RaceItem(resultItem));
                }
            }
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public Boolean getIsStarted() {
        return realmGet$isStarted();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getDate() {
        return realmGet$date();
    }

    public Boolean getAlreadyEntered() {
        return realmGet$alreadyEntered();
    }

    public RealmList<Low6LeaderBoardItem> getLeaderBoardItems() {
        return realmGet$leaderBoardItems();
    }

    public RealmList<Low6RankingItem> getRankingItems() {
        return realmGet$rankingItems();
    }

    public RealmList<Low6RaceItem> getRaceItems() {
        return realmGet$raceItems();
    }

    /**
     * Value equality over id, title, summary, isStarted, date, description, alreadyEntered and the
     * three child lists. The lists are compared in order through each element's equals, so for
     * example two leaderboards match only when every Low6LeaderBoardItem pair matches on score,
     * rank and user.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Low6Item model = (Low6Item) o;
        return Objects.equals(realmGet$id(), model.realmGet$id()) &&
                Objects.equals(realmGet$title(), model.realmGet$title()) &&
                Objects.equals(realmGet$summary(), model.realmGet$summary()) &&
                Objects.equals(realmGet$isStarted(), model.realmGet$isStarted()) &&
                Objects.equals(realmGet$date(), model.realmGet$date()) &&
                Objects.equals(realmGet$description(), model.realmGet$description()) &&
                Objects.equals(realmGet$alreadyEntered(), model.realmGet$alreadyEntered()) &&
                Objects.equals(realmGet$leaderBoardItems(), model.realmGet$leaderBoardItems()) &&
                Objects.equals(realmGet$rankingItems(), model.realmGet$rankingItems()) &&
                Objects.equals(realmGet$raceItems(), model.realmGet$raceItems());
    }

    /**
     * Hashes exactly the columns that equals compares, list contents included, so changing a child
     * changes the hash; keep both methods in step.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id(), realmGet$title(), realmGet$summary(), realmGet$isStarted(), realmGet$date(),
                realmGet$description(), realmGet$alreadyEntered(),
                realmGet$leaderBoardItems(), realmGet$rankingItems(), realmGet$raceItems());
    }

    /**
     * Builds a multi-line dump with the same header, field-line and closing-brace layout as the
     * other models; each child list is passed whole to StringUtils.toIndentedString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(realmGet$id())).append("\n");
        sb.append("    title: ").append(StringUtils.toIndentedString(realmGet$title())).append("\n");
        sb.append("    summary: ").append(StringUtils.toIndentedString(realmGet$summary())).append("\n");
        sb.append("    isStarted: ").append(StringUtils.toIndentedString(realmGet$isStarted())).append("\n");
        sb.append("    date: ").append(StringUtils.toIndentedString(realmGet$date())).append("\n");
        sb.append("    description: ").append(StringUtils.toIndentedString(realmGet$description())).append("\n");
        sb.append("    alreadyEntered: ").append(StringUtils.toIndentedString(realmGet$alreadyEntered())).append("\n");
        sb.append("    leaderBoardItems: ").append(StringUtils.toIndentedString(realmGet$leaderBoardItems())).append("\n");
        sb.append("    rankingItems: ").append(StringUtils.toIndentedString(realmGet$rankingItems())).append("\n");
        sb.append("    raceItems: ").append(StringUtils.toIndentedString(realmGet$raceItems())).append("\n");

        sb.append("}");
        return sb.toString();
    }

    /**
     * Plain accessors for the proxy interface; id is a primitive long here, unlike the boxed
     * scalars.
     */
    @Override
    public Boolean realmGet$alreadyEntered() {
        return alreadyEntered;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isStarted() {
        return isStarted;
    }

    @Override
    public RealmList realmGet$leaderBoardItems() {
        return leaderBoardItems;
    }

    @Override
    public RealmList realmGet$raceItems() {
        return raceItems;
    }

    @Override
    public RealmList realmGet$rankingItems() {
        return rankingItems;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * Setters only assign the field. The list setters take a raw RealmList, so the element type is
     * not checked here.
     */
    @Override
    public void realmSet$alreadyEntered(Boolean alreadyEntered) {
        this.alreadyEntered = alreadyEntered;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isStarted(Boolean isStarted) {
        this.isStarted = isStarted;
    }

    @Override
    public void realmSet$leaderBoardItems(RealmList leaderBoardItems) {
        this.leaderBoardItems = leaderBoardItems;
    }

    @Override
    public void realmSet$raceItems(RealmList raceItems) {
        this.raceItems = raceItems;
    }

    @Override
    public void realmSet$rankingItems(RealmList rankingItems) {
        this.rankingItems = rankingItems;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
