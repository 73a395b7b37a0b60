/*
 * Decodes the product detail reply into one object: product and store fields as text, activity
 * timing as a long and a percent as an int, two flags, and nested types for pictures, store
 * activities, comments, share data, a single comment record and the spec tree. Gson builds every
 * level by matching JSON keys to field names, so a field rename drops that value. Lists and nested
 * objects are null when their key is absent, and lists are empty when the array is empty.
 */
package com.solverel.supplier.mvp.service.response.shop;

import java.io.Serializable;
import java.util.List;

/** Product detail page data, parsed from the result of the JSON loadProductDetail call. */
public class ProductDetailBean {

    private String name;
    private String path;
    /**
     * status is text, so any check against a code is a string comparison.
     */
    private String status;
    private String video;
    private String videoDuration;
    private String subjectMemo;
    private String subjectId;
    private String subjectName;
    private String storeId;
    private String goodsId;
    private String im;
    private String preferential;
    private String feeTypeDesc;
    private String viewCount;
    /**
     * minBatch, like inventory below, is text; comparing them needs both parsed first.
     */
    private String minBatch;
    private String storeImage;
    private String storeName;
    private String goodsNum;
    private String goodsWeekNum;
    private String collectionNum;
    private String inventory;
    private String picDetail;
    /**
     * price and actPrice are separate text fields, each needing parsing before arithmetic.
     */
    private String price;
    private String actType;
    private String actPrice;
    private String actTime;
    private String actSalesNum;
    private String actReserveNum;
    /**
     * commentsCount is text and separate from the comments list; this class does not check that
     * they agree.
     */
    private String commentsCount;
    /**
     * A long, so values past 2147483647 still decode; an absent key gives 0.
     */
    private long actDisTime;
    /**
     * Primitive int: an absent key reads as 0, and a JSON value with a fraction such as 12.5 fails
     * to decode into it.
     */
    private int actPercent;
    /**
     * Primitive booleans read as false when the key is absent, so a missing flag looks the same as
     * a reply saying there is none.
     */
    private boolean storeActivityExist;
    private boolean commentsExist;
    /**
     * pictures and storeActivityList are built by Gson as ArrayList; a missing key gives null, so
     * check before iterating.
     */
    private List<PicturesBean> pictures;
    private List<StoreActivityListBean> storeActivityList;
    private List<CommentsBean> comments;
    /**
     * share, commentsGoods and standardcfg are single nested objects, each null when its key is
     * absent.
     */
    private ShareBean share;
    private CommentsGoodsBean commentsGoods;
    /**
     * Decoded from a JSON object here, unlike ProductInfoBean where the field of the same name is
     * a String.
     */
    private StandardcfgBean standardcfg;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getSubjectMemo() {
        return subjectMemo;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getIm() {
        return im;
    }

    public String getPreferential() {
        return preferential;
    }

    public String getFeeTypeDesc() {
        return feeTypeDesc;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getMinBatch() {
        return minBatch;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsWeekNum() {
        return goodsWeekNum;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getInventory() {
        return inventory;
    }

    public String getPicDetail() {
        return picDetail;
    }

    public String getPrice() {
        return price;
    }

    public String getActType() {
        return actType;
    }

    public String getActPrice() {
        return actPrice;
    }

    public String getActTime() {
        return actTime;
    }

    public String getActSalesNum() {
        return actSalesNum;
    }

    public String getActReserveNum() {
        return actReserveNum;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public long getActDisTime() {
        return actDisTime;
    }

    public int getActPercent() {
        return actPercent;
    }

    public boolean isStoreActivityExist() {
        return storeActivityExist;
    }

    public boolean isCommentsExist() {
        return commentsExist;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public List<StoreActivityListBean> getStoreActivityList() {
        return storeActivityList;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public ShareBean getShare() {
        return share;
    }

    public CommentsGoodsBean getCommentsGoods() {
        return commentsGoods;
    }

    public StandardcfgBean getStandardcfg() {
        return standardcfg;
    }

    public static class PicturesBean {

        private String path;

        public String getPath() {
            return path;
        }
    }

    public static class StoreActivityListBean {

        private String content;
        private String typeDesc;

        public String getContent() {
            return content;
        }

        public String getTypeDesc() {
            return typeDesc;
        }
    }

    /**
     * Serializable so a comment can go through Java serialization; its fields are all Strings, so
     * nothing else in it needs to be serializable.
     */
    public static class CommentsBean implements Serializable {

        private String valuename;
        private String memo;
        private String path;

        public String getValuename() {
            return valuename;
        }

        public String getMemo() {
            return memo;
        }

        public String getPath() {
            return path;
        }
    }

    public static class ShareBean {

        private String memo;
        private String url;
        private String title;
        private String path;

        public String getMemo() {
            return memo;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * A single comment record with comments-prefixed keys, held apart from the comments list and
     * its CommentsBean type.
     */
    public static class CommentsGoodsBean {

        private String commentsStoreImg;
        private String commentsStoreName;
        private String commentsCreateTime;
        private String commentsContent;
        private String commentsSkuName;

        public String getCommentsStoreImg() {
            return commentsStoreImg;
        }

        public String getCommentsStoreName() {
            return commentsStoreName;
        }

        public String getCommentsCreateTime() {
            return commentsCreateTime;
        }

        public String getCommentsContent() {
            return commentsContent;
        }

        public String getCommentsSkuName() {
            return commentsSkuName;
        }
    }

    /**
     * Spec tree, three levels deep: standardcfg holds spec groups, each group a name and a list of
     * options, each option a name and an sid.
     */
    public static class StandardcfgBean {

        private List<SpecBean> spec;

        public List<SpecBean> getSpec() {
            return spec;
        }

        /**
         * One spec group; the options sit in list, so an empty array decodes to an empty list and
         * a missing key to null.
         */
        public static class SpecBean {

            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One option; sid stays as text, so matching a chosen option to it means string
             * equality.
             */
            public static class ListBean {

                private String name;
                private String sid;

                public String getName() {
                    return name;
                }

                public String getSid() {
                    return sid;
                }
            }
        }
    }

}
