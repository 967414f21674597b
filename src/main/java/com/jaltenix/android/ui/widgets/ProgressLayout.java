/*
 * Wraps a content view in a frame that switches between three states: a loading view, an error
 * view and the content itself. The constructor inflates the progress and error views from styled
 * attributes and adds them before any children declared in XML. onFinishInflate then takes a later
 * child as the content view and starts in the content state. Most show methods set texts and an
 * icon on the error view and end by calling the three private toggles, so one state is left
 * visible. A ProgressListener, when set, receives retry clicks from the error view.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.ProgressListener;
import com.jaltenix.android.utils.ViewUtils;

public class ProgressLayout extends FrameLayout implements View.OnClickListener {
    private View progressView;
    /**
     * Content view taken in onFinishInflate; it is null when the layout has fewer than three
     * children, which is why toggleMainView checks for null.
     */
    private View mainView;
    private FrameLayout mShimmerContainer;
    private View errorView;
    private boolean shouldHide;
    private ProgressBar progressBar;
    private ProgressListener progressListener;
    /**
     * Layout resource for the shimmer placeholder, 0 when the progressShimmerLayout attribute is
     * absent.
     */
    private int mShimmerLayoutRes;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Skipped in the layout editor, so the progress, error and shimmer fields stay null there;
        // onFinishInflate guards its showProgress call with the same check.
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout);
            mShimmerLayoutRes = typedArray.getResourceId(R.styleable.ProgressLayout_progressShimmerLayout, 0);
            // Falls back to the bundled default error layout when no progressErrorLayout attribute
            // is given.
            int errorLayout = typedArray.getResourceId(R.styleable.ProgressLayout_progressErrorLayout, R.layout.layout_error_default_view);
            shouldHide = typedArray.getBoolean(R.styleable.ProgressLayout_progressShouldHide, true);
            // The TypedArray must be recycled after the last read and before the method returns.
            typedArray.recycle();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Attached at once with attachToRoot true, so its views become the first children,
            // ahead of progressView and errorView.
            inflater.inflate(R.layout.layout_default_progress, this, true);
            // Inflated with this as parent only to get layout params, then added explicitly so it
            // can be shown and hidden as a single view.
            progressView = inflater.inflate(R.layout.layout_progress_default_view, this, false);
            progressBar = (ProgressBar) progressView.findViewById(R.id.progress_view_progressBar);
            mShimmerContainer = (FrameLayout) progressView.findViewById(R.id.shimmer_view_container);
            // Needs progressView already inflated, since it searches it for the ViewStub.
            setShimmerLayout(mShimmerLayoutRes);
            addView(progressView);
            errorView = inflater.inflate(errorLayout, this, false);
            addView(errorView);
        }
    }
    /**
     * Stores the resource and inflates it into the ViewStub only when shimmer is enabled; a
     * ViewStub can be inflated only once.
     */
    private void setShimmerLayout(int mShimmerLayoutRes) {
        this.mShimmerLayoutRes = mShimmerLayoutRes;
        if (shouldShowShimmer()) {
            ViewStub stub = (ViewStub) progressView.findViewById(R.id.view_stub);
            stub.setLayoutResource(this.mShimmerLayoutRes);
            stub.inflate();
        }
    }
    /**
     * Returns false, so every shimmer branch in this class takes the progress-bar path.
     */
    private boolean shouldShowShimmer() {
        return false;
    }

    /**
     * Reached from showError for error code -5: fills the error view with the no-results text and
     * icon, then leaves only the error state visible.
     */
    private void showNoResultError() {
        TextView tvErrorTitle = (TextView) errorView.findViewById(R.id.tv_error_title);
        tvErrorTitle.setText("No Results!");
        TextView tvSubTitle = (TextView) errorView.findViewById(R.id.tv_error_message);
        tvSubTitle.setText("Try searching with a different text");
        ImageView errorImg = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        errorImg.setImageResource(R.drawable.noresultfound);
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    private void toggleErrorView(boolean showFlag) {
        // GONE rather than INVISIBLE, so hidden states take no space in the frame.
        ViewUtils.setVisibility(showFlag ? VISIBLE : GONE, errorView);
    }

    private void toggleMainView(boolean showFlag) {
        if (null != mainView) {
            ViewUtils.setVisibility(showFlag ? VISIBLE : GONE, mainView);
        }
    }

    /**
     * When showing, picks between the spinner and the shimmer container; with shouldShowShimmer
     * false the spinner is visible and the shimmer is gone. When hiding, only the shimmer
     * container is cleared explicitly, because hiding progressView already hides the spinner
     * inside it.
     */
    private void toggleProgressView(boolean showFlag) {
        ViewUtils.setVisibility(showFlag ? VISIBLE : GONE, progressView);
        if (showFlag) {
            ViewUtils.setVisibility(shouldShowShimmer() ? GONE : VISIBLE, progressBar);
            ViewUtils.setVisibility(shouldShowShimmer() ? VISIBLE : GONE, mShimmerContainer);
        } else {
            if (shouldShowShimmer()) {
                ViewUtils.setVisibility(GONE, progressBar);
            }
            ViewUtils.setVisibility(GONE, mShimmerContainer);
        }
    }

    /**
     * Exposes the inflated error view so callers can change it; it is null in edit mode.
     */
    public View errorView() {
        return errorView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets to the content state, so the progress view is hidden while the layout is
        // detached.
        showProgress(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 2 counts the views init added first, so children declared in XML come after those.
        // In edit mode init adds nothing, so the third XML child is taken. getChildAt returns null
        // when there are fewer children.
        mainView = getChildAt(2);
        if (!isInEditMode()) {
            // Starts with progress and error hidden and the content shown; skipped in edit mode,
            // where progressView is null.
            showProgress(false);
        }
    }

    public void onPause() {
        if (mShimmerContainer.getVisibility() == VISIBLE) {
        }
    }

    public void onResume() {
        if (mShimmerContainer.getVisibility() == VISIBLE) {
        }
    }

    /**
     * Used only when showError(ApiException) wires up the retry button.
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setScrollDisabled() {
        if (errorView != null) {
            // Stops the error view from taking part in nested scrolling with its parent.
            ViewCompat.setNestedScrollingEnabled(errorView, false);
        }
    }

    /**
     * Maps the exception's error code to a message. Codes -2, 0, -3 and -4 give the generic
     * failure text, -1 the offline text and -5 the no-results text, and a null exception also
     * gives the generic text. Any other code leaves the error view's texts as they were but still
     * shows the error state.
     */
    public void showError(ApiException exception) {
        if (exception != null) {
            if (exception.getErrorCode() == -2 || exception.getErrorCode() == 0 || exception.getErrorCode() == -3 || exception.getErrorCode() == -4) {
                showHttpError();
            } else if (exception.getErrorCode() == -1) {
                showOfflineError();
            } else if (exception.getErrorCode() == -5) {
                showNoResultError();
            }
        } else {
            showHttpError();
        }
        // Retry appears only when a listener is set and the exception is non-null with a code
        // other than -5. For example, code -1 with a listener shows retry, while code -5 does not.
        if (progressListener != null && exception != null && exception.getErrorCode() != -5) {
            final TextView tvRetryBtn = (TextView) errorView.findViewById(R.id.tv_retry);
            tvRetryBtn.setVisibility(VISIBLE);
            tvRetryBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressListener.onProgressReloadClick();
                }
            });
        }
        // These toggles run on every path above, including the showHttpError path, which only sets
        // texts.
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    /**
     * The title and the empty-box icon are fixed; only the message comes from the caller.
     */
    public void showError(String errorMessage) {
        TextView tvErrorTitle = (TextView) errorView.findViewById(R.id.tv_error_title);
        tvErrorTitle.setText("No Bookmarks Found");
        TextView tvSubTitle = (TextView) errorView.findViewById(R.id.tv_error_message);
        tvSubTitle.setText(errorMessage);
        ImageView errorImg = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        errorImg.setImageResource(R.drawable.emptybox);
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    public void showErrorMessage(String errorTitle, String errorMessage) {
        TextView tvErrorTitle = (TextView) errorView.findViewById(R.id.tv_error_title);
        tvErrorTitle.setText("No Results!");
        TextView tvSubTitle = (TextView) errorView.findViewById(R.id.tv_error_message);
        tvSubTitle.setText(errorMessage);
        ImageView errorImg = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        errorImg.setImageResource(R.drawable.noresultfound);
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    /**
     * Shows the error state with whatever texts the error view currently holds.
     */
    public void showErrorView() {
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    /**
     * Sets only the generic failure texts and icon and does not change visibility, so
     * showErrorView or showError must follow for it to appear.
     */
    public void showHttpError() {
        TextView tvErrorTitle = (TextView) errorView.findViewById(R.id.tv_error_title);
        tvErrorTitle.setText("Oh Sucks!");
        TextView tvSubTitle = (TextView) errorView.findViewById(R.id.tv_error_message);
        tvSubTitle.setText("Something went wrong!");
        ImageView errorImg = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        errorImg.setImageResource(R.drawable.somethingwrong);
    }

    public void showMainView() {
        toggleMainView(true);
        toggleProgressView(false);
        toggleErrorView(false);
    }

    public void showNoEventError(String entityType) {
        TextView tvErrorTitle = (TextView) errorView.findViewById(R.id.tv_error_title);
        tvErrorTitle.setText("No Results!");
        TextView tvSubTitle = (TextView) errorView.findViewById(R.id.tv_error_message);
        // Any entityType other than newevents, compared case-insensitively, gets the store text; a
        // null entityType throws NullPointerException here.
        if (entityType.equalsIgnoreCase("newevents")) {
            tvSubTitle.setText("No Events Found");
        } else {
            tvSubTitle.setText("No Store Found");
        }
        ImageView errorImg = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        errorImg.setImageResource(R.drawable.noresultfound);
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    public void showNoMallsError(String entityType) {
        TextView tvErrorTitle = (TextView) errorView.findViewById(R.id.tv_error_title);
        tvErrorTitle.setText("No Malls!");
        TextView tvSubTitle = (TextView) errorView.findViewById(R.id.tv_error_message);
        tvSubTitle.setText("Comming Soon");
        ImageView errorImg = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        errorImg.setImageResource(R.drawable.noresultfound);
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    public void showNoRestaurantError(String entityType) {
        TextView tvErrorTitle = (TextView) errorView.findViewById(R.id.tv_error_title);
        tvErrorTitle.setText("No Results!");
        TextView tvSubTitle = (TextView) errorView.findViewById(R.id.tv_error_message);
        tvSubTitle.setText("No Restaurants Found");
        ImageView errorImg = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        errorImg.setImageResource(R.drawable.noresultfound);
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    public void showOfflineError() {
        TextView tvErrorTitle = (TextView) errorView.findViewById(R.id.tv_error_title);
        tvErrorTitle.setText("No Internet Connection!");
        TextView tvSubTitle = (TextView) errorView.findViewById(R.id.tv_error_message);
        tvSubTitle.setText("Please check your internet connection");
        ImageView errorImg = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        errorImg.setImageResource(R.drawable.no_internet);
        toggleErrorView(true);
        toggleProgressView(false);
        toggleMainView(false);
    }

    /**
     * The two checks skip work that is already done: show true with progressView already VISIBLE
     * does nothing, and show false with progressView already GONE does nothing. Otherwise it shows
     * progress and hides the content, or the reverse, and hides the error view in both cases.
     */
    public void showProgress(boolean show) {
        if (!show || progressView.getVisibility() != VISIBLE) {
            if (show || progressView.getVisibility() != GONE) {
                toggleProgressView(show);
                toggleMainView(!show);
                toggleErrorView(false);
            }
        }
    }
}
