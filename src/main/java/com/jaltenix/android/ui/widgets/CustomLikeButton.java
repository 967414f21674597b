/*
 * Provides a tappable like toggle: a frame that inflates an icon, a ring view and a dots view,
 * reads its look from LikeButton styled attributes, and flips between a liked and an unliked
 * drawable on each click. Touches go through onTouchEvent, which tracks the pressed state and
 * calls performClick, and that reaches onClick because init registers the view as its own click
 * listener. onClick toggles isChecked, swaps the drawable and notifies the OnLikeListener, and
 * only when turning liked does it play a burst of ring, dot and icon-scale animations. iconSize
 * and animationScaleFactor together size the effect views and the drawables given to the setters.
 */
package com.jaltenix.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.like.CircleView;
import com.like.DotsView;
import com.like.Icon;
import com.like.IconType;
import com.like.Utils;
import com.phdmobi.timescity.R;
import com.jaltenix.android.utils.DebugLog;

import java.util.Iterator;

public class CustomLikeButton extends FrameLayout implements View.OnClickListener {

    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    /**
     * A tension of 4 makes the icon scale past 1.0 before settling, which gives the pop at the end
     * of the like burst.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    /**
     * Icon edge in pixels. Drawables passed to the setters are resized to it, and the effect view
     * sizes are based on it; a value of zero skips both.
     */
    private int iconSize;
    private Drawable likeDrawable;
    private Drawable unLikeDrawable;

    private ImageView icon;
    private DotsView dotsView;
    private Icon currentIcon;
    private CircleView circleView;
    private OnLikeListener likeListener;

    /**
     * Holds the most recent like burst. onClick ignores taps while it is running, and it is only
     * created on the switch to liked.
     */
    private AnimatorSet animatorSet;

    private int circleStartColor;
    private int circleEndColor;
    private int dotPrimaryColor;
    private int dotSecondaryColor;
    /**
     * Multiplier from icon size to dots view size; the ring view stays at the plain icon size.
     */
    private float animationScaleFactor;

    /**
     * Current liked state, changed by onClick and setLiked; it decides which drawable is shown.
     */
    private boolean isChecked;

    /**
     * Separate enabled flag read by onClick and onTouchEvent. setEnabled writes only this field
     * and does not call the View implementation.
     */
    private boolean isEnabled;

    public CustomLikeButton(Context context) {
        this(context, null);
    }

    public CustomLikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Returns null when the attribute is absent, so init can fall back to the icon-type drawables.
     */
    private Drawable getDrawableFromResource(TypedArray typedArray, int index) {
        int resourceId = typedArray.getResourceId(index, -1);
        Drawable drawable = null;
        if (-1 != resourceId) {
            drawable = ContextCompat.getDrawable(getContext(), resourceId);
        }
        return drawable;
    }

