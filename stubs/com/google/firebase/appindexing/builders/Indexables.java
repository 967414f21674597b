package com.google.firebase.appindexing.builders;

/**
 * Stand-in for firebase-appindexing's Indexables factory (not served by any registry here).
 */
public class Indexables {

    private Indexables() {
    }

    public static IndexableBuilder<?> digitalDocumentBuilder() {
        return new IndexableBuilder<IndexableBuilder<?>>("DigitalDocument");
    }
}
