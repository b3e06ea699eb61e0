/*
 * Stores one leaderboard row, a user with a score and a rank, copied from the API row into a Realm
 * object that Low6Item keeps in its leaderboard list.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.Low6LeaderBoardItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.Low6LeaderBoardResult;

public class Low6LeaderBoardItem extends RealmObject implements Low6LeaderBoardItemRealmProxyInterface {

    /**
     * Boxed, so a row without a score or rank stores null instead of 0.
     */
    private Integer score;
    private Integer rank;
    private String user;

    @SuppressWarnings("WeakerAccess")
    public Low6LeaderBoardItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * result must not be null; each value is copied as given, and no ranking or sorting is done
     * here.
     */
    public Low6LeaderBoardItem(final Low6LeaderBoardResult.Low6LeaderboardItemResult result) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$score(result.getScore());
        realmSet$rank(result.getRank());
        realmSet$user(result.getUser());
    }

    public Integer getScore() {
        return realmGet$score();
    }

    public Integer getRank() {
        return realmGet$rank();
    }

    public String getUser() {
        return realmGet$user();
    }

    /**
     * Two rows are equal when score, rank and user all match. Rows built from separate API entries
     * with identical values therefore compare equal, since there is no key column.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Low6LeaderBoardItem model = (Low6LeaderBoardItem) o;
        return Objects.equals(realmGet$score(), model.realmGet$score()) &&
                Objects.equals(realmGet$rank(), model.realmGet$rank()) &&
                Objects.equals(realmGet$user(), model.realmGet$user());
    }

    /**
     * Hashes the same three values that equals compares, keeping the pair consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$score(), realmGet$rank(), realmGet$user());
    }

    /**
     * Writes a class header, three four-space-indented field lines with each value passed through
     * StringUtils.toIndentedString, and a closing brace.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    score: ").append(StringUtils.toIndentedString(realmGet$score())).append("\n");
        sb.append("    rank: ").append(StringUtils.toIndentedString(realmGet$rank())).append("\n");
        sb.append("    user: ").append(StringUtils.toIndentedString(realmGet$user())).append("\n");

        sb.append("}");
        return sb.toString();
    }

    /**
     * Accessors for the proxy interface; the public getters, equals, hashCode and toString all
     * read through these.
     */
    @Override
    public Integer realmGet$rank() {
        return rank;
    }

    @Override
    public Integer realmGet$score() {
        return score;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$rank(Integer rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$score(Integer score) {
        this.score = score;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }
}
