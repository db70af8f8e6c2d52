/*
 * Sends every click on its view to openImagePicker on the SelectAmoledPhoto screen given at
 * construction.
 */
package com.meldalia.Views.Activity;

import android.view.View;

final class SelectAmoledClickListener implements View.OnClickListener {
    private SelectAmoledPhoto photo;

    SelectAmoledClickListener(SelectAmoledPhoto photo) {
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        this.photo.openImagePicker();
    }
}
