/*
 * Checks that SignatureUtils.checkCaller refuses a caller whose signing key differs from the one
 * expected. The shadow package manager maps the calling uid to a package with one signature, and
 * checkCaller is then given a 32-character hash that the test expects not to match.
 */
package com.qihoo360.union.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signedCallerWithAnotherKeyIsRefused() {
        PackageManager pm = app.getPackageManager();
        // In a test Binder.getCallingUid is the process's own uid; that uid is mapped to the
        // caller package.
        shadowOf(pm).setPackagesForUid(Binder.getCallingUid(), "com.example.caller");
        PackageInfo caller = new PackageInfo();
        caller.packageName = "com.example.caller";
        caller.signatures = new Signature[] {new Signature("30820122300d06")};
        shadowOf(pm).installPackage(caller);
        // Confirms that a hash can be computed, so the refusal below comes from the mismatch and
        // not from a missing package.
        assertNotNull(SignatureUtils.getSignatureHash(pm, "com.example.caller"));
        try {
            SignatureUtils.checkCaller(app, "getAppList", "0123456789abcdef0123456789abcdef");
            fail("an unknown caller passed");
        } catch (SecurityException e) {
            // The exception has to carry a message as well as being thrown.
            assertNotNull(e.getMessage());
        }
    }
}
