// Told which item of a list was picked
package com.meldalia.Utils;

public interface ImageIndexListener {

    void onItemSelected(int index);
}