    /**
     * Order matters here. The child views must be looked up before any setter touches icon,
     * dotsView or circleView, and the drawables must be set before setLiked so the first image
     * shown matches the liked attribute.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        LayoutInflater.from(getContext()).inflate(R.layout.likeview, this, true);

        this.icon = ((ImageView) findViewById(R.id.icon));
        this.dotsView = ((DotsView) findViewById(R.id.dots));
        this.circleView = ((CircleView) findViewById(R.id.circle));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeButton, defStyleAttr, 0);

        // A missing icon_size yields -1, which is replaced by 40 pixels (not dp). This is read
        // before the drawables so they are resized to it.
        this.iconSize = typedArray.getDimensionPixelSize(R.styleable.LikeButton_icon_size, -1);
        if (-1 == this.iconSize) {
            this.iconSize = 40;
        }
        String iconTypeName = typedArray.getString(R.styleable.LikeButton_icon_type);

        this.likeDrawable = getDrawableFromResource(typedArray, R.styleable.LikeButton_like_drawable);

        if (this.likeDrawable != null) {
            setLikeDrawable(this.likeDrawable);
        }

        this.unLikeDrawable = getDrawableFromResource(typedArray, R.styleable.LikeButton_unlike_drawable);

        if (this.unLikeDrawable != null) {
            setUnlikeDrawable(this.unLikeDrawable);
        }

        // An icon_type name that matches no known icon makes parseIconType throw
        // IllegalArgumentException out of the constructor.
        if ((iconTypeName != null) && (!iconTypeName.isEmpty())) {
            this.currentIcon = parseIconType(iconTypeName);
        }

        // The default of zero marks the attribute as absent, so the ring keeps its own colours; a
        // colour whose value is exactly zero is treated the same way.
        this.circleStartColor = typedArray.getColor(R.styleable.LikeButton_circle_start_color, 0);

        if (this.circleStartColor != 0) {
            this.circleView.setStartColor(this.circleStartColor);
        }

        this.circleEndColor = typedArray.getColor(R.styleable.LikeButton_circle_end_color, 0);

        if (this.circleEndColor != 0) {
            this.circleView.setEndColor(this.circleEndColor);
        }

        this.dotPrimaryColor = typedArray.getColor(R.styleable.LikeButton_dots_primary_color, 0);

        this.dotSecondaryColor = typedArray.getColor(R.styleable.LikeButton_dots_secondary_color, 0);

        // Dot colours are applied only as a pair; if just one is given, both keep the dots view's
        // defaults.
        if ((this.dotPrimaryColor != 0) && (this.dotSecondaryColor != 0)) {
            this.dotsView.setColors(this.dotPrimaryColor, this.dotSecondaryColor);
        }

        // Icon-type drawables are used only when neither explicit drawable is set, with Heart used
        // when there is also no icon_type. If just one explicit drawable is given, the other stays
        // null.
        if ((this.likeDrawable == null) && (this.unLikeDrawable == null)) {
            if (this.currentIcon != null) {
                setLikeDrawableRes(this.currentIcon.getOnIconResourceId());
                setUnlikeDrawableRes(this.currentIcon.getOffIconResourceId());
            } else {
                this.currentIcon = parseIconType(IconType.Heart);
                setLikeDrawableRes(this.currentIcon.getOnIconResourceId());
                setUnlikeDrawableRes(this.currentIcon.getOffIconResourceId());
            }
        }

        setEnabled(typedArray.getBoolean(R.styleable.LikeButton_is_enabled, true));

        Boolean likeBool = typedArray.getBoolean(R.styleable.LikeButton_liked, false);

        // Setting the factor also resizes the effect views. With the defaults, 40 px times 3.0
        // gives a 120 by 120 dots view.
        setAnimationScaleFactor(typedArray.getFloat(R.styleable.LikeButton_anim_scale_factor, 3.0F));

        // Shows the matching drawable without calling the listener or starting any animation.
        setLiked(likeBool);

        // The view listens to its own clicks, so performClick from onTouchEvent ends up in
        // onClick.
        setOnClickListener(this);

        typedArray.recycle();
    }

    /**
     * Does a linear search over the icon list and throws when no entry has the given type.
     */
    private Icon parseIconType(IconType iconType) {
        Iterator<Icon> iterator = Utils.getIcons().iterator();
        while (iterator.hasNext()) {
            Icon icon = iterator.next();
            if (icon.getIconType().equals(iconType)) {
                return icon;
            }
        }
        throw new IllegalArgumentException("Correct icon type not specified.");
    }

    /**
     * Compares case-insensitively against the enum constant names, so "heart" and "HEART" both
     * match the Heart constant.
     */
    private Icon parseIconType(String iconTypeName) {
        Iterator<Icon> iterator = Utils.getIcons().iterator();
        while (iterator.hasNext()) {
            Icon icon = iterator.next();
            if (icon.getIconType().name().toLowerCase().equals(iconTypeName.toLowerCase())) {
                return icon;
            }
        }
        throw new IllegalArgumentException("Correct icon type not specified.");
    }

    /**
     * The dots view is iconSize times the scale factor, truncated to int (for example 40 × 2.5 =
     * 100), while the circle view is exactly iconSize.
     */
    private void setEffectsViewSize() {
        if (0 != this.iconSize) {
            this.dotsView.setSize((int) (this.iconSize * this.animationScaleFactor), (int) (this.iconSize * this.animationScaleFactor));
            this.circleView.setSize(this.iconSize, this.iconSize);
        }
    }

