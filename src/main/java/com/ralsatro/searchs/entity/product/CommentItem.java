/*
 * Holds one comment read-only, including a nested list of pictures. The timestamp is a raw long
 * and commentPics may be null, so callers check it before iterating.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价：评价人、内容、时间、商品名和晒图
 */
public class CommentItem implements Serializable {

    private String creatorName;
    private String content;
    private long createTimestamp;
    private String targetProductName;
    private List<CommentPic> commentPics;

    public String getCreatorName() {
        return creatorName;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getTargetProductName() {
        return targetProductName;
    }

    public List<CommentPic> getCommentPics() {
        return commentPics;
    }
}
