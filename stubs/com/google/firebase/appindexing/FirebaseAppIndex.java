package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for firebase-appindexing's FirebaseAppIndex (firebase-appindexing is not served by any
 * registry here): the index is kept in memory, keyed by URL; a later update of a URL replaces it.
 */
public class FirebaseAppIndex {

    private static final FirebaseAppIndex instance = new FirebaseAppIndex();

    private final Map<String, Indexable> index = new LinkedHashMap<>();

    public static FirebaseAppIndex getInstance() {
        return instance;
    }

    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            index.put(indexable.getUrl(), indexable);
        }
        return Tasks.forResult(null);
    }

    public synchronized Collection<Indexable> getIndexables() {
        return Collections.unmodifiableCollection(index.values());
    }
}
