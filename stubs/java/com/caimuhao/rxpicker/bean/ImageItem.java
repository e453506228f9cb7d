// Stand-in for RxPicker (com.caimuhao.rxpicker), not served on Maven Central: only the members this app calls.
package com.caimuhao.rxpicker.bean;

public class ImageItem {

    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
