/*
 * Robolectric tests of the app's resource table and screens. One test walks each public nested
 * class of R by reflection, checks that each constant resolves back to its own package-qualified
 * name, loads strings, arrays, drawables and layouts to confirm they have content, and counts the
 * fields. The other inflates four screens and checks that each expected id finds a view of the
 * right type.
 */
package com.gardatia.hyzs.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private View inflate(int layout) {
        // A null root inflates the layout with no parent and returns its root view.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void everyFieldOfRNamesItsOwnResource() throws Exception {
        Resources res = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R constants are static, so no instance is passed.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // For example, layout/juhe_splash must resolve to
                // "com.gardatia.hyzs.guopan:layout/juhe_splash".
                assertEquals(name, "com.gardatia.hyzs.guopan:" + name, res.getResourceName(id));
                // Other types, such as id, are checked only by name.
                switch (type.getSimpleName()) {
                    case "string": assertFalse(name, res.getString(id).isEmpty()); break;
                    case "array": assertTrue(name, res.getStringArray(id).length > 0); break;
                    case "drawable": assertNotNull(name, res.getDrawable(id, null)); break;
                    case "layout": assertNotNull(name, inflate(id)); break;
                }
                count++;
            }
        }
        // Counts every field across all types, so adding or removing any resource makes this fail.
        assertEquals(321, count);
    }

    @Test
    public void eachScreenInflatesWithItsViews() {
        View notice = inflate(R.layout.juhe_shownotice);
        assertTrue(notice.findViewById(R.id.juhe_notice_title) instanceof TextView);
        assertTrue(notice.findViewById(R.id.juhe_notice_close) instanceof ImageView);
        assertTrue(notice.findViewById(R.id.notice_tv1) instanceof TextView);
        assertTrue(notice.findViewById(R.id.notice_tv2) instanceof TextView);
        // The typed assignment throws ClassCastException unless the view is a ScrollView, and the
        // content below must sit inside it.
        ScrollView scroll = notice.findViewById(R.id.scroll);
        assertTrue(scroll.findViewById(R.id.juhe_notice_content) instanceof TextView);

        assertTrue(inflate(R.layout.juhe_splash).findViewById(R.id.juhe_splash_imageview) instanceof ImageView);

        View update = inflate(R.layout.juhe_update);
        assertTrue(update.findViewById(R.id.juhe_update_title) instanceof TextView);
        assertTrue(update.findViewById(R.id.update_tv1) instanceof TextView);
        assertTrue(update.findViewById(R.id.update_tv2) instanceof TextView);
        assertTrue(update.findViewById(R.id.juhe_update_content) instanceof TextView);
        Button submit = update.findViewById(R.id.juhe_update_submit_bt);
        // The button's label must come from this string resource.
        assertEquals(context.getString(R.string.juhe_bt_update), submit.getText().toString());

        View web = inflate(R.layout.juhe_webview);
        assertTrue(web.findViewById(R.id.juhe_webview_title) instanceof TextView);
        assertTrue(web.findViewById(R.id.juhe_webview_bt_close) instanceof ImageView);
        assertTrue(web.findViewById(R.id.juhe_webview) instanceof WebView);
    }
}
