/*
 * Callbacks through which a presenter reports errors and loading progress to its view.
 */
package com.jaltenix.android.base;

import com.jaltenix.android.error.ApiException;

public interface BaseListView {
    void showError(ApiException throwable);

    void showProgress();

    void hideProgress();
}
