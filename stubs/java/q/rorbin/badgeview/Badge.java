// Stand-in for q.rorbin:badgeview:1.1.3 (Badge), which the registry does not serve. A small number
// bubble drawn over the corner of a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** A positive number shows it (over 99 as "99+"), 0 hides the badge, a negative one shows a dot. */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    Badge stroke(int color, float width, boolean isDpValue);

    Badge bindTarget(View view);
}
