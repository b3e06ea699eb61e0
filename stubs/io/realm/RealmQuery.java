// Stands in for Realm's RealmQuery (Realm Java 4.x runs on native code, not available on a JVM).
// Conditions test the models' plain fields, named by their Java field names. Conditions join with
// AND; or() starts another alternative of the current group, and beginGroup/endGroup nest groups.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    interface Condition {
        boolean matches(Object object);
    }

    /** Matches when all the conditions of any one alternative match. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        @Override
        public boolean matches(Object object) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    all = all && condition.matches(object);
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final Group root = new Group();
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.push(root);
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    /** The value's kind (number, text, boolean) must be that of the field, as in Realm. */
    private Field field(String fieldName, Class<?> kind) {
        // Only a plain field of the model class itself is found, so a dotted name throws here,
        // while Realm also follows links with dotted field names.
        Field field = RealmStore.field(clazz, fieldName);
        Class<?> type = field.getType();
        // Any boxed number is accepted for any numeric field, so a Double can test an int field by
        // value, while Realm keeps integer, float and double fields apart and throws on such a
        // mismatch.
        boolean ok = kind == Number.class
                ? Number.class.isAssignableFrom(type) || (type.isPrimitive() && type != boolean.class)
                : kind == Boolean.class ? type == Boolean.class || type == boolean.class : type == kind;
        if (!ok) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch, "
                    + type.getSimpleName() + " is not " + kind.getSimpleName() + ".");
        }
        return field;
    }

    private RealmQuery<E> equalNumber(String fieldName, Number value) {
        Field field = field(fieldName, Number.class);
        return add(object -> {
            Object actual = RealmStore.get(field, object);
            return value == null ? actual == null : actual != null
                    && RealmStore.compareNumbers((Number) actual, value) == 0;
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equalNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        Field field = field(fieldName, Boolean.class);
        return add(object -> {
            Object actual = RealmStore.get(field, object);
            return value == null ? actual == null : value.equals(actual);
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = field(fieldName, String.class);
        return add(object -> {
            Object actual = RealmStore.get(field, object);
            return value == null ? actual == null : value.equals(actual);
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        Field field = field(fieldName, Number.class);
        return add(object -> {
            Object actual = RealmStore.get(field, object);
            return actual != null && RealmStore.compareNumbers((Number) actual, value) > 0;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        // Any field is accepted here, even a primitive one, which then never matches, while Realm
        // throws for isNull on a field that cannot hold null.
        Field field = RealmStore.field(clazz, fieldName);
        return add(object -> RealmStore.get(field, object) == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        return add(object -> RealmStore.get(field, object) != null);
    }

    /** Empty means a 0-length string or list; any other value, null included, is not empty. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        // Any field type is accepted here, while Realm allows isNotEmpty only on string, binary
        // and list fields and throws otherwise.
        Field field = RealmStore.field(clazz, fieldName);
        return add(object -> {
            Object actual = RealmStore.get(field, object);
            return !(actual instanceof String && ((String) actual).isEmpty())
                    && !(actual instanceof Collection && ((Collection<?>) actual).isEmpty());
        });
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        add(group);
        groups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("endGroup() without a beginGroup().");
        }
        groups.pop();
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, root, null, null);
    }

    public E findFirst() {
        List<E> rows = store.select(clazz, root, null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAllSorted(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String fieldName : fieldNames) {
            RealmStore.field(clazz, fieldName);
        }
        return new RealmResults<>(store, clazz, root, fieldNames, sortOrders);
    }
}
