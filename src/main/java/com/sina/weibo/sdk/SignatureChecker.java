/*
 * Decides whether an installed package is signed with one expected certificate.
 * checkPackageSignature loads the package's signatures, and matchSignature compares the MD5 hex
 * digest of each one against a fixed digest. An empty name, an unknown package or a missing
 * signature list all yield false.
 */
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.sina.weibo.sdk.utils.LogUtil;
import com.sina.weibo.sdk.utils.MD5;

public class SignatureChecker {
   private static final String TAG = "com.sina.weibo.a.a";

   public static boolean checkPackageSignature(Context context, String packageName) {
      if(TextUtils.isEmpty(packageName)) {
         return false;
      } else {
         PackageInfo packageInfo;
         try {
            // 64 == PackageManager.GET_SIGNATURES
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
         } catch (PackageManager.NameNotFoundException e) {
            return false;
         }

         // The package passes if any one of its signatures matches, whatever their order.
         return matchSignature(packageInfo.signatures, "18da2bf10352443a00a5e046d9fca6bd");
      }
   }

   private static boolean matchSignature(Signature[] signatures, String expectedDigest) {
      if(signatures != null && expectedDigest != null) {
         Signature[] all = signatures;
         int count = signatures.length;

         for(int i = 0; i < count; ++i) {
            Signature signature = all[i];
            // The check is an exact string equality, so the digest text must match the expected
            // value character for character, including letter case.
            if(expectedDigest.equals(MD5.hexdigest(signature.toByteArray()))) {
               LogUtil.d(TAG, "check pass");
               return true;
            }
         }
      }

      return false;
   }
}
