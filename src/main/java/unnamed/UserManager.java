package unnamed;

/** The signed-in user, as stored in KvStore. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return KvStore.getString("USER_ID", "");
    }

    /** The signed-in user's nickname, as stored at sign-in. */
    public String getUserName() {
        return KvStore.getString("USER_NAME", "");
    }

    public String getToken() {
        return KvStore.getString("USER_TOKEN", "");
    }

    /** Keeps the session that a sign-in answered: the next calls go out with its id and token. */
    public void signIn(String token, String userId, String userName) {
        KvStore.putString("USER_TOKEN", token);
        KvStore.putString("USER_ID", userId);
        KvStore.putString("USER_NAME", userName);
    }

    /** Forgets the signed-in user: the next calls go out without an id or token, as a guest's. */
    public void logout() {
        KvStore.putString("USER_ID", "");
        KvStore.putString("USER_TOKEN", "");
        KvStore.putString("USER_NAME", "");
        setLogin(false);
    }

    /** Whether the user has signed in with WeChat. */
    public boolean isLogin() {
        return KvStore.getBoolean("USER_IS_LOGIN", false);
    }

    public void setLogin(boolean login) {
        KvStore.putBoolean("USER_IS_LOGIN", login);
    }
}
