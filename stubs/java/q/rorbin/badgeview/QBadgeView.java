// Stand-in for q.rorbin:badgeview:1.1.3 (QBadgeView), which the registry does not serve. bindTarget
// puts the target view and this badge into one container in the target's place; the badge draws
// its number in a round bubble at the target's top-right corner.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * The bubble always sits at the target's top-right corner with a 1dp inset. The library's
 * QBadgeView also places it by the gravity and offsets set on it and lets the user drag it off,
 * and neither happens in this stub.
 */
public class QBadgeView extends View implements Badge {

    private final float density;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private View targetView;
    private String badgeText;
    private float strokeWidth;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStyle(Paint.Style.STROKE);
        setVisibility(GONE);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        if (badgeNum < 0) {
            badgeText = "";
        } else if (badgeNum == 0) {
            badgeText = null;
        } else {
            badgeText = badgeNum > 99 ? "99+" : String.valueOf(badgeNum);
        }
        setVisibility(badgeText == null ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        strokePaint.setColor(color);
        strokeWidth = isDpValue ? width * density : width;
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (targetParent instanceof BadgeContainer) {
            // Already wrapped: this badge replaces the one bound before.
            BadgeContainer container = (BadgeContainer) targetParent;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof QBadgeView) {
                    container.removeViewAt(i);
                }
            }
            container.addView(this, badgeParams());
        } else if (targetParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetParent;
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            parent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            parent.addView(container, index, targetParams);
            container.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, badgeParams());
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        this.targetView = targetView;
        return this;
    }

    private static FrameLayout.LayoutParams badgeParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null || targetView == null) {
            return;
        }
        float textHeight = textPaint.descent() - textPaint.ascent();
        float height = badgeText.isEmpty() ? 8 * density : textHeight + 2 * density;
        float width = badgeText.isEmpty() ? height
                : Math.max(height, textPaint.measureText(badgeText) + 8 * density);
        float right = targetView.getRight() - getLeft() - 1 * density;
        float top = targetView.getTop() - getTop() + 1 * density;
        bubble.set(right - width, top, right, top + height);
        float radius = height / 2;
        canvas.drawRoundRect(bubble, radius, radius, backgroundPaint);
        if (strokeWidth > 0) {
            canvas.drawRoundRect(bubble, radius, radius, strokePaint);
        }
        if (!badgeText.isEmpty()) {
            float baseline = bubble.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(badgeText, bubble.centerX(), baseline, textPaint);
        }
    }

    /** Holds the target view and its badge, filling the target's old place. */
    private static final class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
