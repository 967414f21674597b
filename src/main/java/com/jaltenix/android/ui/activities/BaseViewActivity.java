package com.jaltenix.android.ui.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base for screens without a presenter. A subclass calls setUpScreen from onCreate, after
 * super.onCreate; it reads the intent extras, binds the layout and sets up the views, in that
 * order.
 */
public abstract class BaseViewActivity extends AppCompatActivity implements View.OnClickListener {

    protected abstract void readExtras();

    protected abstract void bindLayout();

    protected abstract void setUpViews();

    protected void setUpScreen() {
        readExtras();
        bindLayout();
        setUpViews();
    }
}
