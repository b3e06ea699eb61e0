/*
 * Wraps Realm storage for the app. The Context constructor runs Realm.init and registers a default
 * configuration, after which each operation opens the default instance through getInstance, does
 * its work and usually closes it again. Writes run in one transaction that is cancelled on failure
 * and rethrown as DatabaseManagerException. Reads return detached copies from copyFromRealm, with
 * null meaning no match, and the JSON write paths serialise models with the supplied Gson first.
 */
package uk.co.veldarex.app.model.db;

import android.content.Context;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.List;

public class DatabaseManager {
    /**
     * Changing this number makes Realm delete the existing file on the next open, since the
     * builder below uses deleteRealmIfMigrationNeeded and registers no migration.
     */
    private static final int SCHEMA_VERSION = 1;
    private static final String NAME_DB = "veldaRexStorage.realm";
    
    private RealmConfiguration realmConfiguration;
    private Gson gson;

    public DatabaseManager() {
        super();
    }
    
    /**
     * With isTesting true neither Realm nor gson is set up, so the createOrUpdate paths fail
     * inside their try block and surface as DatabaseManagerException; Realm.init must run before
     * buildRealmConfiguration because the builder needs it.
     */
    public DatabaseManager(Context context, Gson gson, boolean isTesting) {
        super();
        
        if (!isTesting) {
            this.gson = gson;
            Realm.init(context);
            buildRealmConfiguration();
        }
    }
    
    private void buildRealmConfiguration() {
        // Guards only against a second build on the same manager; a fresh manager still builds and
        // re-registers the process-wide default.
        if (realmConfiguration != null) {
            throw new IllegalStateException("database already configured");
        }

        // Use normal DB
        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder()
                .name(NAME_DB)
                .schemaVersion(SCHEMA_VERSION);

        // On a schema mismatch all stored data is dropped instead of migrated.
        configurationBuilder.deleteRealmIfMigrationNeeded();

        realmConfiguration = configurationBuilder.build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }
    
