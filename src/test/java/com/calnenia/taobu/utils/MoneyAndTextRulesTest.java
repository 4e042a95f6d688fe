/*
 * Tests small helpers on their own: amounts in fen formatted as yuan, phone and blank-text rules
 * shared by TextValidator and the form validators, equality and cache keys of BlurTransformation,
 * and where StoragePaths makes its folders.
 */
package com.calnenia.taobu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.calnenia.taobu.views.materialedittext.validator.RegexpValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.security.MessageDigest;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoneyAndTextRulesTest {

    @Test
    public void moneyIsFenShownAsYuanWithThousandsCommas() throws Exception {
        assertEquals("1,235.45", MoneyFormatter.formatMoney(123545L));
        assertEquals("1,234,567.89", MoneyFormatter.formatMoney(123456789L));
        assertEquals("0.05", MoneyFormatter.formatMoney(5L));
        assertEquals("0.50", MoneyFormatter.formatMoney(50L));
        assertEquals("-0.05", MoneyFormatter.formatMoney(-5L));
    }

    @Test
    public void safeMoneyDropsTrailingZerosAndGivesEmptyForNull() {
        assertEquals("1,200", MoneyFormatter.formatMoneySafe(120000L));
        assertEquals("0.5", MoneyFormatter.formatMoneySafe(50L));
        assertEquals("12.34", MoneyFormatter.formatMoneySafe(1234L));
        assertEquals("", MoneyFormatter.formatMoneySafe(null));
    }

    @Test
    public void phoneNumbersAreElevenDigitsNotStartingWithZero() {
        RegexpValidator phone = InputValidators.createPhoneValidator(RuntimeEnvironment.getApplication());
        String[] good = {"13800000000", "19912345678"};
        // In order, these fail on a leading zero, ten digits, twelve digits, a letter and a
        // leading space. So both checks must match the whole string without trimming.
        String[] bad = {"03800000000", "1380000000", "138000000001", "1380000000a", " 13800000000"};
        for (String s : good) {
            assertTrue(s, TextValidator.isPhoneNumber(s));
            assertTrue(s, phone.validate(s, false));
        }
        for (String s : bad) {
            assertFalse(s, TextValidator.isPhoneNumber(s));
            assertFalse(s, phone.validate(s, false));
        }
        assertFalse(TextValidator.isPhoneNumber(null));
        assertEquals("格式不正确", phone.getLabel());
    }

    @Test
    public void blankMeansNullEmptyWhitespaceOrTheWordNull() {
        // Input is trimmed before the check, so "   " and " null " count as blank, and so does the
        // word null.
        for (String s : new String[]{null, "", "   ", "null", " null "}) {
            assertFalse("[" + s + "]", TextValidator.isNotBlank(s));
        }
        assertTrue(TextValidator.isNotBlank(" a "));
        // isNonEmpty only looks at length, so a single space passes. The non-empty form validator
        // below rejects that same space.
        assertTrue(TextValidator.isNonEmpty(" "));
        assertFalse(TextValidator.isNonEmpty(""));

        RegexpValidator nonEmpty = InputValidators.createNonEmptyValidator(RuntimeEnvironment.getApplication());
        assertTrue(nonEmpty.validate("a", false));
        assertFalse(nonEmpty.validate(" ", false));
        assertFalse(nonEmpty.validate("", true));
    }

    @Test
    public void blursOfDifferentStrengthAreNotServedForEachOther() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BlurTransformation light = new BlurTransformation(app, null, 5, 1);
        BlurTransformation strong = new BlurTransformation(app, null, 25, 1);
        assertEquals(light, new BlurTransformation(app, null, 5, 1));
        assertFalse(light.equals(strong));
        assertFalse(light.equals(new BlurTransformation(app, null, 5, 4)));
        MessageDigest lightKey = MessageDigest.getInstance("SHA-256");
        MessageDigest strongKey = MessageDigest.getInstance("SHA-256");
        light.updateDiskCacheKey(lightKey);
        strong.updateDiskCacheKey(strongKey);
        assertFalse(Arrays.equals(lightKey.digest(), strongKey.digest()));
    }

    @Test
    public void withoutExternalStorageAllDirectoriesAreMadeInTheCache() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        StoragePaths.initDirectories(app);
        File data = new File(app.getCacheDir(), app.getPackageName());
        for (String dir : new String[]{"update", "data/.nomedia/img", "log"}) {
            assertTrue(dir, new File(data, dir).isDirectory());
        }
    }
}
