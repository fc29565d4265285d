/*
 * Static adapter that sets an AppCompatImageView's image from a drawable resource id.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageViewBindingsKt {

    public static final void bindImageResource(AppCompatImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
