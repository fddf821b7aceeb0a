/*
 * Inflates a detail layout into itself and fills it from a building model. It shows an image
 * banner that opens a picture preview on tap, the apartment design name, a button that opens the
 * model's VR address in a web view, and area, item count and price texts. The attribute-set
 * constructor inflates the layout and finds the child views, and loadDetailData must come after it
 * to bind data. Banner URLs become LocalMedia objects only when an image is tapped.
 */
package com.ralsatro.searchs.ui.widget.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.building.BuildingModel;
import com.ralsatro.searchs.entity.building.TotalProduct;
import com.ralsatro.searchs.ui.widget.banner.DesignImageBanner;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class SolutionDetailLayout extends LinearLayout {

  private DesignImageBanner bannerProductImage;

  private TextView textRoomName;

  private RoundTextView btn3dModel;

  private TextView textArea;

  private TextView textNum;

  private TextView textPrice;

  private List<TotalProduct> totalProductList;

  public SolutionDetailLayout(Context context) {
    super(context);
  }

  public SolutionDetailLayout(final Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating with this as root attaches the layout's children directly to this view, so the
    // findViewById calls below can find them.
    LayoutInflater
        .from(context)
        .inflate(R.layout.solution_detail_layout, this);

    bannerProductImage = (DesignImageBanner) findViewById(R.id.banner_product_image);
    textRoomName = (TextView) findViewById(R.id.text_room_name);
    btn3dModel = (RoundTextView) findViewById(R.id.btn_3d_model);
    textArea = (TextView) findViewById(R.id.text_area);
    textNum = (TextView) findViewById(R.id.text_num);
    textPrice = (TextView) findViewById(R.id.text_price);
  }

  /**
   * productImageUrls must not be null, since size is called on it; itemTotal and priceTotal are
   * shown as passed, with no formatting.
   */
  public void loadDetailData(final Context context, final List<String> productImageUrls, final BuildingModel buildingMode, List<TotalProduct> totalProductList, int itemTotal, int priceTotal) {
    this.totalProductList = totalProductList;

    // With no URLs the banner gets no source and no click handler.
    if (productImageUrls.size() > 0) {
      bannerProductImage.setSource(productImageUrls).startScroll();
      bannerProductImage.setOnItemClickL(new BaseBanner.OnItemClickL() {
        @Override
        public void onItemClick(int position) {
          // Converts the whole URL list on every tap and passes the banner's position through, so
          // the preview receives all pictures plus the one tapped.
          IntentUtils.redirectPicturePreview(context, position, parseProblemImages(productImageUrls));
        }
      });
    }

    // With a null model, the name, area, price and count texts keep whatever they showed before,
    // and the 3D button gets no listener.
    if (buildingMode != null) {
      textRoomName.setText(buildingMode.getModelHomeApartmentDesignName());
      btn3dModel.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          IntentUtils.redirectWebView(context, buildingMode.getModelHomeDesignVrPicAddress(), "VR全景", false, 3, false);
        }
      });
      // For example, an area of 120 shows as 120㎡, a priceTotal of 5000 as ¥ 5000, and an
      // itemTotal of 30 as 30件.
      textArea.setText(buildingMode.getConstructionArea() + "㎡");
      textPrice.setText("¥ " + priceTotal);
      textNum.setText(itemTotal + "件");
    }
  }

  /**
   * Returns an empty list for null or empty input; otherwise one LocalMedia per URL, in the same
   * order, logging each URL as it goes.
   */
  private List<LocalMedia> parseProblemImages(List<String> picUrls) {
    List<LocalMedia> tempSelectList = new ArrayList<>();
    if (picUrls != null && picUrls.size() > 0) {
      for (int i = 0; i < picUrls.size(); i++) {
        String url = picUrls.get(i);
        KLog.i("url--", url);
        LocalMedia localMedia = new LocalMedia(url);
        tempSelectList.add(localMedia);
      }
    }
    return tempSelectList;
  }
}
