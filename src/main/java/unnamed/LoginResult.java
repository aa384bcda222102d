/*
 * Holds login response fields as public strings, plus helpers that reduce the outcome to a numeric
 * status, default a missing balance and test the VIP flag.
 */
package unnamed;

@SuppressWarnings("unused")
public class LoginResult extends BaseResult {

    public String userId;

    public String serverToken;

    public String phone;

    /**
     * VIP标记，1表示VIP用户，否则为非VIP用户。
     */
    public String vipFlag;

    public String email;

    public String nickName;

    public String avatarUrl;

    public String balance;

    public String remark = "";

    /**
     * A success with a non-empty token gives 1 and a success without one gives 2. A failure with
     * error code APPKEY_ERROR gives 3, and any other failure gives 2.
     */
    public int getLoginStatus() {
        if (this.success) {
            if (StringUtils.isEmpty(serverToken)){
                return 2;
            }
            else {
                return 1;
            }
        }

        if ("APPKEY_ERROR".equals(errorCode)) {
            return 3;
        }

        return 2;
    }

    /**
     * Only null becomes "0"; an empty string is returned unchanged.
     */
    public String getBalance() {
        return balance == null ? "0" : balance;
    }

    public boolean isVip() {
        return "1".equals(vipFlag);
    }
}
