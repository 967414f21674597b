package com.like;

/**
 * Stand-in for LikeButton's Icon (LikeButton is not served by any registry here): an icon type
 * with its drawables for the liked ("on") and unliked ("off") states.
 */
public class Icon {

    private final int onIconResourceId;
    private final int offIconResourceId;
    private final IconType iconType;

    public Icon(int onIconResourceId, int offIconResourceId, IconType iconType) {
        this.onIconResourceId = onIconResourceId;
        this.offIconResourceId = offIconResourceId;
        this.iconType = iconType;
    }

    public int getOnIconResourceId() {
        return onIconResourceId;
    }

    public int getOffIconResourceId() {
        return offIconResourceId;
    }

    public IconType getIconType() {
        return iconType;
    }
}
