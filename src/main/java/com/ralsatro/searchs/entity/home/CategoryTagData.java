/*
 * Carries one category tag as a name, a picture path and a numeric id, with plain accessors and no
 * checks; an unset id reads as 0 and unset strings read as null.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;

public class CategoryTagData implements Serializable {

   private String categoryTagName;
   private String picPath;
   private long categoryTagId;

   public String getCategoryTagName() {
      return categoryTagName;
   }

   public void setCategoryTagName(String categoryTagName) {
      this.categoryTagName = categoryTagName;
   }

   public String getPicPath() {
      return picPath;
   }

   public void setPicPath(String picPath) {
      this.picPath = picPath;
   }

   public long getCategoryTagId() {
      return categoryTagId;
   }

   public void setCategoryTagId(long categoryTagId) {
      this.categoryTagId = categoryTagId;
   }
}
