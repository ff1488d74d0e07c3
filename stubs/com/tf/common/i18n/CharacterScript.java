/*
 * Replacement for the word processor's script classifier: java.lang.Character does the work.
 */
package com.tf.common.i18n;

public class CharacterScript
{
	/**
	 * @return 0 ASCII, 1 East Asian (CJK, kana, Hangul, full width),
	 *         5 complex script (Arabic, Hebrew, Thai and the like), 4 any other.
	 */
	public static byte getScript(char c)
	{
		if (c < 0x80)
			return 0;
		Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
		if (block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
			return 1;
		switch (Character.UnicodeScript.of(c)) {
		case HAN: case HIRAGANA: case KATAKANA: case HANGUL: case BOPOMOFO:
			return 1;
		case ARABIC: case HEBREW: case SYRIAC: case THAANA: case THAI: case LAO: case KHMER:
			return 5;
		default:
			return 4;
		}
	}
}
