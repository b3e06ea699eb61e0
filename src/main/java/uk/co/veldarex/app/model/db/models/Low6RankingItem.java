/*
 * Stores one leaderboard row, made of score, rank and user, as a Realm object copied from an API
 * ranking result. Unlike the race models it declares no primary key, so no field in this class is
 * marked unique. Equality, hashing and debug text all use the same three fields.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.Low6RankingResult;

public class Low6RankingItem extends RealmObject {

    private Integer score;

    private Integer rank;

    private String user;

    /**
     * Realm needs this public no-argument constructor to build instances when reading.
     */
    public Low6RankingItem() {
    }

    /**
     * ranking must be non-null; null values in its fields are copied as they are.
     */
    public Low6RankingItem(final Low6RankingResult.Low6RankingItemResult ranking) {
        this.score = ranking.getScore();
        this.rank = ranking.getRank();
        this.user = ranking.getUser();
    }

    public Integer getScore() {
        return score;
    }

    public Integer getRank() {
        return rank;
    }

    public String getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two rows are equal only when score, rank and user all match, with null matching null.
        Low6RankingItem model = (Low6RankingItem) o;
        return Objects.equals(this.score, model.score)
                && Objects.equals(this.rank, model.rank)
                && Objects.equals(this.user, model.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(score, rank, user);
    }

    @Override
    public String toString() {
        return "class " + this.getClass().getSimpleName() + " {\n" +
                "    score: " + StringUtils.toIndentedString(score) + "\n" +
                "    rank: " + StringUtils.toIndentedString(rank) + "\n" +
                "    user: " + StringUtils.toIndentedString(user) + "\n" +
                "}";
    }

}
