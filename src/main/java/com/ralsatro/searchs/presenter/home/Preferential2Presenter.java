/*
 * Loads paged product search results for a JuJiaFragmentView, with the same type-driven paging as
 * NewArrivalPresenter, and asks the server to update a member's category choice. The filter set is
 * turned into a brand string and an attribute string, the current page is requested, and the
 * reply's type case decides the view calls and the next page. Unlike NewArrivalPresenter, it has
 * no np parameter and sends null in that slot, and it sends 2 in the slot before substationType.
 * pageIndex is the only state kept between calls.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.good.ProductCategory;
import com.ralsatro.searchs.entity.good.SingleData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.JuJiaFragmentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Preferential2Presenter extends BasePresenter<JuJiaFragmentView> {
   /**
    * Next page to request, starting at 1. It is reset to 1 before type 2 and 4 requests and
    * otherwise changed only by the success callback.
    */
   private int pageIndex = 1;

   public Preferential2Presenter(Context context, JuJiaFragmentView juJiaFragmentView){
      this.context = context;
      attachView(juJiaFragmentView);
   }

   /**
    * Types 1 and 3 continue from pageIndex, and 2 and 4 restart at page 1. Any other type value
    * gets only showLayoutContent on success. mode is echoed back to the view.
    */
   public void getProductListReq(final int type, String cate, String priceStart,
                                 String priceEnd, final Integer orderType, Set<Attribute> selectMap, final Attribute cateDes, String categoryIds,
                                 final int mode, long categoryTagId, int shopType, int star) {
      Map<Integer, String> selectMapSearch = parseSelectMap(selectMap);
      if (cateDes != null) {
         cate = cateDes.getCategoryId() + "";
      }
      // The reset happens before the request is built, so a refresh or reload always asks for page
      // 1.
      if (type == 2 || type == 4) {
         pageIndex = 1;
      }
      // The two requests differ only in categoryTagId, which is null when a category is selected.
      addSubscription(cateDes != null ? BuildApi.getAPIService().getProductData(
              pageIndex, cate, "", orderType, null, priceStart,
              priceEnd, selectMapSearch.get(0), selectMapSearch.get(1), "", "",
              categoryIds, null,
              TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, 1, shopType, star, 2, HomeApp.substationType)
              : BuildApi.getAPIService().getProductData(
              pageIndex, cate, "", orderType, null, priceStart,
              priceEnd, selectMapSearch.get(0), selectMapSearch.get(1), "", "",
              categoryIds, null,
              TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), categoryTagId, 1, shopType, star, 2, HomeApp.substationType), new ApiCallback<SingleData>() {
         @Override
         public void onSuccess(SingleData searchInfo) {
            // Missing product or filter sections become empty lists, so each case below decides
            // only on size.
            List<GoodItem> products = new ArrayList<>();
            List<PropItem> propItems = new ArrayList<>();
            if (searchInfo.getProducts() != null) {
               products.addAll(searchInfo.getProducts().getData());
            }
            if (searchInfo.getPropItems() != null) {
               propItems.addAll(searchInfo.getPropItems());
            }
            mvpView.showLayoutContent();
            switch (type) {
               case 1:
                  if (products.size() > 0) {
                     mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                     pageIndex++;
                  } else {
                     mvpView.showLayoutEmpty();
                  }
                  break;
               case 2:
                  mvpView.stopRefresh();
                  if (products.size() > 0) {
                     mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                  } else {
                     mvpView.showLayoutEmpty();
                  }
                  // After a refresh, load-more continues at page 2 whether or not page 1 had
                  // products. For example, a refresh then a non-empty type 3 page leaves pageIndex
                  // at 3.
                  pageIndex = 2;
                  break;
               case 3://加载更多
                  if (products.size() > 0) {
                     mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                     pageIndex++;
                  } else {
                     mvpView.loadNoMore();
                  }
                  break;
               case 4:
                  mvpView.hideLoad();
                  if (products.size() > 0) {
                     mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                     pageIndex++;
                  } else {
                     mvpView.showLayoutEmpty();
                     // For type 4 an empty result also reaches getDataSuccess with empty lists,
                     // and pageIndex stays at 1.
                     mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                  }
                  break;


            }
         }

         @Override
         public void onFailure(int code, String msg) {
            // Failures never change pageIndex, so a failed refresh or reload leaves it at 1.
            switch (type) {
               case 1:
                  mvpView.showLayoutError(code);
                  break;
               case 2:
                  mvpView.stopRefresh();
                  showErrorToast();
                  break;
               case 3:
                  mvpView.loadMoreFail();
                  break;
               case 4:
                  mvpView.hideLoad();
                  showErrorToast();
                  break;
            }
         }

         @Override
         public void onFinish() {

         }
      });
   }

   /**
    * 获取当前分类id
    */
   private long parseCategory(List<PropItem> propItems) {
      // Returns the category id of the last checked attribute in group-then-attribute order, or 0
      // if none is checked. For example, checked ids 5 and then 9 return 9. Each group's attribute
      // list must be non-null.
      long categoryId = 0;
      for (int i = 0; i < propItems.size(); i++) {
         for (int j = 0; j < propItems.get(i).getAttributes().size(); j++) {
            if (propItems.get(i).getAttributes().get(j).getIsChecked() == Attribute.STATE_TRUE) {
               categoryId = propItems.get(i).getAttributes().get(j).getCategoryId();
            }
         }
      }
      return categoryId;
   }

   /**
    * A null cateDes sends an empty category string. Both outcomes hide the loading indicator. An
    * error-flagged reply shows a fixed failure toast, and a transport failure shows its own
    * message.
    */
   public void updateCategoryReq(Attribute cateDes) {
      String cate = "";
      if (cateDes != null) {
         cate = cateDes.getCategoryId() + "";
      }
      addSubscription(BuildApi.getAPIService().updateCategory(cate, HomeApp.memberId), new ApiCallback<ProductCategory>() {
         @Override
         public void onSuccess(ProductCategory model) {
            mvpView.hideLoad();
            if (!model.isError()) {
               mvpView.updateCategorySuccess(model.getCid());
            } else {
               showTopToast("加载失败，请稍后再试");
            }
         }

         @Override
         public void onFailure(int code, String msg) {
            mvpView.hideLoad();
            showTopToast(msg);
         }

         @Override
         public void onFinish() {

         }
      });
   }

   /**
    * 处理筛选
    */
   private static Map<Integer, String> parseSelectMap(Set<Attribute> selectedValues) {
      // Brands go to key 0 as ids joined by commas, and other attributes go to key 1 as
      // id-and-value strings joined by semicolons. Both keys are set even when the set is null or
      // empty, in which case they hold empty strings. The order follows the set's iteration, so
      // brands 12 and 40 give "12,40" or "40,12".
      Map<Integer, String> selectMap = new HashMap<>();
      StringBuilder builderBrand = new StringBuilder();
      StringBuilder builderAttribute = new StringBuilder();
      if (selectedValues != null && selectedValues.size() > 0) {
         List<Attribute> sList = new ArrayList<>(selectedValues);
         List<Attribute> brandList = new ArrayList<>();
         List<Attribute> attributeList = new ArrayList<>();
         for (int i = 0; i < sList.size(); i++) {
            if (sList.get(i).isBrand()) {
               brandList.add(sList.get(i));
            } else {
               attributeList.add(sList.get(i));
            }
         }
         for (int i = 0; i < brandList.size(); i++) {
            builderBrand.append(brandList.get(i).getBrandId() + "");
            if (i < brandList.size() - 1) {
               builderBrand.append(",");
            }
         }
         for (int i = 0; i < attributeList.size(); i++) {
            builderAttribute.append(attributeList.get(i).getAttributeIdAndAttributeValueId() + "");
            if (i < attributeList.size() - 1) {
               builderAttribute.append(";");
            }
         }
      }
      selectMap.put(0, builderBrand.toString());
      selectMap.put(1, builderAttribute.toString());
      return selectMap;
   }


}
