/*
 * Holds the choices for filtering and sorting a list of places as independent flags plus a list of
 * extra Filter objects. It has no parsing, no Parcel support and no logic beyond getters and
 * setters. Each setter changes only its own flag, so nothing here stops several sort flags or
 * several cost flags from being true at once. Callers decide how such combinations are read.
 */
package com.jaltenix.android.datatypes;

import java.util.ArrayList;

public class PlaceFilter {
    /**
     * Starts as an empty list so callers can add to it right away; setMoreFilterses replaces the
     * list object.
     */
    ArrayList<Filter> moreFilterses = new ArrayList<>();
    boolean openNow;
    boolean ratedPlus;
    /**
     * The three dollar-sign flags and costFree are separate booleans, and like every other flag
     * they start false.
     */
    boolean cost$;
    boolean cost$$;
    boolean cost$$$;
    boolean costFree;
    boolean sortByPopularity;
    boolean sortByDistance;
    boolean sortByRating;
    boolean sortByCost;

    public ArrayList<Filter> getMoreFilterses() {
        return moreFilterses;
    }

    public boolean isCost$() {
        return cost$;
    }

    public boolean isCost$$() {
        return cost$$;
    }

    public boolean isCost$$$() {
        return cost$$$;
    }

    public boolean isCostFree() {
        return costFree;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public boolean isRatedPlus() {
        return ratedPlus;
    }

    public boolean isSortByCost() {
        return sortByCost;
    }

    public boolean isSortByDistance() {
        return sortByDistance;
    }

    public boolean isSortByPopularity() {
        return sortByPopularity;
    }

    public boolean isSortByRating() {
        return sortByRating;
    }

    public void setCost$(boolean cost$) {
        this.cost$ = cost$;
    }

    public void setCost$$(boolean cost$$) {
        this.cost$$ = cost$$;
    }

    public void setCost$$$(boolean cost$$$) {
        this.cost$$$ = cost$$$;
    }

    public void setCostFree(boolean costFree) {
        this.costFree = costFree;
    }

    public void setMoreFilterses(ArrayList<Filter> moreFilterses) {
        this.moreFilterses = moreFilterses;
    }

    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
    }

    public void setRatedPlus(boolean ratedPlus) {
        this.ratedPlus = ratedPlus;
    }

    public void setSortByCost(boolean sortByCost) {
        this.sortByCost = sortByCost;
    }

    public void setSortByDistance(boolean sortByDistance) {
        this.sortByDistance = sortByDistance;
    }

    public void setSortByPopularity(boolean sortByPopularity) {
        this.sortByPopularity = sortByPopularity;
    }

    public void setSortByRating(boolean sortByRating) {
        this.sortByRating = sortByRating;
    }
}
