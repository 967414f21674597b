/*
 * Relays whatever launched it, both extras and data URI, onto the intent from LaunchIntentFactory,
 * starts that intent, and finishes immediately, so this activity never remains on screen.
 */
package com.jaltenix.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaltenix.android.application.LaunchIntentFactory;

public class IntermediateActivity extends AppCompatActivity {

    /**
     * Extras and data are copied only when present, so the launch intent keeps its own values
     * otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intermediateIntent = getIntent();
        Intent launchIntent = LaunchIntentFactory.createLaunchIntent(this);
        if (intermediateIntent.getExtras() != null) {
            launchIntent.putExtras(intermediateIntent.getExtras());
        }
        if (intermediateIntent.getData() != null) {
            launchIntent.setData(intermediateIntent.getData());
        }
        startActivity(launchIntent);
        finish();
    }

    /**
     * A re-delivered intent is forwarded the same way, and the activity finishes again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent launchIntent = LaunchIntentFactory.createLaunchIntent(this);
        if (intent.getExtras() != null) {
            launchIntent.putExtras(intent.getExtras());
        }
        if (intent.getData() != null) {
            launchIntent.setData(intent.getData());
        }
        startActivity(launchIntent);
        finish();
    }


}
