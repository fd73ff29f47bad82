/*
 * Serializable holder for start-up settings that nests one object with three base paths. It has
 * plain accessors only, and every value is null until set, so a missing nested object makes
 * getPublishAuditConfiguration return null.
 */
package com.ixrizo.community.login.bean;

import java.io.Serializable;

/**
 * Start-up configuration.
 */
public class AppInitBean implements Serializable {
    /**
     * Null when not set; callers reach the paths through this object, so they need a null check
     * before calling its getters.
     */
    private PublishAuditConfigurationBean publishAuditConfiguration;

    public PublishAuditConfigurationBean getPublishAuditConfiguration() {
        return publishAuditConfiguration;
    }

    public void setPublishAuditConfiguration(PublishAuditConfigurationBean publishAuditConfiguration) {
        this.publishAuditConfiguration = publishAuditConfiguration;
    }

    /**
     * Base paths of the backend and the H5 apps.
     */
    public static class PublishAuditConfigurationBean implements Serializable {
        private String basePath;
        /**
         * Kept apart from basePath, so the mall pages and the backend can sit on different hosts.
         */
        private String mallBasePath;
        private String pensionBasePath;

        public String getBasePath() {
            return basePath;
        }

        public void setBasePath(String basePath) {
            this.basePath = basePath;
        }

        public String getMallBasePath() {
            return mallBasePath;
        }

        public void setMallBasePath(String mallBasePath) {
            this.mallBasePath = mallBasePath;
        }

        public String getPensionBasePath() {
            return pensionBasePath;
        }

        public void setPensionBasePath(String pensionBasePath) {
            this.pensionBasePath = pensionBasePath;
        }
    }
}
