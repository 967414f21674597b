package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

/**
 * Stand-in for firebase-appindexing's IndexableBuilder (not served by any registry here): collects
 * an indexable's name, description, URL and image; build() needs the URL.
 */
public class IndexableBuilder<T extends IndexableBuilder<?>> {

    private final String type;
    private String name;
    private String description;
    private String url;
    private String image;

    IndexableBuilder(String type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDescription(String description) {
        this.description = description;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setImage(String image) {
        this.image = image;
        return (T) this;
    }

    public Indexable build() {
        if (url == null) {
            throw new IllegalStateException("An indexable needs a URL");
        }
        return new Built(type, name, description, url, image);
    }

    private static final class Built implements Indexable {

        final String type;
        final String name;
        final String description;
        final String url;
        final String image;

        Built(String type, String name, String description, String url, String image) {
            this.type = type;
            this.name = name;
            this.description = description;
            this.url = url;
            this.image = image;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return type + "(" + name + ", " + url + ")";
        }
    }
}
