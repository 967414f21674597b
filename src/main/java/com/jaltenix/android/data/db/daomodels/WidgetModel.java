/*
 * Pairs a WhatsHotEntity with an int position; WidgetModelDao stores position in a uniquely
 * indexed column and the entity as JSON text.
 */
package com.jaltenix.android.data.db.daomodels;

import com.jaltenix.android.datatypes.WhatsHotEntity;

public class WidgetModel {

    public WidgetModel() {
    }

    public WidgetModel(int position, WhatsHotEntity entity) {
        this.position = position;
        this.entity = entity;
    }

    private WhatsHotEntity entity;
    /**
     * Stays 0 after the no-argument constructor until setPosition is called.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEntity(WhatsHotEntity entity) {
        this.entity = entity;
    }

    public WhatsHotEntity getEntity() {
        return entity;
    }

}
