/*
 * Marker interface for adapter interactors, adding nothing to BaseInteractor.
 */
package com.jaltenix.android.ui.adapters;

import com.jaltenix.android.interfaces.BaseInteractor;

public interface AdapterInteractor extends BaseInteractor {
}
