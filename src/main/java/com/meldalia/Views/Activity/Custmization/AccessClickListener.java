/*
 * Handles AccessActivity's apply tap. It shows the progress view, deselects every emoji-list item,
 * then runs AccessActivityApplyTask on a new thread, off the UI thread.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;

import com.meldalia.sticker.SelectableItem;

final class AccessClickListener implements View.OnClickListener {
    private AccessActivity owner;

    AccessClickListener(AccessActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        AccessActivity activity = owner;
        activity.progressView.setVisibility(View.VISIBLE);

        for (int i = 0; i < activity.emojiList.size(); i++) {
            // Every element must be a SelectableItem, or this cast throws ClassCastException.
            SelectableItem selectableItem = (SelectableItem) activity.emojiList.get(i);
            selectableItem.setSelected(false);
        }
        (new Thread(new AccessActivityApplyTask(activity))).start();
    }
}
