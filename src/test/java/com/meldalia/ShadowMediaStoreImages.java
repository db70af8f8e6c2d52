package com.meldalia;

import android.provider.MediaStore;

import org.robolectric.annotation.Implements;

/**
 * Empty shadow: Robolectric's own one answers getBitmap with a blank 100x100 bitmap for any Uri;
 * with this one the framework's code decodes the file or content Uri for real.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreImages {
}