    /**
     * Copies the stream into a file of that name in the app's files directory in 1 KB chunks and
     * returns its absolute path, or null after printing an IOException; the input stream is left
     * open for the caller to close.
     */
    private String copyBundledRealmFile(Context context, InputStream inputStream, String outFileName) {
        try {
            File file = new File(context.getFilesDir(), outFileName);
    
            FileOutputStream outputStream = new FileOutputStream(file);
    
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return null;
    }

    /**
     * Realm encryption keys are 64 bytes; a new random key is produced on each call and nothing
     * here keeps it.
     */
    private byte[] getEncryptionKey() {
        byte[] key = new byte[64];
        new SecureRandom().nextBytes(key);
        return key;
    }
    
    /**
     * Hands out an open instance; each call must be paired with a close by the caller.
     */
    public Realm getRealm() {
        return getInstance();
    }
    
    public <T extends RealmObject> void persist(T model) throws DatabaseManagerException {
        Realm realm = null;
        
        try {
            realm = getInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(model);
            realm.commitTransaction();
        } catch (Exception e) {
            
            // The failure may come before beginTransaction, so the transaction is cancelled only
            // if one is open.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            
            throw new DatabaseManagerException(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    
    public void deleteAll() throws DatabaseManagerException {
        Realm realm = null;
    
        try {
            realm = getInstance();
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        } catch (Exception e) {
        
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        
            throw new DatabaseManagerException(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    
    /**
     * Round-trips the model through Gson JSON into createOrUpdateObjectFromJson, so the Gson
     * output keys must match the Realm field names. On success the Realm is not closed, so the
     * returned object is managed and tied to that open instance; on failure the Realm is closed
     * before rethrowing.
     */
    public <T extends RealmObject> T createOrUpdate(T model) throws DatabaseManagerException {
        Realm realm = null;
        T newModel;
        
        try {
            realm = getInstance();
            realm.beginTransaction();
            newModel = realm.createOrUpdateObjectFromJson((Class<T>) model.getClass(), gson.toJson(model));
            realm.commitTransaction();
        } catch (Exception e) {
    
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
    
            if (realm != null) {
                realm.close();
            }
            throw new DatabaseManagerException(e);
        }
        
        return newModel;
    }
    
    /**
     * A null or empty list does nothing. The first element's class is used for the whole list; for
     * example, three AssetItem models become one JSON array written in a single transaction.
     */
    public <T extends RealmObject> void createOrUpdateAll(List<T> models) throws DatabaseManagerException {
        Realm realm = null;
        
        if (models != null && !models.isEmpty()) {
            try {
                realm = getInstance();
                realm.beginTransaction();
                realm.createOrUpdateAllFromJson((Class<T>) models.get(0).getClass(), gson.toJson(models));
                realm.commitTransaction();
            } catch (Exception e) {
        
                if (realm != null && realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
        
                throw new DatabaseManagerException(e);
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }
    
    public <T extends RealmObject> void deleteByClass(Class<T> classRealm) throws DatabaseManagerException {
        Realm realm = null;
        
        try {
            realm = getInstance();
            RealmResults<T> results = realm.where(classRealm).findAll();

            if (results != null) {
                realm.beginTransaction();
                results.deleteAllFromRealm();
                realm.commitTransaction();
            }
        } catch (Exception e) {
    
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
    
            throw new DatabaseManagerException(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    
    /**
     * Only the first object matching the field and value is deleted. The Realm opened here must
     * stay open while the query runs, because getQueryWithFieldNameAndValue closes its own
     * reference and Realm counts instances per thread.
     */
    public <T extends RealmObject> void deleteByFieldNameAndValue(Class<T> classRealm, String fieldName,
                                                                  Object value) throws DatabaseManagerException {
        Realm realm = null;
        
        try {
            realm = getInstance();
            RealmQuery<T> query = getQueryWithFieldNameAndValue(classRealm, fieldName, value);
            final T object = query.findFirst();
            
            if (object != null) {
                realm.beginTransaction();
                object.deleteFromRealm();
                realm.commitTransaction();
            }
        } catch (Exception e) {
            
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            
            throw new DatabaseManagerException(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    
    public <T extends RealmObject> void deleteById(Class<T> classRealm, Object id)
            throws DatabaseManagerException {
        deleteByFieldNameAndValue(classRealm, "id", id);
    }
    
    /**
     * Returns a detached copy of the first match, or null when none matches; the copy stays
     * readable after the Realm is closed.
     */
    public <T extends RealmObject> T findByFieldNameAndValue(Class<T> classRealm,
                                                             String fieldName,
                                                             Object value) {
        Realm realm = getInstance();
        RealmQuery<T> query = getQueryWithFieldNameAndValue(classRealm, fieldName, value);
        T object = query.findFirst();
        T result = object != null ? realm.copyFromRealm(object) : null;
        realm.close();
        return result;
    }
    
    /**
     * The three overloads box the id as String, Long or Integer, which selects the matching
     * equalTo branch in getQueryWithFieldNameAndValue.
     */
    public <T extends RealmObject> T findById(Class<T> classRealm, String id) {
        return findByFieldNameAndValue(classRealm, "id", id);
    }
    
    public <T extends RealmObject> T findById(Class<T> classRealm, long id) {
        return findByFieldNameAndValue(classRealm, "id", id);
    }
    
    public <T extends RealmObject> T findById(Class<T> classRealm, int id) {
        return findByFieldNameAndValue(classRealm, "id", id);
    }
    
    public <T extends RealmObject> T findFirst(Class<T> classRealm) {
        Realm realm = getInstance();
        T object = realm.where(classRealm).findFirst();
        T result = object != null ? realm.copyFromRealm(object) : null;
        realm.close();
        return result;
    }
    
    /**
     * No match yields null, not an empty list, so callers must null-check; findAll and
     * findAllAndOrder behave the same way.
     */
    public <T extends RealmObject> List<T> findAllByFieldNameAndValue(Class<T> classRealm,
                                                                      String fieldName,
                                                                      Object value) {
        Realm realm = getInstance();
        RealmQuery<T> query = getQueryWithFieldNameAndValue(classRealm, fieldName, value);
        RealmResults<T> objects = query.findAll();
        List<T> result = !objects.isEmpty() ? realm.copyFromRealm(objects) : null;
        realm.close();
        return result;
    }
    
    public <T extends RealmObject> List<T> findAll(Class<T> classRealm) {
        Realm realm = getInstance();
        RealmResults<T> objects = realm.where(classRealm).findAll();
        List<T> result = !objects.isEmpty() ? realm.copyFromRealm(objects) : null;
        realm.close();
        return result;
    }
    
    public <T extends RealmObject> List<T> findAllAndOrder(Class<T> classRealm,
                                                           String orderBy) {
        Realm realm = getInstance();
        RealmResults<T> objects = realm.where(classRealm).findAllSorted(orderBy);
        List<T> result = !objects.isEmpty() ? realm.copyFromRealm(objects) : null;
        realm.close();
        return result;
    }
    
    public void close() {
        Realm realm = getInstance();
        
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
    
    /**
     * Builds an equality query on the default Realm. For a null value or any type other than
     * Integer, Long, Double, Float, Boolean or String, no condition is added, so the query matches
     * every object of the class.
     */
    private <T extends RealmObject> RealmQuery<T> getQueryWithFieldNameAndValue(Class<T> classRealm,
                                                                                String fieldName,
                                                                                Object value) {
        Realm realm = getInstance();
        RealmQuery<T> query = realm.where(classRealm);
        // Closing here drops only this method's reference; the query stays usable because each
        // caller opened an instance on the same thread first.
        realm.close();
        
        if (value instanceof Integer) {
            query = query.equalTo(fieldName, (Integer) value);
        }
    
        if (value instanceof Long) {
            query = query.equalTo(fieldName, (Long) value);
        }
    
        if (value instanceof Double) {
            query = query.equalTo(fieldName, (Double) value);
        }
    
        if (value instanceof Float) {
            query = query.equalTo(fieldName, (Float) value);
        }
    
        if (value instanceof Boolean) {
            query = query.equalTo(fieldName, (Boolean) value);
        }
    
        if (value instanceof String) {
            query = query.equalTo(fieldName, (String) value);
        }
        
        return query;
    }
    
    /**
     * Every Realm used in this class comes from here, so each one uses the configuration
     * registered in buildRealmConfiguration.
     */
    private Realm getInstance() {
        return Realm.getDefaultInstance();
    }
    
    /**
     * A non-static inner class, so creating one needs an enclosing DatabaseManager; only the
     * cause's localized message is kept, and a null cause leaves empty text after the prefix.
     */
    public class DatabaseManagerException extends Exception {
        public DatabaseManagerException(Exception e) {
            super("DatabaseManagerException: " + (e != null ? e.getLocalizedMessage() : ""));
        }
    }
}
