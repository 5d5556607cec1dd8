package com.dd2007.app.jintianlife.okhttp3.entity.bean;

import com.dd2007.app.jintianlife.base.BaseResult;

import java.util.List;

public class ShopDetailsBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String marketId;
        private String name;
        private String intro;
        private String price;
        private String originalPrice;
        private int sales;
        private List<String> images;
        private String storeName;
        private String storeIntro;
        private String detail;
        private String parameters;
        private List<SkuBean> skus;
        private String skuName;
        private ActivityBean activity;

        public String getMarketId() {
            return marketId;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getSales() {
            return sales;
        }

        public List<String> getImages() {
            return images;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreIntro() {
            return storeIntro;
        }

        public String getDetail() {
            return detail;
        }

        public String getParameters() {
            return parameters;
        }

        public List<SkuBean> getSkus() {
            return skus;
        }

        public String getSkuName() {
            return skuName;
        }

        public ActivityBean getActivity() {
            return activity;
        }
    }

    public static class SkuBean {
        private String skuId;
        private String name;

        public String getSkuId() {
            return skuId;
        }

        public String getName() {
            return name;
        }
    }

    /** A flash sale: times in milliseconds since the epoch. */
    public static class ActivityBean {
        private String type;
        private String price;
        private long startTime;
        private long endTime;
        private boolean remind;

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isRemind() {
            return remind;
        }
    }
}
