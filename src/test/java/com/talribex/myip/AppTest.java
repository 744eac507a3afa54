/*
 * Robolectric tests check the packaged app as the host sees it: the label, icon, banner and
 * network security config that ApplicationInfo reports, and that each name in R resolves back to a
 * resource. Both tests share one Application and its Resources from the Robolectric runtime.
 */
package com.talribex.myip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import com.android.internal.util.XmlUtils;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void hostShowsAppWithItsResources() throws Exception {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Program", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(res.getIdentifier("ic_launcher", "mipmap", app.getPackageName()), info.icon);
        assertEquals(res.getIdentifier("banner", "drawable", app.getPackageName()), info.banner);
        // beginDocument throws unless the root element is network-security-config, so a wrong or
        // malformed config file fails the test.
        XmlUtils.beginDocument(res.getXml(info.networkSecurityConfigRes), "network-security-config");
    }

    @Test
    public void everyResourceOfRIsPackaged() {
        // Each nested class's simple name, such as drawable or mipmap, doubles as the resource
        // type argument to getIdentifier.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // getIdentifier returns 0 for an unknown name, so a failure message like
                // drawable/banner names the unresolved entry.
                assertNotEquals(type.getSimpleName() + "/" + field.getName(), 0,
                        res.getIdentifier(field.getName(), type.getSimpleName(), app.getPackageName()));
            }
        }
    }
}
