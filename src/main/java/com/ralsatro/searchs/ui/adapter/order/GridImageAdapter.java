/*
 * Shows a grid of picked pictures with an optional trailing add tile, and routes taps on the tiles
 * to the listeners supplied by the caller. getItemCount adds one extra slot while the list holds
 * fewer than selectMax entries. getItemViewType marks the slot at index list.size() as
 * TYPE_CAMERA. onBindViewHolder binds that slot as the add tile and the others as pictures. For
 * type 1, each picture is bound as either an uploaded image, which has a server URL and a delete
 * control, or a local one shown with upload info and routed to the error listener.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.RoundAngleImageView;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.IntentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type values returned by getItemViewType: TYPE_CAMERA is the add tile and TYPE_PICTURE
     * is a picture tile.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Chooses how picture tiles are bound; onBindViewHolder fills them only when this is 1. The
     * constructor sets it, and setOnErrorItemClickListener can overwrite it.
     */
    private int type;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Stays 0 until setSelectMax is called, so getItemCount never adds the add tile before then.
     */
    private int selectMax;
    private Context context;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, int type, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.type = type;
    }


    private onDeleteClickListener mOnDeleteClickListener;

    /**
     * Used by the delete control of uploaded pictures, which passes the adapter position and type
     * 1.
     */
    public void setOnDeleteClickListener(onDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list object itself, so clear() later empties that same list. It then
     * redraws every tile.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adds one slot for the add tile only while there is room. For example, selectMax 9 with 3
     * pictures gives 4 slots, and 9 pictures give 9 slots with no add tile.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.picture_selector_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * True only for the slot just past the last picture, for example position 3 when 3 pictures
     * are held. When the list is full, that position is never requested, because getItemCount does
     * not count it.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        //少于最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.textInfo.setVisibility(View.GONE);
            viewHolder.layoutDel.setVisibility(View.INVISIBLE);
            viewHolder.textGreyBg.setVisibility(View.GONE);//背景灰色
            viewHolder.imagePlay.setVisibility(View.GONE);//视频播放
            viewHolder.imagePic.setImageResource(R.drawable.pic_cart_add);
            viewHolder.imagePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            Log.d("评价", "--serverUrl--" + position + ",-----" + "https://images.shop.example/tmpimageservlet/" + list.get(position).getServerUrl());
            if(type == 1) {
                viewHolder.textGreyBg.setVisibility(View.GONE);//背景灰色
                viewHolder.imagePlay.setVisibility(View.GONE);//视频播放
                // A non-empty server URL marks the picture as uploaded. An empty one means only a
                // local path is available.
                if (!TextUtils.isEmpty(list.get(position).getServerUrl())) {
                    viewHolder.textInfo.setVisibility(View.GONE);
                    viewHolder.layoutDel.setVisibility(View.VISIBLE);
                    viewHolder.layoutDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the position at click time rather than the bound position, so
                            // a shift in the list after binding still reports the current index.
                            int index = viewHolder.getAdapterPosition();
                            // 这里有时会返回-1造成数据下标越界
                            if (index != RecyclerView.NO_POSITION) {
                                mOnDeleteClickListener.onDeleteClick(index, v, 1);
                            }
                        }
                    });
                    // The thumbnail address is built from the server URL with a fixed 250x250
                    // suffix.
                    String url = "https://images.shop.example/tmpimageservlet/" + list.get(position).getServerUrl()+ "_250x250.jpg";
                    KLog.e("SERVER_IMAGE:------------" + url);
                    ImageLoader.loadImageWithDefault(url, viewHolder.imagePic, context);//赋值
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int index = viewHolder.getAdapterPosition();
                            if (index != RecyclerView.NO_POSITION) {
                                // Opens the preview with the whole list and the tapped index, so
                                // the preview can start at that picture.
                                IntentUtils.redirectPicturePreview(context, index, list);
                            }
                        }
                    });
                } else {
                    // For a local picture the upload info is shown, the delete control is removed,
                    // and the image is loaded from its local path. A tap goes to the error
                    // listener with type 1.
                    viewHolder.textInfo.setVisibility(View.VISIBLE);
                    viewHolder.layoutDel.setVisibility(View.GONE);
                    ImageLoader.loadImageWithDefault(list.get(position).getPath(), viewHolder.imagePic, context);//赋值
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener()

                    {
                        @Override
                        public void onClick(View v) {
                            int index = viewHolder.getAdapterPosition();
                            if (index != RecyclerView.NO_POSITION) {
                                onErrorItemClickListener.onErrorItemClick(index, v, 1);
                            }
                        }
                    });
                }

            }

        }
    }

    private OnErrorItemClickListener onErrorItemClickListener;

    /**
     * Also replaces the type given to the constructor, which changes how later bindings fill
     * picture tiles.
     */
    public void setOnErrorItemClickListener(OnErrorItemClickListener onErrorItemClickListener, int type) {

        this.onErrorItemClickListener = onErrorItemClickListener;
        this.type = type;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView imagePic;
        LinearLayout layoutDel;
        TextView textInfo;
        TextView textGreyBg;
        ImageView imagePlay;


        public ViewHolder(View itemView) {
            super(itemView);

            imagePic = itemView.findViewById(R.id.image_pic);

            layoutDel = itemView.findViewById(R.id.layout_del);

            textInfo = itemView.findViewById(R.id.text_uploadinfo);

            textGreyBg = itemView.findViewById(R.id.text_bggrey);

            imagePlay = itemView.findViewById(R.id.image_play);


        }
    }

    public interface onDeleteClickListener {
        void onDeleteClick(int pos, View v, int type);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnErrorItemClickListener {
        void onErrorItemClick(int pos, View v, int type);

    }

    /**
     * Empties the list given to setList in place and redraws. If selectMax is above 0, only the
     * add tile remains.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
