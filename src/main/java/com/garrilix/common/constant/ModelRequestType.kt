package com.garrilix.common.constant

/**
 * Tags the results that models hand to a shared listener: each model passes the ordinal of its
 * entry along with its result or error, so that one listener can tell the models apart.
 */
enum class ModelRequestType {
    NEW_HOME_STEP_MODEL_DATA,
    NEW_HOME_STEP_MODEL_TIME,
    NEW_HEADER_TASK_MODEL_DATA,
    NEW_NET_FLOW_MODEL_SIGN,
    NEW_NET_FLOW_MODEL_FLOW_REWARD,
    NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW,
    NEW_NET_FLOW_MODEL_EXCHANGE_GOLD,
    NEW_TI_XIAN_MODEL,
    NEW_RANDOM_TX_MODEL,
    NEW_WITHDRAW_MONEY_MODEL,
    NEW_YI_DUN_VERIFY_MODEL,
    NEW_YI_DUN_VERIFY_ERROR_MODEL,
    NEW_USER_AUTH_MODEL,
    SIGN_REMIND_SUBSIDY_MODEL,
    BAI_YUAN_HUO_DONG_MODEL,
    CIRCLE_LOTTERY_PAGE_LOADER,
    CIRCLE_LOTTERY_RESULT_LOADER
}
