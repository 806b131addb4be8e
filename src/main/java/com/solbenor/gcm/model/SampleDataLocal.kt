package com.solbenor.gcm.model

/**
 * The local half of the sample repository; the splash reads its menu from the server only.
 */
class SampleDataLocal
