package com.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LikeButton's Utils (LikeButton is not served by any registry here). Without the
 * library's own art, each icon type uses a pair of the platform's drawables as a placeholder.
 */
public class Utils {

    private Utils() {
    }

    public static List<Icon> getIcons() {
        List<Icon> icons = new ArrayList<>();
        icons.add(new Icon(android.R.drawable.btn_star_big_on, android.R.drawable.btn_star_big_off, IconType.Heart));
        icons.add(new Icon(android.R.drawable.checkbox_on_background, android.R.drawable.checkbox_off_background, IconType.Thumb));
        icons.add(new Icon(android.R.drawable.star_big_on, android.R.drawable.star_big_off, IconType.Star));
        return icons;
    }

    public static float dipToPixels(Context context, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Draws the drawable into a new width x height bitmap; a null drawable stays null.
     */
    public static Drawable resizeDrawable(Context context, Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, width, height);
        copy.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
