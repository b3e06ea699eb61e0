// Stands in for Realm's storage engine (Realm Java 4.x runs on native code, not available on a JVM).
// One in-memory database per file path: a table of objects per model class, upserts by the
// @PrimaryKey field, JSON imports through Gson, detached copies, deletes that also unlink the
// deleted rows from lists and references, write transactions with rollback, and change listeners
// run on the main looper after each commit. Models are read and written through their plain fields.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class RealmStore {

    /**
     * Each database lives only in this map for the life of the process, and nothing is written to
     * the path, unlike Realm, which keeps its data in a file there.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final long schemaVersion;
    private Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Map<RealmModel, Boolean> managed = new IdentityHashMap<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    /** Thread holding the write transaction, and what its cancel restores. */
    private Thread writer;
    private Map<Class<?>, List<RealmModel>> savedTables;
    private Map<RealmModel, Object[]> savedValues;
    private Map<RealmList<?>, List<Object>> savedLists;

    /** Raised on every change, so live results know when to run their query again. */
    int version;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    static synchronized RealmStore open(RealmConfiguration configuration) {
        String path = configuration.getPath();
        RealmStore store = STORES.get(path);
        if (store != null && store.schemaVersion != configuration.getSchemaVersion()) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                // Realm reports this with RealmMigrationNeededException, not
                // IllegalStateException, and rejects a version lower than the stored one with
                // IllegalArgumentException, while this stub treats any version change alike.
                throw new IllegalStateException("Migration is required for " + path);
            }
            store = null;
        }
        if (store == null) {
            store = new RealmStore(configuration.getSchemaVersion());
            STORES.put(path, store);
        }
        return store;
    }

    static synchronized RealmStore owning(RealmModel object) {
        for (RealmStore store : STORES.values()) {
            synchronized (store) {
                if (store.managed.containsKey(object)) {
                    return store;
                }
            }
        }
        return null;
    }

    // Transactions

    synchronized void begin() {
        Thread current = Thread.currentThread();
        if (writer == current) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        writer = current;
        savedTables = new LinkedHashMap<>();
        savedValues = new IdentityHashMap<>();
        savedLists = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            List<Field> fields = fields(table.getKey());
            for (RealmModel object : table.getValue()) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(fields.get(i), object);
                    if (values[i] instanceof RealmList) {
                        savedLists.put((RealmList<?>) values[i], new ArrayList<Object>((RealmList<?>) values[i]));
                    }
                }
                savedValues.put(object, values);
            }
        }
    }

    synchronized boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    synchronized void commit() {
        checkInTransaction();
        endTransaction();
        // Listeners run on the main looper here, whatever thread registered them, while Realm
        // delivers change notifications on the looper thread of the Realm instance that registered
        // them.
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable listener : listeners) {
            handler.post(listener);
        }
    }

    @SuppressWarnings("unchecked")
    synchronized void cancel() {
        checkInTransaction();
        tables = savedTables;
        managed.clear();
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                managed.put(object, Boolean.TRUE);
            }
        }
        for (Map.Entry<RealmModel, Object[]> saved : savedValues.entrySet()) {
            List<Field> fields = fields(saved.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                set(fields.get(i), saved.getKey(), saved.getValue()[i]);
            }
        }
        for (Map.Entry<RealmList<?>, List<Object>> saved : savedLists.entrySet()) {
            RealmList<Object> list = (RealmList<Object>) saved.getKey();
            list.clear();
            list.addAll(saved.getValue());
        }
        version++;
        endTransaction();
    }

    private void endTransaction() {
        writer = null;
        savedTables = null;
        savedValues = null;
        savedLists = null;
        notifyAll();
    }

    private void checkInTransaction() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    // Reads

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> select(Class<E> clazz, RealmQuery.Condition condition,
                                                        String[] sortFields, Sort[] sortOrders) {
        // Rows are read straight from the live tables with no thread check, so any thread sees
        // another thread's uncommitted writes, while Realm confines an instance to its thread and
        // shows other threads only committed data.
        List<E> rows = new ArrayList<>();
        List<RealmModel> table = tables.get(clazz);
        if (table != null) {
            for (RealmModel object : table) {
                if (condition == null || condition.matches(object)) {
                    rows.add((E) object);
                }
            }
        }
        if (sortFields != null) {
            Field[] fields = new Field[sortFields.length];
            for (int i = 0; i < fields.length; i++) {
                fields[i] = field(clazz, sortFields[i]);
            }
            Collections.sort(rows, (a, b) -> {
                for (int i = 0; i < fields.length; i++) {
                    int order = compare(get(fields[i], a), get(fields[i], b));
                    if (order != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -order : order;
                    }
                }
                return 0;
            });
        }
        return rows;
    }

    /** Nulls come first; numbers compare by value whatever their boxed type. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    static int compareNumbers(Number a, Number b) {
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        return Long.compare(a.longValue(), b.longValue());
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E copyFromRealm(E object, Map<Object, Object> copies) {
        if (!managed.containsKey(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) detach(object, copies);
    }

    private Object detach(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            Object copy = copies.get(value);
            if (copy == null) {
                copy = newInstance(value.getClass());
                copies.put(value, copy);
                for (Field field : fields(value.getClass())) {
                    set(field, copy, detach(get(field, value), copies));
                }
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(detach(element, copies));
            }
            return list;
        }
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    // Writes

    synchronized <E extends RealmModel> E copyOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkPrimaryKey(object.getClass());
        version++;
        return copyIn(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, Map<Object, Object> copies) {
        if (managed.containsKey(object)) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        E target = primaryKey != null ? (E) find(clazz, primaryKey, get(primaryKey, object)) : null;
        if (target == null) {
            target = (E) add(clazz);
        }
        copies.put(object, target);
        for (Field field : fields(clazz)) {
            set(field, target, copyValueIn(get(field, object), copies));
        }
        return target;
    }

    private Object copyValueIn(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return copyIn(value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueIn(element, copies));
            }
            return list;
        }
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> createOrUpdateFromJson(Class<E> clazz, String json,
                                                                      boolean array) {
        checkInTransaction();
        checkPrimaryKey(clazz);
        version++;
        try {
            JsonElement parsed = new JsonParser().parse(json);
            List<E> objects = new ArrayList<>();
            if (array) {
                for (JsonElement element : parsed.getAsJsonArray()) {
                    objects.add((E) fromJson(element, clazz));
                }
            } else {
                objects.add((E) fromJson(parsed, clazz));
            }
            return objects;
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException e) {
            throw new RealmException("Could not map JSON to " + clazz.getSimpleName(), e);
        }
    }

    /**
     * A model is upserted by its primary key, and only the keys present (and not null) in the
     * JSON are written, so the other fields keep their stored values. Lists are replaced.
     */
    private Object fromJson(JsonElement json, Type type) {
        Class<?> raw = rawType(type);
        if (RealmModel.class.isAssignableFrom(raw)) {
            JsonObject values = json.getAsJsonObject();
            Field primaryKey = primaryKey(raw);
            Object target = null;
            if (primaryKey != null) {
                JsonElement key = values.get(primaryKey.getName());
                if (key == null || key.isJsonNull()) {
                    throw new IllegalArgumentException(
                            "JSON object has no primary key " + primaryKey.getName());
                }
                Object keyValue = fromJson(key, primaryKey.getGenericType());
                target = find(raw, primaryKey, keyValue);
                if (target == null) {
                    target = add(raw);
                    set(primaryKey, target, keyValue);
                }
            } else {
                target = add(raw);
            }
            for (Field field : fields(raw)) {
                JsonElement value = values.get(field.getName());
                // A JSON null is skipped here, so the stored value stays, while Realm writes null
                // for it and rejects null for a required field.
                if (field != primaryKey && value != null && !value.isJsonNull()) {
                    set(field, target, fromJson(value, field.getGenericType()));
                }
            }
            return target;
        }
        if (raw == RealmList.class) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            RealmList<Object> list = new RealmList<>();
            JsonArray elements = json.getAsJsonArray();
            for (JsonElement element : elements) {
                list.add(element.isJsonNull() ? null : fromJson(element, elementType));
            }
            return list;
        }
        if (raw == Date.class && json.getAsJsonPrimitive().isNumber()) {
            return new Date(json.getAsLong());
        }
        return GSON.fromJson(json, type);
    }

    synchronized void delete(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<Object, Boolean> deleted = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            // A deleted object keeps its field values and stays readable here, while in Realm
            // reading a deleted object throws IllegalStateException.
            if (managed.remove(object) != null) {
                deleted.put(object, Boolean.TRUE);
                removeByIdentity(tables.get(object.getClass()), deleted);
            }
        }
        // Rows that pointed at a deleted object lose the link, as in Realm.
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                for (Field field : fields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmList) {
                        removeByIdentity((RealmList<?>) value, deleted);
                    } else if (value != null && deleted.containsKey(value)) {
                        set(field, object, null);
                    }
                }
            }
        }
        version++;
    }

    private static void removeByIdentity(List<?> list, Map<Object, Boolean> objects) {
        for (Iterator<?> iterator = list.iterator(); iterator.hasNext(); ) {
            if (objects.containsKey(iterator.next())) {
                iterator.remove();
            }
        }
    }

    synchronized void deleteAll() {
        checkInTransaction();
        // Objects obtained before this stay readable afterwards, unlike Realm, where they become
        // invalid.
        tables.clear();
        managed.clear();
        version++;
    }

    private RealmModel add(Class<?> clazz) {
        RealmModel object = (RealmModel) newInstance(clazz);
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        table.add(object);
        managed.put(object, Boolean.TRUE);
        return object;
    }

    private RealmModel find(Class<?> clazz, Field primaryKey, Object key) {
        List<RealmModel> table = tables.get(clazz);
        if (table != null) {
            for (RealmModel object : table) {
                Object value = get(primaryKey, object);
                // A null key never matches, so each object with a null primary key becomes a new
                // row, while Realm treats null as one more unique key and updates that row.
                if (value instanceof Number && key instanceof Number
                        ? compareNumbers((Number) value, (Number) key) == 0
                        : value != null && value.equals(key)) {
                    return object;
                }
            }
        }
        return null;
    }

    // Reflection over the models' plain fields

    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class;
                     c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        // Fields marked with Realm's @Ignore are stored and copied here like any
                        // other, while Realm leaves them out of the schema.
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                                && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException(
                "Field '" + name + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static void checkPrimaryKey(Class<?> clazz) {
        if (primaryKey(clazz) == null) {
            throw new IllegalArgumentException(
                    clazz.getSimpleName() + " has no primary key, so it cannot be updated.");
        }
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException(clazz.getName() + " needs a no-argument constructor.", e);
        }
    }

    private static Class<?> rawType(Type type) {
        return type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
