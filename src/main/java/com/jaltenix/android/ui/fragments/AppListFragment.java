/*
 * Shows a screen of three other apps, each with an install label, a random footer quote and a
 * toolbar titled "Our Apps". When initViews runs, it asks the PackageManager whether each of three
 * packages is installed. A row whose package is missing gets this fragment as its click listener
 * and a full-opacity "INSTALL" label; an installed row gets a dimmed "INSTALLED" label and no
 * listener. onClick maps the clicked view id to a store URL string resource and opens it through
 * an ACTION_VIEW intent. The toolbar back button goes through the activity's back press.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.EmptyContract;
import com.jaltenix.android.presenter.BaseShoppingPresenter;
import com.jaltenix.android.databinding.AppListFragmentBinding;
import com.jaltenix.android.databinding.ToolbarBinding;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.ConstantsManager;

public final class AppListFragment extends BaseFragment implements EmptyContract.Presenter {

    /**
     * Static entry point for the anonymous back-button listener in initViews, which reaches the
     * private popBackStack through it.
     */
    public static final void goBack(AppListFragment appListFragment) {
        appListFragment.popBackStack();
    }

    private void openUrl(String url) {
        // The system chooses the activity that handles the parsed URL; if none can, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void popBackStack() {
        this.activity.onBackPressed();
    }

    /**
     * The result comes from whether getPackageInfo throws: NameNotFoundException means the package
     * is absent, and any other exception propagates to the caller.
     */
    public final boolean isPackageInstalled(String targetPackage) {
        PackageManager packageManager = this.context.getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_list;
    }

    @Override
    protected void initViews() {
        // All three checks share one try, so an exception in an earlier check skips the later rows
        // and leaves their layout defaults, while the footer and toolbar set-up below still run.
        try {
            // Only rows for missing packages get a click listener, so tapping an installed row
            // does nothing.
            if (!isPackageInstalled("com.til.indiatimes")) {
                ((AppListFragmentBinding) this.binding).indiatimesSelect.setOnClickListener(this);
                ((AppListFragmentBinding) this.binding).itInstallText.setText("INSTALL");
                ((AppListFragmentBinding) this.binding).itInstallText.setAlpha(1.0f);
            } else {
                ((AppListFragmentBinding) this.binding).itInstallText.setText("INSTALLED");
                ((AppListFragmentBinding) this.binding).itInstallText.setAlpha(0.4f);
            }
            if (!isPackageInstalled("com.til.mensxp")) {
                ((AppListFragmentBinding) this.binding).mxpSelect.setOnClickListener(this);
                ((AppListFragmentBinding) this.binding).mxpInstallText.setText("INSTALL");
                ((AppListFragmentBinding) this.binding).mxpInstallText.setAlpha(1.0f);
            } else {
                ((AppListFragmentBinding) this.binding).mxpInstallText.setText("INSTALLED");
                ((AppListFragmentBinding) this.binding).mxpInstallText.setAlpha(0.4f);
            }
            if (!isPackageInstalled("com.til.idiva")) {
                ((AppListFragmentBinding) this.binding).idivaSelect.setOnClickListener(this);
                ((AppListFragmentBinding) this.binding).idivaInstallText.setText("INSTALL");
                ((AppListFragmentBinding) this.binding).idivaInstallText.setAlpha(1.0f);
            } else {
                ((AppListFragmentBinding) this.binding).idivaInstallText.setText("INSTALLED");
                ((AppListFragmentBinding) this.binding).idivaInstallText.setAlpha(0.4f);
            }
        } catch (Exception unused) {
        }
        ((AppListFragmentBinding) this.binding).footerText.setText(ConstantsManager.getRandomQuote());
        ToolbarBinding toolbarBinding = ((AppListFragmentBinding) this.binding).toolbar;
        // The toolbar binding and its views are null-checked, so a layout without them still
        // loads.
        if (toolbarBinding != null) {
            ImageView imageView = toolbarBinding.backButton;
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        goBack(AppListFragment.this);
                    }
                });
            }
        }
        ToolbarBinding toolbarBinding2 = ((AppListFragmentBinding) this.binding).toolbar;
        if (toolbarBinding2 != null) {
            TextView titleView = toolbarBinding2.title;
            if (titleView != null) {
                titleView.setText("Our Apps");
            }
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected BaseShoppingPresenter createPresenter() {
        return new BaseShoppingPresenter();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showError(ApiException err) {
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, which fails every test below and returns without action.
        // The nested ifs form an else-chain: each of the three row ids opens its own store URL,
        // and iv_back returns through the interactor rather than the activity back press.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId == null || viewId.intValue() != R.id.app_indiatimes_select) {
            if (viewId == null || viewId.intValue() != R.id.app_mxp_select) {
                if (viewId == null || viewId.intValue() != R.id.app_idiva_select) {
                    if (viewId != null && viewId.intValue() == R.id.iv_back) {
                        getInteractor().goToPreviousFragment();
                        return;
                    }
                    return;
                }
                openUrl(getString(com.phdmobi.timescity.R.string.idiva_playstore_url));
                return;
            }
            openUrl(getString(com.phdmobi.timescity.R.string.mxp_playstore_url));
            return;
        }
        openUrl(getString(com.phdmobi.timescity.R.string.it_playstore_url));
    }
}
