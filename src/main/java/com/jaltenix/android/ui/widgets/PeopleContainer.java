/*
 * A horizontal strip whose slot count is screen width divided by the item width. At construction
 * it adds that many slots minus one as inflated person items, followed by a TextView for an
 * overflow "+N" count. updateContainer and updatePeopleActivityContainer recompute the same slot
 * count and fill the slots by index. That only lines up while the screen width matches the one
 * seen at construction.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.PeopleActivity;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class PeopleContainer extends LinearLayout {
    private int mItemSize = getContext().getResources().getDimensionPixelSize(R.dimen.people_container_item_width);
    private static final String TAG = PeopleContainer.class.getSimpleName();

    public PeopleContainer(Context context) {
        this(context, null);
    }

    public PeopleContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeopleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContainer();
    }

    private void initContainer() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        // For example, a 1080 px screen with 120 px items gives 9 slots: 8 inflated person items
        // plus the count text.
        int childCount = getAdjustableChilds();
        for (int i = 0; i < childCount - 1; i++) {
            addView(LayoutInflater.from(getContext()).inflate(R.layout.people_container_item, this, false));
        }
        TextView moreCount = new TextView(getContext());
        moreCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        moreCount.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color));
        moreCount.setGravity(Gravity.CENTER);

        // The count text is added last and sized as a square of one item, so it is always the
        // final child.
        addView(moreCount, mItemSize, mItemSize);
    }

    private void updateUserView(View view, PeopleActivity peopleActivity) {
        // When there is no image, nothing here clears the slot's image view, so it keeps whatever
        // it showed before.
        if (peopleActivity.getUserInfo().getImage() != null && getContext() != null) {
            ImageRequest.builder(getContext()).url(peopleActivity.getUserInfo().getImage().getUrl()).target((WhatsHotImageView) view.findViewById(R.id.person_image)).load();
        }
        ImageView actionIcon = (ImageView) view.findViewById(R.id.person_action);
        actionIcon.setImageResource(AppUtils.getActionCount(peopleActivity));
    }

    private void updateUserView(View view, UserInfo userInfo) {
        if (getContext() != null) {
            if (userInfo.getImage() != null) {
                ImageRequest.builder(getContext()).url(userInfo.getImage().getUrl()).target((WhatsHotImageView) view.findViewById(R.id.person_image)).load();
            }
        }
        ImageView actionIcon = (ImageView) view.findViewById(R.id.person_action);
    }

    /**
     * Integer division rounds down, so a partial leftover width never adds a slot.
     */
    public int getAdjustableChilds() {
        int screenWidth = DisplayUtils.getInstance().getScreenWidth();
        return screenWidth / mItemSize;
    }

    public void updateContainer(ArrayList<UserInfo> userInfoList) {
        int childCount = getAdjustableChilds();
        DebugLog.log(TAG, "Child Count " + childCount);
        DebugLog.log(TAG, "User list Count " + userInfoList.size());
        // When the list fills or overflows the strip, the last slot shows a count instead of a
        // person. For example, 9 slots and 12 users show 8 people and "+4". Exactly 9 users show 8
        // people and "+1".
        if (userInfoList.size() >= childCount) {
            for (int i = 0; i < childCount - 1; i++) {
                View childView = getChildAt(i);
                updateUserView(childView, userInfoList.get(i));
                childView.setVisibility(VISIBLE);
            }
            // This is the count TextView only while the child count still matches the slot count
            // from construction.
            TextView text = (TextView) getChildAt(getChildCount() - 1);
            text.setText("+" + (userInfoList.size() - (childCount - 1)));
            text.setVisibility(VISIBLE);
        } else {
            // Here the list is shorter than the slot count, so the count TextView at index
            // childCount − 1 always falls into the GONE branch and never reaches updateUserView.
            // For example, 3 users among 9 slots leave slots 3 to 8 hidden.
            for (int i = 0; i < childCount; i++) {
                if (i < userInfoList.size()) {
                    View childView = getChildAt(i);
                    updateUserView(childView, userInfoList.get(i));
                    childView.setVisibility(VISIBLE);
                } else {
                    View childView = getChildAt(i);
                    childView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Applies the same slot and "+N" rules as updateContainer, but for PeopleActivity entries,
     * which also set each slot's action icon.
     */
    public void updatePeopleActivityContainer(ArrayList<PeopleActivity> peopleList) {
        int childCount = getAdjustableChilds();
        DebugLog.log(TAG, "Child Count " + childCount);
        DebugLog.log(TAG, "User list Count " + peopleList.size());
        if (peopleList.size() >= childCount) {
            for (int i = 0; i < childCount - 1; i++) {
                View childView = getChildAt(i);
                updateUserView(childView, peopleList.get(i));
                childView.setVisibility(VISIBLE);
            }
            TextView text = (TextView) getChildAt(getChildCount() - 1);
            text.setText("+" + (peopleList.size() - (childCount - 1)));
            text.setVisibility(VISIBLE);
        } else {
            // As in updateContainer, the shorter list means the last slot is the count text and is
            // hidden.
            for (int i = 0; i < childCount; i++) {
                if (i < peopleList.size()) {
                    View childView = getChildAt(i);
                    updateUserView(childView, peopleList.get(i));
                    childView.setVisibility(VISIBLE);
                } else {
                    getChildAt(i).setVisibility(GONE);
                }
            }
        }
    }
}
