/*
 * Shows a line of text led by tag badges. Each tag string is drawn once through the tag_11 layout
 * into a bitmap, and that bitmap takes the place of the tag's own characters at the front of the
 * text, so the badges wrap and flow with the content. setContentAndTag builds the whole text on
 * each call. The constructors only keep the context used for inflating.
 */
package com.ralsatro.searchs.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

import java.util.List;

public class TagTextView extends AppCompatTextView {
    private TextView tv_tag;
    private Context mContext;
    private View view;
    private StringBuffer content_buffer;
    public TagTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * The text is all tags joined in list order, then the content. Tags ["新","热"] with "abc" give
     * "新热abc", with images over [0,1) and [1,2). An empty list leaves the plain content.
     */
    public void setContentAndTag(String content, List<String> tagslist) {
        content_buffer=new StringBuffer();
        for(String tag:tagslist){
            content_buffer.append(tag);
        }
        content_buffer.append(content);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i = 0; i < tagslist.size(); i++) {
            String tag=tagslist.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.tag_11, null);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            tv_tag.setText(tag);
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // The bounds use tv_tag's size as laid out by convertViewToBitmap, so this line has to
            // come after that call.
            drawable.setBounds(0,0,tv_tag.getWidth(),tv_tag.getHeight());
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            // These offsets hold because the tags sit back to back from index 0, ahead of the
            // content.
            int start = getLastLength(tagslist,i);
            int end = start + tag.length();
            Log.e("tag","the start is"+start+"the end is"+end);
            spannableString.setSpan(span, start, end, 1);
        }
        setText(spannableString);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }
    private static Bitmap convertViewToBitmap(View view){
        // An inflated view that was never attached has no size. Measuring with UNSPECIFIED lets it
        // take its wrap size, and layout gives it that size before it is drawn into the cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));

        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }
    //取得之前存储的字符的长度
    private int getLastLength(List<String> tagslist, int position) {
        // Sums the lengths of the tags before position, so position 0 gives 0.
        int length = 0;
        for (int i = 0; i < position; i++) {
            length = length + tagslist.get(i).length();
        }
        return length;
    }
}
