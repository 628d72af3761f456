package com.evnonix.app;

public class MaxAndMinTool {
    // 获取最大公约数
    public static int shuMax(int a,int b){
        int max = 1;// 记录最大公约数
        int small = Math.min(a, b);// 取两数中的较小者

        // 从较小者向前推进，开始寻找最大公约数
        for (int i = small; i > 0; i--) {
            if (a % i == 0 && b % i == 0) {
                max = i;
                break;
            }
        }

        return max;
    }

    // 获取最小公倍数
    public static int shuMinBei(int a,int b){
        int maxResult = shuMax(a,b);// 求最大公约数
        // Example: 4 and 6 give 4 / 2 * 6 = 12. Dividing first keeps the product within int.
        return a/maxResult * b;
    }
}
