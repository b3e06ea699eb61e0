/*
 * Holds one card event copied from a fixtures Card as a Realm object. The constructor copies six
 * values through realmSet$, and the getters read them back through realmGet$, which a
 * RealmObjectProxy subclass can override. Only contestantID has a public setter.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.CardItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import uk.co.veldarex.app.model.api.models.fixtures.Card;

public class CardItem extends RealmObject implements CardItemRealmProxyInterface {

    /**
     * timeMin and periodId are boxed Integers, so they can hold null. The getters then return
     * null, and unboxing such a value into an int throws NullPointerException.
     */
    private Integer timeMin;
    private Integer periodId;
    private String playerName;
    private String contestantID;
    private String scorerName;
    private String type;

    public CardItem() {
        // Realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CardItem(Card card) {
        // The proxy context is injected before the setters run, as in the no-argument constructor.
        // card must not be null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$timeMin(card.getTimeMin());
        // Card's getPeriodID and getContestantId feed periodId and contestantID. The getter
        // spellings differ from the field names here.
        realmSet$periodId(card.getPeriodID());
        realmSet$scorerName(card.getScorerName());
        realmSet$playerName(card.getPlayerName());
        realmSet$type(card.getType());
        realmSet$contestantID(card.getContestantId());

    }

    public Integer getTimeMin() {
        return realmGet$timeMin();
    }

    public Integer getPeriodId() {
        return realmGet$periodId();
    }

    public String getPlayerName() {
        return realmGet$playerName();
    }

    public String getContestantID() {
        return realmGet$contestantID();
    }

    /**
     * The only public mutator on this class. It writes through realmSet$contestantID so that a
     * proxy override also sees the change.
     */
    public void setContestantID(String contestantID) {
        this.realmSet$contestantID(contestantID);
    }

    public String getScorerName() {
        return realmGet$scorerName();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * These accessors back CardItemRealmProxyInterface and read or write the fields directly. No
     * field in this class is annotated as a primary key.
     */
    @Override
    public String realmGet$contestantID() {
        return contestantID;
    }

    @Override
    public Integer realmGet$periodId() {
        return periodId;
    }

    @Override
    public String realmGet$playerName() {
        return playerName;
    }

    @Override
    public String realmGet$scorerName() {
        return scorerName;
    }

    @Override
    public Integer realmGet$timeMin() {
        return timeMin;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$contestantID(String contestantID) {
        this.contestantID = contestantID;
    }

    @Override
    public void realmSet$periodId(Integer periodId) {
        this.periodId = periodId;
    }

    @Override
    public void realmSet$playerName(String playerName) {
        this.playerName = playerName;
    }

    @Override
    public void realmSet$scorerName(String scorerName) {
        this.scorerName = scorerName;
    }

    @Override
    public void realmSet$timeMin(Integer timeMin) {
        this.timeMin = timeMin;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
