/*
 * Checks each MatchUtils form rule directly, with accepted and refused inputs and no screen
 * started.
 */
package com.pc.myappdemo.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.ui.MatchUtils;

import org.junit.Test;

/** The form rules of registration, reset, binding a phone and supplier join. */
public class MatchUtilsTest extends AppTest {

    @Test
    public void formRules() {
        assertTrue(MatchUtils.isMobileNumber("13800000001"));
        assertFalse(MatchUtils.isMobileNumber("23800000001"));
        // Twelve digits are refused even with a valid prefix.
        assertFalse(MatchUtils.isMobileNumber("138000000012"));
        assertTrue(MatchUtils.isPhone("010-12345678"));
        assertTrue(MatchUtils.isPhone("07551234567"));
        assertFalse(MatchUtils.isPhone("12345678"));
        assertTrue(MatchUtils.isLetter("shop1"));
        assertFalse(MatchUtils.isLetter("shop_1"));
        // An empty string fails the letters-or-digits rule.
        assertFalse(MatchUtils.isLetter(""));
        assertTrue(MatchUtils.isPasswLength("abc123"));
        assertFalse(MatchUtils.isPasswLength("abc12"));
        // Six characters but with a symbol are refused, so the length rule also limits which
        // characters may appear.
        assertFalse(MatchUtils.isPasswLength("abc12!"));
        assertTrue(MatchUtils.isChinese("王五"));
        assertFalse(MatchUtils.isChinese("王5"));
    }
}
