/* Stand-in for the Alipay SDK account binding (Alipay SDK not served): what a caller of
 * BindAliPayHelper hears. */
package unnamed;

public interface BindAliPayListener {
    void onBindAliPaySuccess();

    void onBindAliPayFail(String msg);
}
