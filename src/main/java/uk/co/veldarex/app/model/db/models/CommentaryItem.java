/*
 * Holds one commentary message copied from a fixtures Messages object as a Realm object with three
 * strings: minute, comment and time. The values are read back through realmGet$ accessors that a
 * RealmObjectProxy subclass can override.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.CommentaryItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import uk.co.veldarex.app.model.api.models.fixtures.Messages;

public class CommentaryItem extends RealmObject implements CommentaryItemRealmProxyInterface {

    /**
     * minute and time are kept as the strings the source provides, not parsed into numbers or
     * dates. No field in this class is a primary key.
     */
    private String minute;
    private String comment;
    private String time;

    /** @ignore */
    public CommentaryItem() {
        // Realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CommentaryItem(Messages messages) {
        // The proxy context is injected before copying. messages must not be null, but any of its
        // three values may be null and is stored as null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$minute(messages.getMinute());
        realmSet$comment(messages.getComment());
        realmSet$time(messages.getTime());
    }

    public String getMinute() {
        return realmGet$minute();
    }

    public String getComment() {
        return realmGet$comment();
    }

    public String getTime() {
        return realmGet$time();
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$minute() {
        return minute;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$minute(String minute) {
        this.minute = minute;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }
}
