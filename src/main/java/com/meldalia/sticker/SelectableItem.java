// An item on the editing canvas that can be selected and deselected
package com.meldalia.sticker;

/**
 * A View's own setSelected fulfils this. A sticker also leaves edit when deselected.
 */
public interface SelectableItem {

    void setSelected(boolean selected);
}
