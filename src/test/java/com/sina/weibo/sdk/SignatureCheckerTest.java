/*
 * Checks SignatureChecker against packages installed in Robolectric's package manager. An unknown
 * certificate, a missing package or an empty name all fail. The private digest match is called by
 * reflection, which shows its rule without the certificate the check expects.
 */
package com.sina.weibo.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.sina.weibo.sdk.utils.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SignatureCheckerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a package with exactly the given signatures, so checkPackageSignature sees them as
     * that package's certificates.
     */
    private void install(String packageName, Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = signatures;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void aPackageSignedWithAnotherCertificateFails() {
        install("com.sina.weibo", new Signature("3082abcd"));
        assertFalse(SignatureChecker.checkPackageSignature(context, "com.sina.weibo"));
    }

    @Test
    public void aMissingPackageOrNoNameFails() {
        // A package that is not installed and an empty package name both give false rather than an
        // exception.
        assertFalse(SignatureChecker.checkPackageSignature(context, "com.sina.weibo.absent"));
        assertFalse(SignatureChecker.checkPackageSignature(context, ""));
    }

    /** The certificate the check expects is not to be had, so the match is shown on its digest rule. */
    @Test
    public void anySignatureWhoseMd5IsTheExpectedDigestPasses() throws Exception {
        // matchSignature is private and static, so it is reached by reflection and invoked with a
        // null receiver.
        Method match = SignatureChecker.class.getDeclaredMethod("matchSignature", Signature[].class, String.class);
        match.setAccessible(true);
        Signature other = new Signature("0102");
        Signature wanted = new Signature("3082abcd");
        // The digest is the MD5 hex of the wanted signature's bytes. The match passes when any
        // signature in the array has that digest, fails when none does, and gives false for a null
        // array.
        String digest = MD5.hexdigest(wanted.toByteArray());
        assertTrue((Boolean) match.invoke(null, new Signature[]{other, wanted}, digest));
        assertFalse((Boolean) match.invoke(null, new Signature[]{other}, digest));
        assertFalse((Boolean) match.invoke(null, null, digest));
    }
}
