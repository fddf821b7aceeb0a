/*
 * Wraps a list of category tags and keeps the caller's list reference as is.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;
import java.util.List;

public class CategoryTagInfo implements Serializable {

   /**
    * This field is package-private, so classes in this package can read or replace it without
    * going through the accessors.
    */
   List<CategoryTagData> categoryTags;

   public List<CategoryTagData> getCategoryTags() {
      return categoryTags;
   }

   public void setCategoryTags(List<CategoryTagData> categoryTags) {
      this.categoryTags = categoryTags;
   }
}
