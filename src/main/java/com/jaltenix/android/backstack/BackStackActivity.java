/*
 * Base activity that keeps per-tab fragment history in a BackStackManager and shows a tappable
 * offline bar over the content while the network is down. Pages leave a tab through pushFragment
 * and come back through getTabFragment or popTopFragment, which rebuild fragments from the saved
 * class name, state and arguments. The manager lives from onCreate to onDestroy and is saved and
 * restored under one bundle key, while the connectivity receiver is registered only between
 * onStart and onStop.
 */
package com.jaltenix.android.backstack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.services.sync.BestTimeSyncService;
import com.jaltenix.android.utils.AppUtils;

public abstract class BackStackActivity extends AppCompatActivity {

 protected BackStackManager backStack;
  View noInternetBar;

  /**
   * Requires initOfflineBar to have run, since noInternetBar is only set there.
   */
  public void setOfflineBarVisible(boolean visible) {
    noInternetBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Starts the sync service first, outside the try, so it runs even when the push fails; returns
   * false if saving the fragment's state or pushing the entry throws.
   */
  protected boolean pushFragment(int tabId, Fragment fragment) {
    BestTimeSyncService.start(getApplicationContext());
    try {
      Entry entry = Entry.fromFragment(getSupportFragmentManager(), fragment);
      backStack.push(tabId, entry);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Pops the tab's top entry, which also moves the tab to the front of the manager's order, and
   * returns a new fragment instance built from it, or null if the tab has no history.
   */
  protected Fragment getTabFragment(int tabId) {
    Entry entry = backStack.pop(tabId);
    return entry != null ? entry.toFragment(this) : null;
  }

  protected boolean resetTab(int tabId) {
    return backStack.resetTab(tabId);
  }


  protected void initOfflineBar() {
    ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
    // Inflated without attaching and then added once, so it sits over the activity content;
    // tapping it hides it until the next connectivity broadcast.
    noInternetBar = LayoutInflater.from(container.getContext()).inflate(R.layout.no_interent_in_status_bar_layout, container, false);
    noInternetBar.setVisibility(View.GONE);
    noInternetBar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setOfflineBarVisible(false);
      }
    });
    container.addView(noInternetBar);
  }

  /**
   * Takes from whichever tab was pushed to or read most recently; null when no tab has history.
   */
  protected Pair<Integer, Fragment> popTopFragment() {
    Pair<Integer, Entry> entry = backStack.popCurrent();
    return entry != null ? Pair.create(entry.first, entry.second.toFragment(this)) : null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    backStack = new BackStackManager();
    initOfflineBar();
  }

  @Override
  protected void onDestroy() {
    backStack = null;
    super.onDestroy();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Reads the same key that onSaveInstanceState writes; a missing entry gives null, which
    // restore ignores, and the manager made in onCreate is still empty here.
    backStack.restore(savedInstanceState.getParcelable("back_stack_manager"));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("back_stack_manager", backStack.saveState());
  }
  BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      boolean isConnected = AppUtils.isNetworkConnected(getApplicationContext());
      // Shows the bar only while there is no connection and hides it once one returns.
      setOfflineBarVisible(!isConnected);

    }
  };

  @Override
  protected void onStart() {
    super.onStart();
    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(connectivityReceiver, filter);
  }


  @Override
  protected void onStop() {
    super.onStop();
    unregisterReceiver(connectivityReceiver);
  }
}
