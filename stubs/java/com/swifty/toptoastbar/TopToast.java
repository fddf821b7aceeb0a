// Stand-in for TopToastBar (com.swifty.toptoastbar.TopToast), which the registry does not serve.
// The app calls it the Kotlin way, TopToast.Companion.make(parent, text, duration), so the companion
// object is a static field of a nested class, as Kotlin compiles it. The bar shows at the top edge.
package com.swifty.toptoastbar;

import android.view.ViewGroup;

public class TopToast {

    public static final Companion Companion = new Companion();

    private TopToast() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** duration 单位毫秒 */
        public Toast make(ViewGroup parent, String text, long duration) {
            return new Toast(parent.getContext(), parent, text, duration, true);
        }
    }
}
