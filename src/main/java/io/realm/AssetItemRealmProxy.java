/*
 * Maps the AssetItem model onto a table of eight columns, a long primary key "id" and seven
 * nullable strings, and moves data between that table, JSON input and plain AssetItem objects. A
 * managed instance reads and writes its row through proxyState and columnInfo, which
 * realm$injectObjectContext fills from the thread's BaseRealm.objectContext. Callers that wrap an
 * existing row must therefore set that context, construct the proxy, then clear the context in a
 * finally block. The static helpers either build managed copies via object setters (copy, update,
 * JSON paths) or write cells straight to the native table by pointer (insert, insertOrUpdate).
 * createDetachedCopy goes the other way, back to an unmanaged AssetItem.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.veldarex.app.model.db.models.AssetItem;

/**
 * Acts as the managed subclass of AssetItem: every realmGet$/realmSet$ override here talks to the
 * bound row instead of Java fields. It is only usable once proxyState has been set.
 */
@SuppressWarnings("all")
public class AssetItemRealmProxy extends AssetItem
    implements RealmObjectProxy, AssetItemRealmProxyInterface {

    /**
     * Holds the column index of each AssetItem property, resolved by name from the live schema.
     * The indexes come from the stored schema rather than from field declaration order.
     */
    static final class AssetItemColumnInfo extends ColumnInfo {
        long idIndex;
        long titleIndex;
        long iconUrlIndex;
        long borderTopUrlIndex;
        long borderBottomUrlIndex;
        long thumbnailIconUrlIndex;
        long thumbnailBorderTopUrlIndex;
        long thumbnailBorderBottomUrlIndex;

        /**
         * Looks up each of the eight columns of the "AssetItem" object schema by property name and
         * stores the index that addColumnDetails returns.
         */
        AssetItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight is the column count; it matches the eight addColumnDetails calls below.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssetItem");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            this.iconUrlIndex = addColumnDetails("iconUrl", objectSchemaInfo);
            this.borderTopUrlIndex = addColumnDetails("borderTopUrl", objectSchemaInfo);
            this.borderBottomUrlIndex = addColumnDetails("borderBottomUrl", objectSchemaInfo);
            this.thumbnailIconUrlIndex = addColumnDetails("thumbnailIconUrl", objectSchemaInfo);
            this.thumbnailBorderTopUrlIndex = addColumnDetails("thumbnailBorderTopUrl", objectSchemaInfo);
            this.thumbnailBorderBottomUrlIndex = addColumnDetails("thumbnailBorderBottomUrl", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info with the requested mutability, then copies the
         * eight indexes across with copy(src, this).
         */
        AssetItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class make a mutable or immutable snapshot without knowing the subclass
         * fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AssetItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be AssetItemColumnInfo, or the casts throw
         * ClassCastException. A new column must be added here too, or copies would keep its index
         * at zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetItemColumnInfo src = (AssetItemColumnInfo) rawSrc;
            final AssetItemColumnInfo dst = (AssetItemColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.iconUrlIndex = src.iconUrlIndex;
            dst.borderTopUrlIndex = src.borderTopUrlIndex;
            dst.borderBottomUrlIndex = src.borderBottomUrlIndex;
            dst.thumbnailIconUrlIndex = src.thumbnailIconUrlIndex;
            dst.thumbnailBorderTopUrlIndex = src.thumbnailBorderTopUrlIndex;
            dst.thumbnailBorderBottomUrlIndex = src.thumbnailBorderBottomUrlIndex;
        }
    }

    /**
     * Built once at class load and shared by all callers of getExpectedObjectSchemaInfo. It has to
     * be declared before anything that reads it during static initialisation.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it, so an uninjected
     * proxy throws NullPointerException on first access.
     */
    private AssetItemColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. It stays null for a proxy that has not been injected,
     * and realm$injectObjectContext uses that null as its "not yet done" test.
     */
    private ProxyState<AssetItem> proxyState;
    /**
     * The eight persisted property names, in schema order. The list is unmodifiable, so
     * getFieldNames hands out the same instance without risk of callers changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("title");
        fieldNames.add("iconUrl");
        fieldNames.add("borderTopUrl");
        fieldNames.add("borderBottomUrl");
        fieldNames.add("thumbnailIconUrl");
        fieldNames.add("thumbnailBorderTopUrl");
        fieldNames.add("thumbnailBorderBottomUrl");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no field initializer, so a value set earlier during superclass construction
     * survives into this body. If it is still null here, the call throws. Marking construction
     * finished switches the setters from the default-value branch to the managed-write branch.
     */
    AssetItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context the caller prepared. Callers such as copyOrUpdate set that context
     * right before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the injection run at most once; a second call would otherwise rebind the proxy to
        // whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        // The context is per-thread, so it only holds valid data between a caller's set and clear
        // on this same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssetItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AssetItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm is still open and on a valid thread before reading the primary-key cell as
     * a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The id is fixed once the row exists. During construction the assignment is silently dropped,
     * and on a finished proxy any call fails.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key of a managed object cannot be changed.
        proxyState.getRealm$realm().checkIfValid();

        // Reached for every call after construction, whatever the value. The id of an existing row
        // can only be chosen when the row is created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Validates the realm, then reads the title cell; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Writes title to the bound row. Like the other string setters, it behaves differently while
     * the proxy is still under construction.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the creating call declined default values, assignments made during construction
            // are discarded and the row keeps what was stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch writes through the table with row index and a trailing true
            // flag, marking the value as a default rather than a user write.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction the realm must be valid before any write; the row then gets either
        // an explicit null or the string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Same validation-then-read pattern as realmGet$title, on the iconUrl column.
     */
    @SuppressWarnings("cast")
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iconUrlIndex);
    }

    /**
     * Same construction and managed branches as realmSet$title, applied to iconUrlIndex.
     */
    public void realmSet$iconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.iconUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iconUrlIndex, value);
        }
    }

    /**
     * Reads borderTopUrl after checking the realm; null cells give null.
     */
    @SuppressWarnings("cast")
    public String realmGet$borderTopUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.borderTopUrlIndex);
    }

    /**
     * Same default-value handling as realmSet$title, targeting borderTopUrlIndex.
     */
    public void realmSet$borderTopUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.borderTopUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.borderTopUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.borderTopUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.borderTopUrlIndex, value);
        }
    }

    /**
     * Reads borderBottomUrl after checking the realm; null cells give null.
     */
    @SuppressWarnings("cast")
    public String realmGet$borderBottomUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.borderBottomUrlIndex);
    }

    /**
     * Same default-value handling as realmSet$title, targeting borderBottomUrlIndex.
     */
    public void realmSet$borderBottomUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.borderBottomUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.borderBottomUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.borderBottomUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.borderBottomUrlIndex, value);
        }
    }

    /**
     * Reads thumbnailIconUrl after checking the realm; null cells give null.
     */
    @SuppressWarnings("cast")
    public String realmGet$thumbnailIconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailIconUrlIndex);
    }

    /**
     * Same default-value handling as realmSet$title, targeting thumbnailIconUrlIndex.
     */
    public void realmSet$thumbnailIconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailIconUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.thumbnailIconUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailIconUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thumbnailIconUrlIndex, value);
        }
    }

    /**
     * Reads thumbnailBorderTopUrl after checking the realm; null cells give null.
     */
    @SuppressWarnings("cast")
    public String realmGet$thumbnailBorderTopUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailBorderTopUrlIndex);
    }

    /**
     * Same default-value handling as realmSet$title, targeting thumbnailBorderTopUrlIndex.
     */
    public void realmSet$thumbnailBorderTopUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailBorderTopUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.thumbnailBorderTopUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailBorderTopUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thumbnailBorderTopUrlIndex, value);
        }
    }

    /**
     * Reads thumbnailBorderBottomUrl after checking the realm; null cells give null.
     */
    @SuppressWarnings("cast")
    public String realmGet$thumbnailBorderBottomUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailBorderBottomUrlIndex);
    }

    /**
     * Same default-value handling as realmSet$title, targeting thumbnailBorderBottomUrlIndex.
     */
    public void realmSet$thumbnailBorderBottomUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailBorderBottomUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.thumbnailBorderBottomUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailBorderBottomUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thumbnailBorderBottomUrlIndex, value);
        }
    }

    /**
     * Describes the schema this class expects. The flags after the type are primary key, indexed
     * and required, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssetItem");
        // id is the primary key, indexed and required, so it can never hold null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // title is indexed but nullable and is not a key; the remaining six strings are neither
        // indexed nor required.
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("iconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("borderTopUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("borderBottomUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbnailIconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbnailBorderTopUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbnailBorderBottomUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema, so the result is only valid for a realm
     * whose schema contains an "AssetItem" object.
     */
    public static AssetItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetItemColumnInfo(schemaInfo);
    }

    /**
     * The table name is the class name with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_AssetItem";
    }

    /**
     * Returns the shared unmodifiable list, so any attempt to add or remove names throws.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one AssetItem from a JSONObject, touching only the keys present in it.
     * For example, with update true, an existing row 5 and input {"id":5,"title":null}, the title
     * is cleared and the six URL columns keep their stored values.
     */
    @SuppressWarnings("cast")
    public static AssetItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        AssetItem obj = null;
        // Update mode first tries to reuse an existing row with the same id. If none is found, obj
        // stays null and the create path below runs.
        if (update) {
            Table table = realm.getTable(AssetItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A JSON null id skips the lookup, leaving rowIndex at -1, so no existing row is
            // matched.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // -1 is the "not found" result of findFirstLong.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for accepting default values, so field initializers run during
                    // construction cannot overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AssetItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AssetItemRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row out of the thread-local context even
                    // if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A key is required even in update mode
        // once no existing row was found.
        if (obj == null) {
            // A missing "id" key is rejected outright, whereas a present but null id is passed on
            // as a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // The null primary key goes straight to createObjectInternal; this branch adds no
            // separate check of its own.
            if (json.isNull("id")) {
                obj = realm.createObjectInternal(AssetItem.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(AssetItem.class, json.getLong("id"), true, excludeFields);
            }
        }
        // The new or matched object is a managed proxy, so each setter below writes straight into
        // its row.
        final AssetItemRealmProxyInterface objProxy = (AssetItemRealmProxyInterface) obj;
        // Each field is only set when its key exists. An explicit JSON null stores null, and a
        // missing key leaves the column as it was, or as the creation default for a new row.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                objProxy.realmSet$iconUrl(null);
            } else {
                objProxy.realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("borderTopUrl")) {
            if (json.isNull("borderTopUrl")) {
                objProxy.realmSet$borderTopUrl(null);
            } else {
                objProxy.realmSet$borderTopUrl((String) json.getString("borderTopUrl"));
            }
        }
        if (json.has("borderBottomUrl")) {
            if (json.isNull("borderBottomUrl")) {
                objProxy.realmSet$borderBottomUrl(null);
            } else {
                objProxy.realmSet$borderBottomUrl((String) json.getString("borderBottomUrl"));
            }
        }
        if (json.has("thumbnailIconUrl")) {
            if (json.isNull("thumbnailIconUrl")) {
                objProxy.realmSet$thumbnailIconUrl(null);
            } else {
                objProxy.realmSet$thumbnailIconUrl((String) json.getString("thumbnailIconUrl"));
            }
        }
        if (json.has("thumbnailBorderTopUrl")) {
            if (json.isNull("thumbnailBorderTopUrl")) {
                objProxy.realmSet$thumbnailBorderTopUrl(null);
            } else {
                objProxy.realmSet$thumbnailBorderTopUrl((String) json.getString("thumbnailBorderTopUrl"));
            }
        }
        if (json.has("thumbnailBorderBottomUrl")) {
            if (json.isNull("thumbnailBorderBottomUrl")) {
                objProxy.realmSet$thumbnailBorderBottomUrl(null);
            } else {
                objProxy.realmSet$thumbnailBorderBottomUrl((String) json.getString("thumbnailBorderBottomUrl"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a stream into an unmanaged AssetItem and only then copies it in.
     * A parse error or bad id therefore throws before this call writes anything to the realm.
     */
    @TargetApi(11)
    public static AssetItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Built as a plain AssetItem rather than a proxy, so the setters below fill ordinary
        // fields and need no open transaction.
        final AssetItem obj = new AssetItem();
        final AssetItemRealmProxyInterface objProxy = (AssetItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Skipping the null token first leaves the reader positioned past the value before
                // the exception is raised.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // id is required by the schema, so a null here is refused rather than stored.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Only set on the non-null path, because the null branch has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("title")) {
                // The string fields accept either a string token or null; a null token must be
                // consumed with skipValue before the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("iconUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iconUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iconUrl(null);
                }
            } else if (name.equals("borderTopUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$borderTopUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$borderTopUrl(null);
                }
            } else if (name.equals("borderBottomUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$borderBottomUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$borderBottomUrl(null);
                }
            } else if (name.equals("thumbnailIconUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnailIconUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailIconUrl(null);
                }
            } else if (name.equals("thumbnailBorderTopUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnailBorderTopUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailBorderTopUrl(null);
                }
            } else if (name.equals("thumbnailBorderBottomUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnailBorderBottomUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailBorderBottomUrl(null);
                }
            } else {
                // Unknown property names are skipped, value and all, so extra keys in the input do
                // not cause errors.
                reader.skipValue();
            }
        }
        // The whole object is consumed before the id check, so even a rejected object leaves the
        // reader after its closing brace.
        reader.endObject();
        // An object with no "id" key is rejected after parsing, since the key can appear anywhere
        // among the properties.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged object into a managed one; a duplicate id is left to
        // that call to handle.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed AssetItem for the object. An object already in this realm file is returned
     * as is; otherwise an existing row with the same id is updated when update is true, or a new
     * row is copied. The cache maps each source object to its managed result, so a source seen
     * earlier in the same operation is not copied twice.
     */
    public static AssetItem copyOrUpdate(Realm realm, AssetItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Objects with a proxy state and a non-null realm are managed; unmanaged objects and
        // proxies with no realm skip these checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object may not be read across threads, so objects from a realm on another
            // thread are refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already managed where it is needed,
            // so no copy is made. A managed object from a different file falls through and is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched here so the update branch can bind a proxy to an existing row through it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returning the earlier result keeps one managed object per source within a single
        // copyOrUpdate operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetItem) cachedRealmObject;
        } else {
            AssetItem realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts from the caller's flag but drops to false when no row has this id.
            // For example, update true with id 7 absent makes a fresh row 7 through copy.
            if (canUpdate) {
                Table table = realm.getTable(AssetItem.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((AssetItemRealmProxyInterface) object).realmGet$id());
                // -1 means no row holds this id.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Passes false for accepting default values so the existing row is not
                        // touched while the proxy is built.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AssetItem.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.AssetItemRealmProxy();
                        // Caching before update runs records the result for this source before any
                        // field is written.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // The context must be cleared whether or not construction succeeds, so
                        // later proxies on this thread do not pick up this row.
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the seven non-key fields of the matched row; copy creates a new
            // row keyed by the object's id.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's id and copies the seven other fields. A source already
     * in the cache gets its earlier result back.
     */
    public static AssetItem copy(Realm realm, AssetItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetItem) cachedRealmObject;
        } else {
            // The id is supplied at row creation because realmSet$id refuses changes once
            // construction is over. false declines default values, so only the copied fields below
            // populate the row.
            AssetItem realmObject = realm.createObjectInternal(AssetItem.class, ((AssetItemRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Registered before the fields are copied, so any later lookup of the same source
            // during this operation finds the row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            AssetItemRealmProxyInterface realmObjectSource = (AssetItemRealmProxyInterface) newObject;
            AssetItemRealmProxyInterface realmObjectCopy = (AssetItemRealmProxyInterface) realmObject;
            // Every non-key field is copied, nulls included, so the new row matches the source
            // field for field.
            realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectCopy.realmSet$iconUrl(realmObjectSource.realmGet$iconUrl());
            realmObjectCopy.realmSet$borderTopUrl(realmObjectSource.realmGet$borderTopUrl());
            realmObjectCopy.realmSet$borderBottomUrl(realmObjectSource.realmGet$borderBottomUrl());
            realmObjectCopy.realmSet$thumbnailIconUrl(realmObjectSource.realmGet$thumbnailIconUrl());
            realmObjectCopy.realmSet$thumbnailBorderTopUrl(realmObjectSource.realmGet$thumbnailBorderTopUrl());
            realmObjectCopy.realmSet$thumbnailBorderBottomUrl(realmObjectSource.realmGet$thumbnailBorderBottomUrl());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table by native pointer and returns its row index,
     * bypassing proxies. The id must not already exist, and null fields are simply left unwritten.
     */
    public static long insert(Realm realm, AssetItem object, Map<RealmModel,Long> cache) {
        // An object already managed in this same realm file is not written again; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table pointer, column info and key column are read once and reused for all cell writes
        // below.
        Table table = realm.getTable(AssetItem.class);
        long tableNativePtr = table.getNativePtr();
        AssetItemColumnInfo columnInfo = (AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Long primaryKeyValue = ((AssetItemRealmProxyInterface) object).realmGet$id();
        // realmGet$id returns a primitive long, so the boxed value is always present and the
        // lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AssetItemRealmProxyInterface) object).realmGet$id());
        }
        // A fresh id gets a new row created with that key; rowIndex then holds its index.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((AssetItemRealmProxyInterface) object).realmGet$id());
        } else {
            // A matching row makes this call throw, so insert never overwrites an existing
            // AssetItem.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the cache maps the source object to its row index.
        cache.put(object, rowIndex);
        String realmGet$title = ((AssetItemRealmProxyInterface) object).realmGet$title();
        // Null strings are not written, leaving the new row's column as created.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$iconUrl = ((AssetItemRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$borderTopUrl = ((AssetItemRealmProxyInterface) object).realmGet$borderTopUrl();
        if (realmGet$borderTopUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.borderTopUrlIndex, rowIndex, realmGet$borderTopUrl, false);
        }
        String realmGet$borderBottomUrl = ((AssetItemRealmProxyInterface) object).realmGet$borderBottomUrl();
        if (realmGet$borderBottomUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.borderBottomUrlIndex, rowIndex, realmGet$borderBottomUrl, false);
        }
        String realmGet$thumbnailIconUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailIconUrl();
        if (realmGet$thumbnailIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIconUrlIndex, rowIndex, realmGet$thumbnailIconUrl, false);
        }
        String realmGet$thumbnailBorderTopUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailBorderTopUrl();
        if (realmGet$thumbnailBorderTopUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailBorderTopUrlIndex, rowIndex, realmGet$thumbnailBorderTopUrl, false);
        }
        String realmGet$thumbnailBorderBottomUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailBorderBottomUrl();
        if (realmGet$thumbnailBorderBottomUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailBorderBottomUrlIndex, rowIndex, realmGet$thumbnailBorderBottomUrl, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table pointer, column info and key column are looked up once for the
     * whole iterator. Every element is handled by the same rules as the single-object insert, and
     * the first id clash throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Every element is cast to AssetItem, so any other model type in the iterator causes
        // ClassCastException.
        Table table = realm.getTable(AssetItem.class);
        long tableNativePtr = table.getNativePtr();
        AssetItemColumnInfo columnInfo = (AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        AssetItem object = null;
        while (objects.hasNext()) {
            object = (AssetItem) objects.next();
            // Objects already in the cache, including repeats within this iterator, are skipped so
            // each is written only once.
            if(!cache.containsKey(object)) {
                // Same-file managed objects are not rewritten; only their existing row index is
                // recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Long primaryKeyValue = ((AssetItemRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AssetItemRealmProxyInterface) object).realmGet$id());
                }
                // As in the single insert: new ids get a new row, and an existing id throws before
                // any field is written.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, ((AssetItemRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Only non-null strings are written to the freshly created row.
                String realmGet$title = ((AssetItemRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$iconUrl = ((AssetItemRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
                }
                String realmGet$borderTopUrl = ((AssetItemRealmProxyInterface) object).realmGet$borderTopUrl();
                if (realmGet$borderTopUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.borderTopUrlIndex, rowIndex, realmGet$borderTopUrl, false);
                }
                String realmGet$borderBottomUrl = ((AssetItemRealmProxyInterface) object).realmGet$borderBottomUrl();
                if (realmGet$borderBottomUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.borderBottomUrlIndex, rowIndex, realmGet$borderBottomUrl, false);
                }
                String realmGet$thumbnailIconUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailIconUrl();
                if (realmGet$thumbnailIconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIconUrlIndex, rowIndex, realmGet$thumbnailIconUrl, false);
                }
                String realmGet$thumbnailBorderTopUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailBorderTopUrl();
                if (realmGet$thumbnailBorderTopUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailBorderTopUrlIndex, rowIndex, realmGet$thumbnailBorderTopUrl, false);
                }
                String realmGet$thumbnailBorderBottomUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailBorderBottomUrl();
                if (realmGet$thumbnailBorderBottomUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailBorderBottomUrlIndex, rowIndex, realmGet$thumbnailBorderBottomUrl, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected, and every column is
     * written. For example, an existing row 3 with iconUrl "a" and an object with id 3 and iconUrl
     * null ends with iconUrl null.
     */
    public static long insertOrUpdate(Realm realm, AssetItem object, Map<RealmModel,Long> cache) {
        // Objects already managed in this realm file are returned by row index without any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AssetItem.class);
        long tableNativePtr = table.getNativePtr();
        AssetItemColumnInfo columnInfo = (AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Long primaryKeyValue = ((AssetItemRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AssetItemRealmProxyInterface) object).realmGet$id());
        }
        // Without a match a new row is created; with a match rowIndex already points at the row to
        // overwrite.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((AssetItemRealmProxyInterface) object).realmGet$id());
        }
        // The source object is mapped to its row index before the field writes.
        cache.put(object, rowIndex);
        // Each string column is written either with the value or with an explicit null, so stale
        // values on a reused row are always replaced.
        String realmGet$title = ((AssetItemRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Setting null explicitly matters for reused rows; skipping the write here, as insert
            // does, would keep the old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$iconUrl = ((AssetItemRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
        }
        String realmGet$borderTopUrl = ((AssetItemRealmProxyInterface) object).realmGet$borderTopUrl();
        if (realmGet$borderTopUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.borderTopUrlIndex, rowIndex, realmGet$borderTopUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.borderTopUrlIndex, rowIndex, false);
        }
        String realmGet$borderBottomUrl = ((AssetItemRealmProxyInterface) object).realmGet$borderBottomUrl();
        if (realmGet$borderBottomUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.borderBottomUrlIndex, rowIndex, realmGet$borderBottomUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.borderBottomUrlIndex, rowIndex, false);
        }
        String realmGet$thumbnailIconUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailIconUrl();
        if (realmGet$thumbnailIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIconUrlIndex, rowIndex, realmGet$thumbnailIconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIconUrlIndex, rowIndex, false);
        }
        String realmGet$thumbnailBorderTopUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailBorderTopUrl();
        if (realmGet$thumbnailBorderTopUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailBorderTopUrlIndex, rowIndex, realmGet$thumbnailBorderTopUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailBorderTopUrlIndex, rowIndex, false);
        }
        String realmGet$thumbnailBorderBottomUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailBorderBottomUrl();
        if (realmGet$thumbnailBorderBottomUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailBorderBottomUrlIndex, rowIndex, realmGet$thumbnailBorderBottomUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailBorderBottomUrlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that resolves table, column info and key column once. Each
     * element is upserted by id, and every column gets the value or an explicit null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AssetItem.class);
        long tableNativePtr = table.getNativePtr();
        AssetItemColumnInfo columnInfo = (AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        AssetItem object = null;
        while (objects.hasNext()) {
            object = (AssetItem) objects.next();
            // Cached objects, including duplicates in this iterator, are skipped so each source is
            // written at most once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Long primaryKeyValue = ((AssetItemRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AssetItemRealmProxyInterface) object).realmGet$id());
                }
                // A missing id creates a row; a found id reuses that row with no duplicate error.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, ((AssetItemRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                // Writes all seven strings, nulls included, so a reused row fully reflects the
                // source object.
                String realmGet$title = ((AssetItemRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$iconUrl = ((AssetItemRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
                }
                String realmGet$borderTopUrl = ((AssetItemRealmProxyInterface) object).realmGet$borderTopUrl();
                if (realmGet$borderTopUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.borderTopUrlIndex, rowIndex, realmGet$borderTopUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.borderTopUrlIndex, rowIndex, false);
                }
                String realmGet$borderBottomUrl = ((AssetItemRealmProxyInterface) object).realmGet$borderBottomUrl();
                if (realmGet$borderBottomUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.borderBottomUrlIndex, rowIndex, realmGet$borderBottomUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.borderBottomUrlIndex, rowIndex, false);
                }
                String realmGet$thumbnailIconUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailIconUrl();
                if (realmGet$thumbnailIconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIconUrlIndex, rowIndex, realmGet$thumbnailIconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIconUrlIndex, rowIndex, false);
                }
                String realmGet$thumbnailBorderTopUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailBorderTopUrl();
                if (realmGet$thumbnailBorderTopUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailBorderTopUrlIndex, rowIndex, realmGet$thumbnailBorderTopUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailBorderTopUrlIndex, rowIndex, false);
                }
                String realmGet$thumbnailBorderBottomUrl = ((AssetItemRealmProxyInterface) object).realmGet$thumbnailBorderBottomUrl();
                if (realmGet$thumbnailBorderBottomUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailBorderBottomUrlIndex, rowIndex, realmGet$thumbnailBorderBottomUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailBorderBottomUrlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged AssetItem holding the managed object's values. The cache, keyed by
     * source object, records the shallowest depth each copy was reached at.
     */
    public static AssetItem createDetachedCopy(AssetItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        AssetItem unmanagedObject;
        // Beyond the allowed depth, or for a null source, no copy is made and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A source copied earlier keeps its unmanaged object in the cache, so the same source maps
        // to one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new AssetItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the earlier copy was made at the same or a shallower depth, it is already
            // complete and is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (AssetItem) cachedObject.object;
            }
            // Reached again at a shallower depth: the existing copy is reused and its minDepth is
            // lowered. For example, first seen at depth 2 and then at depth 1, minDepth becomes 1
            // and the fields are copied again.
            unmanagedObject = (AssetItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AssetItemRealmProxyInterface unmanagedCopy = (AssetItemRealmProxyInterface) unmanagedObject;
        AssetItemRealmProxyInterface realmSource = (AssetItemRealmProxyInterface) realmObject;
        // The id can be set here because the target is an unmanaged object; a managed proxy would
        // throw on this call.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());
        unmanagedCopy.realmSet$borderTopUrl(realmSource.realmGet$borderTopUrl());
        unmanagedCopy.realmSet$borderBottomUrl(realmSource.realmGet$borderBottomUrl());
        unmanagedCopy.realmSet$thumbnailIconUrl(realmSource.realmGet$thumbnailIconUrl());
        unmanagedCopy.realmSet$thumbnailBorderTopUrl(realmSource.realmGet$thumbnailBorderTopUrl());
        unmanagedCopy.realmSet$thumbnailBorderBottomUrl(realmSource.realmGet$thumbnailBorderBottomUrl());

        return unmanagedObject;
    }

    /**
     * Copies the seven non-key fields from newObject onto the existing managed row, nulls
     * included, and returns that row's object. The id is left alone because both sides already
     * share it and realmSet$id would throw.
     */
    static AssetItem update(Realm realm, AssetItem realmObject, AssetItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        AssetItemRealmProxyInterface realmObjectTarget = (AssetItemRealmProxyInterface) realmObject;
        AssetItemRealmProxyInterface realmObjectSource = (AssetItemRealmProxyInterface) newObject;
        // Each getter on the source and setter on the target runs in turn; if the target's realm
        // is no longer valid, the first setter throws.
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$iconUrl(realmObjectSource.realmGet$iconUrl());
        realmObjectTarget.realmSet$borderTopUrl(realmObjectSource.realmGet$borderTopUrl());
        realmObjectTarget.realmSet$borderBottomUrl(realmObjectSource.realmGet$borderBottomUrl());
        realmObjectTarget.realmSet$thumbnailIconUrl(realmObjectSource.realmGet$thumbnailIconUrl());
        realmObjectTarget.realmSet$thumbnailBorderTopUrl(realmObjectSource.realmGet$thumbnailBorderTopUrl());
        realmObjectTarget.realmSet$thumbnailBorderBottomUrl(realmObjectSource.realmGet$thumbnailBorderBottomUrl());
        return realmObject;
    }

    /**
     * Returns the binding state, which stays null until realm$injectObjectContext runs. The
     * managed-object checks in copyOrUpdate, insert and insertOrUpdate read it on the objects they
     * are given.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
