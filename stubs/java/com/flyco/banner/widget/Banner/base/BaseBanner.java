// Stand-in for FlycoBanner 2.0.2 (com.flyco.banner.widget.Banner.base.BaseBanner), which the registry
// does not serve. A ViewPager-based banner: setSource gives the items, startScroll builds one page
// per item from the subclass's onCreateItemView, shows the indicator the subclass builds, and, while
// auto scroll is on and there is more than one item, turns the page every 5 seconds (from the last
// back to the first) while the banner is attached to a window. A tap on a page goes to the
// OnItemClickL. With a height that is not exact the banner takes the height of its tallest page.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    /** 自动翻页的间隔，毫秒 */
    private static final long PERIOD = 5000;

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    protected List<E> mDatas = new ArrayList<>();

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mIsAutoScrollEnable = true;
    private boolean mIsScrolling;
    private int mCurrentPosition;
    private OnItemClickL mOnItemClickL;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, PERIOD);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();

        mViewPager = new WrapHeightViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                setCurrentIndicator(position);
            }
        });
    }

    /** 由子类创建第 position 页的视图 */
    public abstract View onCreateItemView(int position);

    /** 由子类创建指示器视图（放在底部），没有则返回 null */
    protected abstract View onCreateIndicator();

    /** 指示器跟随当前页 */
    protected abstract void setCurrentIndicator(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        // A null list becomes an empty list in this stub, so startScroll does not throw for it,
        // while the library stores the null and startScroll then throws.
        mDatas = list == null ? new ArrayList<E>() : list;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAutoScrollEnable(boolean isAutoScrollEnable) {
        mIsAutoScrollEnable = isAutoScrollEnable;
        return (T) this;
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    public void startScroll() {
        if (mDatas == null) {
            throw new IllegalStateException("Data source is empty,you must setSource() before startScroll()");
        }
        if (mCurrentPosition > mDatas.size() - 1) {
            mCurrentPosition = 0;
        }
        mViewPager.setAdapter(new InnerBannerAdapter());
        mViewPager.setCurrentItem(mCurrentPosition, false);

        View indicator = onCreateIndicator();
        if (indicator != null) {
            View old = findViewWithTag(INDICATOR_TAG);
            if (old != null) {
                removeView(old);
            }
            indicator.setTag(INDICATOR_TAG);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_BOTTOM, mViewPager.getId());
            addView(indicator, lp);
        }
        setCurrentIndicator(mCurrentPosition);
        goOnScroll();
    }

    private static final String INDICATOR_TAG = "banner_indicator";

    private void goOnScroll() {
        pauseScroll();
        if (!mIsAutoScrollEnable || mDatas.size() <= 1) {
            return;
        }
        mIsScrolling = true;
        mHandler.postDelayed(mTurnPage, PERIOD);
    }

    private void pauseScroll() {
        mHandler.removeCallbacks(mTurnPage);
        mIsScrolling = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager.getAdapter() != null) {
            goOnScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时不自动翻页，松开后重新计时
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mIsScrolling) {
                    mHandler.removeCallbacks(mTurnPage);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsScrolling) {
                    mHandler.removeCallbacks(mTurnPage);
                    mHandler.postDelayed(mTurnPage, PERIOD);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private class InnerBannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View inflate = onCreateItemView(position);
            inflate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /** 高度不是确定值时取最高一页的高度 */
    private static class WrapHeightViewPager extends ViewPager {
        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 先让 ViewPager 建好当前几页，再按页高定自身高度
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }
}
