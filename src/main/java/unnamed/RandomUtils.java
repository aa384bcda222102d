/*
 * Returns uniform random integers in 1..999 or 1..99.
 */
package unnamed;

import android.util.Log;

public class RandomUtils {

    /**
     * 获取1-999的随机数
     */
    public static int randomUpTo999(){
        int num = 0;
        try {
            // Math.random() is in [0,1), so the value lies in [1,1000) and truncation gives
            // 1..999; for example 0.5 gives 500.5, then 500.
            double temp = Math.random() * 999 + 1;
            num = (int)temp;
            Log.e("RandomUtils", "random num = " + num);
        }catch (Exception e){
            num = 123;
        }

        return num;
    }

    /**
     * 获取1-99的随机数
     */
    public static int randomUpTo99(){
        int num = 0;
        try {
            double temp = Math.random() * 99 + 1;
            num = (int)temp;
            Log.e("RandomUtils", "random num = " + num);
        }catch (Exception e){
            num = 11;
        }

        return num;
    }
}