    /**
     * Taps are ignored when disabled or while a burst is still playing, so rapid taps cannot
     * toggle mid-animation. The listener is called after the drawable swap and before any
     * animation starts.
     */
    @Override
    public void onClick(View v) {
        if (!isEnabled) {
            return;
        }
        DebugLog.markCheckpoint();
        if ((this.animatorSet != null) && (this.animatorSet.isRunning())) {
            return;
        }
        DebugLog.log("clicked");

        isChecked = !isChecked;
        icon.setImageDrawable(isChecked ? likeDrawable : unLikeDrawable);

        if (null != this.likeListener) {
            if (isChecked) {
                this.likeListener.liked(this);
            } else {
                this.likeListener.unLiked(this);
            }
        }

        // Only the switch to liked animates; unliking just swaps the drawable. Every effect is
        // first reset to zero so the burst starts empty and the icon grows from nothing.
        if (isChecked) {
            // Stops any press-feedback scale animation started by onTouchEvent so it does not
            // compete with the scale animators below.
            this.icon.animate().cancel();
            this.icon.setScaleX(0.0F);
            this.icon.setScaleY(0.0F);
            this.circleView.setInnerCircleRadiusProgress(0.0F);
            this.circleView.setOuterCircleRadiusProgress(0.0F);
            this.dotsView.setCurrentProgress(0.0F);

            this.animatorSet = new AnimatorSet();

            // Timeline from start: inner ring 0–250 ms, outer ring 200–400 ms, icon scale 250–600
            // ms with overshoot, dots 50–950 ms. The whole set therefore lasts about 950 ms, and
            // taps are blocked for that long.
            ObjectAnimator circleInnerAnimator = ObjectAnimator.ofFloat(this.circleView, CircleView.INNER_CIRCLE_RADIUS_PROGRESS, new float[]{0.1F, 1.0F});
            circleInnerAnimator.setDuration(250);
            circleInnerAnimator.setInterpolator(DECCELERATE_INTERPOLATOR);

            ObjectAnimator circleOuterAnimator = ObjectAnimator.ofFloat(this.circleView, CircleView.OUTER_CIRCLE_RADIUS_PROGRESS, new float[]{0.1F, 1.0F});
            circleOuterAnimator.setDuration(200);
            circleOuterAnimator.setStartDelay(200);
            circleOuterAnimator.setInterpolator(DECCELERATE_INTERPOLATOR);

            ObjectAnimator iconYAnimator = ObjectAnimator.ofFloat(this.icon, View.SCALE_Y, new float[]{0.2F, 1.0F});
            iconYAnimator.setDuration(350);
            iconYAnimator.setStartDelay(250);
            iconYAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

            ObjectAnimator iconXAnimator = ObjectAnimator.ofFloat(this.icon, View.SCALE_X, new float[]{0.2F, 1.0F});
            iconXAnimator.setDuration(350);
            iconXAnimator.setStartDelay(250);
            iconXAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

            ObjectAnimator dotsAnimator = ObjectAnimator.ofFloat(this.dotsView, DotsView.DOTS_PROGRESS, new float[]{0.0F, 1.0F});
            dotsAnimator.setDuration(900);
            dotsAnimator.setStartDelay(50);
            dotsAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);

            this.animatorSet.playTogether(circleInnerAnimator, circleOuterAnimator, iconYAnimator, iconXAnimator, dotsAnimator);

            // On cancel, the effects are cleared and the icon is restored to full size so it never
            // stays shrunk.
            this.animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    circleView.setInnerCircleRadiusProgress(0.0F);
                    circleView.setOuterCircleRadiusProgress(0.0F);
                    dotsView.setCurrentProgress(0.0F);
                    icon.setScaleX(1.0F);
                    icon.setScaleY(1.0F);
                }
            });

            this.animatorSet.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;
            // The pressed state follows whether the finger is strictly inside the view bounds.
            // Sliding out clears it, so lifting outside does not click.
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                boolean inside = false;
                if ((x > 0.0F) && (x < getWidth()) && (y > 0.0F) && (y < getHeight())) {
                    inside = true;
                }
                if (isPressed() != inside) {
                    setPressed(inside);
                }
                break;
            // The click fires only if the pressed state survived the MOVE checks; the pressed
            // state is then cleared.
            case MotionEvent.ACTION_UP:
                this.icon.animate().scaleX(0.7F).scaleY(0.7F).setDuration(150L).setInterpolator(DECCELERATE_INTERPOLATOR);
                this.icon.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(DECCELERATE_INTERPOLATOR);
                if (isPressed()) {
                    performClick();
                    setPressed(false);
                }
                break;
        }

        return true;
    }

    /**
     * Changing the factor resizes the effect views straight away.
     */
    public void setAnimationScaleFactor(float scaleFactor) {
        this.animationScaleFactor = scaleFactor;
        setEffectsViewSize();
    }

    /**
     * Takes a colour resource id and resolves it through the context before passing it to the ring
     * view.
     */
    public void setCircleEndColorRes(int colorRes) {
        this.circleEndColor = colorRes;
        this.circleView.setEndColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setCircleStartColorRes(int colorRes) {
        this.circleStartColor = colorRes;
        this.circleView.setStartColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    /**
     * Both ids are resolved to colours through the context, then applied to the dots view
     * together.
     */
    public void setExplodingDotColorsRes(int primaryColorRes, int secondaryColorRes) {
        this.dotsView.setColors(ContextCompat.getColor(getContext(), primaryColorRes), ContextCompat.getColor(getContext(), secondaryColorRes));
    }

    /**
     * Replaces both drawables with the icon type's pair and shows the unliked one, whatever
     * isChecked holds.
     */
    public void setIcon(IconType iconType) {

        this.currentIcon = parseIconType(iconType);
        setLikeDrawableRes(this.currentIcon.getOnIconResourceId());
        setUnlikeDrawableRes(this.currentIcon.getOffIconResourceId());
    }

    /**
     * Converts dp to pixels through Utils and then behaves like setIconSizePx.
     */
    public void setIconSizeDp(int iconSizeDp) {
        setIconSizePx((int) Utils.dipToPixels(getContext(), iconSizeDp));
    }

    /**
     * Resizes the stored drawables and the effect views but does not change the image currently on
     * the icon.
     */
    public void setIconSizePx(int iconSizePx) {
        this.iconSize = iconSizePx;
        setEffectsViewSize();
        this.unLikeDrawable = Utils.resizeDrawable(getContext(), this.unLikeDrawable, iconSizePx, iconSizePx);
        this.likeDrawable = Utils.resizeDrawable(getContext(), this.likeDrawable, iconSizePx, iconSizePx);
    }

    /**
     * Stores the drawable, resized to iconSize when that is non-zero, without changing the image
     * currently shown.
     */
    public void setLikeDrawable(Drawable drawable) {
        this.likeDrawable = drawable;
        if (0 != this.iconSize) {
            this.likeDrawable = Utils.resizeDrawable(getContext(), drawable, this.iconSize, this.iconSize);
        }
    }

    public void setLikeDrawableRes(int drawableRes) {
        this.likeDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        if (0 != this.iconSize) {
            this.likeDrawable = Utils.resizeDrawable(getContext(), this.likeDrawable, this.iconSize, this.iconSize);
        }
    }

    /**
     * Sets the state and the image only; it calls no listener and starts no animation.
     */
    public void setLiked(Boolean likeBool) {
        if (likeBool) {
            isChecked = true;
            icon.setImageDrawable(likeDrawable);
        } else {
            isChecked = false;
            icon.setImageDrawable(unLikeDrawable);
        }
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.likeListener = listener;
    }

    /**
     * Besides storing the resized copy, this also puts the passed drawable on the icon straight
     * away.
     */
    public void setUnlikeDrawable(Drawable drawable) {
        this.unLikeDrawable = drawable;
        if (0 != this.iconSize) {
            this.unLikeDrawable = Utils.resizeDrawable(getContext(), drawable, this.iconSize, this.iconSize);
        }
        this.icon.setImageDrawable(drawable);
    }

    /**
     * Also shows the resized unliked drawable on the icon straight away.
     */
    public void setUnlikeDrawableRes(int drawableRes) {
        this.unLikeDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        if (0 != this.iconSize) {
            this.unLikeDrawable = Utils.resizeDrawable(getContext(), this.unLikeDrawable, this.iconSize, this.iconSize);
        }
        this.icon.setImageDrawable(this.unLikeDrawable);
    }

    /**
     * Called from onClick after the state flips: liked when it becomes checked, unLiked otherwise.
     * It is never called by setLiked.
     */
    public interface OnLikeListener {
        void liked(CustomLikeButton likeButton);

        void unLiked(CustomLikeButton likeButton);
    }
}
