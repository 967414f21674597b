/*
 * Extends BaseListView without adding methods; ViewOnlyContract uses it as its type argument.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;

public interface PresenterOnlyContract extends BaseListView{
}
