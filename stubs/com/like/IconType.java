package com.like;

/**
 * Stand-in for LikeButton's IconType (LikeButton is not served by any registry here).
 */
public enum IconType {
    Heart, Thumb, Star
}
