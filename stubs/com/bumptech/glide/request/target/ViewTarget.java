// Stand-in for Glide's ViewTarget: what into(imageView) gives back.
package com.bumptech.glide.request.target;

public final class ViewTarget {
    public ViewTarget() {
    }

    /** Sizes the load once the view is laid out; here loads run at once, at the picture's own size. */
    public ViewTarget waitForLayout() {
        return this;
    }
}
