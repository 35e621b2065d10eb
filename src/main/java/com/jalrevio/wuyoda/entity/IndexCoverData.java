/*
 * A banner item for SimpleBannerInfo. Its getXBannerUrl returns cover_file through
 * getCoverFileUrl, so the url field plays no part in the image source.
 */
package com.jalrevio.wuyoda.entity;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public final class IndexCoverData extends SimpleBannerInfo {
   /**
    * Every field starts as "", so the getters return "" rather than null unless a setter is given
    * null.
    */
   private String addtime= "";
   private String cate_id= "";
   private String cover_file= "";
   private String id= "";
   private String supplier_id= "";
   private String type= "";
   private String uid= "";
   private String url= "";

   public IndexCoverData() {
   }

   public String getAddtime() {
      return this.addtime;
   }

   public String getCate_id() {
      return this.cate_id;
   }

   public String getCover_file() {
      return this.cover_file;
   }

   public String getId() {
      return this.id;
   }

   public String getSupplier_id() {
      return this.supplier_id;
   }

   public String getType() {
      return this.type;
   }

   public String getUid() {
      return this.uid;
   }

   public String getUrl() {
      return this.url;
   }

   /**
    * Returns cover_file exactly as stored, with no base address prepended. An empty cover_file
    * yields "".
    */
   public Object getXBannerUrl() {
      return this.getCoverFileUrl();
   }

   public void setAddtime(String addtime) {
      this.addtime = addtime;
   }

   public void setCate_id(String cate_id) {
      this.cate_id = cate_id;
   }

   public void setCover_file(String cover_file) {
      this.cover_file = cover_file;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setSupplier_id(String supplier_id) {
      this.supplier_id = supplier_id;
   }

   public void setType(String type) {
      this.type = type;
   }

   public void setUid(String uid) {
      this.uid = uid;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public String getCoverFileUrl() {
      return this.cover_file;
   }
}
