package com.minotix.heclass.module;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

/**
 * Image loader of the picker: loads the local picture at the requested size with Glide.
 */
public class GlideImageLoader implements RxPickerImageLoader {

    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(path).centerCrop();
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }
}
