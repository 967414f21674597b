/*
 * Shows a count as text, hiding itself at zero and playing a short grow-and-shrink pulse whenever
 * a non-zero count is set. increaseBadgeCount and reset both go through setBadgeCount, which
 * stores the count, sets visibility and formats the text.
 */
package com.jaltenix.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class BadgeView extends TextView {

    private static final long ANIMATION_DURATION = 250L;
    int badgeCount = 0;

    private Object mAnimatorSetObject;
    /**
     * Set by the animator's start and end callbacks; while true, animateView starts no new pulse,
     * so quick updates do not restart one.
     */
    private boolean isAnimating;

    public BadgeView(Context context) {
        super(context);
        initialize(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void animateView() {
        // Animator classes exist from API 11, so older platforms get the count without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !isAnimating) {
            mAnimatorSetObject = new AnimatorSet();
            AnimatorSet animatorSet = (AnimatorSet) mAnimatorSetObject;
            animatorSet.setDuration(ANIMATION_DURATION);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            // Both axes scale 1 to 1.2 to 1 over 250 ms, so the badge is a fifth larger at the
            // midpoint and then returns to normal size.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f)
            );
            animatorSet.start();
        }
    }

    /**
     * Caps the shown magnitude at two digits and keeps the sign: 7 gives "7", 150 gives "99+",
     * -150 gives "-99+".
     */
    private static String formatBadgeNumber(int num) {
        if (num < 0) {
            return "-" + formatBadgeNumber(-num);
        } else if (num <= 99) {
            return Integer.toString(num);
        }

        return "99+";
    }

    private void initialize(Context context) {
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void increaseBadgeCount() {
        badgeCount++;
        setBadgeCount(badgeCount);
    }

    public void reset() {
        setBadgeCount(0);
    }

    public void setBadgeCount(int number) {
        badgeCount = number;
        // At zero the view is hidden and its old text is left as it was; negative counts stay
        // visible with a minus sign.
        if (number == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            animateView();
            setText(formatBadgeNumber(number));
        }
    }
}
