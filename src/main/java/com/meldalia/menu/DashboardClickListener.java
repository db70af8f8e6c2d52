/*
 * Turns a tap on a dashboard card into navigation, choosing what to open by the card's position
 * alone, so the switch must follow the order of the dashboard's item list. Positions 0 to 22 start
 * an activity. Many of them reuse AccessActivity, FaceActivity or DressActivity and differ only by
 * the name of a boolean extra set to true. Positions 23 and 24 open an email composer and differ
 * only in subject. Any other position does nothing.
 */
package com.meldalia.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldalia.Utils.MessageHelper;
import com.meldalia.Views.Activity.Custmization.AccessActivity;
import com.meldalia.Views.Activity.Custmization.CrushLab;
import com.meldalia.Views.Activity.Custmization.DressActivity;
import com.meldalia.Views.Activity.Custmization.FaceActivity;
import com.meldalia.Views.Activity.Custmization.PhotoCropping;
import com.meldalia.Views.Activity.Custmization.PhotoRotation;
import com.meldalia.Views.Activity.DreamLab;
import com.meldalia.Views.Activity.SelectAmoledPhoto;

final class DashboardClickListener implements View.OnClickListener {
    private DashboardAdapter adapter;
    /**
     * Fixed when the adapter binds the card; it is not looked up again at click time.
     */
    private int position;

    DashboardClickListener(DashboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {


        // Example: the third dashboard card has position 2, so it opens AccessActivity with the
        // extra "lips" set to true.
        switch (position) {
            case 0:
                // Activities are started from the adapter's stored context, whatever kind of
                // context the adapter was given.
                adapter.context.startActivity(new Intent(adapter.context, SelectAmoledPhoto.class));
                break;
            case 1:
                adapter.context.startActivity(new Intent(adapter.context, PhotoCropping.class));
                break;
            case 2:
                Intent intent = new Intent(adapter.context, AccessActivity.class);
                // Only the key name tells these launches apart; the value is always true.
                intent.putExtra("lips", true);
                adapter.context.startActivity(intent);
                break;
            case 3:
                Intent i3 = new Intent(adapter.context, FaceActivity.class);
                i3.putExtra("hair", true);
                adapter.context.startActivity(i3);
                break;
            case 4:
                Intent i4 = new Intent(adapter.context, DressActivity.class);
                i4.putExtra("artihair", true);
                adapter.context.startActivity(i4);
                break;
            case 5:
                Intent i5 = new Intent(adapter.context, AccessActivity.class);
                i5.putExtra("crown", true);
                adapter.context.startActivity(i5);
                break;
            case 6:
                // Like positions 0, 1, 13 and 22, this opens its screen with no extras.
                adapter.context.startActivity(new Intent(adapter.context, DreamLab.class));
                break;
            case 7:
                Intent i7 = new Intent(adapter.context, FaceActivity.class);
                i7.putExtra("earring", true);
                adapter.context.startActivity(i7);
                break;
            case 8:
                Intent i8 = new Intent(adapter.context, DressActivity.class);
                i8.putExtra("neckless", true);
                adapter.context.startActivity(i8);
                break;
            case 9:
                Intent i9 = new Intent(adapter.context, AccessActivity.class);
                i9.putExtra("glassess", true);
                adapter.context.startActivity(i9);
                break;
            case 10:
                Intent i10 = new Intent(adapter.context, FaceActivity.class);
                i10.putExtra("tatto", true);
                adapter.context.startActivity(i10);
                break;
            case 11:
                Intent i11 = new Intent(adapter.context, DressActivity.class);
                i11.putExtra("unicorn", true);
                adapter.context.startActivity(i11);
                break;
            case 12:
                Intent i12 = new Intent(adapter.context, AccessActivity.class);
                i12.putExtra("unisticker", true);
                adapter.context.startActivity(i12);
                break;
            case 13:
                adapter.context.startActivity(new Intent(adapter.context, CrushLab.class));
                break;
            case 14:
                Intent i14 = new Intent(adapter.context, AccessActivity.class);
                i14.putExtra("cute", true);
                adapter.context.startActivity(i14);

                break;
            case 15:
                Intent i15 = new Intent(adapter.context, DressActivity.class);
                i15.putExtra("Fun", true);
                adapter.context.startActivity(i15);
                break;
            case 16:

                Intent i16 = new Intent(adapter.context, FaceActivity.class);
                i16.putExtra("flower", true);
                adapter.context.startActivity(i16);
                break;
            case 17:

                Intent i17 = new Intent(adapter.context, FaceActivity.class);
                i17.putExtra("cap", true);
                adapter.context.startActivity(i17);

                break;
            case 18:

                Intent i18 = new Intent(adapter.context, DressActivity.class);
                i18.putExtra("dress", true);
                adapter.context.startActivity(i18);

                break;
            case 19:

                Intent i19 = new Intent(adapter.context, AccessActivity.class);
                i19.putExtra("eyebrow", true);
                adapter.context.startActivity(i19);
                break;
            case 20:

                Intent i20 = new Intent(adapter.context, DressActivity.class);
                i20.putExtra("eyeshadow", true);
                adapter.context.startActivity(i20);
                break;
            case 21:

                Intent i21 = new Intent(adapter.context, FaceActivity.class);
                i21.putExtra("eyelash", true);
                adapter.context.startActivity(i21);
                break;
            case 22:

                adapter.context.startActivity(new Intent(adapter.context, PhotoRotation.class));
                break;
            case 23:
                try {
                    // ACTION_SENDTO with a bare "mailto:" URI limits handlers to email apps, and
                    // the recipient and subject travel as extras rather than in the URI.
                    Intent intent3 = new Intent(Intent.ACTION_SENDTO);
                    intent3.setData(Uri.parse("mailto:"));
                    intent3.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                    intent3.putExtra(Intent.EXTRA_SUBJECT, "Girl Photo Editor Lab Bug Report");
                    adapter.context.startActivity(intent3);
                } catch (ActivityNotFoundException e) {
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // intent, so a message is shown instead of the click crashing.
                    MessageHelper.INSTANCE.showMessage(adapter.context, "Pleas install Gmail or other Email Apps");
                }

                break;
            case 24:
                try {
                    // Same composer as position 23, with a feedback subject instead of a
                    // bug-report subject.
                    Intent intent3 = new Intent(Intent.ACTION_SENDTO);
                    intent3.setData(Uri.parse("mailto:"));
                    intent3.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                    intent3.putExtra(Intent.EXTRA_SUBJECT, "Girl Photo Editor Lab Feedback");
                    adapter.context.startActivity(intent3);
                } catch (ActivityNotFoundException e) {
                    MessageHelper.INSTANCE.showMessage(adapter.context, "Pleas install Gmail or other Email Apps");
                }

                // There is no default branch, so positions past 24 are ignored silently.
                break;
        }

    }
}
