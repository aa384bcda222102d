package com.garrilix.answer;

/**
 * Variable ids of the lottery, wallet and withdraw bindings that BR does not name; setVariable in
 * those bindings routes them to their setters.
 */
public class LotteryWalletBindingIds {
    public static final int ITEM = 101;
    public static final int CLICK = 102;
    public static final int LOAD_STATUS = 103;
    public static final int BADGE = 104;
    public static final int DIALOG_LISTENER = 105;
    public static final int CALLBACK = 106;
    public static final int VM = 107;
}
