/*
 * Keeps one stack of page entries per tab, with the tab stacks held in a list ordered by most
 * recent use. Pushing, popping or even reading a tab's size through getStackForTab moves that tab
 * to the front, so popCurrent takes from the tab touched last. popEntry drops a tab's stack once
 * it is emptied, and SavedState writes the stacks to a parcel that restore appends back in the
 * same order.
 */
package com.jaltenix.android.backstack;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BackStackManager {

  /**
   * Index 0 is the most recently used tab; push keeps one stack per tab id.
   */
  protected final LinkedList<TabBackStack> stacks;

  public BackStackManager() {
    this.stacks = new LinkedList<>();
  }

  /**
   * Goes through getStackForTab, so asking for a size also moves the tab to the front; gives 0
   * when the tab has no stack.
   */
  public int getStackSize(int tabId) {
    TabBackStack stack = getStackForTab(tabId);
    return stack != null ? stack.size() : 0;
  }

  public Pair<Integer, Entry> popCurrent() {
    TabBackStack tab = peekStack();
    return tab == null ? null : Pair.create(tab.tabId, popEntry(tab));
  }

  protected Entry popEntry(TabBackStack stack) {
    Entry entry = stack.pop();
    assert entry != null;
    // Removing the emptied stack keeps peekStack from returning a stack with nothing to pop.
    if (stack.isEmpty()) {
      stacks.remove(stack);
    }
    return entry;
  }

  /**
   * For an existing tab, getStackForTab has already moved it to the front: with [B, A], push(A, e)
   * gives [A, B] with e on top of A.
   */
  public void push(int tabId, Entry entry) {
    TabBackStack stack = getStackForTab(tabId);
    if (stack == null) {
      stack = new TabBackStack(tabId);
      stacks.push(stack);
    }

    stack.push(entry);
  }

  /**
   * A null state is ignored, and restored stacks are appended after any that are already present.
   */
  public void restore(Parcelable savedState) {
    if (savedState != null) {
      SavedState state = (SavedState) savedState;
      stacks.addAll(state.tabStacks);
    }
  }

  /**
   * Pop the top item from the tab's stack.
   *
   * @param tabId Tab id to pop item from
   * @return the popped item or null if the tab has no stack
   */
  public Entry pop(int tabId) {
    TabBackStack stack = getStackForTab(tabId);
    return stack != null ? popEntry(stack) : null;
  }

  protected TabBackStack peekStack() {
    return stacks.peek();
  }

  /**
   * Pops down to the bottom entry and pushes it back, so a stack r, a, b with b on top ends as
   * just r; expects a non-empty stack.
   */
  protected void reduceToRoot(TabBackStack stack) {
    Entry root;
    do {
      root = stack.pop();
      assert root != null;
    } while (!stack.isEmpty());

    stack.push(root);
  }

  public Parcelable saveState() {
    return new SavedState(stacks);
  }

  /**
   * Pop all items from the stack leaving only the root.
   *
   * @param tabId Tab id to reduce
   */
  public boolean resetTab(int tabId) {
    // Uses findStack, so resetting doesn't change the tab order.
    TabBackStack stack = findStack(tabId);
    if (stack == null) {
      return false;
    }

    reduceToRoot(stack);
    return true;
  }

  /**
   * Example: with tabs [C, B, A], asking for A at index 2 reorders them to [A, C, B].
   */
  protected TabBackStack getStackForTab(int tabId) {
    int index = indexOfTab(tabId);
    if (index == -1) {
      return null;

    } else {
      // if this tab wasn't the top, move it to the top of the stacks
      TabBackStack result = stacks.get(index);
      if (index != 0) {
        stacks.remove(index);
        stacks.push(result);
      }

      return result;
    }
  }

  protected TabBackStack findStack(int tabId) {
    int index = indexOfTab(tabId);
    return index == -1 ? null : stacks.get(index);
  }

  /**
   * Linear scan from the front; -1 when no stack has this tab id.
   */
  protected int indexOfTab(int tabId) {
    for (int i = 0, s = stacks.size(); i < s; i++) {
      if (stacks.get(i).tabId == tabId) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Parcel layout: the tab count, then each TabBackStack's own layout in list order, which the
   * Parcel constructor reads back in the same order.
   */
  static class SavedState implements Parcelable {

    final List<TabBackStack> tabStacks;

    public SavedState(List<TabBackStack> tabStacks) {
      this.tabStacks = tabStacks;
    }

    private SavedState(Parcel in) {
      int numberTabs = in.readInt();
      tabStacks = new ArrayList<>(numberTabs);
      for (int i = 0; i < numberTabs; i++) {
        tabStacks.add(TabBackStack.CREATOR.createFromParcel(in));
      }
    }

    public static final Parcelable.Creator<SavedState> CREATOR
        = new Parcelable.Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      int numberTabs = tabStacks.size();
      dest.writeInt(numberTabs);
      for (int i = 0; i < numberTabs; i++) {
        tabStacks.get(i).writeToParcel(dest, flags);
      }
    }
  }
}
