/*
 * Holds the list of advertisements for the page. Each item has an image URL, a page URL and a
 * title, with the same accessors as BannerBean.
 */
package com.ixrizo.community.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The elderly-care home page.
 */
public class PensionBeanRes implements Serializable {
    /**
     * Null until set. The stored list is returned as is, not copied.
     */
    private List<AdvertisementsBean> advertisements;

    public List<AdvertisementsBean> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<AdvertisementsBean> advertisements) {
        this.advertisements = advertisements;
    }

    /**
     * An advertisement banner (XBanner model).
     */
    public static class AdvertisementsBean implements Serializable {
        private String imageUrl;
        private String pageUrl;
        private String title;

        /** Image shown by XBanner. */
        public Object getXBannerUrl() {
            // Reads the same field as getImageUrl, typed as Object. Null until an image URL is
            // set.
            return imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
