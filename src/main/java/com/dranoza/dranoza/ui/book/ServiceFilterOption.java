/*
 * Holds one filter choice as an immutable value set once through the nested Builder, which
 * collects the four fields and copies them into a new option when build is called.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.model.ServiceType;

/**
 * One entry of the service filter spinner: the icon, title and subtitle it shows and the service
 * type it selects. Built with {@link Builder}.
 */
public class ServiceFilterOption {
    private final int icon;
    private final String title;
    private final String subtitle;
    private final ServiceType serviceType;

    /**
     * Private, so options can only be made through Builder.build.
     */
    private ServiceFilterOption(int icon, String title, String subtitle, ServiceType serviceType) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.serviceType = serviceType;
    }

    /**
     * A drawable resource id.
     */
    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    /**
     * Each setter returns the builder so calls can be chained. Any field never set stays 0 or
     * null, and build passes it through without checks.
     */
    public static class Builder {
        private int icon;
        private String title;
        private String subtitle;
        private ServiceType serviceType;

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setServiceType(ServiceType serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        /**
         * Each call makes a new option from the current values, so one builder can produce several
         * options, and each option keeps whatever earlier setters left behind.
         */
        public ServiceFilterOption build() {
            return new ServiceFilterOption(icon, title, subtitle, serviceType);
        }
    }
}
