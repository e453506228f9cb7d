/*
 * Callback a screen invokes to reload after loading has failed.
 */
package com.minotix.heclass.xinterface;

public interface OnLoadingError {
    void onLoadingErrorReload();
}
