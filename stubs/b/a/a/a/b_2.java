// Stand-in for the image loader's centred square crop transformation (obfuscated name).
package b.a.a.a;

import android.graphics.Bitmap;

import com.a.a.c.n;

public class b_2 implements n {
    @Override
    public Bitmap a(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }
}
