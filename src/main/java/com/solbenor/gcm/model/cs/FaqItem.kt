package com.solbenor.gcm.model.cs

/** The FAQ list's name for the API's Faq (v2/faq): one question and its answer. */
typealias FaqItem = Faq
