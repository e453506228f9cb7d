package com.minotix.heclass.apibean;

import java.util.List;

/**
 * Home page banners.
 */
public class Banner {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
