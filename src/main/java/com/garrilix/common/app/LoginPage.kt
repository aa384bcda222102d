package com.garrilix.common.app

/** The login page's state, kept for the whole process in AppConstants.loginPage. */
class LoginPage {
    /** True from the login page's taps until it goes away or a login fails. */
    var isInLoginFlow = false

    /** A login tap is refused until the agreement box is ticked. */
    var isAgreementRequired = false
}
