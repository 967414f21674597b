/*
 * Declares an empty BasePresenter2 subclass that adds no fields or methods.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;

public class BaseShoppingPresenter extends BasePresenter2 {
}
