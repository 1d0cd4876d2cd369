/*
 * Checks DecodeUtil's URL decoding and encoding, in UTF-8 and in a named charset, and the fixed
 * codes of two message enums.
 */
package com.elterel.hy.wsl.txedu.utils;

import com.elterel.elterel.message.model.BschMsgActionType;
import com.elterel.elterel.message.model.BschMsgHintType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DecodeUtilTest {

    @Test
    public void decodesAndEncodesUtf8WithPlusForSpace() {
        // In form encoding '+' decodes to a space and %2B to a literal '+', and encoding reverses
        // both.
        assertEquals("贝尔 a+b", DecodeUtil.getUtf8Str("%E8%B4%9D%E5%B0%94+a%2Bb"));
        assertEquals("%E8%B4%9D%E5%B0%94+a%2Bb", DecodeUtil.get2Utf8Str("贝尔 a+b"));
        assertEquals("a b", DecodeUtil.getDecodeStr(DecodeUtil.toEncodeStr("a b", "GBK"), "GBK"));
        // An unknown charset yields an empty string instead of throwing.
        assertEquals("", DecodeUtil.getDecodeStr("x", "no-such-charset"));
    }

    @Test
    public void messageCodesAreFixedPerConstant() {
        assertEquals(1, BschMsgActionType.Hint.getCode());
        assertEquals(2, BschMsgHintType.Pending.getCode());
    }
}
