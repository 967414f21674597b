package com.google.firebase.appindexing;

/**
 * Stand-in for firebase-appindexing's Indexable (firebase-appindexing is not served by any
 * registry here): a piece of app content, identified by its URL.
 */
public interface Indexable {

    String getUrl();
}
