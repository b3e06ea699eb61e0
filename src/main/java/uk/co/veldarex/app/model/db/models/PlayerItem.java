/*
 * Holds one player's identity, names, shirt number and position as a Realm object, filled once by
 * copying a fixtures Player.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import uk.co.veldarex.app.model.api.models.fixtures.Player;

/**
 * No field is a primary key, so Realm treats each stored copy as its own row, even when two copies
 * share a playerId.
 */
public class PlayerItem extends RealmObject {

    private String playerId;
    private String firstName;
    private String lastName;
    private String matchName;
    private int shirtNumber;
    private String position;
    private String positionSide;

    public PlayerItem() {
    }

    /**
     * Copies each field as it is; the player must not be null.
     */
    public PlayerItem(Player player){
        this.playerId = player.getPlayerId();
        this.firstName = player.getFirstName();
        this.lastName = player.getLastName();
        this.matchName = player.getMatchName();
        this.shirtNumber = player.getShirtNumber();
        this.position = player.getPosition();
        this.positionSide = player.getPositionSide();
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMatchName() {
        return matchName;
    }

    public int getShirtNumber() {
        return shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionSide() {
        return positionSide;
    }
}
