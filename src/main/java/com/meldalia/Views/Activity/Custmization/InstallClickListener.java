// CrushLab's install button: opens the store's search for the maker's apps
package com.meldalia.Views.Activity.Custmization;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Kept only so the intent below can be started from that activity.
 */
final class InstallClickListener implements View.OnClickListener {
    private CrushLab crushLab;

    InstallClickListener(CrushLab crushLab) {
        this.crushLab = crushLab;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_VIEW with a market: Uri hands a publisher search to whichever installed app
        // handles that scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:Example Studio"));
        crushLab.startActivity(intent);
    }
}
