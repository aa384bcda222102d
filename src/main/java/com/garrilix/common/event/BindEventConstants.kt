package com.garrilix.common.event

/**
 * Positions that say which flow asked for a WeChat authorisation; the answer's BindWXEvent carries
 * the position back so each screen handles only its own. An instance is the event posted when an
 * ad's reward was granted (success, source, type, extra).
 */
class BindEventConstants(val success: Boolean, val source: String, val type: Int, val extra: String) {
    companion object {
        const val WECHAT_LOGIN = 1
        const val WECHAT_BIND = 4

        /** Positions of the reward-video flows, as RewardVideoHelper reports them. */
        const val REWARD_VIDEO_TAG = 100
        const val TASK_WITHDRAW_TAG = 101
        const val REWARD_VIDEO_TYPE = 102
        const val FLIP_CARD = 103
        const val NEW_USER_GIFT_DOUBLE = 104
        const val WHEEL_DOUBLE = 105
        const val WITHDRAW_PAGE = 106
        const val WITHDRAW_PAGE_ALT = 107
        const val CRAZY_QUIZ_KING = 108
        const val GUESS_IDIOM_EARN = 109
        const val ADVANCED_SIGN_IN = 110
        const val HOME_FLOAT_RED = 111
        const val HUNDRED_CASH_DAILY = 112
        const val RANDOM_WITHDRAW_DIALOG = 113
        const val WITHDRAW_VIDEO_TASK_DIALOG = 114
        const val WITHDRAW_RANDOM_BANNER = 115
        const val WITHDRAW_RANDOM_SIGN_IN = 116
        const val PASS_LEVEL_SKIP_THREE = 117
        const val ZERO_RED_DOUBLE = 118
        const val PROP_ENERGY_DOUBLE = 119
        const val PROP_RAFFLE_BUTTON = 120
        const val PASS_LEVEL_SIGN_IN = 121
        const val PASS_LEVEL_QUIZ_RED = 122
        const val CLASSIC_QUIZ_RED = 123
        const val PASS_LEVEL_FAST_WITHDRAW = 124
        const val RED_RAIN_HOME_TASK = 125
        const val RED_RAIN_GOLD_REWARD = 126
        const val RED_RAIN_WITHDRAW_REWARD = 127
        const val WITHDRAW_PRIVILEGE = 128
        const val EXTRA_REWARD_VIDEO = 129
        const val WITHDRAW_EARN_NOW = 130
        const val BEFORE_WITHDRAW_VIDEO = 131
        const val RED_RAIN_GRAB = 132
        const val RED_RAIN_GRAB_SECOND = 133
        const val RED_RAIN_GRAB_THIRD = 134
        const val QUIZ_FREE_ENERGY = 135
        const val TYPE_AD = 136

        /** The idiom answer's reward videos: a life, the pass red packet, a red of the list, a new question. */
        const val LIVE = QUIZ_FREE_ENERGY
        const val RED_PACKET = CLASSIC_QUIZ_RED
        const val OPEN_RED = 137
        const val RESET = 138

        /** A task of the older step page's list was tapped. */
        const val TASK_CLICK = 139

        /** What the withdraw page does once its ad transition ends or its pay-bind dialog closes. */
        const val RANDOM_EVENT = 1001
        const val COIN_EVENT = 1002
        const val SIGN_EVENT = 1003
        const val EXTRA_EVENT = 1004
        const val CLOSE_EVENT = 1005

        /** The walk login page's WeChat login. */
        const val WECHAT_POSITION = 2

        /** The home screen's withdraw popup, resumed after its reward video. */
        const val HOME_SIGN_IN = 3
        /** A WeChat binding asked from a withdraw flow (each WeChat position is its own number). */
        const val WECHAT = 5

        /** A reward video's outcome on the lottery wheel: the prize doubled (OK) or the draw paid for (CLICK). */
        const val AD_REWARD_OK = 1001
        const val AD_REWARD_CLICK = 1002

        const val BIND_WECHAT = 2
        const val BIND_WECHAT_FIRST = 3
        const val BIND_WX_RED_RAIN_POSITION = 8
        /** The WeChat bind position of the answer withdraw task dialogs. */
        const val WX_BIND = 9

        /** Where a reward ad was asked for: the rain's start, a task's video, the sign-up's ad. */
        const val RED_RAIN = 10
        const val TASK_VIDEO = 11
        const val adPosition = 12

        /**
         * The reward-video type (RewardVideoHelper's 5000) of the rain's sign-up and game ads: a
         * ContinueEvent of it is the video watched to its end, an AdSkipEvent of it the video closed
         * before its reward.
         */
        const val AD_SKIP_CODE = 5000

        /** ContinueEvent types: what the rain's result dialog continues with. */
        const val CONTINUE_TYPE_0 = 0
        const val CONTINUE_TYPE_1 = 1
        const val CONTINUE_TYPE_2 = 2
    }
}
