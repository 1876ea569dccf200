/*
 * Checks what characters a password contains.
 */
package com.quataro.zhuansongyuan.app.utils;

public class PasswordUtils {

    /**
     * True when the text holds at least one letter and at least one digit.
     */
    public static boolean containsLetterAndDigit(String text) {
        // Only ASCII letters and digits count: "abc123" passes, while "abcdef" and null fail.
        return text != null && text.matches(".*[A-Za-z].*") && text.matches(".*[0-9].*");
    }
}
