/*
 * Inflates each layout the module itself declares with an AppTheme-wrapped inflater and a
 * FrameLayout parent. Failures are gathered as the layout name plus the innermost cause, so one
 * run reports every broken layout rather than only the first.
 */
package com.ralsatro.searchs.res;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ralsatro.searchs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates with the app's theme: a wrong view class or a missing resource fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // Theme attributes used in the XML resolve against the wrapper's AppTheme, not against the
        // bare application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds ids merged in from libraries. Only ids whose XML is under
            // src/main/res/layout are checked, and that path is resolved against the working
            // directory.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue; // the libraries' own layouts
            }
            try {
                // With attachToRoot false the parent only supplies layout params, so nothing piles
                // up inside it across iterations.
                inflater.inflate(field.getInt(null), parent, false);
            } catch (RuntimeException e) {
                // Inflation errors arrive wrapped, so walking to the last cause reports the real
                // missing class or resource.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " layouts fail:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
