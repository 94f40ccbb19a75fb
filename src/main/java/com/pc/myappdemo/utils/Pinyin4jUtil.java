/*
 * Builds every lowercase, toneless pinyin spelling of a string and joins them with commas. Each
 * character multiplies the set of candidates by its readings, and characters without a reading are
 * kept as they are. An empty input returns "".
 */
package com.pc.myappdemo.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Description: 汉字转拼音，多音字的各种读法用逗号分隔
 */
public class Pinyin4jUtil {

	public static String converterToSpell(String chines) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		Set<String> spells = new LinkedHashSet<String>();
		// The single empty prefix lets the first character's readings start the set.
		spells.add("");
		for (char c : chines.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				LogUtils.e("Pinyin4jUtil", e.toString());
			}
			if (readings == null)
				readings = new String[]{String.valueOf(c)};
			Set<String> next = new LinkedHashSet<String>();
			for (String prefix : spells) {
				// Readings that differed only by tone become equal once tones are dropped, and the
				// set merges them. For example, readings x and y followed by z give "xz,yz".
				for (String reading : new LinkedHashSet<String>(Arrays.asList(readings))) {
					next.add(prefix + reading);
				}
			}
			spells = next;
		}
		StringBuilder sb = new StringBuilder();
		for (String spell : spells) {
			if (sb.length() > 0)
				sb.append(",");
			sb.append(spell);
		}
		return sb.toString();
	}
}
