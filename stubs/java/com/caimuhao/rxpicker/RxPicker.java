// Stand-in for RxPicker (com.caimuhao.rxpicker), not served on Maven Central: only the members this app calls.
package com.caimuhao.rxpicker;

import android.app.Activity;

import com.caimuhao.rxpicker.bean.ImageItem;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Image picker. There is no gallery here: a run or test hands in the next pick with
 * setNextPick(path); start() then emits that one image, or completes without items when none
 * was set.
 */
public class RxPicker {

    private static RxPickerImageLoader imageLoader;
    private static String nextPick;

    private RxPicker() {
    }

    public static void init(RxPickerImageLoader loader) {
        imageLoader = loader;
    }

    public static RxPicker of() {
        return new RxPicker();
    }

    /** Test hook: the image path the next start() returns (used once). */
    public static synchronized void setNextPick(String path) {
        nextPick = path;
    }

    private static synchronized String takeNextPick() {
        String path = nextPick;
        nextPick = null;
        return path;
    }

    public Observable<List<ImageItem>> start(Activity activity) {
        return Observable.defer(new Callable<ObservableSource<List<ImageItem>>>() {
            @Override
            public ObservableSource<List<ImageItem>> call() {
                String path = takeNextPick();
                if (path == null) {
                    return Observable.empty();
                }
                return Observable.just(Collections.singletonList(new ImageItem(path)));
            }
        });
    }
}
