package com.ixrizo.community.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers, ID card numbers and passwords typed into forms.
 */
public class PhoneUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{8,20}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A mainland mobile number: 11 digits starting with 13..19.
     */
    public static boolean checkTelephone(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    /**
     * A resident ID number: 15 digits, or 18 characters whose last one is the checksum.
     */
    public static boolean isRealIDCard(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * A password of 8 to 20 letters and digits.
     */
    public static boolean checkPwd(String pwd) {
        return !TextUtils.isEmpty(pwd) && PASSWORD.matcher(pwd).matches();
    }
}
