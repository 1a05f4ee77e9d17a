/*
 * Robolectric tests check that the generated R ids match the app's packaged resources and that
 * every resource can be used. Each test walks the fields of the generated R classes by reflection,
 * so resources added later are covered without editing the tests. The tests share one Application
 * and its Resources, and they can run in any order.
 */
package com.bm2.h5xyttlj.lfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                // Style field names use underscores where the resource names use dots, so a field
                // Foo_Bar is looked up as style Foo.Bar.
                String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
                // getIdentifier returns 0 for an unknown name, and the name is the failure
                // message.
                assertEquals(name, f.getInt(null), res.getIdentifier(name, type.getSimpleName(), "com.bm2.h5xyttlj.lfw"));
            }
        }
    }

    @Test
    public void appStartsWithLabelAndTheme() {
        assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        // The app theme wraps the context so that theme attributes in layouts resolve; a null
        // parent skips layout params.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (Field f : R.layout.class.getFields()) {
            assertNotNull(inflater.inflate(f.getInt(null), null));
        }
    }

    @Test
    public void everyValueAndFileLoads() throws Exception {
        for (Field f : R.string.class.getFields()) {
            res.getString(f.getInt(null));
        }
        for (Field f : R.color.class.getFields()) {
            int color = res.getColor(f.getInt(null), null);
            if (f.getName().matches("jz_color_\\p{XDigit}{6}")) {
                // substring(9) skips "jz_color_", and the alpha is forced opaque: jz_color_1a2b3c
                // must equal 0xFF1A2B3C.
                assertEquals(f.getName(), 0xFF000000 | Integer.parseInt(f.getName().substring(9), 16), color);
            }
        }
        for (Field f : R.dimen.class.getFields()) {
            res.getDimension(f.getInt(null));
        }
        for (Field f : R.drawable.class.getFields()) {
            res.getDrawable(f.getInt(null), null);
        }
        for (Field f : R.raw.class.getFields()) {
            // Each raw file must hold non-whitespace text, decoded with the default charset.
            assertTrue(new String(res.openRawResource(f.getInt(null)).readAllBytes()).trim().length() > 0);
        }
    }

    @Test
    public void everyStyleAppliesAndTheDialogFloats() throws Exception {
        for (Field f : R.style.class.getFields()) {
            // A fresh theme per style keeps earlier styles from masking a failure.
            res.newTheme().applyStyle(f.getInt(null), true);
        }
        Resources.Theme dialog = res.newTheme();
        dialog.applyStyle(R.style.JzSDKUnionDialog, true);
        // The false default makes a missing attribute fail the test.
        assertTrue(dialog.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating}).getBoolean(0, false));
    }
}
