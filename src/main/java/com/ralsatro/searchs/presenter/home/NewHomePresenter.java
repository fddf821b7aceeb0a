/*
 * Requests the home forum list for the current member and passes the view that list with one extra
 * brand-center entry appended at the end.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.HomeData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.NewHomeView;

import java.util.ArrayList;
import java.util.List;

public class NewHomePresenter extends BasePresenter<NewHomeView> {

   public NewHomePresenter(Context context, NewHomeView homeViewer){
      this.context = context;
      attachView(homeViewer);
   }

   public void getForumsDataReq(){
      addSubscription(BuildApi.getAPIService().getHomeForumData(1,HomeApp.memberId,5), new ApiCallback<HttpResult<HomeData>>() {
         @Override
         public void onSuccess(HttpResult<HomeData> model) {
            mvpView.showLayoutContent();
            // An error reply, or a null or empty forum list, shows the content layout but sends
            // nothing to the view. When the error flag is not set, the data is expected to be
            // non-null.
            if(!model.isError()){
               if(model.getData().getForums()!=null&&model.getData().getForums().size()>0){
                  mvpView.getForumDataSuccess(parseShowForums(model.getData().getForums()));
               }
            }

         }

         @Override
         public void onFailure(int code, String msg) {
            mvpView.showLayoutError(code);
         }

         @Override
         public void onFinish() {

         }
      });
   }

   /**
    * 在论坛列表末尾追加品牌中心
    */
   private List<HomeForumItem> parseShowForums(List<HomeForumItem> forumItems){
      // Builds a new list instead of appending to forumItems, so the server's list is left
      // unchanged. For example, three forums come back as four items.
      List<HomeForumItem> list = new ArrayList<>();
      list.clear();
      for (int i = 0; i < forumItems.size(); i++) {
         list.add(forumItems.get(i));
      }
      // Only the name and check name of the extra item are set, and both hold the brand center
      // label.
      HomeForumItem forumsBrandCenter = new HomeForumItem();
      forumsBrandCenter.setForumName("品牌中心");
      forumsBrandCenter.setForumNameCheck("品牌中心");
      list.add(forumsBrandCenter);
      return  list;
   }


}
