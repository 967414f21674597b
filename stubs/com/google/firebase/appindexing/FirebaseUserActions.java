package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for firebase-appindexing's FirebaseUserActions (firebase-appindexing is not served by
 * any registry here): the actions that are started and not yet ended are kept in memory.
 */
public class FirebaseUserActions {

    private static final FirebaseUserActions instance = new FirebaseUserActions();

    private final List<Action> active = new ArrayList<>();

    public static FirebaseUserActions getInstance() {
        return instance;
    }

    public synchronized Task<Void> start(Action action) {
        active.add(action);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        active.remove(action);
        return Tasks.forResult(null);
    }

    public synchronized List<Action> getActiveActions() {
        return new ArrayList<>(active);
    }
}
