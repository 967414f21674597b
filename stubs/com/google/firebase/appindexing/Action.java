package com.google.firebase.appindexing;

/**
 * Stand-in for firebase-appindexing's Action (firebase-appindexing is not served by any registry
 * here): something the user does with a piece of app content.
 */
public interface Action {
}
