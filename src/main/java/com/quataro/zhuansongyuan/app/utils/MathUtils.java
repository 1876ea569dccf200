/*
 * Money and distance arithmetic done in BigDecimal, so decimal inputs are not skewed by binary
 * rounding.
 */
package com.quataro.zhuansongyuan.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、里程的计算
 */
public class MathUtils {

    /**
     * v1 / v2, rounded half up to scale decimals: divide(2500, 1000, 2) is 2.5.
     */
    public static double divide(double v1, double v2, int scale) {
        // A zero v2 throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The money that can be withdrawn: money less the frozen part, exactly.
     */
    public static double calculateAvailable(double money, double frozen) {
        // Example: 0.3 less 0.1 gives 0.2 here, where plain double subtraction gives
        // 0.19999999999999998; a frozen part larger than money gives a negative result.
        return BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(frozen)).doubleValue();
    }
}
