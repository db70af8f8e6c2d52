// A named tile of a menu list, with its icon
package com.meldalia.models;

public class AdjustmentItem {

    public String name;
    private int imageRes;

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    // The drawable id given to setImageRes, or 0 when none was given
    public int getIconResource() {
        return imageRes;
    }
}
