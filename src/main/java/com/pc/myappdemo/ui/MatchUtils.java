/*
 * Checks form fields against whole-string regular expressions using String.matches. A null
 * argument throws NullPointerException.
 */
package com.pc.myappdemo.ui;

/**
 * Description: 表单校验
 */
public class MatchUtils {

    /** 手机号：1开头的11位数字 **/
    public static boolean isMobileNumber(String str) {
        return str.matches("1\\d{10}");
    }

    /** 固定电话：区号可带横线，如010-12345678 **/
    public static boolean isPhone(String str) {
        // The area code is 0 plus 2 or 3 digits, so both 010-12345678 and 01012345678 match.
        return str.matches("0\\d{2,3}-?\\d{7,8}");
    }

    /** 只含字母或数字 **/
    public static boolean isLetter(String str) {
        return str.matches("[A-Za-z0-9]+");
    }

    /** 密码：不少于6位的数字或字母 **/
    public static boolean isPasswLength(String str) {
        return str.matches("[A-Za-z0-9]{6,}");
    }

    /** 只含汉字 **/
    public static boolean isChinese(String str) {
        return str.matches("[\\u4E00-\\u9FA5]+");
    }
}
