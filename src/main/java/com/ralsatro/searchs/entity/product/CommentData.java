/*
 * Wraps a list of comments; getCommentsList returns null when none was filled in.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价列表
 */
public class CommentData implements Serializable {

    private List<CommentItem> commentsList;

    public List<CommentItem> getCommentsList() {
        return commentsList;
    }
}
