package com.solbenor.gcm.model.request

/**
 * The reply to a phone verification as the API declares it (API.phoneNumberAuthCodeVerify); the
 * screens read it as the AuthCodeVerifyResponse that it is.
 */
class Coupon2 : AuthCodeVerifyResponse()
