/*
 * Checks the StringUtil validators for phone numbers, plate numbers and nickname characters, plus
 * TimeUtil's formatting of timestamps given in seconds.
 */
package com.ixnezo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules that registration, car certification and the nickname form rest on. */
public class StringUtilTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(StringUtil.isValidPhone("13800138000"));
        assertFalse(StringUtil.isValidPhone("1380013800"));
        assertFalse(StringUtil.isValidPhone("23800138000"));
        assertFalse(StringUtil.isValidPhone(null));
    }

    @Test
    public void carNumberNeedsProvinceLetterAndFiveMore() {
        assertTrue(StringUtil.isCarnumberNO("京A12345"));
        // A lower-case letter is accepted, and the last of the five may be a Chinese character.
        assertTrue(StringUtil.isCarnumberNO("粤b1234学"));
        assertFalse(StringUtil.isCarnumberNO("A123456"));
        assertFalse(StringUtil.isCarnumberNO("京A1234"));
    }

    @Test
    public void nicknameAllowsOnlyChineseLettersDigitsUnderscore() {
        assertFalse(StringUtil.isConSpeCharacters("小王_abc123"));
        // isConSpeCharacters is true when a disallowed character is present, so the valid nickname
        // gives false and punctuation or a space gives true.
        assertTrue(StringUtil.isConSpeCharacters("小王!"));
        assertTrue(StringUtil.isConSpeCharacters("a b"));
    }

    @Test
    public void serverSecondsAreFormattedAndOtherTextKept() {
        assertEquals("2017.07", TimeUtil.getSimpleDate("1500000000", "yyyy.MM"));
        // Empty input is returned as it is rather than formatted.
        assertEquals("", TimeUtil.getSimpleDate("", "yyyy.MM"));
    }
}
